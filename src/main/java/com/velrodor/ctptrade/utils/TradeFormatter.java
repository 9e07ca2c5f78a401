/*
 * Converts CTP trade codes and enum values into Chinese display labels, and computes per-lot
 * capital, the maximum affordable lots and simple amount arithmetic. The string-code methods call
 * code.equals, so a null code throws. The enum methods compare by identity and fall back to "--"
 * or a default label for null or unmapped values. calcMaxVolume and calcFeeText both build on
 * calcFee, so a change to the cost formula affects both.
 */
package com.velrodor.ctptrade.utils;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;

import java.math.BigDecimal;

public class TradeFormatter {
    /**
     * Codes "0" to "6" map in the same order as offsetFlagFromCode, and any other code gives "--".
     * Code "3" reads 平今 here, while offsetFlagText labels CloseToday as 今平.
     */
    public static String offsetFlagCodeText(String code) {
        if (code.equals("0")) {
            return "开仓";
        }
        if (code.equals("1")) {
            return "平仓";
        }
        if (code.equals("2")) {
            return "强平";
        }
        if (code.equals("3")) {
            return "平今";
        }
        if (code.equals("4")) {
            return "平昨";
        }
        if (code.equals("5")) {
            return "强减";
        }
        if (code.equals("6")) {
            return "本地强平";
        }
        return "--";
    }

    /**
     * 开平标志代码转换为开平标志，未知代码按开仓处理
     */
    public static UPCTPTradeConstant.UPCTPOffsetFlagType offsetFlagFromCode(String code) {
        // A null code throws NullPointerException rather than falling back to Open.
        if (code.equals("0")) {
            return UPCTPTradeConstant.UPCTPOffsetFlagType.Open;
        }
        if (code.equals("1")) {
            return UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
        }
        if (code.equals("2")) {
            return UPCTPTradeConstant.UPCTPOffsetFlagType.ForceClose;
        }
        if (code.equals("3")) {
            return UPCTPTradeConstant.UPCTPOffsetFlagType.CloseToday;
        }
        if (code.equals("4")) {
            return UPCTPTradeConstant.UPCTPOffsetFlagType.CloseYesterday;
        }
        if (code.equals("5")) {
            return UPCTPTradeConstant.UPCTPOffsetFlagType.ForceOff;
        }
        if (code.equals("6")) {
            return UPCTPTradeConstant.UPCTPOffsetFlagType.LocalForceClose;
        }
        return UPCTPTradeConstant.UPCTPOffsetFlagType.Open;
    }

    /**
     * Null or any status not listed here yields "--".
     */
    public static String orderStatusText(UPCTPTradeConstant.UPCTPOrderStatusType status) {
        if (status == UPCTPTradeConstant.UPCTPOrderStatusType.AllTraded) {
            return "全部成交";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.PartTradedQueueing) {
            return "部分成交还在队列中";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.PartTradedNotQueueing) {
            return "部分成交不在队列中";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.NoTradeQueueing) {
            return "未成交还在队列中";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.NoTradeNotQueueing) {
            return "未成交不在队列中";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.Canceled) {
            return "撤单";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.Unknown) {
            return "未知";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.NotTouched) {
            return "尚未触发";
        } else if (status == UPCTPTradeConstant.UPCTPOrderStatusType.Touched) {
            return "已触发";
        }
        return "--";
    }

    /**
     * 开平标志映射为对应的中文字符串
     */
    public static String offsetFlagText(UPCTPTradeConstant.UPCTPOffsetFlagType offsetFlag) {
        // A null flag matches no branch and yields "--".
        if (offsetFlag == UPCTPTradeConstant.UPCTPOffsetFlagType.Open) {
            return "开仓";
        } else if (offsetFlag == UPCTPTradeConstant.UPCTPOffsetFlagType.Close) {
            return "平仓";
        } else if (offsetFlag == UPCTPTradeConstant.UPCTPOffsetFlagType.ForceClose) {
            return "强平";
        } else if (offsetFlag == UPCTPTradeConstant.UPCTPOffsetFlagType.CloseToday) {
            return "今平";
        } else if (offsetFlag == UPCTPTradeConstant.UPCTPOffsetFlagType.CloseYesterday) {
            return "平昨";
        } else if (offsetFlag == UPCTPTradeConstant.UPCTPOffsetFlagType.ForceOff) {
            return "强减";
        } else if (offsetFlag == UPCTPTradeConstant.UPCTPOffsetFlagType.LocalForceClose) {
            return "本地强平";
        }
        return "--";
    }

