/*
 * Wraps one bank-futures account registration record from the trader API. The constructor reads
 * the record's identifiers, customer and currency details through its getters. It passes the coded
 * members (ID card type, open-or-destroy flag, customer type and bank account type) through
 * TradeEnumConverter.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcAccountregisterField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 银期信息响应实现
 */
public class AccountRegisterData {
    /**
     * Needs a non-null field: nothing guards the first getter call, so null throws
     * NullPointerException.
     */
    public AccountRegisterData(CThostFtdcAccountregisterField field) {

        field.getTradeDay();
        field.getBankID();
        field.getBankBranchID();
        field.getBankAccount();
        field.getBrokerID();
        field.getBrokerBranchID();
        field.getAccountID();
        TradeEnumConverter.toIdCardType(field.getIdCardType());
        field.getIdentifiedCardNo();
        field.getCustomerName();
        field.getCurrencyID();
        TradeEnumConverter.toOpenOrDestroy(field.getOpenOrDestroy());
        field.getRegDate();
        field.getOutDate();
        field.getTID();
        TradeEnumConverter.toCustType(field.getCustType());
        TradeEnumConverter.toBankAccType(field.getBankAccType());
        field.getLongCustomerName();
    }
}
