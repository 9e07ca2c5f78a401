package com.velrodor.search.manager;

/**
 * One search: the text typed, the offset of the page wanted, what to look for and an optional SQL
 * filter on the code table.
 */
public class UPSearchRequest {
    public enum ReqType {STOCK, NEWS, HISTORY}

    public String query;
    public int startNum;
    public int pageSize = 50;
    public ReqType reqType = ReqType.STOCK;
    public String where;
}
