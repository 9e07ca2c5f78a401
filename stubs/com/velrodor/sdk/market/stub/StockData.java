/*
 * Data set of the stand-in quote server (see QuoteServer): a few dozen stocks, indexes and
 * futures, a few Hong Kong stocks and bonds, and a few blocks and fund and bond lists with their
 * stocks, each with a base price. A day's prices are a
 * seeded random bridge from the previous close to that day's close, sampled as ticks; everything
 * else is computed from those ticks.
 */
package com.velrodor.sdk.market.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class StockData {
    static final int SESSION_MINUTES = 240;
    private static final int TICKS_PER_MINUTE = 3;

    static final class Stock {
        final int market;
        final String code;
        final String name;
        final int category;
        final double base;

        Stock(int market, String code, String name, int category, double base) {
            this.market = market;
            this.code = code;
            this.name = name;
            this.category = category;
            this.base = base;
        }
    }

    // market 1 Shanghai, 0 Shenzhen; categories as in common.util.MarketTypeUtils
    private static final Stock[] STOCKS = {
            new Stock(1, "000001", "上证指数", 5, 3200), new Stock(0, "399001", "深证成指", 5, 10500),
            new Stock(0, "399006", "创业板指", 5, 2100), new Stock(1, "000300", "沪深300", 5, 3800),
            new Stock(1, "000688", "科创50", 5, 950),
            new Stock(1, "600000", "浦发银行", 3, 7.6), new Stock(1, "600036", "招商银行", 3, 33.5),
            new Stock(1, "600519", "贵州茅台", 3, 1680), new Stock(1, "601318", "中国平安", 3, 45.2),
            new Stock(1, "600030", "中信证券", 3, 21.4), new Stock(1, "601398", "工商银行", 3, 5.1),
            new Stock(1, "600276", "恒瑞医药", 3, 44.8), new Stock(1, "601012", "隆基绿能", 3, 22.3),
            new Stock(1, "600900", "长江电力", 3, 27.9), new Stock(1, "688981", "中芯国际", 24, 48.6),
            new Stock(1, "688111", "金山办公", 24, 260.5),
            new Stock(0, "000001", "平安银行", 1, 10.9), new Stock(0, "000002", "万科A", 1, 9.3),
            new Stock(0, "000858", "五粮液", 1, 150.2), new Stock(0, "000333", "美的集团", 1, 62.7),
            new Stock(0, "002594", "比亚迪", 1, 245.0), new Stock(0, "002415", "海康威视", 1, 31.6),
            new Stock(0, "300750", "宁德时代", 1, 190.4), new Stock(0, "300059", "东方财富", 1, 14.8),
            new Stock(0, "300015", "爱尔眼科", 1, 16.2), new Stock(0, "000651", "格力电器", 1, 38.9),
            new Stock(1, "510300", "沪深300ETF", 9, 3.85), new Stock(0, "159915", "创业板ETF", 9, 2.12),
            // futures in the markets CtpTradeUtils.getExchangeCode maps to their exchange (90 SHFE, 94 DCE, 3 CFFEX),
            // among them the CTP front stand-in's contracts rb2610, m2609 and IF2607, named by product and month;
            // the code table sends each contract's instrument id as its code_ext, the tag the trade panel finds it by
            new Stock(3, "IF2512", "沪深300主连", 13, 3810), new Stock(90, "AU2512", "沪金主连", 13, 560.2),
            new Stock(90, "RB2512", "螺纹钢主连", 13, 3620), new Stock(90, "CU2512", "沪铜主连", 13, 72150),
            new Stock(90, "rb2610", "螺纹2610", 13, 3520), new Stock(94, "m2609", "豆粕2609", 13, 3085),
            new Stock(3, "IF2607", "沪深2607", 13, 3958.4),
    };

    // blocks (market 1): category is the block kind (1 industry, 2 concept, 3 region); their stocks as "market:code"
    private static final Stock[] BLOCKS = {
            new Stock(1, "880471", "银行", 1, 1250), new Stock(1, "880472", "证券", 1, 980),
            new Stock(1, "880493", "新能源车", 2, 1520), new Stock(1, "880545", "白酒", 2, 2130),
            new Stock(1, "880201", "上海板块", 3, 870), new Stock(1, "880202", "深圳板块", 3, 1010),
    };
    private static final String[][] BLOCK_STOCKS = {
            {"1:600000", "1:600036", "1:601398", "0:000001"}, {"1:600030", "0:300059"},
            {"0:002594", "0:300750", "1:601012"}, {"1:600519", "0:000858"},
            {"1:600000", "1:600519", "1:601318", "1:600030"}, {"0:000001", "0:000002", "0:000333", "0:002415"},
    };

    // Hong Kong stocks and index (market 2), bonds (category 17) and bond indexes: served to quotes and lists, not in all()
    private static final Stock[] LISTED = {
            new Stock(2, "00700", "腾讯控股", 11, 380.2), new Stock(2, "09988", "阿里巴巴-SW", 11, 82.5),
            new Stock(2, "00005", "汇丰控股", 11, 68.4), new Stock(2, "HSI", "恒生指数", 5, 19800),
            new Stock(1, "000012", "国债指数", 5, 205.3), new Stock(1, "000013", "企债指数", 5, 262.8),
            new Stock(0, "399481", "企债指数(深)", 5, 258.1),
            new Stock(1, "019666", "22国债01", 17, 100.6), new Stock(1, "143120", "17宝钢01", 17, 101.2),
            new Stock(1, "113050", "南银转债", 17, 121.9),
    };
    // lists asked by list code (the app's fund and bond lists): each code's stocks as "market:code"
    private static final String[][] LIST_STOCKS = {
            {"5004610001", "1:510300", "0:159915"}, {"5004610002", "1:510300"}, {"5004610003", "0:159915"},
            {"5004620004", "1:510300", "0:159915"},
            {"4700000011", "1:019666"}, {"4700000005", "1:143120"}, {"4700000006", "1:113050"},
    };

    private StockData() {
    }

    /**
     * The stocks of a sorted list by the business type it asks for: 6 the Shanghai and Shenzhen A
     * shares, 0 Shanghai's and 2 Shenzhen's, 7 ChiNext (300...), 131 the STAR market, 36 Hong Kong
     * (its stocks and index), 23, 10552, 10550 and 10551 the futures of CFFEX, SHFE, DCE and CZCE
     * (in the markets CtpTradeUtils.getExchangeCode maps to them), an index's constituents (2000 on,
     * RequestHeaders.toRequestType): 上证指数's (2000) the Shanghai, 深证成指's (2003) the Shenzhen A
     * shares, 创业板指's (2007) ChiNext; none for other types.
     */
    static List<Stock> listOf(int type) {
        int bussType = type == 2000 ? 0 : type == 2003 ? 2 : type == 2007 ? 7 : type;
        List<Stock> pool = all();
        pool.addAll(Arrays.asList(LISTED));
        int[] futures = bussType == 23 ? new int[]{3, 3} : bussType == 10552 ? new int[]{90, 93}
                : bussType == 10550 ? new int[]{94, 95} : bussType == 10551 ? new int[]{96, 97} : new int[]{-1, -1};
        List<Stock> list = new ArrayList<>();
        for (Stock s : pool) {
            boolean aShare = s.category == 1 || s.category == 3 || s.category == 24;
            if (bussType == 6 ? aShare : bussType == 0 ? aShare && s.market == 1 : bussType == 2 ? aShare && s.market == 0
                    : bussType == 7 ? aShare && s.code.startsWith("300") : bussType == 131 ? s.category == 24
                    : bussType == 36 ? s.market == 2 : s.category == 13 && s.market >= futures[0] && s.market <= futures[1]) {
                list.add(s);
            }
        }
        return list;
    }

    /** The Shanghai and Shenzhen A shares. */
    static List<Stock> aShares() {
        return listOf(6);
    }

    /** The stocks of a list asked by its code (fund and bond lists), empty for an unknown code. */
    static List<Stock> listStocks(String listCode) {
        List<Stock> list = new ArrayList<>();
        for (String[] l : LIST_STOCKS) {
            for (int i = 1; l[0].equals(listCode) && i < l.length; i++) {
                list.add(find(Integer.parseInt(l[i].split(":")[0]), l[i].split(":")[1]));
            }
        }
        return list;
    }

    /** The blocks a sorted-list request asks for by its business type: 30 all, 32 industry, 33 concept, 31 region; none for others. */
    static List<Stock> blocks(int bussType) {
        int kind = bussType == 32 ? 1 : bussType == 33 ? 2 : bussType == 31 ? 3 : 0;
        List<Stock> list = new ArrayList<>();
        for (Stock b : BLOCKS) {
            if (bussType == 30 || b.category == kind) {
                list.add(b);
            }
        }
        return list;
    }

    /** The blocks of a kind (1 industry, 2 concept) as market, code, name and their stocks' codes, the data-centre stand-in's industries and subjects. */
    public static String[][] blockTable(int kind) {
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < BLOCKS.length; i++) {
            if (BLOCKS[i].category == kind) {
                list.add(new String[]{String.valueOf(BLOCKS[i].market), BLOCKS[i].code, BLOCKS[i].name, String.join(",", BLOCK_STOCKS[i]).replaceAll("\\d+:", "")});
            }
        }
        return list.toArray(new String[0][]);
    }

    /** The industry block (kind 1) holding a stock, null for none. */
    static Stock industryOf(Stock stock) {
        for (int i = 0; i < BLOCKS.length; i++) {
            if (BLOCKS[i].category == 1 && Arrays.asList(BLOCK_STOCKS[i]).contains(stock.market + ":" + stock.code)) {
                return BLOCKS[i];
            }
        }
        return null;
    }

    /** The stocks of a block, or an index's constituents (listOf: 上证指数's, 深证成指's, 创业板指's; none for the other indexes). */
    static List<Stock> members(Stock s) {
        return s.category != 5 ? blockStocks(s.code)
                : listOf(s.code.equals("000001") ? 2000 : s.code.equals("399001") ? 2003 : s.code.equals("399006") ? 2007 : -1);
    }

    /** The stocks of a block, empty for an unknown block. */
    static List<Stock> blockStocks(String blockCode) {
        List<Stock> list = new ArrayList<>();
        for (int i = 0; i < BLOCKS.length; i++) {
            if (BLOCKS[i].code.equals(blockCode)) {
                for (String s : BLOCK_STOCKS[i]) {
                    list.add(find(Integer.parseInt(s.split(":")[0]), s.split(":")[1]));
                }
            }
        }
        return list;
    }

    static List<Stock> all() {
        List<Stock> list = new ArrayList<>();
        for (Stock s : STOCKS) {
            list.add(s);
        }
        return list;
    }

    static Stock find(int market, String code) {
        for (Stock s : codeTable()) {
            if (s.market == market && s.code.equals(code)) {
                return s;
            }
        }
        for (Stock s : codeTable()) {
            if (s.code.equals(code)) {
                return s;
            }
        }
        for (Stock s : BLOCKS) {
            if (s.code.equals(code)) {
                return s;
            }
        }
        for (Stock s : LISTED) {
            if (s.code.equals(code)) {
                return s;
            }
        }
        return null;
    }

    static int dateInt(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    static boolean isTradeDay(Calendar c) {
        int d = c.get(Calendar.DAY_OF_WEEK);
        return d != Calendar.SATURDAY && d != Calendar.SUNDAY;
    }

    /** The trade day on or before c (its date only). */
    static Calendar tradeDayOf(Calendar c) {
        Calendar d = (Calendar) c.clone();
        while (!isTradeDay(d)) {
            d.add(Calendar.DAY_OF_MONTH, -1);
        }
        return d;
    }

    /** The last n trade days up to c, oldest first. */
    static List<Calendar> tradeDays(Calendar c, int n) {
        List<Calendar> days = new ArrayList<>();
        Calendar d = tradeDayOf(c);
        while (days.size() < n) {
            days.add(0, (Calendar) d.clone());
            d.add(Calendar.DAY_OF_MONTH, -1);
            d = tradeDayOf(d);
        }
        return days;
    }

    /**
     * The stand-in's clock, the machine's or the system property velrodor.quote.time's (ms since the epoch): before
     * 9:30 on a trade day and on other days it still serves the last session, done.
     */
    static Calendar now() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.getLong("velrodor.quote.time", c.getTimeInMillis()));
        if (minuteOfSession(c) < 0) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            c.set(Calendar.HOUR_OF_DAY, 23);
        }
        if (!isTradeDay(c)) {
            c = tradeDayOf(c);
            c.set(Calendar.HOUR_OF_DAY, 23);
        }
        return c;
    }

    /** Minutes of the session done at c: -1 before 9:30, 240 after 15:00 or on a non-trade day. */
    static int minuteOfSession(Calendar c) {
        if (!isTradeDay(c)) {
            return SESSION_MINUTES;
        }
        int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        if (m < 9 * 60 + 30) {
            return -1;
        } else if (m < 11 * 60 + 30) {
            return m - (9 * 60 + 30);
        } else if (m < 13 * 60) {
            return 119;
        } else if (m < 15 * 60) {
            return 120 + m - 13 * 60;
        }
        return SESSION_MINUTES;
    }

    /** HHMM at the end of session minute i: 931..1130, 1301..1500. */
    static int hhmm(int i) {
        int m = i < 120 ? 9 * 60 + 31 + i : 13 * 60 + 1 + (i - 120);
        return m / 60 * 100 + m % 60;
    }

    private static double close(Stock s, Calendar day) {
        Calendar d = tradeDayOf(day);
        long index = d.getTimeInMillis() / 86400000L;
        Random r = new Random(s.code.hashCode() * 31L + dateInt(d));
        double wave = 0.12 * Math.sin(index / 23.0 + (s.code.hashCode() % 100));
        return onTick(s, s.base * (1 + wave + 0.02 * r.nextGaussian()));
    }

    static double prevClose(Stock s, Calendar day) {
        Calendar d = tradeDayOf(day);
        d.add(Calendar.DAY_OF_MONTH, -1);
        return close(s, tradeDayOf(d));
    }

    /** All ticks of the day: {hhmmss, price, volume, direction}. */
    private static List<double[]> ticks(Stock s, Calendar day) {
        Calendar d = tradeDayOf(day);
        double prev = prevClose(s, d);
        double end = close(s, d);
        int n = SESSION_MINUTES * TICKS_PER_MINUTE;
        Random r = new Random(s.code.hashCode() * 17L + dateInt(d) * 7L);
        double[] walk = new double[n + 1];
        for (int i = 1; i <= n; i++) {
            walk[i] = walk[i - 1] + r.nextGaussian() * 0.0015;
        }
        List<double[]> list = new ArrayList<>(n);
        double last = prev;
        for (int i = 1; i <= n; i++) {
            double bridge = walk[i] - walk[n] * i / n;
            double price = onTick(s, (prev + (end - prev) * i / n) * (1 + bridge));
            price = Math.max(limit(s, prev, false), Math.min(limit(s, prev, true), price));
            int minute = (i - 1) / TICKS_PER_MINUTE;
            int second = 20 * ((i - 1) % TICKS_PER_MINUTE) + 10;
            int hm = hhmm(minute) - 1;
            if (hm % 100 == 99) {
                hm -= 40;
            }
            long volume = 100L * (1 + r.nextInt(units(s)));
            list.add(new double[]{hm * 100 + second, price, volume, Math.signum(price - last)});
            last = price;
        }
        return list;
    }

    private static int ticksDone(Calendar day) {
        Calendar now = now();
        if (dateInt(tradeDayOf(day)) != dateInt(tradeDayOf(now))) {
            return SESSION_MINUTES * TICKS_PER_MINUTE;
        }
        int minutes = minuteOfSession(now);
        return minutes < 0 ? 0 : Math.min(SESSION_MINUTES, minutes + 1) * TICKS_PER_MINUTE;
    }

    static List<double[]> ticksUntilNow(Stock s) {
        Calendar now = now();
        List<double[]> all = ticks(s, now);
        return new ArrayList<>(all.subList(0, ticksDone(now)));
    }

    /**
     * The day's money flow up to now: {super, big, mid, small} in, then the same out. Each tick's
     * amount counts by its volume (the top quarter of the volume range super, then big, mid, small),
     * in on an up tick, out otherwise. An index's is its constituents' (members).
     */
    static double[] moneyFlow(Stock s) {
        if (s.category == 5) {
            return moneyFlow(members(s));
        }
        double[] flow = new double[8];
        int units = units(s);
        for (double[] t : ticksUntilNow(s)) {
            int size = (int) (t[2] / 100 - 1) * 4 / units;
            flow[(t[3] > 0 ? 0 : 4) + 3 - size] += t[1] * t[2];
        }
        return flow;
    }

    /** The stocks' money flows added up. */
    static double[] moneyFlow(List<Stock> stocks) {
        double[] flow = new double[8];
        for (Stock s : stocks) {
            double[] f = moneyFlow(s);
            for (int i = 0; i < flow.length; i++) {
                flow[i] += f[i];
            }
        }
        return flow;
    }

    /**
     * A volume's turnover in percent of the float, taken as fifty sessions of the volume the ticks average
     * (so a usual day turns over about 2%).
     */
    static double turnover(Stock s, double volume) {
        return volume / (50.0 * SESSION_MINUTES * TICKS_PER_MINUTE * 50 * (units(s) + 1)) * 100;
    }

    /** A tick's volume range in hundreds (a tick trades 100 to 100 times this): an index's 50000, another's 500. */
    static int units(Stock s) {
        return s.category == 5 ? 50000 : 500;
    }

    /** Per session minute: {last price, average price, volume, amount}. */
    static double[][] minuteBars(Stock s, Calendar day) {
        List<double[]> t = ticks(s, day);
        double[][] bars = new double[SESSION_MINUTES][4];
        double cumVol = 0;
        double cumAmount = 0;
        for (int m = 0; m < SESSION_MINUTES; m++) {
            for (int k = 0; k < TICKS_PER_MINUTE; k++) {
                double[] tick = t.get(m * TICKS_PER_MINUTE + k);
                bars[m][0] = tick[1];
                bars[m][2] += tick[2];
                bars[m][3] += tick[1] * tick[2];
            }
            cumVol += bars[m][2];
            cumAmount += bars[m][3];
            bars[m][1] = round(cumAmount / cumVol);
        }
        return bars;
    }

    /** The day up to now (whole day if past): {open, high, low, last, volume, amount}. */
    static double[] daySoFar(Stock s, Calendar day) {
        List<double[]> t = ticks(s, day);
        int done = ticksDone(day);
        double prev = prevClose(s, day);
        if (done == 0) {
            return new double[]{prev, prev, prev, prev, 0, 0};
        }
        double[] out = {t.get(0)[1], t.get(0)[1], t.get(0)[1], 0, 0, 0};
        for (int i = 0; i < done; i++) {
            double[] tick = t.get(i);
            out[1] = Math.max(out[1], tick[1]);
            out[2] = Math.min(out[2], tick[1]);
            out[3] = tick[1];
            out[4] += tick[2];
            out[5] += tick[1] * tick[2];
        }
        return out;
    }

    /**
     * The order book's five levels now, on the stock's tick (cents but for futures and options): bids from the
     * last price down, asks from a tick above it, none past the day's limits; each level holds the volume of one
     * of the day's latest ticks, the bids' down ticks, the asks' up ticks. {bid prices, bid volumes, ask prices,
     * ask volumes}.
     */
    static double[][] book(Stock s) {
        List<double[]> ticks = ticksUntilNow(s);
        double prev = prevClose(s, now());
        double last = ticks.isEmpty() ? prev : ticks.get(ticks.size() - 1)[1];
        String[] c = contract(s);
        double tick = c == null ? 0.01 : Double.parseDouble(c[1]);
        double[][] book = new double[4][5];
        int bids = 0;
        int asks = 0;
        for (int i = ticks.size() - 1; i >= 0 && (bids < 5 || asks < 5); i--) {
            if (ticks.get(i)[3] < 0 && bids < 5) {
                book[1][bids++] = ticks.get(i)[2];
            } else if (ticks.get(i)[3] > 0 && asks < 5) {
                book[3][asks++] = ticks.get(i)[2];
            }
        }
        for (int k = 0; k < 5; k++) {
            book[0][k] = onTick(s, last - k * tick);
            book[2][k] = onTick(s, last + (k + 1) * tick);
            if (book[0][k] < limit(s, prev, false)) {
                book[0][k] = book[1][k] = 0;
            }
            if (book[2][k] > limit(s, prev, true)) {
                book[2][k] = book[3][k] = 0;
            }
        }
        return book;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // the CTP front's CFFEX index options (ctp_front.txt), the series and strikes the strategy service proposes
    // (strategy_chain.txt): market 11, CFFEX's option market (RequestHeaders.normalizeMarket turns it into 3, which
    // CtpTradeUtils names CFFEX), the one the 期权 lists keep (CtpTradeHelper.isTradablePanelType and not isOptionType);
    // named by underlying, call (购) or put (沽), month and strike, base prices near their Black-Scholes values
    private static final Stock[] OPTIONS = {
            new Stock(11, "IO2701-C-3800", "沪深300购2701-3800", 13, 198), new Stock(11, "IO2701-P-3800", "沪深300沽2701-3800", 13, 32.8),
            new Stock(11, "IO2701-C-3900", "沪深300购2701-3900", 13, 132), new Stock(11, "IO2701-P-3900", "沪深300沽2701-3900", 13, 66.4),
            new Stock(11, "IO2701-C-4000", "沪深300购2701-4000", 13, 80.6), new Stock(11, "IO2701-P-4000", "沪深300沽2701-4000", 13, 114.8),
            new Stock(11, "IO2701-C-4100", "沪深300购2701-4100", 13, 44), new Stock(11, "IO2701-P-4100", "沪深300沽2701-4100", 13, 178.2),
            new Stock(11, "IO2702-C-3800", "沪深300购2702-3800", 13, 237), new Stock(11, "IO2702-P-3800", "沪深300沽2702-3800", 13, 64.4),
            new Stock(11, "IO2702-C-3900", "沪深300购2702-3900", 13, 174.6), new Stock(11, "IO2702-P-3900", "沪深300沽2702-3900", 13, 101.6),
            new Stock(11, "IO2702-C-4000", "沪深300购2702-4000", 13, 123.8), new Stock(11, "IO2702-P-4000", "沪深300沽2702-4000", 13, 150.6),
            new Stock(11, "IO2702-C-4100", "沪深300购2702-4100", 13, 84.4), new Stock(11, "IO2702-P-4100", "沪深300沽2702-4100", 13, 210.6),
    };

    // price tick and multiplier of the futures and options (category 13) by code prefix, as the CTP front has them
    private static final String[][] CONTRACTS = {
            {"IF", "0.2", "300"}, {"AU", "0.02", "1000"}, {"RB", "1", "10"}, {"CU", "10", "5"},
            {"rb", "1", "10"}, {"m", "1", "10"}, {"IO", "0.2", "100"},
    };

    /** What the code table lists and quotes can name: the stocks and the option contracts. */
    static List<Stock> codeTable() {
        List<Stock> list = all();
        Collections.addAll(list, OPTIONS);
        return list;
    }

    /** The option contracts (CFFEX IO calls and puts). */
    static List<Stock> options() {
        return Arrays.asList(OPTIONS);
    }

    private static String[] contract(Stock s) {
        for (String[] c : CONTRACTS) {
            if (s.category == 13 && s.code.startsWith(c[0])) {
                return c;
            }
        }
        return null;
    }

    // the server's security type of each category: the base-info answer sends the type, which the app maps to its
    // category (RequestHeaders.toKindId: 6 SZ A, 2 SH A, 5 index, 9 fund, 101 HK, 33 futures, 4 bond, 210 STAR)
    private static final int[][] TYPES = {{1, 6}, {3, 2}, {5, 5}, {9, 9}, {11, 101}, {13, 33}, {17, 4}, {24, 210}};

    /** The security type the server sends for a stock of this category; a block is an index. */
    static int type(Stock s) {
        if (Arrays.asList(BLOCKS).contains(s)) {
            return 5;
        }
        for (int[] t : TYPES) {
            if (t[0] == s.category) {
                return t[1];
            }
        }
        return 0;
    }

    /** A contract's multiplier; otherwise the lot: 1 for indexes, 100 for the rest. */
    static int unit(Stock s) {
        String[] c = contract(s);
        return c != null ? Integer.parseInt(c[2]) : s.category == 5 ? 1 : 100;
    }

    /** A price on the contract's tick (cents for the rest). */
    private static double onTick(Stock s, double v) {
        String[] c = contract(s);
        return c == null ? round(v) : round(Math.round(v / Double.parseDouble(c[1])) * Double.parseDouble(c[1]));
    }

    /** The day's limit-up (up) or limit-down price, 10% from the previous close, on a tick inside that range. */
    static double limit(Stock s, double prev, boolean up) {
        String[] c = contract(s);
        if (c == null) {
            return round(prev * (up ? 1.1 : 0.9));
        }
        double tick = Double.parseDouble(c[1]);
        return round((up ? Math.floor(prev * 1.1 / tick + 1e-9) : Math.ceil(prev * 0.9 / tick - 1e-9)) * tick);
    }
}
