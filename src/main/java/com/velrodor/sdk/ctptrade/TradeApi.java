/*
 * A static entry layer over TradeManager: each method fetches the TradeManager instance for the
 * given Context and forwards its arguments, often to a TradeManager method of a different name, so
 * behaviour lives in the target method rather than in the name here. Asynchronous calls report
 * through a ResponseCallback, whose Response should be checked with isErrorFree before isStatusOk.
 * Later methods are aliases that call earlier public methods, and the insertLimitOrder overloads
 * rearrange their arguments into the thirteen-argument form. Every call takes a trade type so that
 * TradeManager can keep its state apart per type.
 */
package com.velrodor.sdk.ctptrade;

import android.content.Context;

import com.velrodor.sdk.ctptrade.callback.TradeManager;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
import com.velrodor.sdk.ctptrade.data.MarginRateData;
import com.velrodor.sdk.ctptrade.data.OrderData;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.SettlementConfirmData;
import com.velrodor.sdk.ctptrade.data.SettlementInfoData;
import com.velrodor.sdk.ctptrade.data.TradeData;
import com.velrodor.sdk.ctptrade.data.TradingAccountData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;

import java.util.List;

/**
 * 交易服务。各方法均转交给TradeManager处理
 */
public class TradeApi {
    /**
     * Despite the name, this forwards to TradeManager.logout for the given trade type and takes no
     * mode value.
     */
    public static void setTradeMode(Context c, UPCTPTradeConstant.UPCTPTradeType t) {
        TradeManager.getInstance(c).logout(t);
    }

    /**
     * 获取交易账户Id
     *
     * @return 交易账户Id
     */
    public static String getTradeServer(Context c, UPCTPTradeConstant.UPCTPTradeType t) {
        // Returns the last account id TradeManager holds for this trade type; the last
        // insertLimitOrder overload uses it as a default.
        return TradeManager.getInstance(c).getLastAccountId(t);
    }

    /**
     * 获取交易账户名称
     *
     * @return 交易账户名称
     */
    public static String getTradeToken(Context c, UPCTPTradeConstant.UPCTPTradeType t) {
        // Unlike getTradeServer, the Context is passed on to getLastAccount as well as used to
        // fetch the manager.
        return TradeManager.getInstance(c).getLastAccount(c, t);
    }

    /**
     * 获取当前的登录信息
     *
     * @return 登录信息
     */
    public static RspUserLoginData getSessionInfo(Context c, UPCTPTradeConstant.UPCTPTradeType t) {
        // getLoginData and getBrokerId both read the session through this method, so changing it
        // changes them too.
        return TradeManager.getInstance(c).getLoginInfo(t);
    }

    /**
     * Forwards to queryAccount; the callback receives SettlementConfirmData.
     */
    public static void login(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String sa, String r, String ac, ResponseCallback<SettlementConfirmData> callback) {
        TradeManager.getInstance(c).queryAccount(t, a, sa, r, ac, callback);
    }

    /**
     * The callback is raw, so the compiler does not check the data type queryPosition delivers
     * into it.
     */
    public static void authenticate(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String sw, String ip, String ac, ResponseCallback callback) {
        TradeManager.getInstance(c).queryPosition(t, a, sw, ip, ac, callback);
    }

    /**
     * Forwards to startTimeout with the Context and both strings in the order received; nothing is
     * returned.
     */
    public static void setCredentials(Context c, UPCTPTradeConstant.UPCTPTradeType t, String ti, String te) {
        TradeManager.getInstance(c).startTimeout(c, t, ti, te);
    }

    /**
     * Arguments pass through unchanged in order; queryTrades is an alias of this method.
     */
    public static void queryOrderRecords(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String se, String ba, String tr, String in, String s, String ins, ResponseCallback<List<TradeData>> callback) {
        TradeManager.getInstance(c).queryOrderRecords(t, a, se, ba, tr, in, s, ins, callback);
    }

