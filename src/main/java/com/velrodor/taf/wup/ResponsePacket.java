package com.velrodor.taf.wup;

/**
 * A decoded WUP response. Its status map may name how the body is encoded
 * (0 plain, 101 LZ4, 103 the market codec); a body so encoded is set again once decoded.
 */
public class ResponsePacket extends WupPacket {
    public static final String STATUS_ENCODE_TYPE = "encodeType";
    public static final String STATUS_RESULT_CODE = "STATUS_RESULT_CODE";

    public static ResponsePacket parse(byte[] frame) {
        ResponsePacket p = new ResponsePacket();
        p.packet.readFrom(new com.velrodor.taf.wup.jce.JceInputStream(frame, 4));
        if (p.getEncodeType() == 0) {
            p.setBody(p.packet.sBuffer);
        }
        return p;
    }

    public int getEncodeType() {
        return statusInt(STATUS_ENCODE_TYPE);
    }

    public int getResultCode() {
        return statusInt(STATUS_RESULT_CODE);
    }

    private int statusInt(String key) {
        if (packet.status == null || packet.status.get(key) == null) {
            return 0;
        }
        try {
            return Integer.parseInt(packet.status.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
