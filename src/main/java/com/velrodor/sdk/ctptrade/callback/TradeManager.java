/*
 * Public entry point of the trade SDK. A single instance owns two TradeSession objects, one for
 * Real and one for Sim, and each public call picks a session by trade type and forwards its
 * arguments unchanged. The public method name does not always match the session method it calls,
 * so the forwarded call is what defines its behaviour. The timeout helpers use the AccountCache
 * and TimeoutTimer singletons instead of a session. The native trader libraries are loaded when
 * the class is first initialised.
 */
package com.velrodor.sdk.ctptrade.callback;

import android.content.Context;

import com.velrodor.common.util.AppContextHelper;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;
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
 * 交易SDK管理类
 *
 */
public class TradeManager {

    /**
     * Created by the first getInstance call; later Context arguments are ignored.
     */
    private static TradeManager instance;
    private final TradeSession realGateway;
    private final TradeSession simGateway;
    private final Context appContext;

    static {
        try {
            // The base library is loaded before the wrapper library.
            System.loadLibrary("thosttraderapi");
            System.loadLibrary("thosttraderapi_wrap");
        } catch (Exception e) {
            // An Exception while loading is printed to standard output and class initialisation
            // continues.
            e.printStackTrace(System.out);
        }
    }

    private TradeManager(Context context) {
        // Both sessions share this application-level context.
        appContext = AppContextHelper.getAppContext(context);
        realGateway = new TradeSession(appContext, UPCTPTradeConstant.UPCTPTradeType.Real);
        simGateway = new TradeSession(appContext, UPCTPTradeConstant.UPCTPTradeType.Sim);
    }

