package com.velrodor.common.data;

/** Answer of a DataLoader request, on the main thread; both methods get the same result. */
public interface DataCallback {
    default void onResult(StockCountResult result) {
    }

    default void onResponse(StockCountResult result) {
    }
}
