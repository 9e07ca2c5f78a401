/*
 * Builds the request headers sent with market-data calls and converts the app's own type, market,
 * flag, level and field numbers into the values those requests carry. The GUID and XUA come from
 * TafUtils. They are read once into two static fields, which clientInfo, headerInfoForMarket,
 * headerInfo and indexHeaderInfo all reuse; fHeaderInfo reads them again on each call. Every other
 * method is a stateless lookup that maps an int or byte through a fixed table and gives a fixed
 * fallback for values it does not list. Some tables feed one another: the 300 to 309 ids from
 * indexCodeToId are cases in toRequestType, and typeCodeWithSub routes its input into toKindId.
 */
package com.velrodor.sdk.market.convert;

import android.content.Context;

import com.velrodor.taf.TafUtils;
import com.velrodor.taf.protocol.HQSys.ClientInfo;
import com.velrodor.taf.protocol.HQSys.FHeaderInfo;
import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexClientInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexHeaderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 股票接口请求通用类
 */
public final class RequestHeaders {
    /**
     * GUID bytes from TafUtils.getGuidBytes, null until loadGuid first fills it; afterwards every
     * cached header shares this one array.
     */
    private static byte[] guidCache;
    /**
     * XUA string from TafUtils.getXua, null until loadXua first fills it, then reused by every
     * cached header.
     */
    private static String xuaCache;

    private static byte[] loadGuid(Context context) {
        // The unlocked null test lets calls after the cache is filled return without taking the
        // class lock.
        if (guidCache == null) {
            synchronized (RequestHeaders.class) {
                // Checked again inside the lock so two threads that both saw null do not each call
                // TafUtils. If TafUtils returns null, the field stays null and the next call reads
                // again.
                if (guidCache == null) {
                    guidCache = TafUtils.getGuidBytes(context);
                }
            }
        }
        return guidCache;
    }

    private static String loadXua(Context context) {
        // Same double null check as loadGuid, on the same class lock, so filling one cache briefly
        // blocks a caller filling the other.
        if (xuaCache == null) {
            synchronized (RequestHeaders.class) {
                if (xuaCache == null) {
                    xuaCache = TafUtils.getXua(context);
                }
            }
        }
        return xuaCache;
    }

    /**
     * 公共请求包头
     */
    public static ClientInfo clientInfo(Context context) {
        // vGuid receives the cached array itself, not a copy, so every ClientInfo built here
        // points at the same bytes, and writing into one header's vGuid changes what later headers
        // send.
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.vGuid = loadGuid(context);
        clientInfo.sXua = loadXua(context);
        return clientInfo;
    }

    /**
     * 请求包头(每次重新读取 guid 和 xua,不使用缓存)
     */
    public static FHeaderInfo fHeaderInfo(Context context) {
        FHeaderInfo header = new FHeaderInfo();
        // Reads through TafUtils on every call and uses getGuid rather than getGuidBytes, so
        // neither static cache is read or filled here.
        header.vGuid = TafUtils.getGuid(context);
        header.sXua = TafUtils.getXua(context);

        return header;
    }

    /**
     * 公共请求包头
     */
    public static HeaderInfo headerInfo(Context context) {
        // Equivalent to headerInfoForMarket with market 0: shtMarket is 0 and the client info,
        // compression and cancel flag match that method.
        return headerInfoForMarket(context, 0);
    }

    /**
     * 指数新请求包头
     */
    public static IndexHeaderInfo indexHeaderInfo(Context context) {
        // Only the client part is filled, from the same caches as clientInfo. No market,
        // compression or cancel setting is made here, unlike headerInfoForMarket.
        IndexHeaderInfo indexHeaderInfo = new IndexHeaderInfo();
        IndexClientInfo clientInfo = new IndexClientInfo();
        clientInfo.vGuid = loadGuid(context);
        clientInfo.sXua = loadXua(context);
        indexHeaderInfo.stClient = clientInfo;
        return indexHeaderInfo;
    }

    /**
     * 额外的数据请求参数
     */
    public static Map<String, String> extraParams(int market, int iType) {
        // A new map is built on each call and never null. Only market 32 with iType 1 or 2 adds an
        // entry. The key is "f2" and the value repeats the prefix, so market 32 with iType 2 gives
        // {f2=f2=12}. Market 32 with any other iType, and every other market, returns an empty
        // map.
        Map<String, String> paramsMap = new HashMap<String, String>();
        switch (market) {
            case 32:
                if (iType == 1) {
                    paramsMap.put("f2", "f2=" + 11);
                } else if (iType == 2) {
                    paramsMap.put("f2", "f2=" + 12);
                }
                break;
            default:
                break;
        }
        return paramsMap;
    }

