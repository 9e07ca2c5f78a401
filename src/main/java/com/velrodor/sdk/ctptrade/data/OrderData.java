/*
 * Keeps a snapshot of one order as reported by the trader API's order record. The constructor
 * copies the order's identity into public fields: instrument, exchange, order reference, system
 * order number, and front and session numbers. It also copies the order's terms (direction,
 * combined offset flag string, limit price and original volume), its progress (status and traded
 * volume) and its insert date and time. TradeEnumConverter maps direction and status from the
 * API's raw codes to UPCTPDirectionType and UPCTPOrderStatusType. Other coded members, such as
 * price type, time and volume conditions, contingent condition and order source, also go through
 * the converter. Callers read the fields directly.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcOrderField;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderStatusType;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 委托单响应实现
 */
public class OrderData {
    /**
     * 合约代码
     */
    public String instrumentId;
    /**
     * 报单引用
     */
    public String orderRef;
    /**
     * 买卖方向
     */
    public UPCTPDirectionType direction;
    /**
     * 开平标志
     */
    public String combOffsetFlag;
    /**
     * 报单价格
     */
    public double limitPrice;
    /**
     * 数量
     */
    public int volumeTotalOriginal;
    /**
     * 交易所代码
     */
    public String exchangeId;
    /**
     * 系统报单编号
     */
    public String orderSysId;
    /**
     * 报单状态
     */
    public UPCTPOrderStatusType orderStatus;
    /**
     * 成交数量
     */
    public int volumeTraded;
    /**
     * 下单日期
     */
    public String insertDate;
    /**
     * 下单时间
     */
    public String insertTime;
    /**
     * 前置机编号
     */
    public int frontId;
    /**
     * 会话编号
     */
    public int sessionId;

    /**
     * Every assignment copies one getter or converter result into its own field, and none reads
     * another field, so the copied set can be changed by editing single lines. combOffsetFlag is
     * kept as the record's raw String rather than a converted enum, while direction and
     * orderStatus hold the converter's return values as they come. volumeTraded and
     * volumeTotalOriginal are copied separately, and no remaining volume is derived here. Insert
     * date and time stay as the record's strings, with no parsing.
     */
    public OrderData(CThostFtdcOrderField field) {
        // Null is accepted: the constructor returns before any getter, leaving every String and
        // enum field null and frontId, sessionId, limitPrice and both volumes at 0. The numeric
        // fields alone therefore don't show that no record was given.
        if (field == null) {
            return;
        }

        /**
         * 经纪公司代码
         */
        field.getBrokerID();
        /**
         * 投资者代码
         */
        field.getInvestorID();
        /**
         * 合约代码
         */
        instrumentId = field.getInstrumentID();
        /**
         * 报单引用
         */
        orderRef = field.getOrderRef();
        /**
         * 用户代码
         */
        field.getUserID();
        /**
         * 报单价格条件
         */
        TradeEnumConverter.toOrderPrice(field.getOrderPriceType());
        /**
         * 买卖方向
         */
        direction = TradeEnumConverter.toDirection(field.getDirection());
        /**
         * 组合开平标志
         */
        combOffsetFlag = field.getCombOffsetFlag();
        /**
         * 组合投机套保标志
         */
        field.getCombHedgeFlag();
        /**
         * 价格
         */
        limitPrice = field.getLimitPrice();
        /**
         * 数量
         */
        volumeTotalOriginal = field.getVolumeTotalOriginal();
        /**
         * 有效期类型
         */
        TradeEnumConverter.toTimeCondition(field.getTimeCondition());
        /**
         * GTD日期
         */
        field.getGTDDate();
        /**
         * 成交量类型
         */
        TradeEnumConverter.toVolumeCondition(field.getVolumeCondition());
        /**
         * 最小成交量
         */
        field.getMinVolume();
        /**
         * 触发条件
         */
        TradeEnumConverter.toContingentCondition(field.getContingentCondition());
        /**
         * 止损价
         */
        field.getStopPrice();
        /**
         * 强平原因
         */
        TradeEnumConverter.toForceCloseReason(field.getForceCloseReason());
        /**
         * 自动挂起标志
         */
        field.getIsAutoSuspend();
        /**
         * 业务单元
         */
        field.getBusinessUnit();
        /**
         * 请求编号
         */
        field.getRequestID();
        /**
         * 本地报单编号
         */
        field.getOrderLocalID();
        /**
         * 交易所代码
         */
        exchangeId = field.getExchangeID();
        /**
         * 会员代码
         */
        field.getParticipantID();
        /**
         * 客户代码
         */
        field.getClientID();
        /**
         * 合约在交易所的代码
         */
        field.getExchangeInstID();
        /**
         * 交易所交易员代码
         */
        field.getTraderID();
        /**
         * 安装编号
         */
        field.getInstallID();
        /**
         * 报单提交状态
         */
        TradeEnumConverter.toOrderSubmitStatus(field.getOrderSubmitStatus());
        /**
         * 报单提示序号
         */
        field.getNotifySequence();
        /**
         * 交易日
         */
        field.getTradingDay();
        /**
         * 结算编号
         */
        field.getSettlementID();
        /**
         * 报单编号
         */
        orderSysId = field.getOrderSysID();
        /**
         * 报单来源
         */
        TradeEnumConverter.toOrderSource(field.getOrderSource());
        /**
         * 报单状态
         */
        orderStatus = TradeEnumConverter.toOrderStatus(field.getOrderStatus());
        /**
         * 报单类型
         */
        TradeEnumConverter.toOrderType(field.getOrderType());
        /**
         * 今成交数量
         */
        volumeTraded = field.getVolumeTraded();
        /**
         * 剩余数量
         */
        field.getVolumeTotal();
        /**
         * 报单日期
         */
        insertDate = field.getInsertDate();
        /**
         * 委托时间
         */
        insertTime = field.getInsertTime();
        /**
         * 激活时间
         */
        field.getActiveTime();
        /**
         * 挂起时间
         */
        field.getSuspendTime();
        /**
         * 最后修改时间
         */
        field.getUpdateTime();
        /**
         * 撤销时间
         */
        field.getCancelTime();
        /**
         * 最后修改交易所交易员代码
         */
        field.getActiveTraderID();
        /**
         * 结算会员编号
         */
        field.getClearingPartID();
        /**
         * 序号
         */
        field.getSequenceNo();
        /**
         * 前置编号
         */
        frontId = field.getFrontID();
        /**
         * 会话编号
         */
        sessionId = field.getSessionID();
        /**
         * 用户端产品信息
         */
        field.getUserProductInfo();
        /**
         * 状态信息
         */
        field.getStatusMsg();
        /**
         * 用户强平标志
         */
        field.getUserForceClose();
        /**
         * 操作用户代码
         */
        field.getActiveUserID();
        /**
         * 经纪公司报单编号
         */
        field.getBrokerOrderSeq();
        /**
         * 相关报单
         */
        field.getRelativeOrderSysID();
        /**
         * 郑商所成交数量
         */
        field.getZCETotalTradedVolume();
        /**
         * 互换单标志
         */
        field.getIsSwapOrder();
        /**
         * 营业部编号
         */
        field.getBranchID();
        /**
         * 投资单元代码
         */
        field.getInvestUnitID();
        /**
         * 资金账号
         */
        field.getAccountID();
        /**
         * 币种代码
         */
        field.getCurrencyID();
        /**
         * IP地址
         */
        field.getIPAddress();
        /**
         * Mac地址
         */
        field.getMacAddress();
    }
}
