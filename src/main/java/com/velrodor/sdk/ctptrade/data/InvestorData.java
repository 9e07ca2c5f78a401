/*
 * Wraps one investor record from the trader API. The constructor reads its identity, contact, and
 * fee and margin model members, passing the ID card type through TradeEnumConverter.toIdCardType.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInvestorField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 投资者信息
 */
public class InvestorData {
    /**
     * Accepts null: the guard below returns before any getter runs, unlike ExchangeData and
     * ProductData, whose constructors call getters with no check.
     */
    public InvestorData(CThostFtdcInvestorField field) {
        if (field == null) {
            return;
        }

        /**
         * 投资者代码
         */
        field.getInvestorID();
        /**
         * 经纪公司代码
         */
        field.getBrokerID();
        /**
         * 投资者分组代码
         */
        field.getInvestorGroupID();
        /**
         * 投资者名称
         */
        field.getInvestorName();
        /**
         * 证件类型
         */
        TradeEnumConverter.toIdCardType(field.getIdentifiedCardType());
        /**
         * 证件号码
         */
        field.getIdentifiedCardNo();
        /**
         * 是否活跃
         */
        field.getIsActive();
        /**
         * 联系电话
         */
        field.getTelephone();
        /**
         * 通讯地址
         */
        field.getAddress();
        /**
         * 开户日期
         */
        field.getOpenDate();
        /**
         * 手机
         */
        field.getMobile();
        /**
         * 手续费率模板代码
         */
        field.getCommModelID();
        /**
         * 保证金率模板代码
         */
        field.getMarginModelID();
    }
}
