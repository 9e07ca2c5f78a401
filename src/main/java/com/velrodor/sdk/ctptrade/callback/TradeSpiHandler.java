/*
 * Receives every callback from the native trader API and turns each one into calls on a single
 * TradeCallback listener, an analytics log line, and, for order and trade pushes, an in-app
 * broadcast. Paged query responses arrive one record per call. Each record is wrapped in a data
 * class and appended to a list kept per request ID in one of thirteen maps. That list goes to
 * onResult on every call, and the map entry is dropped once isLast is true. Single-answer
 * responses report only on their last call. The login response stores the front and session IDs
 * that OnRtnOrder later uses to tell this session's orders from any other.
 */
package com.velrodor.sdk.ctptrade.callback;

import android.content.Context;
import android.content.Intent;

import com.alvoto.ctp.thosttraderapi.CThostFtdcAccountregisterField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcExchangeField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInputOrderActionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInputOrderField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInputQuoteActionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInputQuoteField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInstrumentCommissionRateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInstrumentField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInstrumentMarginRateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInvestorField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInvestorPositionDetailField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInvestorPositionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcNotifyQueryAccountField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcOrderActionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcOrderField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcProductField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcReqQueryAccountField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcReqTransferField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcRspAuthenticateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcRspInfoField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcRspTransferField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcRspUserLoginField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcSettlementInfoConfirmField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcSettlementInfoLongField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcTradeField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcTraderSpi;
import com.alvoto.ctp.thosttraderapi.CThostFtdcTradingAccountField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcTransferBankField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcTransferSerialField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcUserLogoutField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcUserPasswordUpdateField;
import com.alvoto.ctp.thosttraderapi.thosttradeapiConstants;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.AccountQueryNotify;
import com.velrodor.sdk.ctptrade.data.AccountRegisterData;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.ExchangeData;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;
import com.velrodor.sdk.ctptrade.data.InvestorData;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
import com.velrodor.sdk.ctptrade.data.MarginRateData;
import com.velrodor.sdk.ctptrade.data.OrderData;
import com.velrodor.sdk.ctptrade.data.PositionDetailData;
import com.velrodor.sdk.ctptrade.data.ProductData;
import com.velrodor.sdk.ctptrade.data.RspTransferData;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.SettlementConfirmData;
import com.velrodor.sdk.ctptrade.data.SettlementInfoData;
import com.velrodor.sdk.ctptrade.data.TradeData;
import com.velrodor.sdk.ctptrade.data.TradingAccountData;
import com.velrodor.sdk.ctptrade.data.TransferBankData;
import com.velrodor.sdk.ctptrade.data.TransferSerialData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleTrade;
import com.velrodor.sdk.ctptrade.data.UserPasswordUpdateData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package-private adapter between the native trader SPI and the SDK: the native layer calls the
 * overridden On* methods, and this class forwards the converted results to the one listener given
 * at construction. Every forward checks the listener for null first, so a null listener only
 * leaves the logging and broadcasts active.
 */
class TradeSpiHandler extends CThostFtdcTraderSpi {

    /**
     * Used for analytics logging, as the broadcast sender, and for its package name, which limits
     * broadcasts to this application.
     */
    private Context mContext;
    /**
     * Receives all results; it may be null, and each call site checks for that before calling it.
     */
    private TradeCallback mCallback;
    /**
     * Set only by OnRspUserLogin and compared in isOwnOrder; it stays 0 until a login response
     * with a non-null body arrives.
     */
    private int mFrontId;
    /**
     * Paired with mFrontId: an order counts as this session's own only when both IDs match.
     */
    private int mSessionId;

    /**
     * The thirteen maps below share one scheme: they are created lazily on the first non-null
     * record, keyed by request ID, hold the records gathered so far for that request, and lose the
     * entry when the last record arrives.
     */
    private Map<Integer, List<ExchangeData>> mExchanges;
    private Map<Integer, List<ProductData>> mProducts;
    private Map<Integer, List<InstrumentInfo>> mInstruments;
    private Map<Integer, List<AccountRegisterData>> mAccountRegisters;
    private Map<Integer, List<TransferBankData>> mTransferBanks;
    private Map<Integer, List<SettlementInfoData>> mSettlementInfos;
    private Map<Integer, List<TransferSerialData>> mTransferSerials;
    private Map<Integer, List<PositionDetailData>> mPositionDetails;
    private Map<Integer, List<InvestorPositionData>> mPositions;
    private Map<Integer, List<TradeData>> mTrades;
    private Map<Integer, List<OrderData>> mOrders;
    private Map<Integer, List<CommissionRateData>> mCommissionRates;
    private Map<Integer, List<MarginRateData>> mMarginsRates;