    /**
     * 公共请求包头
     */
    public static HeaderInfo headerInfoForMarket(Context context, int market) {
        // Nests a fresh ClientInfo from clientInfo, so the header carries the cached guid and xua.
        // eCompress is 3 and bCancelWithReqId is true whatever market is passed.
        HeaderInfo info = new HeaderInfo();
        info.stClientInfo = clientInfo(context);
        // The cast keeps only the low 16 bits, so a market of 32768 would be sent as -32768.
        // Markets used elsewhere in this class are far below that.
        info.shtMarket = (short) market;
        info.eCompress = 3;
        info.bCancelWithReqId = true;
        return info;
    }

    /**
     * 判断给定代码是否是指数
     */
    public static boolean isIndexCode(String code) {
        // Exact, case-sensitive string match against ten codes. Null, or a code with spaces or any
        // prefix, gives false. The list is the same ten codes indexCodeToId maps, so keep both in
        // step: when this returns true, indexCodeToId returns a value from 300 to 309.
        return "000001".equals(code) || "000002".equals(code) || "000003".equals(code) || "399001".equals(code)
                || "399002".equals(code) || "399003".equals(code) || "399005".equals(code) || "399006".equals(code)
                || "399107".equals(code) || "399108".equals(code);
    }


    /**
     * code 为 200 时按 sub 取类型,否则按 code 取类型
     */
    public static int typeCodeWithSub(int market, int code, int sub) {
        // Example: code 200 with sub 22 gives toKindId(market, 22) = 6, and code 22 with any sub
        // gives 6 too. 200 is not a case in toKindId, so without this branch code 200 would always
        // give 0.
        if (code == 200) {
            return toKindId(market, sub);
        }
        return toKindId(market, code);
    }

    public static int indexCodeToId(String stockCode) {
        // The ten codes give 300 to 309 in the order listed; anything else gives 0. equals is
        // called on the literal, so a null stockCode returns 0 instead of throwing.
        if ("000001".equals(stockCode)) {
            return 300;
        } else if ("000002".equals(stockCode)) {
            return 301;
        } else if ("000003".equals(stockCode)) {
            return 302;
        } else if ("399001".equals(stockCode)) {
            return 303;
        } else if ("399002".equals(stockCode)) {
            return 304;
        } else if ("399003".equals(stockCode)) {
            return 305;
        } else if ("399005".equals(stockCode)) {
            return 306;
        } else if ("399006".equals(stockCode)) {
            return 307;
        } else if ("399107".equals(stockCode)) {
            return 308;
        } else if ("399108".equals(stockCode)) {
            return 309;
        }
        return 0;
    }

    public static boolean isOptionType(int type) {
        // These are the three types that toProtocolType maps one by one, to 3, 4 and 5.
        return type == 10 || type == 12 || type == 11;
    }

    public static byte charToFlag(byte byteFlag) {
        // Compares with the ASCII bytes of 'B', 'S' and 'N', case-sensitive, so a lowercase 'b'
        // gives 0. The result is always 0 to 3.
        if (byteFlag == 'B') {
            return 1;
        }
        if (byteFlag == 'S') {
            return 2;
        }
        if (byteFlag == 'N') {
            return 3;
        }
        return 0;
    }

    public static int defaultFlag(int type) {
        return 1;
    }

    public static int flagsFor(int type, byte byteFlag) {
        // Byte values 0 and 2 return before type is looked at, with the same 132143 and 0 that
        // byteToFlag gives for them.
        if (byteFlag == 0) {
            return 132143;
        } else if (byteFlag == 2) {
            return 0;
        }
        // For any other byte, start at 1. Types 1 to 4 replace it with 5, and type 41 ORs in bit
        // 0x400. Example: byteFlag 1 with type 41 gives 1 | 0x400 = 1025; with type 3 it gives 5;
        // with type 7 it stays 1.
        int result = 1;
        if (type == 1
                || type == 2
                || type == 3
                || type == 4) {
            result = 5;
        }
        if (type == 41) {
            result |= 0x400;
        }
        return result;
    }

