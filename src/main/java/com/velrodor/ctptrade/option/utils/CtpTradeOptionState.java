package com.velrodor.ctptrade.option.utils;

/**
 * Process-wide state shared by the futures panel and the option pages.
 */
public final class CtpTradeOptionState {
    /** Account figures of the panel, shown on the option page head. */
    public static String dynamicEquity = "--";
    public static String available = "--";
    public static String riskDegree = "--";

    /** Account that logged in last; the strategy service is asked on its behalf. */
    public static String loginUser;

    /** Selected tab of the open plan and liquidation pages. */
    public static int position;
    public static int liquidationTabPosition;

    /** Expected rise or fall entered on the open plan page. */
    public static double zdf;

    /** Price change the simulation starts from. */
    public static double defaultPrice;

    /** List refresh requests: which list a refresh is meant for (0 positions, 1 pending, 2 orders, 3 deals). */
    public static int refreshFlag = -1;
    public static int refreshMode = -1;
    public static int firstRefreshFlag = -1;
    public static int secondRefreshFlag = -1;
    public static int refreshState;
    public static int mode;

    private CtpTradeOptionState() {
    }
}
