package com.velrodor.sdk.market.codec;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Decodes the body of a packet of encode type 103 (0x67): a zlib (deflate) compressed body.
 */
public final class PacketDecoder {
    private PacketDecoder() {
    }

    /** The inflated body; null for a null body, the body itself if it is not valid zlib data. */
    public static byte[] decode(byte[] body) {
        if (body == null) {
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(body);
        ByteArrayOutputStream out = new ByteArrayOutputStream(body.length * 4);
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            return body;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
