package com.velrodor.sdk.market.convert;

import android.text.TextUtils;

import com.velrodor.sdk.market.UPMarketData;

import java.util.List;
import java.util.Locale;

/**
 * Text helpers of the code table and the code search: normalized (half-width, lower-case, no
 * blanks) forms of codes, names and pinyin, and the mapping of a match back onto the raw text.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Full-width letters, digits and signs to half-width, lower case, blanks removed. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u3000') {
                c = ' ';
            } else if (c >= '\uFF01' && c <= '\uFF5E') {
                c = (char) (c - 0xFEE0);
            }
            if (!Character.isWhitespace(c)) {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /** Pinyin with its syllable and name separators removed, for substring search. */
    public static String normalizePinyin(String pinyin) {
        if (pinyin == null) {
            return null;
        }
        return normalize(pinyin.replace("\u2606", ""));
    }

    /** The search form of a keyword; with searchInitial only its letters and digits are kept. */
    public static String normalizeKeyword(String keyword, boolean searchInitial) {
        String text = normalize(keyword);
        if (text == null || !searchInitial) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Only digits: the keyword can only be a code. */
    public static boolean isCodeLike(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        for (int i = 0; i < keyword.length(); i++) {
            if (!Character.isDigit(keyword.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Holds a character beyond ASCII (a Chinese character): the keyword can only be a name. */
    public static boolean isNameLike(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        for (int i = 0; i < keyword.length(); i++) {
            if (keyword.charAt(i) > 0x7F) {
                return true;
            }
        }
        return false;
    }

    public static String join(String[] parts, String separator) {
        if (parts == null || parts.length == 0) {
            return "";
        }
        return TextUtils.join(separator, parts);
    }

    public static String[] splitText(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        return text.split(java.util.regex.Pattern.quote(separator));
    }

    /**
     * Maps a character range of the normalized text back onto the raw text, skipping the blanks
     * normalize removed; null when the range does not lie inside the text.
     */
    public static int[] mapRange(String raw, int begin, int end) {
        if (raw == null || begin < 0 || end < begin) {
            return null;
        }
        int kept = -1;
        int rawBegin = -1;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '\u3000' || Character.isWhitespace(c)) {
                continue;
            }
            kept++;
            if (kept == begin) {
                rawBegin = i;
            }
            if (kept == end) {
                return rawBegin < 0 ? null : new int[]{rawBegin, i};
            }
        }
        return null;
    }

    /** market_code list of quotes for the log. */
    public static String toLogString(List<UPMarketData> list) {
        if (list == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder().append(list.size()).append('[');
        for (int i = 0; i < list.size(); i++) {
            UPMarketData data = list.get(i);
            if (i > 0) {
                sb.append(',');
            }
            sb.append(data == null ? "null" : String.format(Locale.US, "%d_%s", data.market, data.code));
        }
        return sb.append(']').toString();
    }
}
