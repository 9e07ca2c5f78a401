package com.velrodor.sdk.user.entity;

/**
 * 自选股: one stock of one group of a user's watchlist (row of the "optional" table), plus the last
 * quote values shown for it in the list.
 */
public class OptionalStock implements Cloneable {
    public String uid;
    public String platform;
    public int groupId;
    public String position;
    public int status;
    public long deleteTime;
    public long updateTime;
    public long createTime;
    public int market;
    public int setCode;
    public String code;
    public String name;
    public int category;
    public int decimals;
    public int precise;
    public double nowPrice;
    public double changeValue;
    public double changeRatio;
    public double totalMarketValue;
    public boolean hasMarginMark;
    public boolean hasSecuritiesMark;
    public int tradeStatus;
    public boolean needSync;
    // last quote shown in the watchlist: precision, price, change, change ratio
    public int type;
    public double price;
    public double high;
    public double low;
    public float volumeRatio;
    public boolean extended;
    public boolean st;

    /** The lists handed out are the caller's own: the watchlist screens keep quote values in them. */
    public OptionalStock copy() {
        try {
            return (OptionalStock) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OptionalStock)) return false;
        OptionalStock s = (OptionalStock) o;
        return market == s.market && groupId == s.groupId && (code == null ? s.code == null : code.equals(s.code));
    }

    @Override
    public int hashCode() {
        return (market * 31 + groupId) * 31 + (code == null ? 0 : code.hashCode());
    }
}
