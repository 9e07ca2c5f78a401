/*
 * Holds the server, account, credential and app values of one login attempt. The fields are
 * private, only the constructor assigns them, and there are no setters, so an instance keeps its
 * values once built.
 */
package com.velrodor.ctptrade.login;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

public class LoginRequest {

    private String frontAddress;//服务器地址
    private String appId;
    private String productInfo;
    private String investorId;
    private String accountNo;//账号
    private String password;//密码
    private UPCTPTradeConstant.UPCTPTradeType tradeType;//交易类型

    /**
     * The arguments come in a different order from the fields: address, account, trade type,
     * password, investor id, app id, then product info. Callers must match this order.
     */
    public LoginRequest(String frontAddress, String accountNo, UPCTPTradeConstant.UPCTPTradeType tradeType,
                        String password, String investorId, String appId, String productInfo) {
        this.frontAddress = frontAddress;
        this.accountNo = accountNo;
        this.tradeType = tradeType;
        this.password = password;
        this.investorId = investorId;
        this.appId = appId;
        this.productInfo = productInfo;
    }


    public String getAccountNo() {
        return accountNo;
    }

    public String getInvestorId() {
        return investorId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPassword() {
        return password;
    }

    public String getFrontAddress() {
        return frontAddress;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public UPCTPTradeConstant.UPCTPTradeType getTradeType() {
        return tradeType;
    }

    /** Display name of the server entry (broker name and server name). */
    public String getServerName() {
        // Returns the same value as getFrontAddress.
        return frontAddress;
    }
}
