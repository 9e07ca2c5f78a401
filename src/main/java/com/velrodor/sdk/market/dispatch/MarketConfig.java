/*
 * Holds market trading sessions and settings read from a bundled XML asset, all kept in static
 * fields that are filled on first use. The session and group tables are built in code once and
 * published through volatile fields under the class lock. The getters for business name,
 * addresses, servant names and flags each call loadConfig while their field is null, then fall
 * back to a fixed value. loadConfig parses the asset in one pass and sets every field whose tag it
 * meets. It fills empty defaults only when the whole parse succeeds.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.Xml;

import com.velrodor.sdk.market.convert.DataConverter;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.model.ServerAddress;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class MarketConfig {
    /**
     * Volatile so that the unlocked null check in getTimeRanges sees the table only after it has
     * been fully built and assigned.
     */
    private static volatile SparseArray<short[][]> timeRanges;
    /**
     * Stays null until loadConfig meets a matching default-address tag, so getAddresses returns
     * null for a type the asset never lists.
     */
    private static List<ServerAddress> defaultIndexAddresses;
    private static List<ServerAddress> defaultL1Addresses;
    private static String indexServantName;
    private static String stockChangeServantName;
    /**
     * These are boxed Booleans, so null can mean "not loaded yet" as distinct from a loaded false.
     */
    private static Boolean disableLocalCode;

    private static Boolean supportIndex;

    private static Boolean singleHsgtConfig;

    /**
     * Returns the session array stored under exactly the key given, or null when there is none, as
     * for 49 or 50. Example: market 0 gives two sessions, 570 to 690 and 780 to 900 minutes.
     */
    static short[][] getTimeRanges(int marketId) {
        if (timeRanges == null) {
            synchronized (MarketConfig.class) {
                if (timeRanges == null) {
                    initTimeRanges();
                }
            }
        }
        // The table is built only while the field is null and is never replaced afterwards, so
        // callers share these arrays. A change one caller makes to an array is seen by every later
        // caller.
        return timeRanges.get(marketId);
    }

    /**
     * Returns the keys of the session entries grouped under a market, or null for any id other
     * than 4, 5 and 6. Example: 4 gives 90, 91, 92 and 93, and each of these has its own entry in
     * the session table.
     */
    static short[] getGroupCodes(int marketId) {
        if (groupCodes == null) {
            synchronized (MarketConfig.class) {
                if (groupCodes == null) {
                    initGroupCodes();
                }
            }
        }
        return groupCodes.get(marketId);
    }

    // Each session: { start minute of day, end minute of day, flag }; minutes past 24 * 60 run into the next day
    private static void initTimeRanges() {
        SparseArray<short[][]> timeRanges = new SparseArray<>();
        // Values are minutes from midnight: 9 * 60 + 30 = 570 is 09:30, and 15 * 60 = 900 is
        // 15:00.
        timeRanges.put(0, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });
        // Keys built by DataConverter.makeSecurityKey share this table with the plain ids. Lookup
        // matches the whole key, so such an entry is found only when the caller passes that same
        // composite key.
        timeRanges.put(DataConverter.makeSecurityKey(0, 29), new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60 + 30, 0 } });
        timeRanges.put(DataConverter.makeSecurityKey(0, 37), new short[][] { { 9 * 60 + 30, 12 * 60, 0 }, { 13 * 60, 16 * 60, 0 } });

        timeRanges.put(1, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });
        // The third session here carries flag 1; every other session in the table carries 0.
        timeRanges.put(DataConverter.makeSecurityKey(1, 27), new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 }, { 15 * 60 + 5, 15 * 60 + 30, 1 } });
        timeRanges.put(DataConverter.makeSecurityKey(1, 28), new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60 + 30, 0 } });

        timeRanges.put(2, new short[][] { { 9 * 60 + 30, 12 * 60, 0 }, { 13 * 60, 16 * 60, 0 } });

        timeRanges.put(3, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60 + 15, 0 } });
        timeRanges.put(DataConverter.makeSecurityKey(3, 168), new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });

        // The night session is listed first and runs past midnight: 26 * 60 + 30 = 1590, which is
        // 150 minutes into the next day, so the session spans 21:00 to 02:30.
        timeRanges.put(4, new short[][] { { 21 * 60, 26 * 60 + 30, 0 }, { 9 * 60, 10 * 60 + 15, 0 }, { 10 * 60 + 30, 11 * 60 + 30, 0 },
            { 13 * 60 + 30, 15 * 60, 0 } });
        timeRanges.put(5, new short[][] { { 21 * 60, 23 * 60 + 30, 0 }, { 9 * 60, 10 * 60 + 15, 0 }, { 10 * 60 + 30, 11 * 60 + 30, 0 },
            { 13 * 60 + 30, 15 * 60, 0 } });
        timeRanges.put(6, new short[][] { { 21 * 60, 23 * 60 + 30, 0 }, { 9 * 60, 10 * 60 + 15, 0 }, { 10 * 60 + 30, 11 * 60 + 30, 0 },
            { 13 * 60 + 30, 15 * 60, 0 } });

        timeRanges.put(7, new short[][] { { 19 * 60, 27 * 60, 0 }, { 9 * 60, 11 * 60 + 30, 0 }, { 13 * 60 + 30, 16 * 60, 0 } });
        timeRanges.put(8, new short[][] { { 20 * 60, 26 * 60 + 30, 0 }, { 9 * 60, 11 * 60 + 30, 0 }, { 13 * 60 + 30, 15 * 60 + 30, 0 } });

        // One session from 06:00 to 28 * 60 + 59 = 1739, which is 04:59 the next day.
        timeRanges.put(9, new short[][] { { 6 * 60, 28 * 60 + 59, 0 } });

        timeRanges.put(10, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });

        timeRanges.put(11, new short[][] { { 6 * 60, 28 * 60 + 30, 0 } });

        timeRanges.put(12, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });

        timeRanges.put(13, new short[][] { { 21 * 60 + 30, 28 * 60, 0 } });

        timeRanges.put(14, new short[][] { { 21 * 60 + 30, 28 * 60, 0 } });

        timeRanges.put(15, new short[][] { { 21 * 60 + 30, 28 * 60, 0 } });

        timeRanges.put(16, new short[][] { { 9 * 60 + 30, 12 * 60, 0 }, { 13 * 60, 16 * 60, 0 } });

        timeRanges.put(17, new short[][] { { 21 * 60 + 30, 28 * 60, 0 } });

        timeRanges.put(18, new short[][] { { 8 * 60, 10 * 60 + 30, 0 }, { 11 * 60 + 30, 14 * 60, 0 } } );

        timeRanges.put(19, new short[][] { { 8 * 60, 14 * 60, 0 } } );

        timeRanges.put(20, new short[][] { { 9 * 60, 13 * 60 + 45, 0 } } );

        timeRanges.put(21, new short[][] { { 9 * 60, 12 * 60 + 30, 0 }, { 14 * 60, 17 * 60, 0 } });
        timeRanges.put(22, new short[][] { { 9 * 60, 12 * 60 + 30, 0 }, { 14 * 60 + 30, 17 * 60, 0 } });

        timeRanges.put(23, new short[][] { { 11 * 60, 13 * 60 + 30, 0 }, { 15 * 60 + 30, 17 * 60 + 30, 0 } });

        timeRanges.put(24, new short[][] { { 10 * 60, 13 * 60, 0 }, { 14 * 60 + 30, 17 * 60, 0 } });

        timeRanges.put(25, new short[][] { { 8 * 60, 14 * 60, 0 } } );

        timeRanges.put(26, new short[][] { { 7 * 60, 13 * 60, 0 } } );

        timeRanges.put(27, new short[][] { { 11 * 60 + 30, 18 * 60 + 30, 0 } } );

        timeRanges.put(28, new short[][] { { 21 * 60 + 30, 28 * 60, 0 } });

        timeRanges.put(29, new short[][] { { 6 * 60, 28 * 60 + 45, 0 } });

        timeRanges.put(30, new short[][] { { 15 * 60, 23 * 60 + 30, 0 } });
        timeRanges.put(31, new short[][] { { 15 * 60, 23 * 60 + 30, 0 } });
        timeRanges.put(32, new short[][] { { 15 * 60, 23 * 60 + 30, 0 } });

        timeRanges.put(33, new short[][] { { 15 * 60, 22 * 60 + 60, 0 } });

        timeRanges.put(34, new short[][] { { 15 * 60, 23 * 60 + 30, 0 } });
        timeRanges.put(35, new short[][] { { 15 * 60, 23 * 60 + 30, 0 } });
        timeRanges.put(36, new short[][] { { 21 * 60, 28 * 60 + 30, 0 } });

        timeRanges.put(37, new short[][] { { 14 * 60, 22 * 60 + 45, 0 } });

        timeRanges.put(38, new short[][] { { 15 * 60, 23 * 60 + 30, 0 } });
        timeRanges.put(39, new short[][] { { 5 * 60, 28 * 60 + 59, 0 } });
        timeRanges.put(40, new short[][] { { 15 * 60, 23 * 60 + 30, 0 } });

        timeRanges.put(41, new short[][] { { 6 * 60, 29 * 60 + 15, 0 } });

        timeRanges.put(42, new short[][] { { 8 * 60, 26 * 60, 0 } });

        timeRanges.put(43, new short[][] { { 6 * 60, 29 * 60 + 15, 0 } });

        timeRanges.put(44, new short[][] { { 8 * 60, 20 * 60 + 45, 0 }, { 21 * 60 + 30, 26 * 60 + 15, 0 } });

        timeRanges.put(45, new short[][] { { 9 * 60, 29 * 60, 0 } });

        timeRanges.put(46, new short[][] { { 9 * 60 + 30, 15 * 60, 0 } });

        timeRanges.put(47, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });

        timeRanges.put(48, new short[][] { { 9 * 60, 10 * 60 + 30, 0 } });

        // 24 * 60 - 1 = 1439 ends at 23:59, so the session covers the whole day without crossing
        // midnight.
        timeRanges.put(51, new short[][] { { 0, 24 * 60 - 1, 0 } });
        timeRanges.put(52, new short[][] { { 0, 24 * 60 - 1, 0 } });
        timeRanges.put(53, new short[][] { { 0, 24 * 60 - 1, 0 } });
        timeRanges.put(53, new short[][] { { 0, 24 * 60 - 1, 0 } });

        timeRanges.put(64, new short[][] { { 9 * 60 + 30, 12 * 60, 0 }, { 13 * 60, 16 * 60, 0 } });

        timeRanges.put(66, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });

        timeRanges.put(67, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });

        timeRanges.put(68, new short[][] { { 9 * 60 + 30, 11 * 60 + 30, 0 }, { 13 * 60, 15 * 60, 0 } });

        // The day sessions here are shifted by a full day. 33 * 60 = 1980, minus 1440 gives 540,
        // which is 09:00 the next day, after the 21:00 night session.
        timeRanges.put(90, new short[][] { { 21 * 60, 25 * 60, 0 }, { 33 * 60, 34 * 60 + 15, 0 }, { 34 * 60 + 30, 35 * 60 + 30, 0 },
            { 37 * 60 + 30, 39 * 60, 0 } });
        timeRanges.put(91, new short[][] { { 21 * 60, 23 * 60, 0 }, { 33 * 60, 34 * 60 + 15, 0 }, { 34 * 60 + 30, 35 * 60 + 30, 0 },
            { 37 * 60 + 30, 39 * 60, 0 } });
        timeRanges.put(92, new short[][] { { 21 * 60, 26 * 60 + 30, 0 }, { 33 * 60, 34 * 60 + 15, 0 }, { 34 * 60 + 30, 35 * 60 + 30, 0 },
            { 37 * 60 + 30, 39 * 60, 0 } });
        // Entries 93, 95 and 97 list only day sessions, in plain minutes of the day with no shift
        // past 24 * 60.
        timeRanges.put(93, new short[][] { { 9 * 60, 10 * 60 + 15, 0 }, { 10 * 60 + 30, 11 * 60 + 30, 0 },
            { 13 * 60 + 30, 15 * 60, 0 } });

        timeRanges.put(94, new short[][] { { 21 * 60, 23 * 60, 0 }, { 33 * 60, 34 * 60 + 15, 0 }, { 34 * 60 + 30, 35 * 60 + 30, 0 },
            { 37 * 60 + 30, 39 * 60, 0 } });
        timeRanges.put(95, new short[][] { { 9 * 60, 10 * 60 + 15, 0 }, { 10 * 60 + 30, 11 * 60 + 30, 0 },
            { 13 * 60 + 30, 15 * 60, 0 } });

        timeRanges.put(96, new short[][] { { 21 * 60, 23 * 60, 0 }, { 33 * 60, 34 * 60 + 15, 0 }, { 34 * 60 + 30, 35 * 60 + 30, 0 },
            { 37 * 60 + 30, 39 * 60, 0 } });
        timeRanges.put(97, new short[][] { { 9 * 60, 10 * 60 + 15, 0 }, { 10 * 60 + 30, 11 * 60 + 30, 0 },
            { 13 * 60 + 30, 15 * 60, 0 } });
        // The table is filled in a local variable and assigned last, so a reader that passes the
        // unlocked check never sees a half-filled table.
        MarketConfig.timeRanges = timeRanges;
    }

    /**
     * Volatile for the same unlocked check as timeRanges, here in getGroupCodes.
     */
    private static volatile SparseArray<short[]> groupCodes;

    private static void initGroupCodes() {
        SparseArray<short[]> groupCodes = new SparseArray<>();
        groupCodes.put(4, new short[] { 90, 91, 92, 93 });
        groupCodes.put(5, new short[] { 94, 95 });
        groupCodes.put(6, new short[] { 96, 97 });
        // Assigned only after all three entries are in, as with the session table.
        MarketConfig.groupCodes = groupCodes;
    }

    private static String businessName;

    /**
     * If the asset has no market-config tag or cannot be read, the field is still null after
     * loadConfig and falls back to "mobile".
     */
    public static String getBusinessName(Context context) {
        if (businessName == null) {
            synchronized (MarketConfig.class) {
                if (businessName == null) {
                    loadConfig(context);
                }
                // Because of this fallback the field is non-null afterwards, so later calls skip
                // loading.
                if (businessName == null) {
                    businessName = "mobile";
                }
            }
        }
        return businessName;
    }

    /**
     * Loads only while both lists are null, so once either list exists the asset is not read again
     * here. Type 1 returns the index list. Any other type returns the list that holds both L1 and
     * L2 addresses. Either result may be null.
     */
    static List<ServerAddress> getAddresses(Context context, int type) {
        if (defaultL1Addresses == null && defaultIndexAddresses == null) {
            synchronized (MarketConfig.class) {
                if (defaultL1Addresses == null && defaultIndexAddresses == null) {
                    loadConfig(context);
                }
            }
        }
        return type == 1 ? defaultIndexAddresses : defaultL1Addresses;
    }

    static String getIndexServantName(Context context) {
        if (indexServantName == null) {
            synchronized (MarketConfig.class) {
                if (indexServantName == null) {
                    loadConfig(context);
                }
                // After a full parse, applyDefaults already turns a missing name into an empty
                // string. So "ic_index" applies only when parsing stopped early, for example on a
                // missing asset or a bad port.
                if (indexServantName == null) {
                    indexServantName = "ic_index";
                }
            }
        }
        return indexServantName;
    }

    static String getStockChangeServantName(Context context) {
        if (stockChangeServantName == null) {
            synchronized (MarketConfig.class) {
                if (stockChangeServantName == null) {
                    loadConfig(context);
                }
                // As with the index servant, "stock_anomaly" is used only when loadConfig ended
                // before applyDefaults ran. A parsed asset without the tag yields "".
                if (stockChangeServantName == null) {
                    stockChangeServantName = "stock_anomaly";
                }
            }
        }
        return stockChangeServantName;
    }

    public static boolean isDisableLocalCode(Context context) {
        if (disableLocalCode == null) {
            synchronized (MarketConfig.class) {
                if (disableLocalCode == null) {
                    loadConfig(context);
                }
                if (disableLocalCode == null) {
                    disableLocalCode = false;
                }
            }
        }
        return disableLocalCode;
    }

    /**
     * Defaults to true both here and in applyDefaults; the asset turns it off only with
     * supportIndex="0".
     */
    public static boolean isSupportIndex(Context context) {
        if (supportIndex == null) {
            synchronized (MarketConfig.class) {
                if (supportIndex == null) {
                    loadConfig(context);
                }
                if (supportIndex == null) {
                    supportIndex = true;
                }
            }
        }
        return supportIndex;
    }

    /**
     * applyDefaults leaves this field alone. An asset without a code-config tag therefore leaves
     * it null, and this fallback to false decides the value.
     */
    public static boolean isSingleHsgtConfig(Context context) {
        if (singleHsgtConfig == null) {
            synchronized (MarketConfig.class) {
                if (singleHsgtConfig == null) {
                    loadConfig(context);
                }
                if (singleHsgtConfig == null) {
                    singleHsgtConfig = false;
                }
            }
        }
        return singleHsgtConfig;
    }

    /**
     * Reads the asset with a pull parser and visits each start tag in order. A later tag of the
     * same name overwrites earlier scalar values, while address tags append to their lists. Any
     * exception, such as a missing asset or a port that Integer.parseInt rejects, ends the pass
     * silently and skips applyDefaults. Whatever was set before the failure is kept.
     */
    private static void loadConfig(Context context) {
        InputStream input = null;
        try {
            input = context.getAssets().open("up_market_sdk_config.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    final String name = parser.getName();
                    if ("market-config".equals(name)) {
                        // An empty or absent business attribute becomes "mobile" right here, so
                        // the getter's fallback is needed only when this tag is never reached.
                        businessName = parser.getAttributeValue(null, "business");
                        if (TextUtils.isEmpty(businessName)) {
                            businessName = "mobile";
                        }
                        MarketLogger.logInfo(context, "UPMarketSDKConfig", "sBusinessName=" + businessName);
                    } else if ("default-address".equals(name)) {
                        final String ip = parser.getAttributeValue(null, "ip");
                        // parseInt throws on an absent or non-numeric port, which aborts the rest
                        // of the parse.
                        final int port = Integer.parseInt(parser.getAttributeValue(null, "port"));
                        final String servant = parser.getAttributeValue(null, "servantName");
                        final String isL2 = parser.getAttributeValue(null, "isL2");
                        final String addressType = parser.getAttributeValue(null, "addressType");
                        // Only addressType exactly "1" marks an index address; any other value, or
                        // none, goes to the L1 list.
                        if ("1".equals(addressType)) {
                            // Address of index server
                            final ServerAddress address = new ServerAddress(ip, port, servant, false, 1);
                            address.local = true;
                            if (defaultIndexAddresses == null) {
                                defaultIndexAddresses = new ArrayList<>(1);
                            }
                            defaultIndexAddresses.add(address);
                            MarketLogger.logInfo(context, "UPMarketSDKConfig", "sDefaultIndexAddress=" + address.ip + ":" + address.port + "@" + address.serialNumber);
                        } else {
                            // Only isL2 exactly "0" gives a non-L2 address. A missing attribute or
                            // any other value is treated as L2, and both kinds go into
                            // defaultL1Addresses.
                            if ("0".equals(isL2)) {
                                // 默认L1的地址配置
                                final ServerAddress address = new ServerAddress(ip, port, servant, false, 0);
                                address.local = true;
                                if (defaultL1Addresses == null) {
                                    defaultL1Addresses = new ArrayList<>(2);
                                }
                                defaultL1Addresses.add(address);
                                MarketLogger.logInfo(context, "UPMarketSDKConfig", "sDefaultL1Address=" + address.ip + ":" + address.port + "@" + address.serialNumber);
                            } else {
                                // 默认L2的地址配置
                                final ServerAddress address = new ServerAddress(ip, port, servant, true, 0);
                                address.local = true;
                                if (defaultL1Addresses == null) {
                                    defaultL1Addresses = new ArrayList<>(2);
                                }
                                defaultL1Addresses.add(address);
                                MarketLogger.logInfo(context, "UPMarketSDKConfig", "sDefaultL2Address=" + address.ip + ":" + address.port + "@" + address.serialNumber);
                            }
                        }
                    } else if ("index-servant".equals(name)) {
                        // 指数服务的servantName
                        indexServantName = parser.getAttributeValue(null, "servantName");

                        final String support = parser.getAttributeValue(null, "supportIndex");
                        // Only exactly "0" disables index support; absence or any other value
                        // enables it.
                        if ("0".equals(support)) { // 不支持指数
                            supportIndex = false;
                        } else {
                            supportIndex = true;
                        }

                        MarketLogger.logInfo(context, "UPMarketSDKConfig", "sIndexServantName=" + indexServantName +", supportIndex:" + supportIndex);
                    } else if ("stock-change-servant".equals(name)) {
                        // 异动服务的servantName
                        stockChangeServantName = parser.getAttributeValue(null, "servantName");
                        MarketLogger.logInfo(context, "UPMarketSDKConfig", "sStockChangeServantName=" + stockChangeServantName);
                    } else if("code-config".equals(name)) {
                        final String disabledCode = parser.getAttributeValue(null, "disableLocalCode");
                        // Both flags become true only for exactly "1"; a missing attribute gives
                        // false.
                        if ("1".equals(disabledCode)) {
                            disableLocalCode = true;
                        } else {
                            disableLocalCode = false;
                        }

                        final String singleHsgt = parser.getAttributeValue(null, "singleHSGTConfig");
                        if ("1".equals(singleHsgt)) {
                            singleHsgtConfig = true;
                        } else {
                            singleHsgtConfig = false;
                        }
                        MarketLogger.logInfo(context, "UPMarketSDKConfig", "sDisableLocalCode=" + disableLocalCode +", sSingleHSGTConfig:" + singleHsgtConfig);
                    }
                }
                eventType = parser.next();
            }

            // Runs only when the loop reached END_DOCUMENT, because an earlier exception jumps
            // past it.
            applyDefaults();
        } catch (Exception e) {
        } finally {
            if (input != null) {
                try {
                    // Close failures are ignored, since the parsed values are already in the
                    // fields.
                    input.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Fills the servant names with empty strings and the two flags with their defaults.
     * singleHsgtConfig and businessName are left to their getters' fallbacks.
     */
    private static void applyDefaults() {
        if (indexServantName == null) {
            indexServantName = "";
        }
        if (stockChangeServantName == null) {
            stockChangeServantName = "";
        }
        if (disableLocalCode == null) {
            disableLocalCode = false;
        }
        if(supportIndex == null){
            supportIndex = true;
        }
    }
}
