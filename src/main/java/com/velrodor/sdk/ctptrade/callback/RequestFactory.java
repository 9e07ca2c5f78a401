/*
 * Static builders that turn plain arguments into CTP trader API request structs. Each one creates
 * a new struct, copies its arguments into setters by position, fills some fields with fixed
 * constants, and returns it. There is no shared state. Parameter names often do not match the
 * fields they fill, so callers must pass values by position as the setters show. The order builder
 * alone converts SDK enums to CTP chars through CtpEnumConverter.
 */
package com.velrodor.sdk.ctptrade.callback;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInputOrderActionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInputOrderField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInstrumentCommissionRateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInstrumentField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInstrumentMarginRateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInvestorPositionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryOrderField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQrySettlementInfoConfirmField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQrySettlementInfoField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryTradeField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryTradingAccountField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcReqAuthenticateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcReqUserLoginField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcSettlementInfoConfirmField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcUserLogoutField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcUserPasswordUpdateField;
import com.alvoto.ctp.thosttraderapi.thosttradeapiConstants;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.convert.CtpEnumConverter;

/**
 * All builders are static and package-private, so only classes in this package can call them.
 */
public class RequestFactory {


    /**
     * 构造认证请求
     *
     */
    static CThostFtdcReqAuthenticateField buildAuthenticateField(String slave, String slaveToken, String deviceId, String facade, String loginKey) {
        CThostFtdcReqAuthenticateField req = new CThostFtdcReqAuthenticateField();
        // Positional mapping: slave to BrokerID, loginKey to UserProductInfo, slaveToken to AppID,
        // deviceId to AuthCode, facade to UserID.
        req.setBrokerID(slave);
        req.setUserProductInfo(loginKey);
        req.setAppID(slaveToken);
        req.setAuthCode(deviceId);
        req.setUserID(facade);
        return req;
    }

    /**
     * 构造退出请求
     *
     */
    static CThostFtdcUserLogoutField buildLogoutField(String mkey, String val) {
        // mkey fills BrokerID and val fills UserID.
        CThostFtdcUserLogoutField field = new CThostFtdcUserLogoutField();
        field.setBrokerID(mkey);
        field.setUserID(val);
        return field;
    }

    /**
     * 构造查询合约请求
     *
     */
    static CThostFtdcQryInstrumentField buildQryInstrumentField(String slave, String mdata, String msg, String penetrate) {
        CThostFtdcQryInstrumentField req = new CThostFtdcQryInstrumentField();
        // This is the only query builder that checks each argument for null; a null argument
        // leaves its field unset, so passing only mdata fills just InstrumentID.
        if (slave != null) {
            req.setExchangeID(slave);
        }
        if (mdata != null) {
            req.setInstrumentID(mdata);
        }
        if (msg != null) {
            req.setExchangeInstID(msg);
        }
        if (penetrate != null) {
            req.setProductID(penetrate);
        }
        return req;
    }

    /**
     * 构造持仓查询请求(交易数据)
     *
     */
    static CThostFtdcQryInvestorPositionField buildQryInvestorPositionField(String reqId, String realName, String classId, String ordertype) {
        // Unlike the instrument query, arguments are set without null checks: reqId to BrokerID,
        // realName to InvestorID, classId to InstrumentID, ordertype to ExchangeID.
        CThostFtdcQryInvestorPositionField req = new CThostFtdcQryInvestorPositionField();
        req.setBrokerID(reqId);
        req.setInvestorID(realName);
        req.setInstrumentID(classId);
        req.setExchangeID(ordertype);
        return req;
    }

    /**
     * 构造结算确认查询请求(交易数据)
     *
     */
    static CThostFtdcQrySettlementInfoConfirmField buildQrySettlementConfirmField(String field, String sign, String vpn, String end) {
        CThostFtdcQrySettlementInfoConfirmField req = new CThostFtdcQrySettlementInfoConfirmField();
        // field, sign, vpn and end fill BrokerID, InvestorID, AccountID and CurrencyID in that
        // order.
        req.setBrokerID(field);
        req.setInvestorID(sign);
        req.setAccountID(vpn);
        req.setCurrencyID(end);
        return req;
    }

    /**
     * 构造更新密码请求(交易数据)
     *
     */
    static CThostFtdcUserPasswordUpdateField buildPasswordUpdateField(String argon, String passwordGen, String accountId, String serverAddr) {
        CThostFtdcUserPasswordUpdateField request = new CThostFtdcUserPasswordUpdateField();
        request.setBrokerID(argon);
        request.setUserID(passwordGen);
        // The third argument, accountId, is the old password and the fourth, serverAddr, is the
        // new one.
        request.setOldPassword(accountId);
        request.setNewPassword(serverAddr);
        return request;
    }

