/*
 * Holds one quote's fields as a plain mutable record with no behavior; callers read and write the
 * public fields directly. Strings start as "" and every number as 0, the list and array start
 * null, and visible is the only flag that starts true.
 */
package com.velrodor.sdk.market.quote;

import com.velrodor.sdk.market.model.QuoteBase;

import java.util.List;

public final class QuoteSnapshot {
    public int setCode;
    public boolean active;
    public double issuePrice;
    /**
     * Unlike the other strings, this one has no initializer and starts null.
     */
    public String relationBlockId;
    public double totalValue;
    public int marketType = 0;

    public String code = "";

    public String name = "";

    public String displayName = "";

    public int status = 0;

    public int decimals = 0;

    public double lastPrice = 0;

    public double prevClose = 0;

    public double bidPrice = 0;

    public int tradeCount = 0;

    public double volumeRatio = 0;

    public double amplitude = 0;

    public boolean isIndex = false;

    public boolean isHalted = false;

    public boolean isDelisted = false;

    /**
     * Null until assigned, so readers need a null check before indexing.
     */
    public int[] levels = null;

    public int level = 0;

    public int ranking = 0;

    public boolean flagS = false;

    public boolean flagT = false;

    public boolean flagU = false;

    public boolean suspended;

    public boolean limitUp;

    public int sequence = 0;

    public double amount = 0;

    public double askPrice;

    public double bidVolume = 0;

    public double askVolume = 0;

    public double dividend = 0;

    public double settlePrice = 0;

    public int count = 0;

    public double fund = 0;

    /**
     * high, open, upper, volume and askPrice have no initializer but still start at 0.0 by Java's
     * field defaults.
     */
    public double high;

    public double open;

    public boolean isOpen = false;

    public boolean isFavorite = false;

    public boolean visible = true;

    /**
     * Also null until assigned rather than an empty list.
     */
    public List<QuoteBase.OrderEntry> ticks = null;

    public double margin = 0;

    public String subject = "";

    public String owner = "";

    public boolean pending = false;

    public long timestamp = 0;

    public String remark = "";

    public double upper;

    public double volume;

    public double weight = 0;

    public double turnover = 0;

    public double changeRate = 0;

    public boolean xFlag = false;

    public boolean yFlag = false;

    public boolean zFlag = false;

    public double avgPrice = 0;

    public double bPrice = 0;

    public boolean cFlag = false;

    public boolean dFlag = false;

    public String eText = "";
}
