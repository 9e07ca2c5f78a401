/*
 * Reads one bank record from the trader API: bank code, branch center code, bank name and active
 * flag.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcTransferBankField;

/**
 * 银行信息
 */
public class TransferBankData {
    /**
     * No null guard, so field must be non-null or the first getter throws NullPointerException.
     */
    public TransferBankData(CThostFtdcTransferBankField field) {
        /**
         * 银行代码
         */
        field.getBankID();
        /**
         * 银行分中心代码
         */
        field.getBankBrchID();
        /**
         * 银行名称
         */
        field.getBankName();
        /**
         * 是否活跃
         */
        field.getIsActive();

    }
}
