/*
 * Builds fixed-width, pipe-separated strings by left-padding each field with zeros or cutting its
 * leading characters. A trailing 0 in the last field is replaced with x.
 */
package com.velrodor.util.format;

public class RecordFormatter {
    public static String buildRecord(String page, String tag, String type, String id) {
        StringBuilder out = new StringBuilder();
        // buildRecord("1", "A", "T", "120") gives 01|0A|00000T|00000000000012x.
        out.append(padToWidth(page, 2));
        out.append("|");
        out.append(padToWidth(tag, 2));
        out.append("|");
        out.append(padToWidth(type, 6));
        out.append("|");

        // 处理尾数 0 的特殊情况
        String currentId = padToWidth(id, 15);
        // An empty or null id pads to fifteen zeros and so comes out as fourteen zeros and x.
        if (currentId.endsWith("0")) {
            out.append(currentId.substring(0, currentId.length() - 1));
            out.append("x");
        } else {
            out.append(currentId);
        }

        return out.toString();
    }

    public static String buildShortRecord(String id, String type) {
        StringBuilder out = new StringBuilder();
        out.append(padToWidth(id, 2));
        out.append("|");
        // Ten zeros with no separator after them, then the 15-wide type field.
        out.append(padToWidth("", 10));

        // 处理尾数 0 的特殊情况
        String nid = padToWidth(type, 15);
        if (nid.endsWith("0")) {
            out.append(nid.substring(0, nid.length() - 1));
            out.append("x");
        } else {
            out.append(nid);
        }

        return out.toString();
    }


    /**
     * 将字符串扩展为指定的宽度
     *
     * @param str   字符串
     * @param width 宽度
     * @return 扩展后的字符串
     */
    private static String padToWidth(String str, int width) {
        // Null is treated as empty, giving all zeros.
        if (str == null) {
            str = "";
        }
        int len = str.length();
        int diff = width - len;
        // Longer strings keep their last width characters: "12345" at width 2 gives "45".
        if (diff > 0) {
            // 在前面补充 0
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < diff; i++) {
                b.append("0");
            }
            b.append(str);
            str = b.toString();
        } else if (diff < 0) {
            // 去掉前面超出的部分
            str = str.substring(-diff);
        }

        return str;
    }
}
