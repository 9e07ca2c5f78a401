package com.velrodor.taf.network;

/** A {@link TafCallback} under the name the watchlist sync uses. */
public interface KeyboardCallback<T> extends TafCallback<T> {
}
