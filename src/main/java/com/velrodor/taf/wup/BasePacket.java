package com.velrodor.taf.wup;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * The TAF request/response frame: version, ids, servant and function names, and the encoded body.
 */
public class BasePacket extends JceStruct {
    static byte[] cache_sBuffer = new byte[] {0};
    static Map<String, String> cache_context = new HashMap<String, String>();

    static {
        cache_context.put("", "");
    }

    public short iVersion = 0;
    public byte cPacketType = 0;
    public int iMessageType = 0;
    public int iRequestId = 0;
    public String sServantName = "";
    public String sFuncName = "";
    public byte[] sBuffer;
    public int iTimeout = 0;
    public Map<String, String> context;
    public Map<String, String> status;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iVersion, 1);
        os.write(cPacketType, 2);
        os.write(iMessageType, 3);
        os.write(iRequestId, 4);
        os.write(sServantName, 5);
        os.write(sFuncName, 6);
        os.write(sBuffer == null ? new byte[0] : sBuffer, 7);
        os.write(iTimeout, 8);
        os.write(context == null ? new HashMap<String, String>() : context, 9);
        os.write(status == null ? new HashMap<String, String>() : status, 10);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iVersion = is.read(iVersion, 1, true);
        cPacketType = is.read(cPacketType, 2, true);
        iMessageType = is.read(iMessageType, 3, true);
        iRequestId = is.read(iRequestId, 4, true);
        sServantName = is.readString(5, true);
        sFuncName = is.readString(6, true);
        sBuffer = is.read(cache_sBuffer, 7, true);
        iTimeout = is.read(iTimeout, 8, true);
        context = is.readMap(cache_context, 9, false);
        status = is.readMap(cache_context, 10, false);
    }
}
