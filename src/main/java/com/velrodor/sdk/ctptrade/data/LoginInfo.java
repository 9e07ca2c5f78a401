package com.velrodor.sdk.ctptrade.data;

import java.util.ArrayList;
import java.util.List;

public class LoginInfo {
    private final List<String> frontAddresses;
    private final String brokerId;
    private final String appId;
    private final String authCode;
    private final String userId;
    private final String password;
    private final String productInfo;

    public LoginInfo(List<String> frontAddresses, String brokerId, String appId, String authCode, String userId, String password, String productInfo) {
        this.frontAddresses = frontAddresses == null ? new ArrayList<String>() : new ArrayList<String>(frontAddresses);
        this.brokerId = brokerId;
        this.appId = appId;
        this.authCode = authCode;
        this.userId = userId;
        this.password = password;
        this.productInfo = productInfo;
    }

    public List<String> getFrontAddresses() {
        return frontAddresses;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getProductInfo() {
        return productInfo;
    }
}
