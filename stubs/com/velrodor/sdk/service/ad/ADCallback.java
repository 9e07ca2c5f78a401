// Stand-in for the ad service SDK's callback (no ad server here): told the outcome of an ad request.
package com.velrodor.sdk.service.ad;

public interface ADCallback {
    default void onResult(int code, UPADInfo info) {
    }

    default void onResponse(int code, UPADInfo info) {
    }

    default void onAdLoaded(int code, UPADInfo info) {
    }
}
