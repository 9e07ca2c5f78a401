package com.velrodor.common.data;

import com.velrodor.common.dataCenter.entity.UPStockGeneInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectBlockInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.taf.protocol.DataCenter.StockInfo;

import java.util.List;

/** Result of a DataLoader request: ret 0 is success; the filled part depends on the request. */
public class StockCountResult {

    /** Counts of the new-issue calendar and the stock's gene statistics. */
    public static class Data extends UPStockGeneInfo {
        public int newStockNum;
        public int newBondNum;
    }

    int ret = -1;
    String message;
    Data data;
    List<StockInfo> stockInfos;
    UPSubjectBlockInfo blockInfo;
    List<UPSubjectInfo> subjectList;

    public boolean isSuccess() {
        return ret == 0;
    }

    public boolean isSuccessful() {
        return ret == 0;
    }

    public int getRet() {
        return ret;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public List<StockInfo> getStockInfos() {
        return stockInfos;
    }

    public UPSubjectBlockInfo getBlockInfo() {
        return blockInfo;
    }

    public List<UPSubjectInfo> getSubjectList() {
        return subjectList;
    }
}
