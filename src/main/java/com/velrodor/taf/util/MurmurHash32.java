package com.velrodor.taf.util;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Incremental 32-bit MurmurHash3 (seed 0): values are put in, then hash() (also build/digest)
 * gives the hash of all bytes put since the last reset.
 */
public class MurmurHash32 {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private byte[] buf = new byte[64];
    private int len;

    public static final class HashCode {
        private final int value;

        HashCode(int value) {
            this.value = value;
        }

        public int asInt() {
            return value;
        }
    }

    protected MurmurHash32() {
    }

    public static MurmurHash32 create() {
        return new MurmurHash32();
    }

    public MurmurHash32 reset() {
        len = 0;
        return this;
    }

    private void ensure(int n) {
        if (len + n > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
        }
    }

    public MurmurHash32 putBytes(byte[] b) {
        if (b != null) {
            ensure(b.length);
            System.arraycopy(b, 0, buf, len, b.length);
            len += b.length;
        }
        return this;
    }

    public MurmurHash32 putInt(int v) {
        ensure(4);
        buf[len++] = (byte) v;
        buf[len++] = (byte) (v >>> 8);
        buf[len++] = (byte) (v >>> 16);
        buf[len++] = (byte) (v >>> 24);
        return this;
    }

    public MurmurHash32 putString(String s) {
        return s == null ? this : putBytes(s.getBytes(UTF8));
    }

    public MurmurHash32 update(int v) {
        return putInt(v);
    }

    public MurmurHash32 update(String s) {
        return putString(s);
    }

    public HashCode hash() {
        final int c1 = 0xcc9e2d51, c2 = 0x1b873593;
        int h = 0;
        int blocks = len / 4;
        for (int i = 0; i < blocks; i++) {
            int k = (buf[i * 4] & 0xff) | (buf[i * 4 + 1] & 0xff) << 8 | (buf[i * 4 + 2] & 0xff) << 16 | (buf[i * 4 + 3] & 0xff) << 24;
            k *= c1;
            k = Integer.rotateLeft(k, 15);
            k *= c2;
            h ^= k;
            h = Integer.rotateLeft(h, 13);
            h = h * 5 + 0xe6546b64;
        }
        int k = 0;
        int tail = blocks * 4;
        switch (len & 3) {
            case 3: k ^= (buf[tail + 2] & 0xff) << 16;
            case 2: k ^= (buf[tail + 1] & 0xff) << 8;
            case 1: k ^= (buf[tail] & 0xff);
                k *= c1;
                k = Integer.rotateLeft(k, 15);
                k *= c2;
                h ^= k;
        }
        h ^= len;
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        h ^= h >>> 16;
        return new HashCode(h);
    }

    public HashCode build() {
        return hash();
    }

    public HashCode digest() {
        return hash();
    }
}
