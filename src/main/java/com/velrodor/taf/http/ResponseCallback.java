package com.velrodor.taf.http;

import com.velrodor.taf.network.TafCallback;

/** A {@link TafCallback} under the name the market HTTP sender uses. */
public interface ResponseCallback<T> extends TafCallback<T> {
}