    /**
     * Fills broker, investor, instrument, exchange and trade ids from the first five arguments;
     * passwordGen and clientId bound the trade time range as start and end.
     */
    static CThostFtdcQryTradeField buildQryTradeField(String argon, String argonId, String productId, String date, String accountId, String passwordGen, String clientId) {
        CThostFtdcQryTradeField request = new CThostFtdcQryTradeField();
        request.setBrokerID(argon);
        request.setInvestorID(argonId);
        request.setInstrumentID(productId);
        request.setExchangeID(date);
        request.setTradeID(accountId);
        request.setTradeTimeStart(passwordGen);
        request.setTradeTimeEnd(clientId);
        return request;
    }

    /**
     * 构造登陆请求
     *
     */
    static CThostFtdcReqUserLoginField buildUserLoginField(String val, String val1, String argon) {
        CThostFtdcReqUserLoginField req = new CThostFtdcReqUserLoginField();
        req.setBrokerID(val);
        req.setUserID(val1);
        req.setPassword(argon);
        // UserProductInfo is always this fixed literal, whatever the caller passes.
        req.setUserProductInfo("SampleTrader100");
        return req;
    }

    /**
     * 构造结算确认请求(交易数据)
     *
     */
    static CThostFtdcSettlementInfoConfirmField buildSettlementConfirmField(String samp, String penetrate, String exhId, String clientId, int request, String isZero, String user) {
        // exhId and clientId become the confirm date and time, the int request becomes
        // SettlementID, isZero fills AccountID and user fills CurrencyID.
        CThostFtdcSettlementInfoConfirmField req = new CThostFtdcSettlementInfoConfirmField();
        req.setBrokerID(samp);
        req.setInvestorID(penetrate);
        req.setConfirmDate(exhId);
        req.setConfirmTime(clientId);
        req.setSettlementID(request);
        req.setAccountID(isZero);
        req.setCurrencyID(user);
        return req;
    }

    /**
     * 构造结算查询请求(交易数据)
     *
     */
    static CThostFtdcQrySettlementInfoField buildQrySettlementField(String loginPassword, String userId, String brokerId, String instrumentId, String price) {
        CThostFtdcQrySettlementInfoField req = new CThostFtdcQrySettlementInfoField();
        // loginPassword fills BrokerID, userId InvestorID, brokerId TradingDay, instrumentId
        // AccountID and price CurrencyID.
        req.setBrokerID(loginPassword);
        req.setInvestorID(userId);
        req.setTradingDay(brokerId);
        req.setAccountID(instrumentId);
        req.setCurrencyID(price);
        return req;
    }

    /**
     * 构造合约保证金查询请求(交易数据)
     *
     */
    static CThostFtdcQryInstrumentMarginRateField buildQryMarginRateField(String orderId, String exchangeId, String code, String signInfo) {
        // The first two arguments are swapped relative to most builders: exchangeId fills BrokerID
        // and orderId fills InvestorID. The hedge flag is always speculation.
        CThostFtdcQryInstrumentMarginRateField request = new CThostFtdcQryInstrumentMarginRateField();
        request.setBrokerID(exchangeId);
        request.setInvestorID(orderId);
        request.setInstrumentID(code);
        request.setHedgeFlag(thosttradeapiConstants.THOST_FTDC_HF_Speculation);
        request.setExchangeID(signInfo);
        return request;
    }