    /**
     * 未知类型返回 defaultType
     */
    public static int toProtocolType(int type, int defaultType) {
        // Each group returns on its first match, and no type appears in two groups, so the order
        // of the checks does not change the result. Example: type 41 falls in the 29/30/41/42/43
        // group and gives 0, while type 300 matches nothing and gives defaultType.
        if (type == 5 || type == 6 || type == 26 || type == 27 || type == 28 || type == 33 || type == 31
                || type == 32) {
            return 2;
        }
        if (type == 7 || type == 8 || type == 9 || type == 34 || type == 35 || type == 36 || type == 37
                || type == 38 || type == 39 || type == 40) {
            return 13;
        }
        if (type == 10) {
            return 3;
        }
        if (type == 11) {
            return 4;
        }
        if (type == 12) {
            return 5;
        }
        if (type == 13) {
            return 6;
        }
        if (type == 22 || type == 23 || type == 24 || type == 25) {
            return 52;
        }
        if (type == 29 || type == 30 || type == 41 || type == 42 || type == 43) {
            return 0;
        }
        // Each type in this group also has a case in toBlockCode, so each one has both a block
        // code and protocol type 47.
        if (type == 67 || type == 68 || type == 69 || type == 70 || type == 71 || type == 72 || type == 73 || type == 74 || type == 93 || type == 94 || type == 99 || type == 400 || type == 401 || type == 402 || type == 403 || type == 404 || type == 405 || type == 406 || type == 407 || type == 408 || type == 409 || type == 100 || type == 101) {
            return 47;
        }
        if (type == 83 || type == 84 || type == 109) {
            return 64;
        }
        if (type == 92) {
            return 16;
        }
        if (type == 98) {
            return 1;
        }
        if (type == 104) {
            return 60;
        }
        if (type == 105) {
            return 67;
        }
        if (type == 106) {
            return 66;
        }
        // Any unlisted type, including 0 and negatives, returns the caller's fallback unchanged.
        return defaultType;
    }

    public static int byteToFlag(byte byteFlag) {
        // Same result as flagsFor for bytes 0 and 2. Every other byte gives 1, without the
        // per-type bits flagsFor adds.
        if (byteFlag == 0) {
            return 132143;
        } else if (byteFlag == 2) {
            return 0;
        }
        return 1;
    }

    public static int toRequestType(int type, int market) {
        // Type is checked first, and the market matters only for a type with no case. So type 1 in
        // market 8 gives 32, not 24. Types 106 and 105 give the same 10554 and 10555 that markets
        // 66 and 67 give.
        switch (type) {
            case 1:
                return 32;
            case 2:
                return 33;
            case 3:
                return 31;
            case 4:
                return 30;
            case 5:
                return 37;
            case 6:
                return 38;
            case 10:
                return 23;
            case 11:
                return 10552;
            case 12:
                return 10550;
            case 13:
                return 10551;
            case 45:
                return 0;
            case 46:
                return 2;
            case 47:
                return 7;
            case 48:
                return 1;
            case 49:
                return 3;
            case 50:
                return 12;
            case 51:
                return 18;
            case 53:
                return 10422;
            case 54:
                return 130;
            case 55:
                return 125;
            case 58:
                return 8;
            case 59:
                return 4;
            case 60:
                return 5;
            case 76:
                return 129;
            case 77:
                return 28;
            case 78:
                return 29;
            case 110:
                return 136;
            case 52:
                return 131;
            case 83:
                return 126;
            case 84:
                return 127;
            case 109:
                return 128;
            case 92:
                return 49;
            case 98:
                return 134;
            // Index ids 300 to 309, as produced by indexCodeToId, map in order to 2000 to 2009.
            case 300:
                return 2000;
            case 301:
                return 2001;
            case 302:
                return 2002;
            case 303:
                return 2003;
            case 304:
                return 2004;
            case 305:
                return 2005;
            case 306:
                return 2006;
            case 307:
                return 2007;
            case 308:
                return 2008;
            case 309:
                return 2009;
            case 104:
                return 10413;
            case 106:
                return 10554;
            case 105:
                return 10555;
        }
        // Reached only when the switch matched no case, e.g. type 0 in market 9 gives 25. Any type
        // and market matching nothing gives 6.
        if (market == 8) {
            return 24;
        }
        if (market == 9) {
            return 25;
        }
        if (market == 2) {
            return 36;
        }
        if (market == 66) {
            return 10554;
        }
        if (market == 67) {
            return 10555;
        }
        return 6;
    }

