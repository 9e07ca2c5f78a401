/*
 * Maps the SDK's own order enums (direction, offset flag, price type and time condition) to the
 * character codes the CTP trader API expects in an order request. Each static method stands alone
 * and keeps no state. It switches on the enum and returns the matching thosttradeapiConstants
 * character. Constants with no case of their own get a fixed fallback.
 */
package com.velrodor.sdk.ctptrade.convert;

import com.alvoto.ctp.thosttraderapi.thosttradeapiConstants;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;

/**
 * CTP交易枚举转换类
 */
public class CtpEnumConverter {
    /**
     * 根据方向类型获取CTP下单时对应的方向
     *
     * @param directionType 方向类型
     * @return CTP下单时对用的方向
     */
    public static char toDirectionChar(UPCTPDirectionType directionType) {
        // The initial value is replaced on every path through the switch. A null directionType
        // makes the switch throw NullPointerException, because Java cannot switch on a null enum.
        char value = thosttradeapiConstants.THOST_FTDC_D_Buy;
        switch (directionType) {
            // default shares Buy's branch by falling through, so any direction without its own
            // case is sent as THOST_FTDC_D_Buy; only Sell yields THOST_FTDC_D_Sell.
            default:
            case Buy:
                value = thosttradeapiConstants.THOST_FTDC_D_Buy;
                break;
            case Sell:
                value = thosttradeapiConstants.THOST_FTDC_D_Sell;
                break;
        }
        return value;
    }

    /**
     * 根据开平类型获取CTP下单时对应的开平类型
     *
     * @param offsetFlag 开平类型
     * @return CTP下单时对应的开平类型
     */
    public static char toOffsetFlagChar(UPCTPOffsetFlagType offsetFlag) {
        // Same shape as toDirectionChar: a null offsetFlag makes the switch throw
        // NullPointerException, and the initial Open value is replaced on every path.
        char value = thosttradeapiConstants.THOST_FTDC_OF_Open;
        switch (offsetFlag) {
            // Any offset type without its own case falls through into Open. For example,
            // CloseToday maps to THOST_FTDC_OF_CloseToday, while an unlisted constant becomes
            // THOST_FTDC_OF_Open.
            default:
            case Open:
                value = thosttradeapiConstants.THOST_FTDC_OF_Open;
                break;
            case Close:
                value = thosttradeapiConstants.THOST_FTDC_OF_Close;
                break;
            case ForceClose:
                value = thosttradeapiConstants.THOST_FTDC_OF_ForceClose;
                break;
            case CloseToday:
                value = thosttradeapiConstants.THOST_FTDC_OF_CloseToday;
                break;
            case CloseYesterday:
                value = thosttradeapiConstants.THOST_FTDC_OF_CloseYesterday;
                break;
            case ForceOff:
                value = thosttradeapiConstants.THOST_FTDC_OF_ForceOff;
                break;
            case LocalForceClose:
                value = thosttradeapiConstants.THOST_FTDC_OF_LocalForceClose;
                break;
        }
        return value;
    }

    /**
     * 根据报价方式获取CTP下单时对应的报单价格条件
     *
     * @param priceType 订单报价方式
     * @return CTP下单时对应的报单价格条件
     */
    public static char toOrderPriceChar(UPCTPOrderPriceType priceType) {
        // A null priceType throws NullPointerException at the switch; otherwise every branch
        // replaces the AnyPrice initial value.
        char value = thosttradeapiConstants.THOST_FTDC_OPT_AnyPrice;
        switch (priceType) {
            // Unlisted price types fall through to AnyPrice. Cases map one-to-one by name, so the
            // tick offsets (one, two or three ticks) come with the chosen constant and are not
            // computed here; e.g. BidPrice1PlusTwoTicks returns
            // THOST_FTDC_OPT_BidPrice1PlusTwoTicks.
            default:
            case AnyPrice:
                value = thosttradeapiConstants.THOST_FTDC_OPT_AnyPrice;
                break;
            case LimitPrice:
                value = thosttradeapiConstants.THOST_FTDC_OPT_LimitPrice;
                break;
            case BestPrice:
                value = thosttradeapiConstants.THOST_FTDC_OPT_BestPrice;
                break;
            case LastPrice:
                value = thosttradeapiConstants.THOST_FTDC_OPT_LastPrice;
                break;
            case LastPricePlusOneTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_LastPricePlusOneTicks;
                break;
            case LastPricePlusTwoTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_LastPricePlusTwoTicks;
                break;
            case LastPricePlusThreeTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_LastPricePlusThreeTicks;
                break;
            case AskPrice1:
                value = thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1;
                break;
            case AskPrice1PlusOneTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1PlusOneTicks;
                break;
            case AskPrice1PlusTwoTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1PlusTwoTicks;
                break;
            case AskPrice1PlusThreeTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1PlusThreeTicks;
                break;
            case BidPrice1:
                value = thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1;
                break;
            case BidPrice1PlusOneTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1PlusOneTicks;
                break;
            case BidPrice1PlusTwoTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1PlusTwoTicks;
                break;
            case BidPrice1PlusThreeTicks:
                value = thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1PlusThreeTicks;
                break;
            case FiveLevelPrice:
                value = thosttradeapiConstants.THOST_FTDC_OPT_FiveLevelPrice;
                break;
        }
        return value;
    }

    /**
     * 根据有效期类型获取CTP下单时对应的有效期类型
     *
     * @param timeCondition 报单有效期类型
     * @return CTP下单时对应的有效期类型
     */
    public static char toTimeConditionChar(UPCTPTimeConditionType timeCondition) {
        // The fallback here is IOC. A null timeCondition throws NullPointerException at the
        // switch.
        char value = thosttradeapiConstants.THOST_FTDC_TC_IOC;
        switch (timeCondition) {
            // Any time condition without its own case falls through to IOC, so an enum constant
            // added without a case here is sent as THOST_FTDC_TC_IOC; e.g. GTC maps to
            // THOST_FTDC_TC_GTC.
            default:
            case IOC:
                value = thosttradeapiConstants.THOST_FTDC_TC_IOC;
                break;
            case GFS:
                value = thosttradeapiConstants.THOST_FTDC_TC_GFS;
                break;
            case GFD:
                value = thosttradeapiConstants.THOST_FTDC_TC_GFD;
                break;
            case GTD:
                value = thosttradeapiConstants.THOST_FTDC_TC_GTD;
                break;
            case GTC:
                value = thosttradeapiConstants.THOST_FTDC_TC_GTC;
                break;
            case GFA:
                value = thosttradeapiConstants.THOST_FTDC_TC_GFA;
                break;
        }
        return value;
    }
}
