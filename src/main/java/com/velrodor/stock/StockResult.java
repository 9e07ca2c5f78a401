/*
 * Result handed to listeners; code -1 with null items means no data came back.
 */
package com.velrodor.stock;

import java.util.List;

public class StockResult {

    public int code = -1;

    public List<StockItem> items;

}