    static int toSubType(int iDisplayType, int iReportType, int iReqType) {
        // Only this rule reads iReportType, and it needs all three values: display 1, report 80
        // and request 1 give 6001. Every later rule looks only at iDisplayType and iReqType.
        if (iDisplayType == 1 && iReportType == 80 && iReqType == 1) {
            return 6001;
        }

        // Each display-type block returns only on a listed request type. An unlisted one falls
        // through the remaining checks, which test other display types, and ends at 0; display 11
        // with request 68 gives 0.
        if (iDisplayType == 11) {
            switch (iReqType) {
                case 77:
                    return 1001;
                case 71:
                    return 1002;
                case 66:
                    return 1004;
                case 70:
                    return 1003;
                case 87:
                    return 1005;
                case 67:
                    return 1006;
            }
        }
        if (iDisplayType == 12) {
            switch (iReqType) {
                case 83:
                    return 2001;
                case 70:
                    return 2002;
                case 66:
                    return 2003;
                case 79:
                    return 2004;
            }
        }
        // For display 16, request types 1 to 17 give 3000 plus the request type, e.g. 5 gives
        // 3005. Anything outside 1 to 17 gives 0.
        if (iDisplayType == 16) {
            switch (iReqType) {
                case 1:
                    return 3001;
                case 2:
                    return 3002;
                case 3:
                    return 3003;
                case 4:
                    return 3004;
                case 5:
                    return 3005;
                case 6:
                    return 3006;
                case 7:
                    return 3007;
                case 8:
                    return 3008;
                case 9:
                    return 3009;
                case 10:
                    return 3010;
                case 11:
                    return 3011;
                case 12:
                    return 3012;
                case 13:
                    return 3013;
                case 14:
                    return 3014;
                case 15:
                    return 3015;
                case 16:
                    return 3016;
                case 17:
                    return 3017;
            }
        }
        // Display 17 gives 4000 plus the request type for 1 to 14 and for 20 only; 15 to 19 give
        // 0.
        if (iDisplayType == 17) {
            switch (iReqType) {
                case 1:
                    return 4001;
                case 2:
                    return 4002;
                case 3:
                    return 4003;
                case 4:
                    return 4004;
                case 5:
                    return 4005;
                case 6:
                    return 4006;
                case 7:
                    return 4007;
                case 8:
                    return 4008;
                case 9:
                    return 4009;
                case 10:
                    return 4010;
                case 11:
                    return 4011;
                case 12:
                    return 4012;
                case 13:
                    return 4013;
                case 14:
                    return 4014;
                case 20:
                    return 4020;
            }
        }
        if (iDisplayType == 24) {
            switch (iReqType) {
                case 2:
                    return 5002;
                case 3:
                    return 5003;
                case 1:
                    return 5001;
            }
        }
        // && binds tighter than ||, so request 3 passes on its own and 6 to 14 pass as a range:
        // both give 7001, while 5 and 15 give 7002. Requests 1, 2, 4 and anything above 15 give 0.
        if (iDisplayType == 9) {
            if (iReqType == 5 || iReqType == 15) {
                return 7002;
            }
            if (iReqType == 3 || iReqType >= 6 && iReqType <= 14) {
                return 7001;
            }
        }
        return 0;
    }

    /**
     * 类型对应的代码,未知类型返回 null
     */
    public static String toBlockCode(int type) {
        // Codes are returned as fixed strings, so any leading digits stay as written. Types with
        // no case, for example 0 to 6 and 10 to 13, give null, and callers must check for it
        // before using the code.
        switch (type) {
            case 7:
                return "5004310001";
            case 8:
                return "2060008307";
            case 9:
                return "2017110001";
            case 14:
                return "5004610001";
            case 15:
                return "5004610002";
            case 16:
                return "5004610003";
            case 17:
                return "5004620004";
            case 18:
                return "5004620005";
            case 19:
                return "5004620026";
            case 20:
                return "5004620002";
            case 21:
                return "5004620010";
            case 22:
                return "2018012501";
            case 23:
                return "2018012502";
            case 24:
                return "2018012503";
            case 25:
                return "2018012504";
            case 26:
                return "5004210001";
            case 27:
                return "5004210002";
            case 28:
                return "5004210003";
            case 29:
                return "5004230001";
            case 30:
                return "5004240001";
            case 31:
                return "5004230002";
            case 32:
                return "5004240002";
            case 33:
                return "2018052201";
            case 34:
                return "2018053101";
            case 35:
                return "2018053102";
            case 36:
                return "2018053103";
            case 37:
                return "2018053104";
            case 38:
                return "2018053105";
            case 39:
                return "2018053106";
            case 40:
                return "2018053107";
            case 41:
                return "2018071703";
            case 42:
                return "2018071706";
            case 43:
                return "2018071704";
            case 56:
                return "5004110018";
            case 57:
                return "5004110017";
            case 61:
                return "5004510001";
            case 62:
                return "5004510002";
            case 63:
                return "5004510003";
            case 64:
                return "5004510004";
            case 65:
                return "5004510005";
            case 66:
                return "5004510006";
            case 67:
                return "4700000001";
            case 68:
                return "4700000002";
            case 69:
                return "4700000003";
            case 70:
                return "4700000004";
            case 71:
                return "4700000005";
            case 72:
                return "4700000006";
            case 73:
                return "4700000007";
            case 74:
                return "4700000008";
            case 79:
                return "5004110020";
            case 80:
                return "5004110021";
            case 81:
                // Not every code has ten characters: types 81, 82, 107, 108 and 102 return
                // six-character strings.
                return "860001";
            case 82:
                return "860002";
            case 107:
                return "860003";
            case 108:
                return "860004";
            case 85:
                return "2001000001";
            case 86:
                return "2000399001";
            case 87:
                return "2001000016";
            case 88:
                return "2001000905";
            case 89:
                return "2001000300";
            case 90:
                return "2000399005";
            case 91:
                return "2000399006";
            case 93:
                return "4700000011";
            case 94:
                return "4700000014";
            case 99:
                return "4700000000";
            case 400:
                return "2060005412";
            case 401:
                return "2060005414";
            case 402:
                return "2060011406";
            case 403:
                return "2060011398";
            case 404:
                return "2060011400";
            case 405:
                return "2060011402";
            case 406:
                return "2060011404";
            case 407:
                return "2060011570";
            case 408:
                return "2060011572";
            case 409:
                return "2060011574";
            case 100:
                return "4700000009";
            case 101:
                return "4700000015";
            case 102:
                return "882135";
            case 103:
                return "5004110024";
        }
        return null;
    }

