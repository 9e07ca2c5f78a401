package com.velrodor.ctpsearch.manager;

public class UPSearchRequest {
    public enum ReqType {STOCK, NEWS, HISTORY}

    public String query;
    public int startNum;
    public int pageSize = 50;
    public ReqType reqType = ReqType.STOCK;
    /** Filter of the code table (market/category condition). */
    public String market;
}
