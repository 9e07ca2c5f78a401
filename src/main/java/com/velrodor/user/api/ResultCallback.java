package com.velrodor.user.api;

/** Result code of a watchlist change (0 = success). */
public interface ResultCallback {
    void onResult(int code);
}