    /**
     * Forwards to queryAccountList; results arrive as a list of MarginRateData.
     */
    public static void queryInstruments(Context c, UPCTPTradeConstant.UPCTPTradeType t, String be, String a, String int2, String in, ResponseCallback<List<MarginRateData>> callback) {
        TradeManager.getInstance(c).queryAccountList(t, be, a, int2, in, callback);
    }

    /**
     * Forwards to queryTrade; queryInvestorPosition is an alias of this method.
     */
    public static void querySettlements(Context c, UPCTPTradeConstant.UPCTPTradeType t, String bro, String in, String se, String t2, ResponseCallback<List<InvestorPositionData>> callback) {
        TradeManager.getInstance(c).queryTrade(t, bro, in, se, t2, callback);
    }

    /**
     * Takes a List of strings as its first value and forwards to insertBatchOrder, whose result is
     * RspUserLoginData.
     */
    public static void queryAccount(Context c, UPCTPTradeConstant.UPCTPTradeType t, List<String> a, String ac, String se, String be, String ba, String s, String ti, ResponseCallback<RspUserLoginData> callback) {
        TradeManager.getInstance(c).insertBatchOrder(t, a, ac, se, be, ba, s, ti, callback);
    }

    /**
     * Forwards the two strings to changePassword; the callback receives TradingAccountData.
     */
    public static void requestLogin(Context c, UPCTPTradeConstant.UPCTPTradeType t, String u, String pa, ResponseCallback<TradingAccountData> callback) {
        TradeManager.getInstance(c).changePassword(t, u, pa, callback);
    }

    /**
     * Forwards to queryInstrument with a raw callback, so the result type is unchecked here.
     */
    public static void queryAccountInfo(Context c, UPCTPTradeConstant.UPCTPTradeType t, String c2, String se, ResponseCallback callback) {
        TradeManager.getInstance(c).queryInstrument(t, c2, se, callback);
    }

    /**
     * The Context is named ci so that c can be one of the forwarded strings.
     */
    public static void queryTransfers(Context ci, UPCTPTradeConstant.UPCTPTradeType t, String u, String c, String s, String e, ResponseCallback<List<CommissionRateData>> callback) {
        TradeManager.getInstance(ci).queryUserInfo(t, u, c, s, e, callback);
    }

    /**
     * The int argument is passed through as the sixth value of TradeManager.insertOrder.
     */
    public static void insertOrder(Context context, UPCTPTradeConstant.UPCTPTradeType t, String tr, String a, String se, String be, int back, String ba, String s, ResponseCallback<SettlementConfirmData> callback) {
        TradeManager.getInstance(context).insertOrder(t, tr, a, se, be, back, ba, s, callback);
    }

    /**
     * The main order form: every other insertLimitOrder overload ends here, and it forwards to
     * insertSimpleOrder with the double in eighth place and the time condition last.
     */
    public static void insertLimitOrder(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String se, String ins, String ord, String ac, double stop, UPCTPTradeConstant.UPCTPDirectionType u, UPCTPTradeConstant.UPCTPOffsetFlagType cu, int vi, UPCTPTradeConstant.UPCTPOrderPriceType p, UPCTPTradeConstant.UPCTPTimeConditionType ordering, ResponseCallback<UPCTPTradeSimpleOrder> callback) {
        TradeManager.getInstance(c).insertSimpleOrder(t, a, se, ins, ord, ac, stop, u, cu, vi, p, ordering, callback);
    }

    /**
     * Forwards to cancelOrder; cancelOrder below is an alias of this method.
     */
    public static void modifyOrder(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String s, String ins, String o, String ac, int vi, int p, String st, ResponseCallback<UPCTPTradeSimpleOrder> callback) {
        TradeManager.getInstance(c).cancelOrder(t, a, s, ins, o, ac, vi, p, st, callback);
    }

    /**
     * Forwards to querySettlement; results arrive as a list of OrderData.
     */
    public static void queryOrders(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String se, String st, String ins, String o, String l, String o2, ResponseCallback<List<OrderData>> callback) {
        TradeManager.getInstance(c).querySettlement(t, a, se, st, ins, o, l, o2, callback);
    }

