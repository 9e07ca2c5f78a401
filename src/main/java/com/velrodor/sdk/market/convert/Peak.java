package com.velrodor.sdk.market.convert;

public class Peak {
}
