package com.velrodor.taf.wup.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads tagged JCE values. Fields are read in ascending tag order; a field that is missing leaves
 * the given default, or fails when it is required.
 */
public final class JceInputStream {
    private ByteBuffer bs;
    protected String sServerEncoding = "UTF-8";
    private boolean doublePrecision;

    public static class HeadData {
        public byte type;
        public int tag;

        public void clear() {
            type = 0;
            tag = 0;
        }
    }

    public JceInputStream() {
    }

    public JceInputStream(ByteBuffer bs) {
        this.bs = bs;
    }

    public JceInputStream(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    public JceInputStream(byte[] bs, int pos) {
        this.bs = ByteBuffer.wrap(bs);
        this.bs.position(pos);
    }

    public int setServerEncoding(String se) {
        sServerEncoding = se;
        return 0;
    }

    public void setEncoding(String se) {
        sServerEncoding = se;
    }

    public void setDoublePrecision(boolean b) {
        doublePrecision = b;
    }

    public boolean getDoublePrecision() { return doublePrecision; }
    public boolean readDoublePrecision() { return doublePrecision; }
    public boolean isDoublePrecision() { return doublePrecision; }
    public boolean endRead() { return doublePrecision; }
    public boolean a() { return doublePrecision; }

    public void beginRead() { }
    public void startRead() { }
    public void begin() { }
    public void b() { }

    public static int readHead(HeadData hd, ByteBuffer bb) {
        byte b = bb.get();
        hd.type = (byte) (b & 15);
        hd.tag = ((b & (15 << 4)) >> 4);
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0x00ff;
            return 2;
        }
        return 1;
    }

    public void readHead(HeadData hd) {
        readHead(hd, bs);
    }

    private int peakHead(HeadData hd) {
        return readHead(hd, bs.duplicate());
    }

    private void skip(int len) {
        bs.position(bs.position() + len);
    }

    public boolean skipToTag(int tag) {
        if (bs == null) {
            return false;
        }
        try {
            HeadData hd = new HeadData();
            while (bs.hasRemaining()) {
                int len = peakHead(hd);
                if (hd.type == JceStruct.STRUCT_END) {
                    return false;
                }
                if (tag <= hd.tag) {
                    return tag == hd.tag;
                }
                skip(len);
                skipField(hd.type);
            }
        } catch (BufferUnderflowException e) {
            // truncated data: the tag is taken as absent
        }
        return false;
    }

    public void skipToStructEnd() {
        HeadData hd = new HeadData();
        do {
            readHead(hd);
            skipField(hd.type);
        } while (hd.type != JceStruct.STRUCT_END);
    }

