package com.velrodor.sdk.user.entity;

/**
 * Watchlist sync settings: sent = guests' lists are synced too; waitSeconds = upper bound of the
 * random retry wait; retryCount/maxRetries = bounds of that wait when both are set.
 */
public class RetryState {
    public boolean sent;
    public int waitSeconds = 50;
    public int retryCount;
    public int maxRetries;
}
