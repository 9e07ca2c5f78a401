package com.velrodor.common;

/** Web pages named by the user screens. */
public final class CommonUrls {
    public static final String USER_PROTOCOL_URL = AppUrls.USER_PROTOCOL_URL;

    private CommonUrls() {
    }
}