    private void skipField() {
        HeadData hd = new HeadData();
        readHead(hd);
        skipField(hd.type);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE: skip(1); break;
            case JceStruct.SHORT: skip(2); break;
            case JceStruct.INT: skip(4); break;
            case JceStruct.LONG: skip(8); break;
            case JceStruct.FLOAT: skip(4); break;
            case JceStruct.DOUBLE: skip(8); break;
            case JceStruct.STRING1: {
                int len = bs.get();
                if (len < 0) len += 256;
                skip(len);
                break;
            }
            case JceStruct.STRING4: {
                int len = bs.getInt();
                if (len < 0) throw new JceDecodeException("invalid string length: " + len);
                skip(len);
                break;
            }
            case JceStruct.MAP: {
                int size = read(0, 0, true);
                for (int i = 0; i < size * 2; ++i) skipField();
                break;
            }
            case JceStruct.LIST: {
                int size = read(0, 0, true);
                for (int i = 0; i < size; ++i) skipField();
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                HeadData hd = new HeadData();
                readHead(hd);
                if (hd.type != JceStruct.BYTE) {
                    throw new JceDecodeException("skipField with invalid type, type value: " + type + ", " + hd.type);
                }
                int len = read(0, 0, true);
                if (len < 0) throw new JceDecodeException("invalid size: " + len);
                skip(len);
                break;
            }
            case JceStruct.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceStruct.STRUCT_END:
            case JceStruct.ZERO_TAG: break;
            default: throw new JceDecodeException("invalid type: " + type);
        }
    }

    private static void missing(int tag) {
        throw new JceDecodeException("require field not exist, tag: " + tag);
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte c, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceStruct.ZERO_TAG: return 0;
                case JceStruct.BYTE: return bs.get();
                default: throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return c;
    }

    public short read(short n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceStruct.ZERO_TAG: return 0;
                case JceStruct.BYTE: return bs.get();
                case JceStruct.SHORT: return bs.getShort();
                default: throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return n;
    }

    public int read(int n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceStruct.ZERO_TAG: return 0;
                case JceStruct.BYTE: return bs.get();
                case JceStruct.SHORT: return bs.getShort();
                case JceStruct.INT: return bs.getInt();
                default: throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return n;
    }

    public long read(long n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceStruct.ZERO_TAG: return 0;
                case JceStruct.BYTE: return bs.get();
                case JceStruct.SHORT: return bs.getShort();
                case JceStruct.INT: return bs.getInt();
                case JceStruct.LONG: return bs.getLong();
                default: throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return n;
    }

    public float read(float n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceStruct.ZERO_TAG: return 0;
                case JceStruct.FLOAT: return bs.getFloat();
                case JceStruct.DOUBLE: return (float) bs.getDouble();
                default: throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return n;
    }

    public double read(double n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceStruct.ZERO_TAG: return 0;
                case JceStruct.FLOAT: return bs.getFloat();
                case JceStruct.DOUBLE: return bs.getDouble();
                default: throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return n;
    }

    public String readString(int tag, boolean isRequire) {
        String s = null;
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            int len;
            switch (hd.type) {
                case JceStruct.STRING1:
                    len = bs.get();
                    if (len < 0) len += 256;
                    break;
                case JceStruct.STRING4:
                    len = bs.getInt();
                    if (len > JceStruct.JCE_MAX_STRING_LENGTH || len < 0) {
                        throw new JceDecodeException("String too long: " + len);
                    }
                    break;
                default:
                    throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
            byte[] ss = new byte[len];
            bs.get(ss);
            try {
                s = new String(ss, sServerEncoding);
            } catch (UnsupportedEncodingException e) {
                s = new String(ss);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return s;
    }

    public String read(String s, int tag, boolean isRequire) {
        String r = readString(tag, isRequire);
        return r == null ? s : r;
    }

    public String[] read(String[] s, int tag, boolean isRequire) {
        return readArray(s, tag, isRequire);
    }

    public byte[] read(byte[] l, int tag, boolean isRequire) {
        byte[] lr = null;
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceStruct.SIMPLE_LIST: {
                    HeadData hh = new HeadData();
                    readHead(hh);
                    if (hh.type != JceStruct.BYTE) {
                        throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type + ", " + hh.type);
                    }
                    int size = read(0, 0, true);
                    if (size < 0 || size > bs.remaining()) throw new JceDecodeException("invalid size, tag: " + tag + ", size: " + size);
                    lr = new byte[size];
                    bs.get(lr);
                    break;
                }
                case JceStruct.LIST: {
                    int size = read(0, 0, true);
                    if (size < 0 || size > bs.remaining()) throw new JceDecodeException("size invalid: " + size);
                    lr = new byte[size];
                    for (int i = 0; i < size; ++i) lr[i] = read(lr[0], 0, true);
                    break;
                }
                default:
                    throw new JceDecodeException("type mismatch.");
            }
        } else if (isRequire) {
            missing(tag);
        }
        return lr;
    }

    private int listSize(int tag) {
        HeadData hd = new HeadData();
        readHead(hd);
        if (hd.type != JceStruct.LIST) {
            throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
        }
        int size = read(0, 0, true);
        if (size < 0) throw new JceDecodeException("size invalid: " + size);
        return size;
    }

    public boolean[] read(boolean[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            boolean[] lr = new boolean[listSize(tag)];
            for (int i = 0; i < lr.length; ++i) lr[i] = read(false, 0, true);
            return lr;
        } else if (isRequire) missing(tag);
        return null;
    }

    public short[] read(short[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            short[] lr = new short[listSize(tag)];
            for (int i = 0; i < lr.length; ++i) lr[i] = read((short) 0, 0, true);
            return lr;
        } else if (isRequire) missing(tag);
        return null;
    }

    public int[] read(int[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            int[] lr = new int[listSize(tag)];
            for (int i = 0; i < lr.length; ++i) lr[i] = read(0, 0, true);
            return lr;
        } else if (isRequire) missing(tag);
        return null;
    }

    public long[] read(long[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            long[] lr = new long[listSize(tag)];
            for (int i = 0; i < lr.length; ++i) lr[i] = read(0L, 0, true);
            return lr;
        } else if (isRequire) missing(tag);
        return null;
    }

    public float[] read(float[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            float[] lr = new float[listSize(tag)];
            for (int i = 0; i < lr.length; ++i) lr[i] = read(0f, 0, true);
            return lr;
        } else if (isRequire) missing(tag);
        return null;
    }

    public double[] read(double[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            double[] lr = new double[listSize(tag)];
            for (int i = 0; i < lr.length; ++i) lr[i] = read(0d, 0, true);
            return lr;
        } else if (isRequire) missing(tag);
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T> T[] readArray(T[] l, int tag, boolean isRequire) {
        if (l == null) {
            throw new JceDecodeException("unable to get type of list element.");
        }
        if (skipToTag(tag)) {
            Class<?> type = l.getClass().getComponentType();
            Object proto = l.length > 0 && l[0] != null ? l[0] : prototype(type);
            int size = listSize(tag);
            T[] lr = (T[]) Array.newInstance(type, size);
            for (int i = 0; i < size; ++i) lr[i] = (T) read(proto, 0, true);
            return lr;
        } else if (isRequire) missing(tag);
        return null;
    }

    private static Object prototype(Class<?> type) {
        if (type == String.class) return "";
        if (type == Integer.class) return 0;
        if (type == Long.class) return 0L;
        if (type == Short.class) return (short) 0;
        if (type == Byte.class) return (byte) 0;
        if (type == Boolean.class) return false;
        if (type == Float.class) return 0f;
        if (type == Double.class) return 0d;
        if (type.isArray()) return Array.newInstance(type.getComponentType(), 0);
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("unable to make list element of " + type);
        }
    }

    public <T> T[] read(T[] l, int tag, boolean isRequire) {
        return readArray(l, tag, isRequire);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> readArray(List<T> l, int tag, boolean isRequire) {
        if (l == null || l.isEmpty()) {
            return new ArrayList<T>();
        }
        T[] tt = readArray((T[]) l.toArray(), tag, isRequire);
        if (tt == null) return null;
        ArrayList<T> ll = new ArrayList<T>();
        for (T t : tt) ll.add(t);
        return ll;
    }

    @SuppressWarnings("unchecked")
    public <K, V> HashMap<K, V> readMap(Map<K, V> m, int tag, boolean isRequire) {
        HashMap<K, V> mr = new HashMap<K, V>();
        if (m == null || m.isEmpty()) {
            return mr;
        }
        Map.Entry<K, V> en = m.entrySet().iterator().next();
        K mk = en.getKey();
        V mv = en.getValue();
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            if (hd.type != JceStruct.MAP) {
                throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
            int size = read(0, 0, true);
            if (size < 0) throw new JceDecodeException("size invalid: " + size);
            for (int i = 0; i < size; ++i) {
                K k = (K) read((Object) mk, 0, true);
                V v = (V) read((Object) mv, 1, true);
                mr.put(k, v);
            }
        } else if (isRequire) {
            missing(tag);
        }
        return mr;
    }

    public JceStruct directRead(JceStruct o, int tag, boolean isRequire) {
        JceStruct ref = null;
        if (skipToTag(tag)) {
            try {
                ref = o.getClass().getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new JceDecodeException(e.getMessage());
            }
            HeadData hd = new HeadData();
            readHead(hd);
            if (hd.type != JceStruct.STRUCT_BEGIN) {
                throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
            ref.readFrom(this);
            skipToStructEnd();
        } else if (isRequire) {
            missing(tag);
        }
        return ref;
    }

    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        return directRead(o, tag, isRequire);
    }

    /** Reads a struct of the prototype's type; with {@code newInstance} false the prototype itself is filled. */
    public JceStruct read(JceStruct o, int tag, boolean isRequire, boolean newInstance) {
        if (newInstance) {
            return directRead(o, tag, isRequire);
        }
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            if (hd.type != JceStruct.STRUCT_BEGIN) {
                throw new JceDecodeException("type mismatch, tag " + tag + " type " + hd.type);
            }
            o.readFrom(this);
            skipToStructEnd();
            return o;
        } else if (isRequire) {
            missing(tag);
        }
        return null;
    }

    public JceStruct[] read(JceStruct[] o, int tag, boolean isRequire) {
        return readArray(o, tag, isRequire);
    }

    @SuppressWarnings("unchecked")
    public <T> T read(T o, int tag, boolean isRequire) {
        if (o instanceof Byte) return (T) Byte.valueOf(read((byte) 0x0, tag, isRequire));
        if (o instanceof Boolean) return (T) Boolean.valueOf(read(false, tag, isRequire));
        if (o instanceof Short) return (T) Short.valueOf(read((short) 0, tag, isRequire));
        if (o instanceof Integer) return (T) Integer.valueOf(read(0, tag, isRequire));
        if (o instanceof Long) return (T) Long.valueOf(read(0L, tag, isRequire));
        if (o instanceof Float) return (T) Float.valueOf(read(0f, tag, isRequire));
        if (o instanceof Double) return (T) Double.valueOf(read(0d, tag, isRequire));
        if (o instanceof String) return (T) readString(tag, isRequire);
        if (o instanceof Map) return (T) readMap((Map<Object, Object>) o, tag, isRequire);
        if (o instanceof List) return (T) readArray((List<Object>) o, tag, isRequire);
        if (o instanceof JceStruct) return (T) directRead((JceStruct) o, tag, isRequire);
        if (o != null && o.getClass().isArray()) {
            if (o instanceof byte[] || o instanceof Byte[]) return (T) read((byte[]) null, tag, isRequire);
            if (o instanceof boolean[]) return (T) read((boolean[]) null, tag, isRequire);
            if (o instanceof short[]) return (T) read((short[]) null, tag, isRequire);
            if (o instanceof int[]) return (T) read((int[]) null, tag, isRequire);
            if (o instanceof long[]) return (T) read((long[]) null, tag, isRequire);
            if (o instanceof float[]) return (T) read((float[]) null, tag, isRequire);
            if (o instanceof double[]) return (T) read((double[]) null, tag, isRequire);
            return (T) readArray((Object[]) o, tag, isRequire);
        }
        if (o instanceof Collection) return (T) readArray(new ArrayList<Object>((Collection<Object>) o), tag, isRequire);
        throw new JceDecodeException("read object error: unsupport type.");
    }

    public int readInt(int n, int tag, boolean isRequire) { return read(n, tag, isRequire); }
    public long readLong(long n, int tag, boolean isRequire) { return read(n, tag, isRequire); }
    public byte readByte(byte n, int tag, boolean isRequire) { return read(n, tag, isRequire); }
    public double readDouble(double n, int tag, boolean isRequire) { return read(n, tag, isRequire); }
    public JceStruct readStruct(JceStruct o, int tag, boolean isRequire) { return directRead(o, tag, isRequire); }

    public String a(int tag, boolean isRequire) { return readString(tag, isRequire); }
    public boolean a(boolean v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public byte a(byte v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public short a(short v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public int a(int v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public long a(long v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public float a(float v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public double a(double v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public String a(String v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public String[] a(String[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public byte[] a(byte[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public short[] a(short[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public int[] a(int[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public long[] a(long[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public float[] a(float[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public double[] a(double[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public boolean[] a(boolean[] v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
    public JceStruct a(JceStruct v, int tag, boolean isRequire) { return directRead(v, tag, isRequire); }
    public <T> T[] a(T[] v, int tag, boolean isRequire) { return readArray(v, tag, isRequire); }
    public <T> T a(T v, int tag, boolean isRequire) { return read(v, tag, isRequire); }
}
