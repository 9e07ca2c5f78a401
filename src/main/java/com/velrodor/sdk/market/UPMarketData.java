/*
 * Carries one stock's data: identity and price fields inherited from QuoteBase, many fields of its
 * own, and nested holders for K-line, indicator, flag, summary, quote, order-book and volume data.
 * Only 30 values cross a Parcel; writeToParcel writes them and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. The copy constructor takes the same set plus
 * category. Every other field, nested holders included, keeps its declared default after either
 * path, so data set on those fields does not survive parceling or copying.
 */
package com.velrodor.sdk.market;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.market.model.Stock2;

public final class UPMarketData extends QuoteBase implements Parcelable {

    /**
     * Copied by the copy constructor but never parceled, so an object rebuilt from a Parcel has
     * category 0.
     */
    public int category;

    /**
     * depth and period are separate Period references, both null unless set; neither is parceled
     * or copied.
     */
    public Period depth;

    public int stockType;

    public boolean isGdr;

    public boolean hasZl;

    public int[] stockTag;

    public int tradeStatus;

    public int rankIndex;

    public int periodType;

    public int stepCount;

    public double a;

    public double m;

    public double openPrice;

    public int marketId;

    public String stockName;

    public String stockCode;

    /**
     * detail and klineData are two independent KlineData references; setting one leaves the other
     * null.
     */
    public UPMarketData.KlineData detail;

    public double limitUp2;

    public double limitDown2;

    public double x;

    public int marketCode;

    public double referencePrice;

    public double previousClose;

    public long totalVolume;

    public long timestamp2;

    public int flag;

    public long bidVolume;

    public long askVolume;

    /**
     * A float, so a price stored here keeps only about 7 significant digits, unlike the double
     * price fields.
     */
    public float askPrice2;

    public int decimalPlaces;

    public double prevClose2;

    public long openInterest2;

    public double ma5;

    public int count;

    public int tradeCount2;

    public String tradeLevel;

    public String symbol;

    public String remark2;

    /**
     * rawOpen is a float while rawHigh and rawLow are doubles, so the three do not hold the same
     * precision.
     */
    public float rawOpen;

    public double rawHigh;

    public double rawLow;

    public int status2;

    public double circulationMarketValue;

    public double totalMarketValue;

    public double weightedPrice;

    public double settlePrice;

    /**
     * Indicators extends MoneyFlowInfo, so this also carries valueB to valueE.
     */
    public Indicators params;

    public double bookValuePerShare;

    public double roeRate;

    public double revenueGrowth3Y;

    public double profitGrowth3Y;

    public float ma10;

    public double ma20;

    public float ma60;

    public float ma120;

    /**
     * snapshot and quote are separate Quote references, both null by default.
     */
    public UPMarketData.Quote snapshot;

    public int totalAmount;

    public float changeRate2;

    public float amplitude2;

    public float peRatio2;

    public float volumeRatio2;

    public double direction;

    /**
     * trendData and stockExtra are separate Stock2 references, both null by default.
     */
    public Stock2 trendData;

    public double zdf;

    public double zd5;

    public double zdr;

    public double zdz;

    public double rq;

    public double zhenf;

    public double neipan;

    public double ddeLargeZjlr;

    public double entrustBuySellRatio;

    public double ecost;

    public double evalue;

    public double value;

    public double outerVol;

    public VolumeInfo volumeInfo;

    public double allZhangting;

    public double allDieting;

    public double prevZhangting;

    public double reverse51Time;

    public double positive51Time;

    public CommissionInfo commissionInfo;

    public double currentYingli;

    public double currentYingkui;

    public double accountZsYingli;

    public String name2;

    public boolean hasMainForce;

    public double rateValue;

    /**
     * Null until assigned. Its entries are full UPMarketData objects, and the list is neither
     * parceled nor copied.
     */
    public List<UPMarketData> relatedStocks;

    public long date;

    public OrderBook orderBook;

    public double extraValue;

    public long capital;

    public double positionChange;

    public double settlementPrice;

    public int boardType;

    public int[] tradeFlags;

    public boolean isCdr;

    public boolean isHlt;

    public int subCategory;

    public int everyHand;

    public double riseDownLimit;

    public double dealAmount;

    public long dealVolume;

    public double swingRatio;

    public String displayName;

