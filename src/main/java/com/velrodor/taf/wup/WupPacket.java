package com.velrodor.taf.wup;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * A WUP call: named values (each JCE-encoded at tag 0) carried in a {@link BasePacket} body as a
 * map from name to bytes. The return code travels under the empty name.
 */
public class WupPacket {
    protected final BasePacket packet = new BasePacket();
    protected Map<String, byte[]> values = new HashMap<String, byte[]>();
    private String encoding = "UTF-8";

    public WupPacket() {
        packet.iVersion = 3;
    }

    public WupPacket(String servantName, String funcName) {
        this();
        packet.sServantName = servantName;
        packet.sFuncName = funcName;
    }

    public BasePacket getPacket() {
        return packet;
    }

    public String getServantName() {
        return packet.sServantName;
    }

    public void setServantName(String name) {
        packet.sServantName = name;
    }

    public String getFuncName() {
        return packet.sFuncName;
    }

    public void setFuncName(String name) {
        packet.sFuncName = name;
    }

    public int getRequestId() {
        return packet.iRequestId;
    }

    public void setRequestId(int id) {
        packet.iRequestId = id;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public boolean containsKey(String name) {
        return values.containsKey(name);
    }

    public <T> void put(String name, T value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("put key or value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        os.write(value, 0);
        values.put(name, os.toByteArray());
    }

    /** The value stored under the name, decoded like the default; the default when absent or unreadable. */
    public <T> T get(String name, T def) {
        byte[] data = values.get(name);
        if (data == null) {
            return def;
        }
        try {
            JceInputStream is = new JceInputStream(data);
            is.setServerEncoding(encoding);
            T v = is.read(def, 0, true);
            return v == null ? def : v;
        } catch (Exception e) {
            return def;
        }
    }

    public byte[] getBody() {
        return packet.sBuffer;
    }

    /** Sets the raw body and decodes its named values. */
    public void setBody(byte[] body) {
        packet.sBuffer = body;
        values = new HashMap<String, byte[]>();
        if (body != null && body.length > 0) {
            JceInputStream is = new JceInputStream(body);
            is.setServerEncoding(encoding);
            HashMap<String, byte[]> proto = new HashMap<String, byte[]>();
            proto.put("", new byte[0]);
            values = is.readMap(proto, 0, false);
        }
    }

    /** Encodes the values into the body and the whole packet into a frame with a 4-byte length prefix. */
    public byte[] encode() {
        JceOutputStream body = new JceOutputStream();
        body.setServerEncoding(encoding);
        body.write(values, 0);
        packet.sBuffer = body.toByteArray();
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        packet.writeTo(os);
        byte[] data = os.toByteArray();
        return ByteBuffer.allocate(4 + data.length).putInt(4 + data.length).put(data).array();
    }

    /** Reads a frame made by {@link #encode()}. */
    public void decode(byte[] frame) {
        if (frame == null || frame.length < 4) {
            throw new IllegalArgumentException("bad package");
        }
        JceInputStream is = new JceInputStream(frame, 4);
        is.setServerEncoding(encoding);
        packet.readFrom(is);
        setBody(packet.sBuffer);
    }
}
