package com.velrodor.sdk.market.dispatch;

public class RequestManager {
}