    /**
     * Stores the context and listener only; the per-request maps are not created here but on first
     * use, so an idle handler allocates nothing.
     */
    TradeSpiHandler(Context context, TradeCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Logs the connection, then tells the listener; login and queries are expected to follow this
     * event.
     */
    @Override
    public void OnFrontConnected() {
        Analytics.log(mContext, "UPCTPTradeSDK", "OnFrontConnected");
        if (mCallback != null) {
            mCallback.onConnected();
        }
    }

    /**
     * Passes the native disconnect reason code through unchanged after logging, so the listener
     * decides what the code means.
     */
    @Override
    public void OnFrontDisconnected(int reason) {
        Analytics.log(mContext, "UPCTPTradeSDK", "OnFrontDisconnected");
        if (mCallback != null) {
            mCallback.onDisconnected(reason);
        }
    }

    /**
     * Handles error responses that are not tied to a specific query handler. The error ID defaults
     * to 0 and the message to an empty string when no response info is supplied. Only a non-null
     * info is logged, but the listener is told in both cases, and isLast is passed through.
     */
    @Override
    public void OnRspError(CThostFtdcRspInfoField rspInfo, int requestId, boolean isLast) {
        int errorId = 0;
        String errorMsg = "";
        if (rspInfo != null) {
            errorId = rspInfo.getErrorID();
            errorMsg = rspInfo.getErrorMsg();
            Analytics.log(mContext, "UPCTPTradeSDK", "onRspError errorCode =" + rspInfo.getErrorID() + " errorMsg " + rspInfo.getErrorMsg());
        }
        if (mCallback != null) {
            mCallback.onErrorResponse(requestId, errorId, errorMsg, isLast);
        }
    }

    /**
     * Collects exchange records for one request. Example: request 7 returns three exchanges. Call
     * 1 sends [A] with isLast false, call 2 sends [A,B], and call 3 sends [A,B,C] with isLast true
     * and removes key 7. All three calls pass the same list object, so a listener holding the
     * first reference sees it grow.
     */
    @Override
    public void OnRspQryExchange(CThostFtdcExchangeField pThostExchange, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        ExchangeData exchangeData = null;
        List<ExchangeData> exchangeList = null;
        // A null record skips the lookup entirely, so onResult receives a null list on that call;
        // a query with no rows therefore reports null, not an empty list.
        if (pThostExchange != null) {
            if (mExchanges == null) {
                mExchanges = new HashMap<>();
            }
            // Looks up the list started by earlier calls for this request ID so new records extend
            // it rather than replace it.
            exchangeList = mExchanges.get(requestID);
            if (exchangeList == null) {
                // Capacity 1 is only a starting size; ArrayList grows as more records for the same
                // request arrive.
                exchangeList = new ArrayList<>(1);
            }
            exchangeData = new ExchangeData(pThostExchange);

            exchangeList.add(exchangeData);
            // Putting the list back is needed only the first time, when the list is new; on later
            // calls it re-stores the same instance.
            mExchanges.put(requestID, exchangeList);
        }
        // The response info may be present on any page; each page's error values are logged and
        // passed on with that page's list.
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryExchange  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        // Only the final page removes the map entry, so a later query that reuses this request ID
        // starts from an empty list instead of inheriting old rows.
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, exchangeList, errorId, errorMsg, true);
            }
            // The null check guards the case where every record was null, so the map was never
            // created; containsKey before remove changes nothing, because remove on an absent key
            // has no effect.
            if (mExchanges != null) {
                if (mExchanges.containsKey(requestID)) {
                    mExchanges.remove(requestID);
                }
            }
        } else {
            // Intermediate pages get the growing list with isLast false, letting the listener show
            // partial results before the final page.
            if (mCallback != null) {
                mCallback.onResult(requestID, exchangeList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Same per-request accumulation as the exchange handler, applied to product records held in
     * mProducts.
     */
    @Override
    public void OnRspQryProduct(CThostFtdcProductField pThostProduct, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        ProductData productData = null;
        List<ProductData> productList = null;
        if (pThostProduct != null) {
            if (mProducts == null) {
                mProducts = new HashMap<>();
            }
            productList = mProducts.get(requestID);
            if (productList == null) {
                productList = new ArrayList<>(1);
            }
            productData = new ProductData(pThostProduct);

            productList.add(productData);
            mProducts.put(requestID, productList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryProduct  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, productList, errorId, errorMsg, true);
            }
            if (mProducts != null) {
                if (mProducts.containsKey(requestID)) {
                    mProducts.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, productList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Accumulates instrument records per request ID; instrument queries can return many rows, all
     * of which stay in memory in one list until the final page clears the entry.
     */
    @Override
    public void OnRspQryInstrument(CThostFtdcInstrumentField pThostInstrument, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        InstrumentInfo instrumentData = null;
        List<InstrumentInfo> instrumentList = null;
        if (pThostInstrument != null) {
            if (mInstruments == null) {
                mInstruments = new HashMap<>();
            }
            instrumentList = mInstruments.get(requestID);
            if (instrumentList == null) {
                instrumentList = new ArrayList<>(1);
            }
            instrumentData = new InstrumentInfo(pThostInstrument);

            instrumentList.add(instrumentData);
            mInstruments.put(requestID, instrumentList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryInstrument  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, instrumentList, errorId, errorMsg, true);
            }
            if (mInstruments != null) {
                if (mInstruments.containsKey(requestID)) {
                    mInstruments.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, instrumentList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Accumulates account-register records per request ID using the same page-by-page list and
     * final-page cleanup.
     */
    @Override
    public void OnRspQryAccountregister(CThostFtdcAccountregisterField pAccountregister, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        AccountRegisterData accountRegisterData = null;
        List<AccountRegisterData> accountRegisterList = null;
        if (pAccountregister != null) {
            if (mAccountRegisters == null) {
                mAccountRegisters = new HashMap<>();
            }
            accountRegisterList = mAccountRegisters.get(requestID);
            if (accountRegisterList == null) {
                accountRegisterList = new ArrayList<>(1);
            }
            accountRegisterData = new AccountRegisterData(pAccountregister);

            accountRegisterList.add(accountRegisterData);
            mAccountRegisters.put(requestID, accountRegisterList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryAccountregister  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, accountRegisterList, errorId, errorMsg, true);
            }
            if (mAccountRegisters != null) {
                if (mAccountRegisters.containsKey(requestID)) {
                    mAccountRegisters.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, accountRegisterList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Accumulates transfer-bank records per request ID; an empty result reaches the listener as a
     * null list.
     */
    @Override
    public void OnRspQryTransferBank(CThostFtdcTransferBankField pTransferBank, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        TransferBankData transferBankData = null;
        List<TransferBankData> transferBankList = null;
        if (pTransferBank != null) {
            if (mTransferBanks == null) {
                mTransferBanks = new HashMap<>();
            }
            transferBankList = mTransferBanks.get(requestID);
            if (transferBankList == null) {
                transferBankList = new ArrayList<>(1);
            }
            transferBankData = new TransferBankData(pTransferBank);

            transferBankList.add(transferBankData);
            mTransferBanks.put(requestID, transferBankList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryTransferBank  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, transferBankList, errorId, errorMsg, true);
            }
            if (mTransferBanks != null) {
                if (mTransferBanks.containsKey(requestID)) {
                    mTransferBanks.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, transferBankList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Accumulates settlement-info records per request ID. Each record is wrapped separately, so
     * the listener receives one SettlementInfoData per page rather than any joined text.
     */
    @Override
    public void OnRspQrySettlementInfo(CThostFtdcSettlementInfoLongField pSettlementInfoField, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        SettlementInfoData settlementInfoData = null;
        List<SettlementInfoData> settlementInfoList = null;
        if (pSettlementInfoField != null) {
            if (mSettlementInfos == null) {
                mSettlementInfos = new HashMap<>();
            }
            settlementInfoList = mSettlementInfos.get(requestID);
            if (settlementInfoList == null) {
                settlementInfoList = new ArrayList<>(1);
            }
            settlementInfoData = new SettlementInfoData(pSettlementInfoField);

            settlementInfoList.add(settlementInfoData);
            mSettlementInfos.put(requestID, settlementInfoList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQrySettlementInfo  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, settlementInfoList, errorId, errorMsg, true);
            }
            if (mSettlementInfos != null) {
                if (mSettlementInfos.containsKey(requestID)) {
                    mSettlementInfos.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, settlementInfoList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Response to a futures-to-bank transfer request. Non-final calls are ignored entirely, not
     * even logged, and the final one reports only the error values with null data. The pushed
     * transfer result comes later through OnRtnFromFutureToBankByFuture.
     */
    @Override
    public void OnRspFromFutureToBankByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspFromFutureToBankByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(requestID, null, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Mirror of the futures-to-bank response for the opposite direction: the final call reports
     * the request's error state with null data.
     */
    @Override
    public void OnRspFromBankToFutureByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspFromBankToFutureByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(requestID, null, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Accumulates transfer-serial records per request ID with the shared paging scheme.
     */
    @Override
    public void OnRspQryTransferSerial(CThostFtdcTransferSerialField pTransferSerial, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        TransferSerialData transferSerialData = null;
        List<TransferSerialData> transferSerialList = null;
        if (pTransferSerial != null) {
            if (mTransferSerials == null) {
                mTransferSerials = new HashMap<>();
            }
            transferSerialList = mTransferSerials.get(requestID);
            if (transferSerialList == null) {
                transferSerialList = new ArrayList<>(1);
            }
            transferSerialData = new TransferSerialData(pTransferSerial);

            transferSerialList.add(transferSerialData);
            mTransferSerials.put(requestID, transferSerialList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryTransferSerial  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, transferSerialList, errorId, errorMsg, true);
            }
            if (mTransferSerials != null) {
                if (mTransferSerials.containsKey(requestID)) {
                    mTransferSerials.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, transferSerialList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Reports only the error state of a bank balance query; the balance itself arrives through
     * OnRtnQueryBankBalanceByFuture under the same request ID.
     */
    @Override
    public void OnRspQueryBankAccountMoneyByFuture(CThostFtdcReqQueryAccountField pReqQueryAccount, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQueryBankAccountMoneyByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(requestID, null, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Authentication result is reported through the generic onResult with null data, so the
     * listener tells it apart from other results only by request ID and error values.
     */
    @Override
    public void OnRspAuthenticate(CThostFtdcRspAuthenticateField pRspAuthenticateField, CThostFtdcRspInfoField pRspInfo, int nRequestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspAuthenticate  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(nRequestID, null, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Acts only on the final call. The login body is converted for the listener, and its front and
     * session IDs are saved before the listener is told, so any order push handled after this
     * point can be matched by isOwnOrder.
     */
    @Override
    public void OnRspUserLogin(CThostFtdcRspUserLoginField pUserLogin, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspUserLogin  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            RspUserLoginData userLoginData = null;
            // On a failed login with no body the stored IDs keep their previous values, which are
            // 0 if no login has succeeded yet.
            if (pUserLogin != null) {
                userLoginData = new RspUserLoginData(pUserLogin);
                mFrontId = pUserLogin.getFrontID();
                mSessionId = pUserLogin.getSessionID();
            }
            if (mCallback != null) {
                mCallback.onLoginResult(requestID, userLoginData, errorId, errorMsg);
            }
        }
    }

    /**
     * Logout results go to onError rather than onResult, carrying just the request ID and error
     * values; an error ID of 0 there reports no error from the response.
     */
    @Override
    public void OnRspUserLogout(CThostFtdcUserLogoutField pUserLogout, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspUserLogout  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onError(requestID, errorId, errorMsg);
            }
        }
    }

    /**
     * Converts the password-update body when present and reports it with the error values through
     * the dedicated onPasswordResult, on the final call only.
     */
    @Override
    public void OnRspUserPasswordUpdate(CThostFtdcUserPasswordUpdateField pUserPasswordUpdate, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspUserPasswordUpdate  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            UserPasswordUpdateData passwordUpdateData = null;
            if (pUserPasswordUpdate != null) {
                passwordUpdateData = new UserPasswordUpdateData(pUserPasswordUpdate);
            }
            if (mCallback != null) {
                mCallback.onPasswordResult(requestID, passwordUpdateData, errorId, errorMsg);
            }
        }
    }

    /**
     * Reports a settlement-confirmation record, possibly null, as a single result with isLast
     * true; unlike the list queries, nothing is kept between calls.
     */
    @Override
    public void OnRspQrySettlementInfoConfirm(CThostFtdcSettlementInfoConfirmField pSettlementInfoConfirm, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQrySettlementInfoConfirm  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            SettlementConfirmData siteData = null;
            if (pSettlementInfoConfirm != null) {
                siteData = new SettlementConfirmData(pSettlementInfoConfirm);
            }
            if (mCallback != null) {
                mCallback.onResult(requestID, siteData, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Accumulates investor position-detail records per request ID in mPositionDetails.
     */
    @Override
    public void OnRspQryInvestorPositionDetail(CThostFtdcInvestorPositionDetailField pInvestorPositionDetail, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        PositionDetailData positionDetailData = null;
        List<PositionDetailData> positionDetailList = null;
        if (pInvestorPositionDetail != null) {
            if (mPositionDetails == null) {
                mPositionDetails = new HashMap<>();
            }
            positionDetailList = mPositionDetails.get(requestID);
            if (positionDetailList == null) {
                positionDetailList = new ArrayList<>(1);
            }
            positionDetailData = new PositionDetailData(pInvestorPositionDetail);

            positionDetailList.add(positionDetailData);
            mPositionDetails.put(requestID, positionDetailList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryInvestorPositionDetail  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, positionDetailList, errorId, errorMsg, true);
            }
            if (mPositionDetails != null) {
                if (mPositionDetails.containsKey(requestID)) {
                    mPositionDetails.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, positionDetailList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Accumulates investor position records per request ID in mPositions; the local names say
     * detail, but the records are InvestorPositionData.
     */
    @Override
    public void OnRspQryInvestorPosition(CThostFtdcInvestorPositionField pInvestorPosition, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        InvestorPositionData positionDetailData = null;
        List<InvestorPositionData> positionDetailList = null;
        if (pInvestorPosition != null) {
            if (mPositions == null) {
                mPositions = new HashMap<>();
            }
            positionDetailList = mPositions.get(requestID);
            if (positionDetailList == null) {
                positionDetailList = new ArrayList<>(1);
            }
            positionDetailData = new InvestorPositionData(pInvestorPosition);

            positionDetailList.add(positionDetailData);
            mPositions.put(requestID, positionDetailList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryInvestorPosition  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, positionDetailList, errorId, errorMsg, true);
            }
            if (mPositions != null) {
                if (mPositions.containsKey(requestID)) {
                    mPositions.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, positionDetailList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * The trading-account query yields one record, so only the final call is handled and the
     * wrapped record, or null, is passed as the data object.
     */
    @Override
    public void OnRspQryTradingAccount(CThostFtdcTradingAccountField pTradingAccount, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            TradingAccountData accountData = null;
            if (pTradingAccount != null) {
                accountData = new TradingAccountData(pTradingAccount);
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryTradingAccount  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(requestID, accountData, errorId, errorMsg, true);
            }

        }
    }

    /**
     * Accumulates order records from an order query per request ID; these are query results and
     * separate from the live pushes handled by OnRtnOrder.
     */
    @Override
    public void OnRspQryOrder(CThostFtdcOrderField pOrder, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        OrderData orderData = null;
        List<OrderData> orderList = null;
        if (pOrder != null) {
            if (mOrders == null) {
                mOrders = new HashMap<>();
            }
            orderList = mOrders.get(requestID);
            if (orderList == null) {
                orderList = new ArrayList<>(1);
            }
            orderData = new OrderData(pOrder);
            orderList.add(orderData);
            mOrders.put(requestID, orderList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryOrder  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, orderList, errorId, errorMsg, true);
            }
            if (mOrders != null) {
                if (mOrders.containsKey(requestID)) {
                    mOrders.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, orderList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Accumulates trade records from a trade query per request ID; live fills arrive separately
     * through OnRtnTrade.
     */
    @Override
    public void OnRspQryTrade(CThostFtdcTradeField pTrade, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        TradeData tradeData = null;
        List<TradeData> tradeList = null;
        if (pTrade != null) {
            if (mTrades == null) {
                mTrades = new HashMap<>();
            }
            tradeList = mTrades.get(requestID);
            if (tradeList == null) {
                tradeList = new ArrayList<>(1);
            }
            tradeData = new TradeData(pTrade);
            tradeList.add(tradeData);
            mTrades.put(requestID, tradeList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryTrade  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, tradeList, errorId, errorMsg, true);
            }
            if (mTrades != null) {
                if (mTrades.containsKey(requestID)) {
                    mTrades.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, tradeList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Response to an order insert: only the final call is handled, and it reports the error values
     * with null data. Order state updates arrive later through OnRtnOrder.
     */
    @Override
    public void OnRspOrderInsert(CThostFtdcInputOrderField pInputOrder, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspOrderInsert  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(requestID, null, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Response to an order action such as a cancel: the final call goes to onOrderResult with a
     * null order, so the listener sees the outcome only through the error values.
     */
    @Override
    public void OnRspOrderAction(CThostFtdcInputOrderActionField pInputOrderAction, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspOrderAction  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onOrderResult(requestID, null, errorId, errorMsg);
            }
        }
    }

    /**
     * Accumulates instrument margin-rate records per request ID in mMarginsRates.
     */
    @Override
    public void OnRspQryInstrumentMarginRate(CThostFtdcInstrumentMarginRateField pInstrumentMarginRate, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        MarginRateData rateData = null;
        List<MarginRateData> rateList = null;
        if (pInstrumentMarginRate != null) {
            if (mMarginsRates == null) {
                mMarginsRates = new HashMap<>();
            }
            rateList = mMarginsRates.get(requestID);
            if (rateList == null) {
                rateList = new ArrayList<>(1);
            }
            rateData = new MarginRateData(pInstrumentMarginRate);

            rateList.add(rateData);
            mMarginsRates.put(requestID, rateList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryInstrumentMarginRate  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, rateList, errorId, errorMsg, true);
            }
            if (mMarginsRates != null) {
                if (mMarginsRates.containsKey(requestID)) {
                    mMarginsRates.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, rateList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Accumulates instrument commission-rate records per request ID in mCommissionRates.
     */
    @Override
    public void OnRspQryInstrumentCommissionRate(CThostFtdcInstrumentCommissionRateField pInstrumentCommissionRate, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        CommissionRateData rateData = null;
        List<CommissionRateData> rateList = null;
        if (pInstrumentCommissionRate != null) {
            if (mCommissionRates == null) {
                mCommissionRates = new HashMap<>();
            }
            rateList = mCommissionRates.get(requestID);
            if (rateList == null) {
                rateList = new ArrayList<>(1);
            }
            rateData = new CommissionRateData(pInstrumentCommissionRate);

            rateList.add(rateData);
            mCommissionRates.put(requestID, rateList);
        }
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnRspQryInstrumentCommissionRate  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (isLast) {
            if (mCallback != null) {
                mCallback.onResult(requestID, rateList, errorId, errorMsg, true);
            }
            if (mCommissionRates != null) {
                if (mCommissionRates.containsKey(requestID)) {
                    mCommissionRates.remove(requestID);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.onResult(requestID, rateList, errorId, errorMsg, false);
            }
        }
    }

    /**
     * Result of submitting a settlement confirmation; it uses the same conversion and reporting as
     * the confirmation query above.
     */
    @Override
    public void OnRspSettlementInfoConfirm(CThostFtdcSettlementInfoConfirmField pSettlementInfoConfirm, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspSettlementInfoConfirm  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            SettlementConfirmData confirmData = null;
            if (pSettlementInfoConfirm != null) {
                confirmData = new SettlementConfirmData(pSettlementInfoConfirm);
            }
            if (mCallback != null) {
                mCallback.onResult(requestID, confirmData, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Reports a single investor record, possibly null, on the final call through onResult with
     * isLast true.
     */
    @Override
    public void OnRspQryInvestor(CThostFtdcInvestorField pInvestor, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
        if (isLast) {
            int errorId = 0;
            String errorMsg = "";
            if (pRspInfo != null) {
                errorId = pRspInfo.getErrorID();
                errorMsg = pRspInfo.getErrorMsg();
            }
            InvestorData investorData = null;
            if (pInvestor != null) {
                investorData = new InvestorData(pInvestor);
            }
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRspOrderAction  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(requestID, investorData, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Error push for a rejected order insert. It has no request ID parameter, so the ID is read
     * from the echoed input order, linking the error to the original insert request. The input
     * order is dereferenced without a null check whenever the listener is set.
     */
    @Override
    public void OnErrRtnOrderInsert(CThostFtdcInputOrderField pInputOrder, CThostFtdcRspInfoField pRspInfo) {
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnErrRtnOrderInsert  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (mCallback != null) {
            mCallback.onResult(pInputOrder.getRequestID(), null, errorId, errorMsg, true);
        }
    }

    /**
     * Error push for a rejected order action; the request ID is read from the echoed action field,
     * and the result goes to onOrderResult with no order data.
     */
    @Override
    public void OnErrRtnOrderAction(CThostFtdcOrderActionField pOrderAction, CThostFtdcRspInfoField pRspInfo) {
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnErrRtnOrderAction  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (mCallback != null) {
            // The cast only types the null argument; the interface declares a single
            // onOrderResult.
            mCallback.onOrderResult(pOrderAction.getRequestID(), (UPCTPTradeSimpleOrder) null, errorId, errorMsg);
        }
    }

    /**
     * Handles live order-status pushes. Worked cases, assuming login stored front 1 and session 5:
     * an order from front 1 and session 5 that is AllTraded is not active and not a
     * canceled-accepted order, so it goes to onResult and is broadcast. A canceled order from
     * front 2 whose submit status is Accepted skips the first block, but the second block sends it
     * to onOrderResult and broadcasts it. A pending order from front 2 produces only the log line.
     */
    @Override
    public void OnRtnOrder(CThostFtdcOrderField pOrder) {
        // Null pushes are ignored, and the error values stay at their defaults because order
        // pushes carry no response info.
        if (pOrder != null) {
            int errorId = 0;
            String errorMsg = "";
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRtnOrder  errorCode = " + errorId + "  errorMsg = " + errorMsg + "  OrderStatus = " + pOrder.getOrderStatus());
            UPCTPTradeSimpleOrder orderData = new UPCTPTradeSimpleOrder(pOrder);
            // Own-order handling depends on the IDs saved at login; before any login they are 0,
            // so only orders carrying front and session 0 would match.
            if (isOwnOrder(pOrder)) {
                // The active test uses the raw native status; the two branches only choose which
                // of two log messages is written and do not affect delivery.
                if (isOrderActive(pOrder)) {
                    Analytics.log(mContext, "UPCTPTradeSDK", "->>> 等待成交中");
                } else {
                    Analytics.log(mContext, "UPCTPTradeSDK", "->>> 撤单成功");
                }
                // Canceled orders whose submit status is Accepted are excluded here because the
                // block below reports them through onOrderResult. This keeps an own order from
                // being both reported through onResult and broadcast twice.
                if (!(orderData.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.Canceled && orderData.orderSubmitStatus == UPCTPTradeConstant.UPCTPOrderSubmitStatusType.Accepted)) {
                    if (mCallback != null) {
                        mCallback.onResult(orderData.requestId, orderData, errorId, errorMsg, true);
                    }
                    // The broadcast carries the converted order under the extra key rtn_order;
                    // putExtra accepts it only if the class is Parcelable or Serializable.
                    Intent intent = new Intent();
                    intent.setAction("UP_CTP_ACTION_RTNORDER");
                    intent.putExtra("rtn_order", orderData);
                    // Setting the package confines delivery to receivers in this application.
                    intent.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent);
                }
            }
            // This check does not depend on isOwnOrder, so cancel confirmations for orders from
            // any session reach the listener and the broadcast.
            if (orderData.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.Canceled && orderData.orderSubmitStatus == UPCTPTradeConstant.UPCTPOrderSubmitStatusType.Accepted) {
                if (mCallback != null) {
                    // The requestId taken from the pushed order links the cancel confirmation back
                    // to a pending request on the listener side.
                    mCallback.onOrderResult(orderData.requestId, orderData, errorId, errorMsg);
                }
                Intent intent = new Intent();
                intent.setAction("UP_CTP_ACTION_RTNORDER");
                intent.putExtra("rtn_order", orderData);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
            }
        }
    }

    /**
     * Live fill pushes are converted and broadcast under the rtn_trade extra only; the listener is
     * not called and nothing is logged. Receivers must register for UP_CTP_ACTION_RTNTRADE to see
     * fills.
     */
    @Override
    public void OnRtnTrade(CThostFtdcTradeField pTrade) {
        if (pTrade != null) {
            UPCTPTradeSimpleTrade tradeData = new UPCTPTradeSimpleTrade(pTrade);
            // 成交回报通知消息-广播
            Intent intent = new Intent();
            intent.setAction("UP_CTP_ACTION_RTNTRADE");
            intent.putExtra("rtn_trade", tradeData);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Error push for a futures-to-bank transfer. The request ID comes from the echoed transfer
     * field, which is dereferenced without a null check when a listener is set.
     */
    @Override
    public void OnErrRtnFutureToBankByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo) {
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnErrRtnFutureToBankByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (mCallback != null) {
            mCallback.onResult(pReqTransfer.getRequestID(), null, errorId, errorMsg, true);
        }
    }

    /**
     * Error push for a bank-to-futures transfer, reported the same way through onResult with null
     * data and isLast true.
     */
    @Override
    public void OnErrRtnBankToFutureByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo) {
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnErrRtnBankToFutureByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (mCallback != null) {
            mCallback.onResult(pReqTransfer.getRequestID(), null, errorId, errorMsg, true);
        }
    }

    /**
     * Error push for a bank balance query; the request ID is read from the echoed query field, so
     * the error reaches the listener under the original query's ID.
     */
    @Override
    public void OnErrRtnQueryBankBalanceByFuture(CThostFtdcReqQueryAccountField pReqQueryAccount, CThostFtdcRspInfoField pRspInfo) {
        int errorId = 0;
        String errorMsg = "";
        if (pRspInfo != null) {
            errorId = pRspInfo.getErrorID();
            errorMsg = pRspInfo.getErrorMsg();
        }
        Analytics.log(mContext, "UPCTPTradeSDK", "OnErrRtnQueryBankBalanceByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
        if (mCallback != null) {
            mCallback.onResult(pReqQueryAccount.getRequestID(), null, errorId, errorMsg, true);
        }
    }

    /**
     * Pushed result of a futures-to-bank transfer. It is wrapped and reported with error ID 0
     * under the request ID stored in the push, so the listener can match it to the transfer
     * request answered earlier.
     */
    @Override
    public void OnRtnFromFutureToBankByFuture(CThostFtdcRspTransferField pRspTransfer) {
        if (pRspTransfer != null) {
            RspTransferData rspTransferData = new RspTransferData(pRspTransfer);
            int errorId = 0;
            String errorMsg = "";
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRtnFromFutureToBankByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(pRspTransfer.getRequestID(), rspTransferData, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Pushed result of a bank-to-futures transfer, converted and reported like the opposite
     * direction; a null push produces nothing.
     */
    @Override
    public void OnRtnFromBankToFutureByFuture(CThostFtdcRspTransferField pRspTransfer) {
        if (pRspTransfer != null) {
            RspTransferData rspTransferData = new RspTransferData(pRspTransfer);
            int errorId = 0;
            String errorMsg = "";
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRtnFromBankToFutureByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(pRspTransfer.getRequestID(), rspTransferData, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Pushed bank balance result. The wrapped notification goes to onResult under its own request
     * ID, completing the query whose response handler reported only error values.
     */
    @Override
    public void OnRtnQueryBankBalanceByFuture(CThostFtdcNotifyQueryAccountField pNotifyQueryAccount) {
        if (pNotifyQueryAccount != null) {
            AccountQueryNotify notify = new AccountQueryNotify(pNotifyQueryAccount);
            int errorId = 0;
            String errorMsg = "";
            Analytics.log(mContext, "UPCTPTradeSDK", "OnRtnQueryBankBalanceByFuture  errorCode = " + errorId + "  errorMsg = " + errorMsg);
            if (mCallback != null) {
                mCallback.onResult(pNotifyQueryAccount.getRequestID(), notify, errorId, errorMsg, true);
            }
        }
    }

    /**
     * Quote action responses are received and dropped: no log, callback or broadcast.
     */
    @Override
    public void OnRspQuoteAction(CThostFtdcInputQuoteActionField pInputQuoteAction, CThostFtdcRspInfoField pRspInfo, int nRequestID, boolean isLast) {

    }

    /**
     * Quote insert responses are likewise received and ignored.
     */
    @Override
    public void OnRspQuoteInsert(CThostFtdcInputQuoteField pInputQuote, CThostFtdcRspInfoField pRspInfo, int nRequestID, boolean isLast) {

    }

    /**
     * Both IDs must match the ones saved by the last successful login; one match alone, such as
     * the same front with another session, does not count as own.
     */
    private boolean isOwnOrder(CThostFtdcOrderField pOrder) {
        return pOrder.getFrontID() == mFrontId && pOrder.getSessionID() == mSessionId;
    }

    /**
     * Treats three native statuses as finished: part-traded and not queueing, canceled, and all
     * traded. Any other status, including unknown ones, counts as active, so this only decides
     * which OnRtnOrder log line is written.
     */
    private boolean isOrderActive(CThostFtdcOrderField pOrder) {
        return !(pOrder.getOrderStatus() == thosttradeapiConstants.THOST_FTDC_OST_PartTradedNotQueueing
                || pOrder.getOrderStatus() == thosttradeapiConstants.THOST_FTDC_OST_Canceled
                || pOrder.getOrderStatus() == thosttradeapiConstants.THOST_FTDC_OST_AllTraded);
    }

    /**
     * Listener contract for TradeSpiHandler. Each method receives the request ID, when one exists,
     * so the implementer can route results to the caller that issued the request.
     */
    interface TradeCallback {
        /**
         * Called after the front connection is established.
         */
        void onConnected();

        /**
         * Receives the native disconnect reason unchanged.
         */
        void onDisconnected(int reason);

        /**
         * Called once per login request; the data is null when the response had no body.
         */
        void onLoginResult(int requestID, RspUserLoginData data, int errorId, String errorMsg);

        /**
         * Called once per password update, with data null when the response had no body.
         */
        void onPasswordResult(int requestID, UserPasswordUpdateData data, int errorId, String errorMsg);

        /**
         * Receives cancel confirmations from OnRtnOrder with order data, and action responses or
         * errors with null data.
         */
        void onOrderResult(int requestID, UPCTPTradeSimpleOrder data, int errorId, String errorMsg);

        /**
         * Generic result channel. The data may be a growing List for paged queries, a single
         * wrapped record, or null, so the implementer must know the request type behind each ID to
         * cast it.
         */
        void onResult(int requestID, Object data, int errorId, String errorMsg, boolean isLast);

        /**
         * Receives the general error responses from OnRspError together with their isLast flag.
         */
        void onErrorResponse(int requestID, int errorId, String errorMsg, boolean isLast);

        /**
         * Used only for the logout response, which carries no data.
         */
        void onError(int requestID, int errorId, String errorMsg);
    }
}