    public int marketType;
    /**
     * createFromParcel runs the protected Parcel constructor, so reading depends on
     * writeToParcel's order; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<UPMarketData> CREATOR = new Parcelable.Creator<UPMarketData>() {
        @Override
        public UPMarketData createFromParcel(Parcel parcel) {
            return new UPMarketData(parcel);
        }

        @Override
        public UPMarketData[] newArray(int i) {
            return new UPMarketData[i];
        }
    };
    public int dataFlag;
    public byte tradeFlag;
    public int buyCount;
    public int sellCount;
    public double amplitude;
    public long innerVolume;
    public long outerVolume;
    public long tradeNumber;
    public float peRatio;
    public float pbRatio;
    public float turnoverRate;
    public float volumeRatio;
    public float commissionRatio;
    public float changeSpeed;
    public String remark;
    public int subType;
    public int boardCount;
    public int rank;
    public String boardName;
    /**
     * These zero initializers equal Java's defaults, so a field here that writeToParcel skips,
     * such as preClosePrice, reads 0.0 after unparceling.
     */
    public double preClosePrice = 0.0D;
    public double highPrice = 0.0D;
    public double lowPrice = 0.0D;
    public double closePrice = 0.0D;
    public double averagePrice = 0.0D;
    public double bidPrice2 = 0.0D;
    public double limitUpPrice = 0.0D;
    public double limitDownPrice = 0.0D;
    public double changeValue = 0.0D;
    public double lastPrice = 0.0D;
    public long totalShares = 0L;
    public int dealCount = 0;
    public long volume = 0L;
    public double turnover2 = 0.0D;
    public long floatShares = 0L;
    public double changeRatio = 0.0D;
    public double amount = 0.0D;
    public long buyVolume = 0L;
    public long sellVolume = 0L;
    public int extraFlagA = 0;
    public int extraFlagB = 0;
    /**
     * Nested holders start null, and neither the constructors nor the parcel path creates them, so
     * readers must check for null.
     */
    public KlineData klineData = null;
    public Config config = null;
    public Flags flags = null;
    public Summary summary = null;
    public Period period = null;
    public Quote quote = null;
    public double netInflow = 0.0D;
    public double mainInflow = 0.0D;
    public double mainOutflow = 0.0D;
    public double retailInflow = 0.0D;
    public double retailOutflow = 0.0D;
    public Stock2 stockExtra = null;
    public int riseCount = 0;
    public int fallCount = 0;
    public int flatCount = 0;
    /**
     * Starts as "" rather than null, unlike every other String field of this class.
     */
    public String description = "";
    public double dividend = 0.0D;
    public double eps = 0.0D;
    public double bookValue = 0.0D;

    /**
     * Plain holder with no methods. Its arrays are null until assigned, and nothing here ties
     * their lengths together.
     */
    public static final class KlineData {

        /**
         * volumeArray (double[]) and volumes (long[]) are distinct arrays, as are priceArray and
         * prices, and timeArray and times; each must be filled on its own.
         */
        public double[] volumeArray;

        public double[] priceArray;

        public long[] timeArray;

        public long[] amountArray;

        public double[] buyPrice;

        public double[] sellPrice;

        public double scoreC;

        public double scoreD;

        public double scoreA;

        public double scoreB;

        public double scoreE;

        public double scoreF;

        public int[] tickIndexes;

        public int[] tickCounts;

        public double countA;

        public double countB;

        public double scoreG;

        public double ratioA;

        public long countC;

        public int startPos;

        public int endPos;

        public double changeValue;

        public double openValue;

        public double closeValue;

        public double highestValue;

        public double lowestValue;

        public double ratioB;

        public long timeA;

        public long timeB;

        public double rateValue;

        public double avgOpenInterest;

        public double ratioC;

        public double avgVolume;

        public double avgAmount;

        public double ratioD;

        public double highValue;

        public double lowValue;

        public double ratioE;

        public int trendType;

        public float ratioF;

        /**
         * isComplete and complete are two separate flags, both false by default.
         */
        public boolean isComplete;

        public double ratioG;

        public double rangeValue;

        public double noTrade;
        public double lowerLimit;
        public double sellAmount;
        public double netAmount;
        public double retailNetAmount;
        public double turnoverRate;
        public byte status;
        public double marketValue;
        public int[] dates;
        public int[] minutes;
        public int date;
        public int minute;
        public double ma5;
        public double ma10;
        public double ma20;
        public double ma30;
        public double ma60;
        public double upperLimit;
        public double[] prices = null;
        public long[] volumes = null;
        public double[] amounts = null;
        public long[] times = null;
        public double open = 0.0D;
        public double high = 0.0D;
        public double low = 0.0D;
        public double close = 0.0D;
        public double preClose = 0.0D;
        public double average = 0.0D;
        public double change = 0.0D;
        public long volume = 0L;
        public long tradeCount = 0L;
        public double turnover = 0.0D;
        public long time = 0L;
        public double ma120 = 0.0D;
        public long buyVolume = 0L;
        public long sellVolume = 0L;
        public double buyAmount = 0.0D;
        public double mainNetAmount = 0.0D;
        public double volumeRatio = 0.0D;
        public double peRatio = 0.0D;
        public boolean complete = false;
        public double pbRatio = 0.0D;
    }

