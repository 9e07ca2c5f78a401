package com.velrodor.sdk.market;

public class MarketTypeUtils {
}
