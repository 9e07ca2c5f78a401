package com.velrodor.user.api;

/** Result of a watchlist group change: code and the count or group id it concerns. */
public interface OptionalCountListener {
    void onCountChanged(int code, int value);
}