    /**
     * Unset bounds are -1 and unset key and value are "", so a fresh Config never has a null key
     * or value; keyName and keyValue, by contrast, start null.
     */
    public static final class Config {

        public int position;

        public int begin;

        public String keyName;

        public String keyValue;

        public int end;
        public byte mode = 0;
        public int minValue = -1;
        public int maxValue = -1;
        public int version = 0;
        public String key = "";
        public String value = "";
    }

    /** Net money inflow of the last 3, 5, 10 and 20 days. */
    public static class MoneyFlowInfo {
        /**
         * Indicators inherits these four, so any Indicators object also holds them.
         */
        public double valueB;
        public double valueC;
        public double valueD;
        public double valueE;
    }

    /**
     * Fields here without initializers still start at 0.0 or 0.0f, the same as those set to 0.0D
     * explicitly.
     */
    public static final class Indicators extends MoneyFlowInfo {

        public double valueF;

        public double valueA;

        public double valueG;

        public double valueL;

        public double valueM;

        public double valueN;

        public double valueO;

        public double valueP;

        public double valueQ;

        public double valueR;

        public double valueS;

        public double valueT;

        public double valueU;

        public float valueH;

        public double valueI;

        public float valueJ;

        public double valueK;

        public double price;
        public double ma5;
        public double dif;
        public double dea;
        public double macd;
        public double kValue;
        public double dValue;
        public double rsi6;
        public double rsi24;
        public double bollMiddle;
        public double wr10;
        public double cci;
        public double ma10 = 0.0D;
        public double ma20 = 0.0D;
        public double ma30 = 0.0D;
        public double ma60 = 0.0D;
        public double ma120 = 0.0D;
        public double jValue = 0.0D;
        public double rsi12 = 0.0D;
        public double bollUpper = 0.0D;
        public double bollLower = 0.0D;
        public double wr6 = 0.0D;
    }

    /**
     * sequence is a short and typeD a byte, so a value cast in outside -32768..32767 or -128..127
     * wraps around.
     */
    public static final class Flags {

        public double typeA;

        public double typeB;

        public double typeC;

        public byte typeD;

        public double typeE;

        public double typeF;

        public double typeG;

        public short sequence;
        public byte marginFlag;
        public byte connectFlag;
        public byte votingFlag;
        public byte status = 0;
        public byte riskFlag = 0;
        public byte suspendFlag = 0;
        public byte profitFlag = 0;
        public int extraFlags = 0;
    }

    /**
     * startIndex and endIndex are shorts, so they cannot exceed 32767.
     */
    public static final class Summary {

        public float ratioA;

        public float ratioB;

        public short flagA;

        public float minValue;

        public double maxValue;

        public double avgValue;

        public short flagB;

        public int index;

        public double rating;

        public double remainYears;

        public int rank;
        public int level;
        public int type;
        public int weight;
        public int count;
        public double value;
        public double high = 0.0D;
        public double low = 0.0D;
        public double average = 0.0D;
        public short startIndex = 0;
        public short endIndex = 0;
        public int total = 0;
        public double upper = 0.0D;
        public double lower = 0.0D;
    }

    /**
     * No initializers, so a fresh Quote holds all zeros.
     */
    public static final class Quote {

        public byte flagValue;

        public long amount;

        public double bid;

        public double ask;

        public double prevClose;
        public double price;
        public long volume;
        public double open;
        public double high;
        public double low;
        public short flag;
        public long time;
        public double close;
        public double average;
        public double change;
        public double changeRatio;
    }

    /**
     * Leaves every field at its declared default, the state that parceling and copying also start
     * from.
     */
    public UPMarketData() {
    }

