package com.velrodor.common;

/** Web pages named by the trade screens. */
public final class UrlConstants {
    public static final String TRADE_PROTOCOL_URL = AppUrls.TRADE_PROTOCOL_URL;

    private UrlConstants() {
    }
}
