package com.velrodor.sdk.market;

public class MarketCategoryUtils {
}