    /**
     * 构造报单录入请求(交易数据)
     *
     */
    static CThostFtdcInputOrderField buildInputOrderField(int token, String slave, String orderId, String mdid, String msg, String platform, double price, UPCTPTradeConstant.UPCTPDirectionType value, UPCTPTradeConstant.UPCTPOffsetFlagType device, int adNum, UPCTPTradeConstant.UPCTPOrderPriceType type, UPCTPTradeConstant.UPCTPTimeConditionType status) {
        // token becomes RequestID; mdid fills both InvestorID and UserID; a null orderId leaves
        // OrderRef unset.
        CThostFtdcInputOrderField request = new CThostFtdcInputOrderField();
        request.setRequestID(token);
        request.setBrokerID(slave);
        if (orderId != null) {
            request.setOrderRef(orderId);
        }
        request.setInvestorID(mdid);
        request.setUserID(mdid);
        request.setInstrumentID(msg);
        request.setExchangeID(platform);
        request.setOrderPriceType(CtpEnumConverter.toOrderPriceChar(type));
        request.setDirection(CtpEnumConverter.toDirectionChar(value));
        // The combined offset and hedge flags are strings, here each built from one char.
        request.setCombOffsetFlag(String.valueOf(CtpEnumConverter.toOffsetFlagChar(device)));
        request.setCombHedgeFlag(String.valueOf(thosttradeapiConstants.THOST_FTDC_HF_Speculation));
        // The limit price is set only for a positive price with LimitPrice type; price 0 with
        // LimitPrice, or 3500 with any other type, leaves it unset.
        if (price > 0 && type == UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice) {//当价格类型为限价时，设置限价
            request.setLimitPrice(price);
        }
        request.setVolumeTotalOriginal(adNum);
        request.setTimeCondition(CtpEnumConverter.toTimeConditionChar(status));
        // Volume condition, minimum volume 1, immediate contingent condition, not-force-close
        // reason and no auto suspend are fixed for every order.
        request.setVolumeCondition(thosttradeapiConstants.THOST_FTDC_VC_AV);
        request.setMinVolume(1);
        request.setContingentCondition(thosttradeapiConstants.THOST_FTDC_CC_Immediately);
        request.setForceCloseReason(thosttradeapiConstants.THOST_FTDC_FCC_NotForceClose);
        request.setIsAutoSuspend(0);


        // The offset flag is converted again here; UserForceClose is 1 only when it maps to the
        // ForceClose char, otherwise 0.
        char charCloseFlag = CtpEnumConverter.toOffsetFlagChar(device);
        if (charCloseFlag == thosttradeapiConstants.THOST_FTDC_OF_ForceClose) {
            request.setUserForceClose(1);
        } else {
            request.setUserForceClose(0);
        }
        return request;
    }

    /**
     * 构造报单操作请求
     *
     */
    static CThostFtdcInputOrderActionField buildInputOrderActionField(int msg, String slave, String sign, String proPlat, String code, String orderId, int mdata, int sourceId, String status) {
        // msg becomes RequestID, sign fills both InvestorID and UserID, mdata and sourceId give
        // FrontID and SessionID, and status fills OrderSysID. The action flag is always delete.
        CThostFtdcInputOrderActionField req = new CThostFtdcInputOrderActionField();
        req.setRequestID(msg);
        req.setBrokerID(slave);
        req.setInvestorID(sign);
        req.setUserID(sign);
        req.setInstrumentID(proPlat);
        req.setExchangeID(code);
        req.setOrderRef(orderId);
        req.setFrontID(mdata);
        req.setSessionID(sourceId);
        req.setOrderSysID(status);
        req.setActionFlag(thosttradeapiConstants.THOST_FTDC_AF_Delete);
        return req;
    }

    /**
     * 构造查询定单请求(报单交易)
     *
     */
    static CThostFtdcQryOrderField buildQryOrderField(String type, String mPackage, String id, String appName, String sign, String returnCode, String time) {
        // returnCode and time bound the insert time range as start and end.
        CThostFtdcQryOrderField request = new CThostFtdcQryOrderField();
        request.setBrokerID(type);
        request.setInvestorID(mPackage);
        request.setInstrumentID(id);
        request.setExchangeID(appName);
        request.setOrderSysID(sign);
        request.setInsertTimeStart(returnCode);
        request.setInsertTimeEnd(time);
        return request;
    }

    /**
     * 构造资金账户查询请求
     */
    static CThostFtdcQryTradingAccountField buildQryTradingAccountField(String slave, String mdata) {
        CThostFtdcQryTradingAccountField request = new CThostFtdcQryTradingAccountField();
        request.setBrokerID(slave);
        request.setInvestorID(mdata);
        // BizType is always the futures constant.
        request.setBizType(thosttradeapiConstants.THOST_FTDC_BZTP_Future);
        return request;
    }

    /**
     * 构造请求合约手续费
     *
     */
    static CThostFtdcQryInstrumentCommissionRateField buildQryCommissionRateField(String accountId, String argon, String instrumentId, String serverAddr) {
        // As with the margin query, the first two arguments are swapped: argon fills BrokerID and
        // accountId fills InvestorID.
        CThostFtdcQryInstrumentCommissionRateField request = new CThostFtdcQryInstrumentCommissionRateField();
        request.setBrokerID(argon);
        request.setInvestorID(accountId);
        request.setInstrumentID(instrumentId);
        request.setExchangeID(serverAddr);
        return request;
    }
}
