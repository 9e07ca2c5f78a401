/*
 * Bundles a monitoring snapshot: two millisecond time values plus optional system, process, CPU
 * load, per-disk and server sections, serialized as tags 0 to 6. The two longs are always written,
 * and each section is written only when it is non-null. readFrom decodes all seven tags as
 * optional, using static template objects for the struct and map sections.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.Monitor.CPULoadAvaInfo;
import com.velrodor.taf.protocol.Monitor.DiskInfo;
import com.velrodor.taf.protocol.Monitor.ProcessMonitorInfo;
import com.velrodor.taf.protocol.Monitor.ServerMonitorInfo;
import com.velrodor.taf.protocol.Monitor.SystemMonitorInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SysMonitorInfo extends JceStruct {
    /**
     * Templates for tags 2 to 6. The disk map gets one placeholder entry, and the server template
     * is created in the static block at the end; both are set before any readFrom can run.
     */
    static SystemMonitorInfo cache_sysInfo = new SystemMonitorInfo();
    static ProcessMonitorInfo cache_processInfo = new ProcessMonitorInfo();
    static CPULoadAvaInfo cache_cpuLoadAvg = new CPULoadAvaInfo();
    static Map<String, DiskInfo> cache_mapDiskInfo = new HashMap<String, DiskInfo>();
    static ServerMonitorInfo cache_serverInfo;

    /**
     * Both times are plain longs written under tags 0 and 1. In readFrom their current values
     * remain when a peer leaves those tags out.
     */
    public long nMSTime = 0L;
    public long nStartMSTime = 0L;
    public SystemMonitorInfo sysInfo = null;
    public ProcessMonitorInfo processInfo = null;
    public CPULoadAvaInfo cpuLoadAvg = null;
    public Map<String, DiskInfo> mapDiskInfo = null;
    public ServerMonitorInfo serverInfo = null;

    public SysMonitorInfo() {
    }

    public SysMonitorInfo(long nMSTime, long nStartMSTime, SystemMonitorInfo sysInfo, ProcessMonitorInfo processInfo, CPULoadAvaInfo cpuLoadAvg, Map<String, DiskInfo> mapDiskInfo, ServerMonitorInfo serverInfo) {
        this.nMSTime = nMSTime;
        this.nStartMSTime = nStartMSTime;
        this.sysInfo = sysInfo;
        this.processInfo = processInfo;
        this.cpuLoadAvg = cpuLoadAvg;
        this.mapDiskInfo = mapDiskInfo;
        this.serverInfo = serverInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Sections are written in tag order from 0 to 6. A null section is omitted, so a reader
        // sees that tag as missing rather than as an empty struct.
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.nMSTime, 0);
        jceOutputStream.write(this.nStartMSTime, 1);
        if (this.sysInfo != null) {
            jceOutputStream.write(this.sysInfo, 2);
        }

        if (this.processInfo != null) {
            jceOutputStream.write(this.processInfo, 3);
        }

        if (this.cpuLoadAvg != null) {
            jceOutputStream.write(this.cpuLoadAvg, 4);
        }

        if (this.mapDiskInfo != null) {
            jceOutputStream.write(this.mapDiskInfo, 5);
        }

        if (this.serverInfo != null) {
            jceOutputStream.write(this.serverInfo, 6);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.nMSTime = jceInputStream.read(this.nMSTime, 0, false);
        this.nStartMSTime = jceInputStream.read(this.nStartMSTime, 1, false);
        this.sysInfo = (SystemMonitorInfo)jceInputStream.read(cache_sysInfo, 2, false);
        this.processInfo = (ProcessMonitorInfo)jceInputStream.read(cache_processInfo, 3, false);
        this.cpuLoadAvg = (CPULoadAvaInfo)jceInputStream.read(cache_cpuLoadAvg, 4, false);
        // The raw Map cast relies on the template's String keys and DiskInfo values to type the
        // decoded disk map for tag 5.
        this.mapDiskInfo = (Map)jceInputStream.read((Object)cache_mapDiskInfo, 5, false);
        this.serverInfo = (ServerMonitorInfo)jceInputStream.read(cache_serverInfo, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_mapDiskInfo.put("", new DiskInfo());
        cache_serverInfo = new ServerMonitorInfo();
    }
}
