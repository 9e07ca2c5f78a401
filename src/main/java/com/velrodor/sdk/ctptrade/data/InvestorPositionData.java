/*
 * Keeps a snapshot of one position row from the trader API's investor-position record. The
 * constructor copies volumes (total, today's, long frozen and short frozen) into public fields,
 * along with money values (cost, margin in use and position profit), the instrument and exchange
 * codes and the long or short direction. TradeEnumConverter maps the direction from the API's raw
 * code to UPCTPPosiDirectionType, and it also handles the hedge flag and position date codes.
 * Fields are set once here, and callers read or change them directly.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInvestorPositionField;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPosiDirectionType;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 投资者持仓
 */
public class InvestorPositionData {
    /**
     * 总持仓
     */
    public int position;
    /**
     * 持仓多空方向
     */
    public UPCTPPosiDirectionType posiDirection;
    /**
     * 今日持仓
     */
    public int todayPosition;
    /**
     * 持仓成本
     */
    public double positionCost;
    /**
     * 多头冻结
     */
    public int longFrozen;
    /**
     * 空头冻结
     */
    public int shortFrozen;
    /**
     * 占用的保证金
     */
    public double useMargin;
    /**
     * 持仓盈亏
     */
    public double positionProfit;
    /**
     * 合约代码
     */
    public String instrumentId;
    /**
     * 交易所
     */
    public String exchangeId;

    /**
     * Each assignment reads one getter into its own field, and none reads another field of this
     * class, so copied members can be added or removed line by line. posiDirection holds whatever
     * TradeEnumConverter.toPosiDirectionType returns. Strings are immutable, so instrumentId and
     * exchangeId keep their values whatever later happens to the record.
     */
    public InvestorPositionData(CThostFtdcInvestorPositionField field) {
        // A null record ends the constructor before any getter runs, and every field keeps its
        // Java default: 0 for volumes, 0.0 for money, and null for instrumentId, exchangeId and
        // posiDirection. A zero position built this way is told apart from a real one only by its
        // null codes and direction.
        if (field == null) {
            return;
        }

        /**
         * 合约代码
         */
        instrumentId = field.getInstrumentID();
        /**
         * 经纪公司代码
         */
        field.getBrokerID();
        /**
         * 投资者代码
         */
        field.getInvestorID();
        /**
         * 持仓多空方向
         */
        posiDirection = TradeEnumConverter.toPosiDirectionType(field.getPosiDirection());
        /**
         * 投机套保标志
         */
        TradeEnumConverter.toHedgeFlag(field.getHedgeFlag());
        /**
         * 持仓日期
         */
        TradeEnumConverter.toPositionDateType(field.getPositionDate());
        /**
         * 上日持仓
         */
        field.getYdPosition();
        /**
         * 总持仓
         */
        position = field.getPosition();
        /**
         * 多头冻结
         */
        longFrozen = field.getLongFrozen();
        /**
         * 空头冻结
         */
        shortFrozen = field.getShortFrozen();
        /**
         * 开仓冻结金额
         */
        field.getLongFrozenAmount();
        /**
         * 平仓冻结金额
         */
        field.getShortFrozenAmount();
        /**
         * 开仓量
         */
        field.getOpenVolume();
        /**
         * 平仓量
         */
        field.getCloseVolume();
        /**
         * 开仓金额
         */
        field.getOpenAmount();
        /**
         * 平仓金额
         */
        field.getCloseAmount();
        /**
         * 持仓成本
         */
        positionCost = field.getPositionCost();
        /**
         * 上次占用的保证金
         */
        field.getPreMargin();
        /**
         * 占用的保证金
         */
        useMargin = field.getUseMargin();
        /**
         * 冻结的保证金
         */
        field.getFrozenMargin();
        /**
         * 冻结的资金
         */
        field.getFrozenCash();
        /**
         * 冻结的手续费
         */
        field.getFrozenCommission();
        /**
         * 资金差额
         */
        field.getCashIn();
        /**
         * 手续费
         */
        field.getCommission();
        /**
         * 平仓盈亏
         */
        field.getCloseProfit();
        /**
         * 持仓盈亏
         */
        positionProfit = field.getPositionProfit();
        /**
         * 上次结算价
         */
        field.getPreSettlementPrice();
        /**
         * 本次结算价
         */
        field.getSettlementPrice();
        /**
         * 交易日
         */
        field.getTradingDay();
        /**
         * 结算编号
         */
        field.getSettlementID();
        /**
         * 开仓成本
         */
        field.getOpenCost();
        /**
         * 交易所保证金
         */
        field.getExchangeMargin();
        /**
         * 组合成交形成的持仓
         */
        field.getCombPosition();
        /**
         * 组合多头冻结
         */
        field.getCombLongFrozen();
        /**
         * 组合空头冻结
         */
        field.getCombShortFrozen();
        /**
         * 逐日盯市平仓盈亏
         */
        field.getCloseProfitByDate();
        /**
         * 逐笔对冲平仓盈亏
         */
        field.getCloseProfitByTrade();
        /**
         * 今日持仓
         */
        todayPosition = field.getTodayPosition();
        /**
         * 保证金率
         */
        field.getMarginRateByMoney();
        /**
         * 保证金率(按手数)
         */
        field.getMarginRateByVolume();
        /**
         * 执行冻结
         */
        field.getStrikeFrozen();
        /**
         * 执行冻结金额
         */
        field.getStrikeFrozenAmount();
        /**
         * 放弃执行冻结
         */
        field.getAbandonFrozen();
        /**
         * 交易所代码
         */
        exchangeId = field.getExchangeID();
        /**
         * 执行冻结的昨仓
         */
        field.getYdStrikeFrozen();
        /**
         * 投资单元代码
         */
        field.getInvestUnitID();
        /**
         * 大商所持仓成本差值
         */
        field.getPositionCostOffset();
        field.getTasPosition();
        field.getTasPositionCost();

    }
}
