package com.velrodor.common.market.data.poll;

import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.common.market.parse.RequestContext;
import com.velrodor.sdk.market.model.Series;

import java.util.List;

/**
 * 复盘请求的结果；code 为0表示成功
 */
public class PollRequest {
    public final RequestContext context;
    private final int code;
    private MarketSummaryData config;
    private List<Series> quotes, stocks, items, extras;
    private int timeout;

    public PollRequest(RequestContext context) {
        this(context, 0);
    }

    public PollRequest(RequestContext context, int code) {
        this.context = context;
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public int getTag() {
        return context != null ? context.tag : 0;
    }

    public MarketSummaryData getConfig() {
        return config;
    }

    public void setConfig(MarketSummaryData config) {
        this.config = config;
    }

    public List<Series> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<Series> quotes) {
        this.quotes = quotes;
    }

    public List<Series> getStocks() {
        return stocks;
    }

    public void setStocks(List<Series> stocks) {
        this.stocks = stocks;
    }

    public List<Series> getItems() {
        return items;
    }

    public void setItems(List<Series> items) {
        this.items = items;
    }

    public List<Series> getExtras() {
        return extras;
    }

    public void setExtras(List<Series> extras) {
        this.extras = extras;
    }

    /** 数据日期（yyyyMMdd）; nothing reads it back */
    public void setRetryCount(int retryCount) {
    }

    /** 股票池总数 */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