    /**
     * Must read in exactly writeToParcel's order and types; moving or retyping one read shifts
     * every later value.
     */
    protected UPMarketData(Parcel parcel) {
        this.market = parcel.readInt();
        // readString returns null for a String that was written as null.
        this.name = parcel.readString();
        this.code = parcel.readString();
        this.pinyin = parcel.readString();
        this.decimals = parcel.readInt();
        this.group = parcel.readInt();
        this.level = parcel.readInt();
        this.lotSize = parcel.readInt();
        this.type = parcel.readInt();
        this.open = parcel.readDouble();
        // Booleans travel as bytes, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        this.extended = parcel.readByte() != 0;
        this.st = parcel.readByte() != 0;
        this.tradeCount = parcel.readInt();
        this.extraFlagA = parcel.readInt();
        this.extraFlagB = parcel.readInt();
        this.price = parcel.readDouble();
        this.high = parcel.readDouble();
        this.low = parcel.readDouble();
        this.lowPrice = parcel.readDouble();
        this.closePrice = parcel.readDouble();
        this.highPrice = parcel.readDouble();
        this.bidPrice2 = parcel.readDouble();
        this.turnover2 = parcel.readDouble();
        this.volume = parcel.readLong();
        this.lastPrice = parcel.readDouble();
        this.status = parcel.readInt();
        // createIntArray returns null when a null array was written, because writeIntArray records
        // a negative length for null.
        this.sections = parcel.createIntArray();
        this.fund = parcel.readByte() != 0;
        this.derived = parcel.readByte() != 0;
        this.count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order defines the layout the Parcel constructor reads, so a new field must be added
        // at the same position in both methods.
        parcel.writeInt(this.market);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeString(this.pinyin);
        parcel.writeInt(this.decimals);
        parcel.writeInt(this.group);
        parcel.writeInt(this.level);
        parcel.writeInt(this.lotSize);
        parcel.writeInt(this.type);
        parcel.writeDouble(this.open);
        parcel.writeByte(this.extended ? (byte) 1 : 0);
        parcel.writeByte(this.st ? (byte) 1 : 0);
        parcel.writeInt(this.tradeCount);
        parcel.writeInt(this.extraFlagA);
        parcel.writeInt(this.extraFlagB);
        parcel.writeDouble(this.price);
        parcel.writeDouble(this.high);
        parcel.writeDouble(this.low);
        parcel.writeDouble(this.lowPrice);
        parcel.writeDouble(this.closePrice);
        parcel.writeDouble(this.highPrice);
        parcel.writeDouble(this.bidPrice2);
        parcel.writeDouble(this.turnover2);
        parcel.writeLong(this.volume);
        parcel.writeDouble(this.lastPrice);
        parcel.writeInt(this.status);
        parcel.writeIntArray(this.sections);
        parcel.writeByte(this.fund ? (byte) 1 : 0);
        parcel.writeByte(this.derived ? (byte) 1 : 0);
        parcel.writeInt(this.count);
    }

    /**
     * Sets only market and name; code and every other field stay at their defaults.
     */
    public UPMarketData(int market, String name) {
        this.market = market;
        this.name = name;
    }

    /**
     * sections is shared, not cloned, so changing an element through one object shows in the
     * other. Nested holders and the fields not listed here stay at their defaults.
     */
    public UPMarketData(UPMarketData uPMarketData) {
        this.market = uPMarketData.market;
        this.name = uPMarketData.name;
        this.code = uPMarketData.code;
        this.pinyin = uPMarketData.pinyin;
        this.decimals = uPMarketData.decimals;
        this.group = uPMarketData.group;
        this.level = uPMarketData.level;
        this.lotSize = uPMarketData.lotSize;
        this.type = uPMarketData.type;
        this.open = uPMarketData.open;
        this.extended = uPMarketData.extended;
        this.st = uPMarketData.st;
        this.tradeCount = uPMarketData.tradeCount;
        this.extraFlagA = uPMarketData.extraFlagA;
        this.extraFlagB = uPMarketData.extraFlagB;
        this.price = uPMarketData.price;
        this.high = uPMarketData.high;
        this.low = uPMarketData.low;
        this.lowPrice = uPMarketData.lowPrice;
        this.closePrice = uPMarketData.closePrice;
        this.highPrice = uPMarketData.highPrice;
        this.bidPrice2 = uPMarketData.bidPrice2;
        this.turnover2 = uPMarketData.turnover2;
        this.volume = uPMarketData.volume;
        this.lastPrice = uPMarketData.lastPrice;
        this.status = uPMarketData.status;
        this.sections = uPMarketData.sections;
        this.fund = uPMarketData.fund;
        this.derived = uPMarketData.derived;
        this.count = uPMarketData.count;
        this.category = uPMarketData.category;
    }

    /** Best bid and ask levels. */
    public static final class OrderBook {
        /**
         * Null until assigned. Prices and volumes are separate arrays whose lengths the code never
         * checks against each other.
         */
        public double[] askPrices;
        public long[] askVolumes;
        public double[] bidPrices;
        public long[] bidVolumes;
    }

    /** Inner (sold at the bid) and outer (bought at the ask) volume. */
    public static final class VolumeInfo {
        /**
         * Separate from the outer class's innerVolume, outerVolume and outerVol fields; nothing
         * copies values between them.
         */
        public long innerVol;
        public long outerVol;
    }

    /** Commission (order book imbalance) figures. */
    public static final class CommissionInfo {
        /**
         * Separate from UPMarketData.changeRatio and Quote.changeRatio.
         */
        public double changeRatio;
        public double diff;
    }
}
