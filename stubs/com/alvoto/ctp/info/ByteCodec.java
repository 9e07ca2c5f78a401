/*
 * Stand-in for the CTP vendor's data-collection codec (part of its native library, not available here):
 * encodes the collected text as GBK bytes; the vendor's encryption key is not available, so encrypt
 * leaves the bytes as they are.
 */
package com.alvoto.ctp.info;

import java.nio.charset.Charset;

public class ByteCodec {

    public static byte[] encode(String text, int version) {
        return text == null ? null : text.getBytes(Charset.forName("GBK"));
    }

    public static void encrypt(byte[] data) {
    }
}
