/*
 * Server address record of id, IP string and port, encoded under Jce tags 1 to 3, with the IP
 * omitted when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 服务器信息
 */
public final class ServerInfo extends JceStruct {
    public int srvId = 0;
    /**
     * Text form of the address; a null value writes no tag 2.
     */
    public String srvIp = "";
    public int srvPort = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        jceOutputStream.write(this.srvId, 1);
        if (srvIp != null) {
            jceOutputStream.write(this.srvIp, 2);
        }
        jceOutputStream.write(this.srvPort, 3);
        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Numeric reads pass the current field value as the default argument; on a new instance
        // that value is 0.
        this.srvId = jceInputStream.read(this.srvId, 1, false);
        this.srvIp = jceInputStream.readString(2, false);
        this.srvPort = jceInputStream.read(this.srvPort, 3, false);

        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {

    }

    /**
     * Stores the three values in tag order: id, IP, port.
     */
    public ServerInfo(int srvId, String srvIp, int srvPort) {
        super();
        this.srvId = srvId;
        this.srvIp = srvIp;
        this.srvPort = srvPort;
    }

    public ServerInfo() {
    }
}
