/*
 * Abstract base extended by FundQuote, IndexQuote and StockQuote, holding the public fields those
 * quote types share: identity strings defaulting to empty, prices and ratios defaulting to zero,
 * and many boolean flags. It declares no methods, so callers read and write fields directly.
 * Nested Marker and OrderEntry define the element types of the extras and books lists, both of
 * which start null.
 */
package com.velrodor.sdk.market.model;

import android.util.SparseArray;

import java.util.List;

public abstract class QuoteBase {
    /**
     * Fields without initializers take Java defaults: zero, false, or null for tag.
     */
    public int statusCode;
    public int precision;
    public boolean limitUp;
    public boolean derived;
    public double margin;
    public boolean delisted;
    /**
     * StockQuote declares its own nowPrice and changeRatio, which hide these; a StockQuote read
     * through a QuoteBase reference sees these fields, not the subclass ones.
     */
    public double nowPrice;
    public int precise;
    public double changeRatio;
    public int setCode;
    public double changeValue;

    public int market = 0;

    public String name = "";

    public String code = "";

    public String pinyin = "";

    public int type = 0;

    public double price = 0.0;

    public double high = 0.0;

    public double low = 0.0;

    public double open = 0.0;

    public int tradeCount = 0;

    public int status = 0;

    public int[] sections = null;

    public int decimals = 0;

    public int level = 0;

    public int group = 0;

    public double change = 0.0;

    public int rank = 0;

    public double changeRate = 0.0;

    public double amplitude = 0.0;

    public double turnover = 0.0;

    public double avgPrice = 0.0;

    public double bidPrice = 0.0;

    public double askPrice = 0.0;

    public double volumeRatio = 0.0;

    public double peRatio = 0.0;

    public boolean extended = false;

    public boolean st = false;

    public List<Marker> extras = null;

    /**
     * Int-keyed map from the Android framework, so keys need no boxing; null until assigned.
     */
    public SparseArray<String> labels = null;

    public boolean adjusted = false;

    public boolean ignored = false;

    public boolean fund = false;

    public boolean marginable = false;

    public int sequence = 0;

    public double totalValue = 0.0;

    public double openInterest = 0.0;

    public int lotSize = 0;

    public boolean hasOrders = false;

    public double lowLimit = 0.0;

    public double highLimit = 0.0;

    public boolean limitDown = false;

    public boolean inverted = false;

    public double prevSettle = 0.0;

    public String extraCode = "";

    public double volume = 0.0;

    public String sector = "";

    public long timestamp = 0;

    public double settlement = 0.0;

    public double unit = 0.0;

    public double ratio = 0.0;

    public String remark = "";

    /**
     * The only flag here that starts true.
     */
    public boolean visible = true;

    public List<OrderEntry> books = null;

    public double weight;

    public int holidayType;

    public double bid;

    public double ask;

    public boolean suspended;

    public boolean halted;

    public boolean locked;

    public double avgCost;

    public double basePrice;

    /**
     * Starts null, unlike extraCode, remark and sector, which start as empty strings.
     */
    public String tag;

    public boolean trusted;

    public boolean flagged;

    public boolean locked2;

    public boolean flagged2;

    public boolean tradable;

    public boolean noTrade;

    public double prevClose;

    public QuoteBase() {
    }

    public static final class Marker {

        public Marker() {
        }
    }

    public static final class OrderEntry {

        public int index = 0;

        public String code = "";

        public String name = "";

        public int level = 0;

        public int count = 0;

        public short kind;

        /**
         * Starts null, as does value; code and name start empty.
         */
        public Index instrument = null;

        public com.velrodor.sdk.market.model.Value value = null;

        public OrderEntry() {
        }
    }
}
