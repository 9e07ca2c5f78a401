package com.velrodor.common;

/** Web pages the app opens by URL. */
public final class AppUrls {
    public static final String USER_PROTOCOL_URL = "http://service.example:9900/xy/NewsProtocol?listType=11115";
    public static final String PRIVACY_PROTOCOL_URL = "http://service.example:9900/xy/NewsProtocol?listType=11116";
    public static final String TRADE_PROTOCOL_URL = "http://service.example:9900/xy/NewsProtocol?listType=11117";

    private AppUrls() {
    }
}