    /**
     * Only "0" gives 开; every other string, including unknown codes, gives 平.
     */
    public static String offsetFlagCodeShortText(String code) {
        if (code.equals("0")) {
            return "开";
        }
        return "平";
    }
    public static String offsetFlagShortText(UPCTPTradeConstant.UPCTPOffsetFlagType offsetFlag) {
        // The constant is on the left, so a null flag does not throw and is shown as 平.
        if (UPCTPTradeConstant.UPCTPOffsetFlagType.Open == offsetFlag) {
            return "开";
        }
        return "平";
    }

    /**
     * 每手所需资金：保证金 + 手续费（按金额费率 + 按手数费用）
     */
    public static double calcFee(double price, InstrumentInfo data, boolean isMargin, CommissionRateData commissionRateData, double marginRatio) {
        // The contract multiplier scales the price to one lot's value. For example, price 3500,
        // multiplier 10, margin ratio 0.1, openRatioByMoney 0.0001 and openRatioByVolume 3 give
        // 3500 + 3.5 + 3 = 3506.5.
        int commission = data.volumeMultiple;

        // Only the margin part differs: isMargin uses the caller's marginRatio, otherwise the
        // instrument's shortMarginRatio is used. The opening commission is added the same way in
        // both cases.
        if (isMargin) {
            return price * commission * marginRatio +
                    (price * commission * commissionRateData.openRatioByMoney + commissionRateData.openRatioByVolume);
        }
        return price * commission * data.shortMarginRatio +
                (price * commission * commissionRateData.openRatioByMoney + commissionRateData.openRatioByVolume);
    }

    public static int calcMaxVolume(double assets, double price, InstrumentInfo data, boolean isMargin, CommissionRateData commissionRateData, double marginRatio) {
        // The int cast truncates toward zero, so assets of 10000 over 3506.5 per lot gives 2.85,
        // which becomes 2. If calcFee returns 0, the quotient is infinite or NaN, and the cast
        // yields Integer.MAX_VALUE or 0.
        return (int) (assets / calcFee(price, data, isMargin, commissionRateData, marginRatio));
    }
    
    public static String calcFeeText(double price, InstrumentInfo data, boolean isMargin, int volume, CommissionRateData commissionRateData, double marginRatio) {
        // Total cost is volume times the per-lot cost, so 2 lots at 3506.5 gives 7013.0 before
        // formatting.
        return DataFormatUtils.formatTwoDecimals(volume * calcFee(price, data, isMargin, commissionRateData, marginRatio));
    }

    /**
     * 方向（买、卖）
     */
    public static String directionText(UPCTPTradeConstant.UPCTPDirectionType direction) {
        // Anything other than Buy, including null, is shown as 卖.
        if (UPCTPTradeConstant.UPCTPDirectionType.Buy == direction) {
            return "买";
        }
        return "卖";
    }

    /**
     * 加减num操作
     *
     * @param originAmount 原金额
     * @param num          加减的值
     * @param isPlus       true为加操作，false为减操作
     * @return 返回操作的结果，如果计算的结果值小于0，返回0
     */
    public static double adjustAmount(double originAmount, double num, boolean isPlus) {
        // Only subtraction is clamped: 5 minus 8 returns 0, while adding a negative num can still
        // go below zero.
        if (isPlus) {
            return originAmount + num;
        } else {
            double dec = originAmount - num;

            if (dec < 0) {
                return 0;
            }

            return dec;
        }
    }

    public static int decimalPlaces(String num) {
        if (num == null) {
            return 0;
        }

        // A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal numBig = new BigDecimal(String.valueOf(num));

        // Digits are counted from BigDecimal.toString, so trailing zeros count ("1.250" gives 3).
        // A value printed in exponent form, such as 0.0000001 shown as 1E-7, gives 0.
        String[] strings = numBig.toString().split("\\.");

        if (strings.length > 1) {

            return strings[1].length();
        }

        return 0;
    }
}
