/*
 * Keeps the money figures of one trading account record from the trader API and derives equity and
 * risk from them. The constructor copies these into public fields: balances, deposits and
 * withdrawals, credit and mortgage amounts, margins, commission, profits, available funds and the
 * trading day. getStaticBalance builds the start-of-day base from those fields, and
 * getDynamicEquity adds today's results to it. getCloseProfitRatio and getRiskDegree divide by
 * these two values and return 0 when the divisor is not positive.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcTradingAccountField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 查询交易资金账户录返回
 */
public class TradingAccountData {
    /**
     * 交易日
     */
    public String tradingDay;
    /**
     * 昨信用金额
     */
    public double preCredit;
    /**
     * 昨质押金额
     */
    public double preMortgage;
    /**
     * 上次结算准备金
     */
    public double preBalance;
    /**
     * 入金金额
     */
    public double deposit;
    /**
     * 出金金额
     */
    public double withdraw;
    /**
     * 冻结的保证金
     */
    public double frozenMargin;
    /**
     * 当前保证金总额
     */
    public double currMargin;
    /**
     * 手续费
     */
    public double commission;
    /**
     * 平仓盈亏
     */
    public double closeProfit;
    /**
     * 持仓盈亏
     */
    public double positionProfit;
    /**
     * 可用资金
     */
    public double available;
    /**
     * 质押金额
     */
    public double mortgage;

    /**
     * getStaticBalance needs preMortgage, preCredit, preBalance, mortgage, deposit and withdraw
     * copied here. The other derived values need closeProfit, positionProfit, commission and
     * available. Dropping any of these assignments turns that term into 0 in every result.
     */
    public TradingAccountData(CThostFtdcTradingAccountField field) {
        // On null the constructor returns at once: all doubles stay 0.0 and tradingDay stays null.
        // Every derived method then yields 0, since static balance and dynamic equity are 0 and
        // both ratios fall back to 0.
        if (field == null) {
            return;
        }

        /**
         * 经纪公司代码
         */
        field.getBrokerID();
        /**
         * 投资者帐号
         */
        field.getAccountID();
        /**
         * 上次质押金额
         */
        preMortgage = field.getPreMortgage();
        /**
         * 昨信用金额
         */
        preCredit = field.getPreCredit();
        /**
         * 上次存款额
         */
        field.getPreDeposit();
        /**
         * 上次结算准备金
         */
        preBalance = field.getPreBalance();
        /**
         * 上次占用的保证金
         */
        field.getPreMargin();
        /**
         * 利息基数
         */
        field.getInterestBase();
        /**
         * 利息收入
         */
        field.getInterest();
        /**
         * 入金金额
         */
        deposit = field.getDeposit();
        /**
         * 出金金额
         */
        withdraw = field.getWithdraw();
        /**
         * 冻结的保证金
         */
        frozenMargin = field.getFrozenMargin();
        /**
         * 冻结的资金
         */
        field.getFrozenCash();
        /**
         * 冻结的手续费
         */
        field.getFrozenCommission();
        /**
         * 当前保证金总额
         */
        currMargin = field.getCurrMargin();
        /**
         * 资金差额
         */
        field.getCashIn();
        /**
         * 手续费
         */
        commission = field.getCommission();
        /**
         * 平仓盈亏
         */
        closeProfit = field.getCloseProfit();
        /**
         * 持仓盈亏
         */
        positionProfit = field.getPositionProfit();
        /**
         * 期货结算准备金
         */
        field.getBalance();
        /**
         * 可用资金
         */
        available = field.getAvailable();
        /**
         * 可取资金
         */
        field.getWithdrawQuota();
        /**
         * 基本准备金
         */
        field.getReserve();
        /**
         * 交易日
         */
        tradingDay = field.getTradingDay();
        /**
         * 结算编号
         */
        field.getSettlementID();
        /**
         * 信用额度
         */
        field.getCredit();
        /**
         * 质押金额
         */
        mortgage = field.getMortgage();
        /**
         * 交易所保证金
         */
        field.getExchangeMargin();
        /**
         * 投资者交割保证金
         */
        field.getDeliveryMargin();
        /**
         * 交易所交割保证金
         */
        field.getExchangeDeliveryMargin();
        /**
         * 保底期货结算准备金
         */
        field.getReserveBalance();
        /**
         * 币种代码
         */
        field.getCurrencyID();
        /**
         * 上次货币质入金额
         */
        field.getPreFundMortgageIn();
        /**
         * 上次货币质出金额
         */
        field.getPreFundMortgageOut();
        /**
         * 货币质入金额
         */
        field.getFundMortgageIn();
        /**
         * 货币质出金额
         */
        field.getFundMortgageOut();
        /**
         * 货币质押余额
         */
        field.getFundMortgageAvailable();
        /**
         * 可质押货币金额
         */
        field.getMortgageableFund();
        /**
         * 特殊产品占用保证金
         */
        field.getSpecProductMargin();
        /**
         * 特殊产品冻结保证金
         */
        field.getSpecProductFrozenMargin();
        /**
         * 特殊产品手续费
         */
        field.getSpecProductCommission();
        /**
         * 特殊产品冻结手续费
         */
        field.getSpecProductFrozenCommission();
        /**
         * 特殊产品持仓盈亏
         */
        field.getSpecProductPositionProfit();
        /**
         * 特殊产品平仓盈亏
         */
        field.getSpecProductCloseProfit();
        /**
         * 根据持仓盈亏算法计算的特殊产品持仓盈亏
         */
        field.getSpecProductPositionProfitByAlg();
        /**
         * 特殊产品交易所保证金
         */
        field.getSpecProductExchangeMargin();
        /**
         * 业务类型
         */
        TradeEnumConverter.toBizType(field.getBizType());
        /**
         * 延时换汇冻结金额
         */
        field.getFrozenSwap();
        /**
         * 剩余换汇额度
         */
        field.getRemainSwap();

    }

    /**
     * 获得可用资金
     */
    public double getAvailable() {
        // Returns the copied available funds as is; getRiskDegree reads the value through this
        // method.
        return available;
    }

    /**
     * 获得平仓收益率
     */
    public double getCloseProfitRatio() {
        double balance = getStaticBalance();
        // With a static balance of 110000 and closeProfit 5000, the ratio is 5000 / 110000, about
        // 0.045. A balance of 0 or below returns 0 instead of dividing.
        return balance > 0 ? closeProfit / balance : 0;
    }

    /**
     * 获得动态权益
     */
    public double getDynamicEquity() {
        // Example: static balance 110000, closeProfit 5000, positionProfit -2000 and commission
        // 300 give 110000 + 5000 - 2000 - 300 = 112700.
        return getStaticBalance() + closeProfit + positionProfit - commission;
    }

    /**
     * 获得静态权益
     */
    public double getStaticBalance() {
        // Previous balance, less yesterday's credit and mortgage, plus today's mortgage, less
        // withdrawals, plus deposits. For example, preBalance 100000, withdraw 10000, deposit
        // 20000 and the rest 0 give 100000 - 10000 + 20000 = 110000.
        return preBalance - preCredit - preMortgage + mortgage- withdraw + deposit;
    }

    /**
     * 获取风险度
     */
    public double getRiskDegree() {
        double available = getAvailable();
        double dynamicEquity = getDynamicEquity();
        // The share of dynamic equity that is not available: with available 90000 and equity
        // 112700, this is 1 - 90000 / 112700, about 0.20. Equity of 0 or below returns 0, so no
        // division by zero or by a negative value takes place.
        return dynamicEquity > 0 ? 1.0 - available / dynamicEquity : 0;
    }
}
