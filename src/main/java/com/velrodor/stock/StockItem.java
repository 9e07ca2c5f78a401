package com.velrodor.stock;

/**
 * Every field starts as an empty string, so unset fields show as blank rather than null.
 */
public class StockItem {

    public String stockCode = "";

    public String stockName = "";

    public String price = "";

    public String amount = "";

}
