/*
 * Reads one bank-futures transfer response from the trader API. It covers the trade code, bank and
 * broker identifiers, dates and times, and serial numbers. It also covers customer and account
 * details, amounts and fees, message and digest, transfer status, and the error code and message.
 * Coded members pass through TradeEnumConverter: the last-fragment flag, ID card and customer
 * types, certificate-verification flag, fee-pay flag, both bank account types, the two password
 * flags and the transfer status.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcRspTransferField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 转帐交易响应
 */
public class RspTransferData {
    /**
     * getBankAccType and getBankSecuAccType are both mapped with toBankAccType, and getBankPwdFlag
     * and getSecuPwdFlag both with toPwdFlagType, so one converter method serves each pair. The
     * error code and message are read last, after the transfer's own details and status.
     */
    public RspTransferData(CThostFtdcRspTransferField field) {
        // Null is accepted and ends the constructor before any getter, so no converter is called
        // with a value from a missing record.
        if (field == null) {
            return;
        }

        /**
         * 业务功能码
         */
        field.getTradeCode();
        /**
         * 银行代码
         */
        field.getBankID();
        /**
         * 银行分支机构代码
         */
        field.getBankBranchID();
        /**
         * 期商代码
         */
        field.getBrokerID();
        /**
         * 期商分支机构代码
         */
        field.getBrokerBranchID();
        /**
         * 交易日期
         */
        field.getTradeDate();
        /**
         * 交易时间
         */
        field.getTradeTime();
        /**
         * 银行流水号
         */
        field.getBankSerial();
        /**
         * 交易系统日期
         */
        field.getTradingDay();
        /**
         * 银期平台消息流水号
         */
        field.getPlateSerial();
        /**
         * 最后分片标志
         */
        TradeEnumConverter.toLastFragment(field.getLastFragment());
        /**
         * 会话号
         */
        field.getSessionID();
        /**
         * 客户姓名
         */
        field.getCustomerName();
        /**
         * 证件类型
         */
        TradeEnumConverter.toIdCardType(field.getIdCardType());
        /**
         * 证件号码
         */
        field.getIdentifiedCardNo();
        /**
         * 客户类型
         */
        TradeEnumConverter.toCustType(field.getCustType());
        /**
         * 银行帐号
         */
        field.getBankAccount();
        /**
         * 银行密码
         */
        field.getBankPassWord();
        /**
         * 投资者帐号
         */
        field.getAccountID();
        /**
         * 期货密码
         */
        field.getPassword();
        /**
         * 安装编号
         */
        field.getInstallID();
        /**
         * 期货公司流水号
         */
        field.getFutureSerial();
        /**
         * 用户标识
         */
        field.getUserID();
        /**
         * 验证客户证件号码标志
         */
        TradeEnumConverter.toYesNoIndicator(field.getVerifyCertNoFlag());
        /**
         * 币种代码
         */
        field.getCurrencyID();
        /**
         * 转帐金额
         */
        field.getTradeAmount();
        /**
         * 期货可取金额
         */
        field.getFutureFetchAmount();
        /**
         * 费用支付标志
         */
        TradeEnumConverter.toFeePayFlag(field.getFeePayFlag());
        /**
         * 应收客户费用
         */
        field.getCustFee();
        /**
         * 应收期货公司费用
         */
        field.getBrokerFee();
        /**
         * 发送方给接收方的消息
         */
        field.getMessage();
        /**
         * 摘要
         */
        field.getDigest();
        /**
         * 银行帐号类型
         */
        TradeEnumConverter.toBankAccType(field.getBankAccType());
        /**
         * 渠道标志
         */
        field.getDeviceID();
        /**
         * 期货单位帐号类型
         */
        TradeEnumConverter.toBankAccType(field.getBankSecuAccType());
        /**
         * 期货公司银行编码
         */
        field.getBrokerIDByBank();
        /**
         * 期货单位帐号
         */
        field.getBankSecuAcc();
        /**
         * 银行密码标志
         */
        TradeEnumConverter.toPwdFlagType(field.getBankPwdFlag());
        /**
         * 期货资金密码核对标志
         */
        TradeEnumConverter.toPwdFlagType(field.getSecuPwdFlag());
        /**
         * 交易柜员
         */
        field.getOperNo();
        /**
         * 请求编号
         */
        field.getTID();
        /**
         * 转账交易状态
         */
        TradeEnumConverter.toTransferStatus(field.getTransferStatus());
        /**
         * 长客户姓名
         */
        field.getLongCustomerName();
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