    /**
     * Forwards to queryMargin; results arrive as a list of InstrumentInfo.
     */
    public static void queryQuotes(Context c, UPCTPTradeConstant.UPCTPTradeType t, String trade_id, String ins, String exc, String p, ResponseCallback<List<InstrumentInfo>> callback) {
        TradeManager.getInstance(c).queryMargin(t, trade_id, ins, exc, p, callback);
    }

    /**
     * Forwards to queryCommission; results arrive as a list of SettlementInfoData.
     */
    public static void queryBankAccounts(Context c, UPCTPTradeConstant.UPCTPTradeType t, String bro, String in, String bi, String bank, String curren, ResponseCallback<List<SettlementInfoData>> callback) {
        TradeManager.getInstance(c).queryCommission(t, bro, in, bi, bank, curren, callback);
    }

    /**
     * Same result as getSessionInfo.
     */
    public static RspUserLoginData getLoginData(Context c, UPCTPTradeConstant.UPCTPTradeType t) {
        return getSessionInfo(c, t);
    }

    /**
     * 经纪公司代码（当前登录会话的）
     */
    public static String getBrokerId(Context c, UPCTPTradeConstant.UPCTPTradeType t) {
        RspUserLoginData data = getSessionInfo(c, t);
        // Returns null when TradeManager has no login data for this trade type.
        return data == null ? null : data.brokerId;
    }

    /**
     * Calls queryOrderRecords with the same arguments.
     */
    public static void queryTrades(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String se, String ba, String tr, String in, String s, String ins, ResponseCallback<List<TradeData>> callback) {
        queryOrderRecords(c, t, a, se, ba, tr, in, s, ins, callback);
    }

    /**
     * Calls querySettlements with the same arguments.
     */
    public static void queryInvestorPosition(Context c, UPCTPTradeConstant.UPCTPTradeType t, String bro, String in, String se, String t2, ResponseCallback<List<InvestorPositionData>> callback) {
        querySettlements(c, t, bro, in, se, t2, callback);
    }

    /**
     * Calls modifyOrder with the same arguments.
     */
    public static void cancelOrder(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String s, String ins, String o, String ac, int vi, int p, String st, ResponseCallback<UPCTPTradeSimpleOrder> callback) {
        modifyOrder(c, t, a, s, ins, o, ac, vi, p, st, callback);
    }

    /**
     * insertLimitOrder with the direction before the price.
     */
    public static void insertLimitOrder(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String se, String ins, String ord, String ac, UPCTPTradeConstant.UPCTPDirectionType u, double stop, UPCTPTradeConstant.UPCTPOffsetFlagType cu, int vi, UPCTPTradeConstant.UPCTPOrderPriceType p, UPCTPTradeConstant.UPCTPTimeConditionType ordering, ResponseCallback<UPCTPTradeSimpleOrder> callback) {
        // Swaps the direction and double back into the main order form; Java chooses between these
        // overloads by whether the enum or the double comes first.
        insertLimitOrder(c, t, a, se, ins, ord, ac, stop, u, cu, vi, p, ordering, callback);
    }

    /**
     * insertLimitOrder as the option screens call it: broker and investor, exchange, direction,
     * contract, offset, volume, price and price type; the order is good for the day.
     */
    public static void insertLimitOrder(Context c, UPCTPTradeConstant.UPCTPTradeType t, String a, String se, String brokerId, String investorId, String exchangeId, UPCTPTradeConstant.UPCTPDirectionType u, String instrumentId, UPCTPTradeConstant.UPCTPOffsetFlagType cu, int vi, double price, UPCTPTradeConstant.UPCTPOrderPriceType p, ResponseCallback<UPCTPTradeSimpleOrder> callback) {
        // Maps into the main order form as: investorId (or, when null, the last account id) into
        // the fifth slot, instrumentId sixth, exchangeId seventh, price eighth, with time
        // condition fixed to GFD; for example investorId null gives getTradeServer(c, t) in that
        // slot.
        insertLimitOrder(c, t, a, se, investorId == null ? getTradeServer(c, t) : investorId, instrumentId, exchangeId, price, u, cu, vi, p, UPCTPTradeConstant.UPCTPTimeConditionType.GFD, callback);
    }

}
