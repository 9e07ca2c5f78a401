/*
 * Identifies a stock by code, name and market, filled from either of two protocol records or from
 * parsed text. Equality and hashing use the code alone.
 */
package com.velrodor.sdk.news.entity;

import android.text.TextUtils;

import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew;

public class StockItemInfo {
    public String code = "";
    public String name = "";
    public int market = 0;

    public StockItemInfo() {

    }

    /**
     * Unlike the other constructor, this one has no null check, so stockInfo must be non-null.
     */
    public StockItemInfo(StockInfo stockInfo) {
        this.code = stockInfo.stock_code;
        this.name = stockInfo.stock_name;
        double changeRange = stockInfo.accer;
        double curPrice = stockInfo.cur_price;
        this.market = stockInfo.market;
        boolean bDelist = stockInfo.bDelist;
    }

    public StockItemInfo(NewsSIndexDataNew stockInfo) {
        // A null record leaves the defaults: empty code and name, and market 0.
        if (null != stockInfo) {
            this.code = stockInfo.sCode;
            this.name = stockInfo.sStockName;
            double change = stockInfo.dChangeRate;
            this.market = stockInfo.shtMarket;
            String sSignalLastTime = stockInfo.sSignalLastTime;
            String sChoseReason = stockInfo.sChoseReason;
            String sChoseTime = stockInfo.sChoseTime;
            int iLimitUpType = stockInfo.iLimitUpType;
            String sUrl = stockInfo.sUrl;
        }
    }

    /**
     * Equality uses only code, so the same code in two markets counts as equal. hashCode also uses
     * only code to match.
     */
    @Override
    public boolean equals(Object obj) {
        return null != obj && obj instanceof StockItemInfo && TextUtils.equals(this.code, ((StockItemInfo) obj).code);
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, and TextUtils.equals counts two null codes as equal, so the
        // equals/hashCode contract holds.
        return null == this.code ? 0 : this.code.hashCode();
    }
}
