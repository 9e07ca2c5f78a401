package com.velrodor.sdk.user.internal;

/**
 * Ordering keys for watchlist items and groups: strings compared character by character, with
 * new keys made before, after or between existing ones (the given record is appended to keep
 * keys unique where it keeps the order).
 */
public class UPUniquePositionJNI {
    private static final char LO = '0', HI = 'z';

    /** Compares two keys; null or empty sorts first. */
    public static int a(String p1, String p2) {
        if (p1 == null) p1 = "";
        if (p2 == null) p2 = "";
        return Integer.signum(p1.compareTo(p2));
    }

    /** The first key of an empty list. */
    public static String a(String record) {
        return withRecord(mid("", null), null, record);
    }

    /** A key between before and after. */
    public static String a(String before, String after, String record) {
        if (before == null) before = "";
        if (after != null && after.isEmpty()) after = null;
        if (after != null && before.compareTo(after) >= 0) {
            after = null;
        }
        return withRecord(mid(trim(before), after), after, record);
    }

    /** A key after last. */
    public static String b(String last, String record) {
        return withRecord(mid(trim(last == null ? "" : last), null), null, record);
    }

    /** A key before first. */
    public static String c(String first, String record) {
        return withRecord(mid("", first == null || first.isEmpty() ? null : first), first, record);
    }

    private static String withRecord(String key, String after, String record) {
        if (record == null || record.isEmpty()) return key;
        String k = key + "!" + record;
        return after == null || k.compareTo(after) < 0 ? k : key;
    }

    private static String trim(String s) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == LO) end--;
        return s.substring(0, end);
    }

    private static int digit(char c) {
        return Math.min(HI, c) - LO;
    }

    /** Shortest-ish string strictly between lo and hi (hi == null: no upper bound). */
    private static String mid(String lo, String hi) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (true) {
            int dl = i < lo.length() ? digit(lo.charAt(i)) : 0;
            int dh = hi != null && i < hi.length() ? digit(hi.charAt(i)) : (HI - LO + 1);
            if (dl == dh) {
                out.append((char) (LO + dl));
                i++;
                continue;
            }
            if (dh - dl > 1) {
                out.append((char) (LO + (dl + dh) / 2));
                return out.toString();
            }
            // Adjacent digits: keep lo's digit and continue without upper bound.
            out.append((char) (LO + dl));
            hi = null;
            i++;
            if (i > lo.length() + 64) return out.toString();
        }
    }
}
