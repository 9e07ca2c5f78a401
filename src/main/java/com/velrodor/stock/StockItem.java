/*
 * One stock row used by both result kinds; fields left unset stay empty strings.
 */
package com.velrodor.stock;

public class StockItem implements java.io.Serializable {

    public String stockCode = "";

    public String stockName = "";

    public String price = "";

    public String amount = "";

}
