/*
 * Reads one bank-futures transfer serial record from the trader API. It covers platform, bank and
 * futures serial numbers, dates and times, trade code, session, and bank and broker identifiers.
 * It also covers accounts, investor, ID card details, currency, amount and fees, operator, new
 * bank account, and error code and message. Bank account type, futures account type, ID card type
 * and availability flag codes are passed through TradeEnumConverter.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcTransferSerialField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 银行流水信息
 */
public class TransferSerialData {
  /**
   * Unlike RspTransferData, this constructor has no null guard, so field must be non-null or the
   * first getter throws NullPointerException.
   */
  public TransferSerialData(CThostFtdcTransferSerialField field) {
      /**
       * 平台流水号
       */
      field.getPlateSerial();
      /**
       * 交易发起方日期
       */
      field.getTradeDate();
      /**
       * 交易日期
       */
      field.getTradingDay();
      /**
       * 交易时间
       */
      field.getTradeTime();
      /**
       * 交易代码
       */
      field.getTradeCode();
      /**
       * 会话编号
       */
      field.getSessionID();
      /**
       * 银行编码
       */
      field.getBankID();
      /**
       * 银行分支机构编码
       */
      field.getBankBranchID();
      /**
       * 银行帐号类型
       */
      TradeEnumConverter.toBankAccType(field.getBankAccType());
      /**
       * 银行帐号
       */
      field.getBankAccount();
      /**
       * 银行流水号
       */
      field.getBankSerial();
      /**
       * 期货公司编码
       */
      field.getBrokerID();
      /**
       * 期商分支机构代码
       */
      field.getBrokerBranchID();
      /**
       * 期货公司帐号类型
       */
      TradeEnumConverter.toFutureAccType(field.getFutureAccType());
      /**
       * 投资者帐号
       */
      field.getAccountID();
      /**
       * 投资者代码
       */
      field.getInvestorID();
      /**
       * 期货公司流水号
       */
      field.getFutureSerial();
      /**
       * 证件类型
       */
      TradeEnumConverter.toIdCardType(field.getIdCardType());
      /**
       * 证件号码
       */
      field.getIdentifiedCardNo();
      /**
       * 币种代码
       */
      field.getCurrencyID();
      /**
       * 交易金额
       */
      field.getTradeAmount();
      /**
       * 应收客户费用
       */
      field.getCustFee();
      /**
       * 应收期货公司费用
       */
      field.getBrokerFee();
      /**
       * 有效标志
       */
      TradeEnumConverter.toAvailabilityFlag(field.getAvailabilityFlag());
      /**
       * 操作员
       */
      field.getOperatorCode();
      /**
       * 新银行帐号
       */
      field.getBankNewAccount();
      /**
       * 错误代码
       */
      field.getErrorID();
      /**
       * 错误信息
       */
      field.getErrorMsg();
  }
}