    public static int byteToLevel(byte level) {
        // Bytes 1 and 2 pass through; every other byte, negatives included, becomes 0.
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;

        }
    }

    public static int intToLevel(int level) {
        // Keeps 1 to 8 as they are. 0, negatives and anything above 8 become 0, so the result
        // always lies in 0 to 8.
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            default:
                return 0;

        }
    }

    public static int byteToKind(byte kind) {
        // Same table as byteToLevel: bytes 1 and 2 pass through and every other byte gives 0.
        switch (kind) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;

        }
    }

    public static int intToKind(int kind) {
        // 75 gives 1 and 111 gives 3; everything else gives 0. These are the two values
        // isTradeFlag accepts.
        switch (kind) {
            case 75:
                return 1;
            case 111:
                return 3;
            default:
                return 0;
        }
    }

    public static int toKindId(int market, int kind) {
        // Many kinds share one id, e.g. 6, 13, 17 and 80 all give 1. Only kinds 101, 206 and 207
        // depend on the market. When their market test fails, break leaves the switch and the
        // result is 0, the same as for an unlisted kind.
        switch (kind) {
            case 6:
            case 17:
            case 13:
            case 80:
                return 1;
            case 7:
                return 2;
            case 2:
            case 27:
                return 3;
            case 3:
                return 4;
            case 1:
            case 5:
            case 15:
            case 16:
            case 204:
            case 36:
            case 37:
                return 5;
            case 22:
                return 6;
            case 23:
                return 7;
            case 24:
                return 8;
            case 4:
            case 8:
            case 28:
            case 29:
            case 72:
            case 57:
            case 58:
            case 38:
            case 39:
                return 17;
            case 31:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 202:
            case 33:
                return 13;
            case 9:
            case 10:
            case 14:
            case 205:
            case 63:
            case 64:
            case 66:
            case 67:
            case 68:
            case 69:
                return 9;
            case 20:
                return 10;
            case 101:
            case 206:
                // Kind 101 or 206 gives 11 only in market 2; kind 206 in market 3 gives 0.
                if (market == 2) {
                    return 11;
                }
                break;
            case 207:
                // Kind 207 gives 12 only in market 13, 14 or 15; in any other market it gives 0.
                if (market == 15 || market == 14 || market == 13) {
                    return 12;
                }
                break;
            case 203:
                return 14;
            case 201:
                return 15;
            case 81:
            case 208:
                return 16;
            case 209:
                return 18;
            case 25:
                return 19;
            case 51:
                return 20;
            case 52:
                return 21;
            case 53:
                return 22;
            case 172:
            case 173:
            case 174:
                return 23;
            case 210:
                return 24;
        }
        return 0;
    }

    public static int intToKindAlt(int iType) {
        // Starts from 4, and only listed types overwrite it, so unlisted types such as 0 give 4
        // rather than 0. Types 25 to 32 map in step to 6 to 13 (type minus 19), e.g. 28 gives 9.
        int iMarketKind = 4;
        switch (iType) {
            case 6:
                iMarketKind = 3;
                break;
            case 4:
                iMarketKind = 5;
                break;
            case 25:
                iMarketKind = 6;
                break;
            case 26:
                iMarketKind = 7;
                break;
            case 27:
                iMarketKind = 8;
                break;
            case 28:
                iMarketKind = 9;
                break;
            case 29:
                iMarketKind = 10;
                break;
            case 30:
                iMarketKind = 11;
                break;
            case 31:
                iMarketKind = 12;
                break;
            case 32:
                iMarketKind = 13;
                break;
        }

        return iMarketKind;
    }

    public static int toPeriod(int type) {
        // 2 and 3 give 7 and 8; 4 to 8 give 1 to 5 (type minus 3); 9 and 10 pass through; 100
        // gives 6 and 11 gives 22. toOrder returns exactly this, and toSortKey uses the same table
        // except for 100.
        switch (type) {
            case 2:
                return 7;
            case 3:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 4;
            case 8:
                return 5;
            case 100:
                return 6;
            case 11:
                return 22;
            default:
                return 0;
        }
    }

    /** The block code of a list type, null for a plain stock list. */
    public static String typeToCode(int type) {
        // Delegates straight to toBlockCode, so it returns null for every type that method does
        // not list.
        return toBlockCode(type);
    }

    /** The quote data level asked for with an adjust type: 1 and 2 pass, others give 0. */
    public static int typeToCode(byte adjustType) {
        // Overloaded on the argument type. A byte argument selects this level mapping and an int
        // selects the block-code one, so passing an int variable returns a String, not a level.
        return byteToLevel(adjustType);
    }

    /** The period enum of a K-line level. */
    public static int toOrder(int level) {
        // Same as toPeriod: e.g. 4 gives 1, 100 gives 6, and an unknown level gives 0.
        return toPeriod(level);
    }

    public static int toSort(int type) {
        // Only 100 and 101 are listed, giving 2 and 9. Every other type, 0 included, gives 0.
        switch (type) {
            case 100:
                return 2;
            case 101:
                return 9;
            default:
                return 0;
        }
    }

    public static int toRank(int type) {
        // Types are grouped: 48, 52 and 66 give 1; 49, 53 and 67 give 2; all others give 0.
        switch (type) {
            case 52:
            case 48:
            case 66:
                return 1;
            case 53:
            case 49:
            case 67:
                return 2;
        }

        return 0;
    }

    public static int toSide(int type) {
        // Unlike toPeriod, an unknown type gives 7 rather than 0. 2, 3, 9 and 10 give 8 to 11; 4
        // to 8 give 2 to 6 (type minus 2); 100 gives 1.
        switch (type) {
            case 2:
                return 8;
            case 3:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 6;
            case 100:
                return 1;
            default:
                return 7;
        }

    }

    public static String riseTypeName(int riseType) {
        // 1000 and 1003 are the only special cases. Every other value, 0 included, gets the
        // default name.
        switch (riseType) {
            case 1000:
                return "RiseMax";
            // 区间涨幅
            case 1003:
                return "rangeRise";
        }
        return "RiseNow";
    }

    public static int toBoolFlag(int type) {
        // Only type 1 gives 1, so the result is always 0 or 1.
        switch (type) {
            case 1:
                return 1;
            default:
                return 0;
        }

    }

    public static int toField(int type) {
        // Several types share one field: 48 and 49 give 342, 51 to 54 give 236, and 65 to 68 give
        // 356. Type 10 is listed last, but a switch matches by value, so it still gives 358.
        // Unlisted types such as 0 give 0.
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 127;
            case 3:
                return 133;
            case 4:
                return 138;
            case 5:
                return 139;
            case 6:
                return 152;
            case 7:
                return 2;
            case 8:
                return 160;
            case 9:
                return 150;
            case 11:
                return 164;
            case 12:
                return 189;
            case 13:
                return 193;
            case 14:
                return 207;
            case 15:
                return 5;
            case 16:
                return 6;
            case 17:
                return 7;
            case 18:
                return 8;
            case 19:
                return 9;
            case 20:
                return 10;
            case 21:
                return 37;
            case 22:
                return 38;
            case 23:
                return 39;
            case 24:
                return 40;
            case 25:
                return 285;
            case 26:
                return 229;
            case 27:
                return 230;
            case 28:
                return 226;
            case 29:
                return 227;
            case 30:
                return 240;
            case 31:
                return 239;
            case 32:
                return 250;
            case 33:
                return 241;
            case 34:
                return 190;
            case 35:
                return 191;
            case 36:
                return 192;
            case 37:
                return 247;
            case 38:
                return 248;
            case 39:
                return 249;
            case 40:
                return 266;
            case 41:
                return 269;
            case 43:
                return 270;
            case 44:
                return 271;
            case 45:
                return 272;
            case 42:
                return 276;
            case 46:
                return 341;
            case 47:
                return 343;
            case 48:
            case 49:
                return 342;
            case 50:
                return 281;
            case 51:
            case 52:
            case 53:
            case 54:
                return 236;
            case 55:
                return 260;
            case 56:
                return 299;
            case 57:
                return 347;
            case 58:
                return 348;
            case 59:
                return 349;
            case 60:
                return 350;
            case 61:
                return 351;
            case 62:
                return 352;
            case 63:
                return 354;
            case 64:
                return 355;
            case 65:
            case 66:
            case 67:
            case 68:
                return 356;
            case 69:
                return 357;
            case 10:
                return 358;
            default:
                return 0;
        }
    }

    public static int toSortKey(int type) {
        // Same table as toPeriod except that 100 is unlisted here, so it gives 0 instead of 6.
        switch (type) {
            case 2:
                return 7;
            case 3:
                return 8;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 4;
            case 8:
                return 5;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 22;
            default:
                return 0;
        }
    }

    public static int toCount(int type) {
        // 2 and 3 pass through. Every other type, 0 and negatives included, gives 1, so the result
        // is never 0.
        switch (type) {
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 1;
        }
    }

    static byte toByteCode(int type) {
        // 3 and 20 both give 2; 7 gives 9 while 8 gives 8; 2, 4, 5 and 6 give 4, 5, 6 and 7.
        // Unlisted types give 0.
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
            case 20:
                return 2;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 9;
            case 8:
                return 8;
            default:
                return 0;

        }
    }

    public static int toStep(int type) {
        // From 100 on, types pair up: even type t from 100 to 116 gives 6 × (t − 100) + 6, and the
        // following odd type gives one more. So 104 gives 30 and 105 gives 31. Type 6 gives 3, and
        // any other value gives 4.
        switch (type) {
            case 6:
                return 3;
            case 100:
                return 6;
            case 101:
                return 7;
            case 102:
                return 18;
            case 103:
                return 19;
            case 104:
                return 30;
            case 105:
                return 31;
            case 106:
                return 42;
            case 107:
                return 43;
            case 108:
                return 54;
            case 109:
                return 55;
            case 110:
                return 66;
            case 111:
                return 67;
            case 112:
                return 78;
            case 113:
                return 79;
            case 114:
                return 90;
            case 115:
                return 91;
            case 116:
                return 102;
            case 117:
                return 103;
        }
        return 4;
    }

    public static int toBitMask(int field) {
        // Each result is one bit: 2, 3 and 4 give 1<<6, 1<<7 and 1<<8; 5, 6 and 7 give 1<<13,
        // 1<<14 and 1<<15; anything else gives 1<<5 = 32. Results for different fields never share
        // a bit.
        switch (field) {
            case 2:
                return 64;
            case 3:
                return 128;
            case 4:
                return 256;
            case 6:
                return 16384;
            case 5:
                return 8192;
            case 7:
                return 32768;
        }
        return 32;
    }

    public static int toRegion(int type) {
        // Reverses normalizeMarket for three values: 1, 0 and 3 give 10, 12 and 11, which
        // normalizeMarket turns back. Any other type gives 0.
        switch (type) {
            case 1:
                return 10;
            case 0:
                return 12;
            case 3:
                return 11;
        }
        return 0;
    }

    public static int normalizeMarket(int market) {
        // Unlisted markets come back unchanged. So toRegion followed by normalizeMarket returns
        // the input for 0, 1 and 3, e.g. 0 becomes 12 and then 0 again.
        switch (market) {
            case 10:
                return 1;
            case 12:
                return 0;
            case 11:
                return 3;
        }
        return market;
    }

    static byte toByteFlag(int iFlag) {
        // Single-bit inputs 1, 2, 4, 8 and 16 map to 1, 3, 4, 5 and 2. Any combination such as 3,
        // and any other value, gives 0.
        byte isFlag = 0;
        switch (iFlag) {
            case 1:
                isFlag = 1;
                break;
            case 16:
                isFlag = 2;
                break;
            case 2:
                isFlag = 3;
                break;
            case 4:
                isFlag = 4;
                break;
            case 8:
                isFlag = 5;
                break;
        }
        return isFlag;
    }

    public static int toIndex(int flag) {
        // No two tests share a value, so their order does not change the result. 23 and 100 both
        // give 24; 24 and 101 both give 25; 37 to 43 pass through; 7 is tested late but still
        // gives 48. Unlisted flags, such as 0, 1, 25 to 32, 48 and 49, give 14.
        if (flag == 2) {
            return 15;
        }
        if (flag == 3) {
            return 23;
        }
        if (flag == 4) {
            return 20;
        }
        if (flag == 5) {
            return 11;
        }
        if (flag == 6) {
            return 7;
        }
        if (flag == 8) {
            return 26;
        }
        if (flag == 9) {
            return 1;
        }
        if (flag == 10) {
            return 13;
        }
        if (flag == 11) {
            return 10;
        }
        if (flag == 12) {
            return 12;
        }
        if (flag == 13) {
            return 28;
        }
        if (flag == 14) {
            return 29;
        }
        if (flag == 15) {
            return 30;
        }
        if (flag == 16) {
            return 31;
        }
        if (flag == 17) {
            return 27;
        }
        if (flag == 18) {
            return 32;
        }
        if (flag == 19) {
            return 33;
        }
        if (flag == 20) {
            return 34;
        }
        if (flag == 21) {
            return 35;
        }
        if (flag == 22) {
            return 36;
        }
        if (flag == 23 || flag == 100) {
            return 24;
        }
        if (flag == 24 || flag == 101) {
            return 25;
        }
        if (flag == 33) {
            return 3;
        }
        if (flag == 34) {
            return 4;
        }
        if (flag == 35) {
            return 5;
        }
        if (flag == 36) {
            return 6;
        }
        if (flag == 37) {
            return 37;
        }
        if (flag == 38) {
            return 38;
        }
        if (flag == 39) {
            return 39;
        }
        if (flag == 40) {
            return 40;
        }
        if (flag == 41) {
            return 41;
        }
        if (flag == 42) {
            return 42;
        }
        if (flag == 43) {
            return 43;
        }
        if (flag == 7) {
            return 48;
        }
        if (flag == 44) {
            return 47;
        }
        if (flag == 45) {
            return 49;
        }
        if (flag == 46) {
            return 19;
        }
        if (flag == 47) {
            return 50;
        }
        if (flag == 50) {
            return 18;
        }
        if (flag == 51) {
            return 51;
        }

        return 14;
    }

    public static int toBinary(int binary) {
        // Keeps 1 and 2 and gives 0 for everything else; the same table as byteToLevel, but taking
        // an int.
        switch (binary) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static byte toSuffix(int suffix) {
        // 1, 4, 5 and 3 give 100, 101, 102 and 103; anything else gives 0. Each constant fits in a
        // byte, so returning it needs no cast.
        switch (suffix) {
            case 1:
                return 100;
            case 4:
                return 101;
            case 5:
                return 102;
            case 3:
                return 103;
            default:
                return 0;
        }
    }

    static byte toKey(int key) {
        // 5 and 32 both give 9, and key 0 gives 6 rather than 0. Unlisted keys, namely 2, 9, 11 to
        // 19, 29, 30 and anything above 33, give 0.
        switch (key) {
            case 0:
                return 6;
            case 1:
                return 1;
            case 3:
                return 4;
            case 4:
                return 20;
            case 5:
            case 32:
                return 9;
            case 6:
                return 21;
            case 7:
                return 22;
            case 8:
                return 3;
            case 10:
                return 10;
            case 20:
                return 11;
            case 21:
                return 12;
            case 22:
                return 13;
            case 23:
                return 14;
            case 24:
                return 15;
            case 25:
                return 16;
            case 26:
                return 17;
            case 27:
                return 18;
            case 28:
                return 19;
            case 31:
                return 5;
            case 33:
                return 24;
            default:
                return 0;

        }
    }

    static byte toTypeByte(int byteType) {
        // Some inputs share a result: 7 and 37 give 9, while 20 and 43 give 21. 10 and 23 pass
        // through, and 24, 25 and 26 give 102, 100 and 101. Unlisted inputs such as 11 to 19 give
        // 0.
        switch (byteType) {
            case 1:
                return 1;
            case 3:
                return 2;
            case 9:
                return 3;
            case 2:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 8:
                return 8;
            case 7:
                return 9;
            case 10:
                return 10;
            case 23:
                return 23;
            case 24:
                return 102;
            case 25:
                return 100;
            case 20:
                return 21;
            case 26:
                return 101;
            case 31:
                return 11;
            case 32:
                return 12;
            case 33:
                return 24;
            case 34:
                return 20;
            case 35:
                return 13;
            case 36:
                return 14;
            case 37:
                return 9;
            case 38:
                return 15;
            case 39:
                return 16;
            case 40:
                return 17;
            case 41:
                return 18;
            case 42:
                return 19;
            case 43:
                return 21;
        }
        return 0;
    }

    public static boolean isTradeFlag(int tradeFlag) {
        // True for exactly the two values intToKind maps to a nonzero kind, 75 and 111.
        return tradeFlag == 75 || tradeFlag == 111;
    }
}
