/*
 * Holds the outcome of a news detail request: a status, image URLs, related stocks and a
 * description. Status 0, the default, counts as success. The array setters copy into fresh lists
 * and convert each StockInfo to a StockItemInfo. A null or empty array leaves the previous list in
 * place, which is null until first set.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.News.StockInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsResultInfo {
    private int status = 0;
    private List<String> imageUrls = null;
    private List<StockItemInfo> stocks = null;
    private String description = "";

    public void setStatus(int status) {
        this.status = status;
    }

    public List<StockItemInfo> getStocks() {
        return stocks;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSuccess() {
        return this.status == 0;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        if (null != imageUrls && imageUrls.length > 0) {
            this.imageUrls = new ArrayList<>(imageUrls.length);
            for (int i = 0; i < imageUrls.length; i++) {
                this.imageUrls.add(imageUrls[i]);
            }
        }
    }

    /**
     * Elements must be non-null, since the StockInfo constructor reads their fields without a
     * check.
     */
    public void setStocks(StockInfo[] stocks) {
        if (null != stocks && stocks.length > 0) {
            this.stocks = new ArrayList<>(stocks.length);
            for (int i = 0; i < stocks.length; i++) {
                StockItemInfo itemInfo = new StockItemInfo(stocks[i]);
                this.stocks.add(itemInfo);
            }
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