    /**
     * 获取TradeManager单例
     */
    public static TradeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TradeManager.class) {
                if (instance == null) {
                    instance = new TradeManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Any type other than Real, including null, selects the sim session.
     */
    private TradeSession pickGateway(UPCTPTradeConstant.UPCTPTradeType type) {
        if (type == UPCTPTradeConstant.UPCTPTradeType.Real) {
            return realGateway;
        }
        return simGateway;
    }

    /**
     * 退出交易
     *
     */
    public void logout(UPCTPTradeConstant.UPCTPTradeType accountType) {
        // Only clears the session's cached account; no other session call is made here.
        pickGateway(accountType).clearCachedAccount();
    }

    /**
     * 获取上次交易登陆的响应信息
     *
     * @return RspUserLoginData
     */
    public RspUserLoginData getLoginInfo(UPCTPTradeConstant.UPCTPTradeType accountType) {
        return pickGateway(accountType).getCachedAccount();
    }

    /**
     * @param handler 结果回调
     */
    public void queryAccount(UPCTPTradeConstant.UPCTPTradeType accountType, String loginKey, String productId, String accountId, String passwordGen, ResponseCallback<SettlementConfirmData> handler) {
        // Arguments go to querySettlementInfoConfirm in the order given.
        pickGateway(accountType).querySettlementInfoConfirm(loginKey, productId, accountId, passwordGen, handler);
    }

    /**
     * @param handler  结果回调
     */
    public void queryPosition(UPCTPTradeConstant.UPCTPTradeType accountType, String accountId, String investorId, String passwordGen, String serverAddr, ResponseCallback handler) {
        // Despite the name, this runs the session's password update with the four strings in
        // order.
        pickGateway(accountType).updatePassword(accountId, investorId, passwordGen, serverAddr, handler);
    }

    /**
     * 获取交易超时时间
     */
    public long getTradeTimeout(Context context) {
        // Uses the caller's context rather than appContext; if AccountCache does not exist yet,
        // this context creates it.
        return AccountCache.getInstance(context).getTimeout();
    }

    public void queryAccountList(UPCTPTradeConstant.UPCTPTradeType accountType, String accountId, String investorId, String passwordGen, String serverAddr, ResponseCallback<List<MarginRateData>> handler) {
        // Forwards to the margin rate query and returns a list of MarginRateData.
        pickGateway(accountType).queryInstrumentMarginRate(accountId, investorId, passwordGen, serverAddr, handler);
    }

    public String getLastAccount(Context context, UPCTPTradeConstant.UPCTPTradeType realCtptrade) {
        // The context argument is not used; the value comes from the session's getTradingDay.
        return pickGateway(realCtptrade).getTradingDay();
    }

    /**
     * 开启交易定时器计时
     */

    public void startTimeout(Context context, UPCTPTradeConstant.UPCTPTradeType realCtptrade, String exchangeId, String requestId) {
        // The timeout is read from AccountCache on every call; exchangeId and requestId become the
        // timer's key and user id.
        TimeoutTimer.getInstance(context).startTimeout(realCtptrade, exchangeId, requestId, getTradeTimeout(context));
    }

    public void queryTrade(UPCTPTradeConstant.UPCTPTradeType accountType, String accountId, String investorId, String passwordGen, String serverAddr, ResponseCallback<List<InvestorPositionData>> handler) {
        pickGateway(accountType).queryInvestorPositions(accountId, investorId, passwordGen, serverAddr, handler);
    }

    public void insertBatchOrder(UPCTPTradeConstant.UPCTPTradeType accountType, List<String> slaves, String exchangeId, String requestId, String correlationId, String slaveToken, String deviceId, String bearerToken, ResponseCallback<RspUserLoginData> handler) {
        // The list and login strings go to tradeLogin unchanged, and the handler receives the
        // login response.
        pickGateway(accountType).tradeLogin(slaves, exchangeId, requestId, correlationId, slaveToken, deviceId, bearerToken, handler);
    }

    public void queryInstrument(UPCTPTradeConstant.UPCTPTradeType accountType, String orderId, String serverAddr, ResponseCallback handler) {
        // Forwards orderId and serverAddr to the session's logout.
        pickGateway(accountType).logout(orderId, serverAddr, handler);
    }

    public void insertOrder(UPCTPTradeConstant.UPCTPTradeType accountType, String orderId, String serverAddr, String requestId, String quantity, int orderType, String orderStatus, String exchangeId, ResponseCallback<SettlementConfirmData> handler) {
        // Forwards the settlement confirmation arguments, including the int orderType, in order.
        pickGateway(accountType).confirmSettlementInfo(orderId, serverAddr, requestId, quantity, orderType, orderStatus, exchangeId, handler);
    }

    /**
     * 交易下单接口
     *
     * @param price    下单价格
     * @param timeconditiontype    有效期类型
     */
    public void insertSimpleOrder(UPCTPTradeConstant.UPCTPTradeType accountType, String insId, String exhId, String reqId, String volume, String dir, double price, UPCTPTradeConstant.UPCTPDirectionType ordertype, UPCTPTradeConstant.UPCTPOffsetFlagType volumeType, int priceType, UPCTPTradeConstant.UPCTPOrderPriceType pricetype, UPCTPTradeConstant.UPCTPTimeConditionType timeconditiontype, ResponseCallback<UPCTPTradeSimpleOrder> handler) {
        // All order fields, including the enum types, are passed to the session's insertOrder
        // unconverted.
        pickGateway(accountType).insertOrder(insId, exhId, reqId, volume, dir, price, ordertype, volumeType, priceType, pricetype, timeconditiontype, handler);
    }

    /**
     * 查询成交记录
     *
     * @param handler 结果回调
     */
    public void queryOrderRecords(UPCTPTradeConstant.UPCTPTradeType accountType, String orderId, String serverAddr, String requestId, String startDate, String endDate, String status, String direction, ResponseCallback<List<TradeData>> handler) {
        // The date range and filters go to queryTrades, and the handler receives trade records.
        pickGateway(accountType).queryTrades(orderId, serverAddr, requestId, startDate, endDate, status, direction, handler);
    }

    /**
     * 取消订单
     *
     * @param handler 结果回调
     */
    public void cancelOrder(UPCTPTradeConstant.UPCTPTradeType accountType, String insId, String exhId, String reqId, String volume, String dir, int offset, int price, String priceType, ResponseCallback<UPCTPTradeSimpleOrder> handler) {
        // Forwards to actionOrder with the two int arguments in positions six and seven.
        pickGateway(accountType).actionOrder(insId, exhId, reqId, volume, dir, offset, price, priceType, handler);
    }

    /**
     * @param handler    结果回调
     */
    public void changePassword(UPCTPTradeConstant.UPCTPTradeType accountType, String samp, String accountId, ResponseCallback<TradingAccountData> handler) {
        // Runs the trading account query with samp and accountId.
        pickGateway(accountType).queryTradingAccount(samp, accountId, handler);
    }


    /**
     * 查询委托记录
     *
     * @param handler 交易处理
     */
    public void querySettlement(UPCTPTradeConstant.UPCTPTradeType accountType, String idList, String orderType, String returnId, String time, String accountId, String startDate, String endDate, ResponseCallback<List<OrderData>> handler) {
        // Forwards seven strings to queryOrders, which returns a list of OrderData.
        pickGateway(accountType).queryOrders(idList, orderType, returnId, time, accountId, startDate, endDate, handler);
    }

    /**
     * @param handler 交易处理
     */
    public void queryCommission(UPCTPTradeConstant.UPCTPTradeType accountType, String orderRef, String exhId, String priceType, String userId, String instrumentId, ResponseCallback<List<SettlementInfoData>> handler) {
        // Forwards to querySettlementInfo, which returns a list of SettlementInfoData.
        pickGateway(accountType).querySettlementInfo(orderRef, exhId, priceType, userId, instrumentId, handler);
    }

    /**
     * @param handler 交易处理
     */
    public void queryMargin(UPCTPTradeConstant.UPCTPTradeType accountType, String accountId, String orderRef, String exhId, String slaveId, ResponseCallback<List<InstrumentInfo>> handler) {
        // Forwards to queryInstruments, which returns a list of InstrumentInfo.
        pickGateway(accountType).queryInstruments(accountId, orderRef, exhId, slaveId, handler);
    }

    /**
     * @param handler   结果回调
     */
    public void queryUserInfo(UPCTPTradeConstant.UPCTPTradeType accountType, String userId, String loginKey, String slaveId, String password, ResponseCallback<List<CommissionRateData>> handler) {
        // Forwards to the commission rate query, which returns a list of CommissionRateData.
        pickGateway(accountType).queryInstrumentCommissionRates(userId, loginKey, slaveId, password, handler);
    }

    public String getLastAccountId(UPCTPTradeConstant.UPCTPTradeType accountType) {
        // Returns the session's cached login key, not AccountCache's stored last account.
        return pickGateway(accountType).getCachedLoginKey();
    }

}
