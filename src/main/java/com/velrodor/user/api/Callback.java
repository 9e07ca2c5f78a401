package com.velrodor.user.api;

/** Answer of an asynchronous user-centre call, delivered on the main thread. */
public interface Callback<T> {
    void onComplete(Result<T> result);
}
