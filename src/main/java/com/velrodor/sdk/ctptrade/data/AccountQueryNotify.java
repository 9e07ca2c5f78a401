/*
 * Takes a CTP account-query notification and walks its fields in declaration order. It reads each
 * field through its getter and passes the character-coded ones (last fragment, ID card type,
 * customer type, cert-verify flag, bank account types and password flags) through
 * TradeEnumConverter.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcNotifyQueryAccountField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 查询账户信息通知
 */
public class AccountQueryNotify {

    /**
     * notify must not be null, since the first getter call dereferences it without a check.
     * InstrumentInfo and the order and trade wrappers test for null first.
     */
    public AccountQueryNotify(CThostFtdcNotifyQueryAccountField notify) {
        notify.getTradeCode();
        notify.getBankID();
        notify.getBankBranchID();
        notify.getBrokerID();
        notify.getBrokerBranchID();
        notify.getTradeDate();
        notify.getTradeTime();
        notify.getBankSerial();
        notify.getTradingDay();
        notify.getPlateSerial();
        TradeEnumConverter.toLastFragment(notify.getLastFragment());
        notify.getSessionID();
        notify.getCustomerName();
        TradeEnumConverter.toIdCardType(notify.getIdCardType());
        notify.getIdentifiedCardNo();
        TradeEnumConverter.toCustType(notify.getCustType());
        notify.getBankAccount();
        notify.getBankPassWord();
        notify.getAccountID();
        notify.getPassword();
        notify.getFutureSerial();
        notify.getInstallID();
        notify.getUserID();
        TradeEnumConverter.toYesNoIndicator(notify.getVerifyCertNoFlag());
        notify.getCurrencyID();
        notify.getDigest();
        TradeEnumConverter.toBankAccType(notify.getBankAccType());
        notify.getDeviceID();
        // BankSecuAccType goes through the same toBankAccType conversion as BankAccType, and both
        // password flags share toPwdFlagType.
        TradeEnumConverter.toBankAccType(notify.getBankSecuAccType());
        notify.getBrokerIDByBank();
        notify.getBankSecuAcc();
        TradeEnumConverter.toPwdFlagType(notify.getBankPwdFlag());
        TradeEnumConverter.toPwdFlagType(notify.getSecuPwdFlag());
        notify.getOperNo();
        notify.getTID();
        notify.getBankUseAmount();
        notify.getBankFetchAmount();
        notify.getErrorID();
        notify.getErrorMsg();
        notify.getLongCustomerName();
    }
}
