package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData;
import com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** A news item of a list. */
public final class NewsListInfo extends JceStruct {
    static NewsBaseInfo cache_baseInfo = new NewsBaseInfo();
    static Map<String, String> cache_attr = new HashMap<String, String>();
    static {
        cache_attr.put("", "");
    }
    static NewsRecomAssemblyData cache_newsRecomAssemblyData = new NewsRecomAssemblyData();
    static StockInfo[] cache_vStockList = new StockInfo[] {new StockInfo()};
    static NewsSIndexDataNew[] cache_stockPool = new NewsSIndexDataNew[] {new NewsSIndexDataNew()};
    static ReportPrice cache_price = new ReportPrice();
    static TagInfo[] cache_vTag = new TagInfo[] {new TagInfo()};
    static Map<Integer, TagInfo[]> cache_tagType2vTagDetail = new HashMap<Integer, TagInfo[]>();
    static {
        cache_tagType2vTagDetail.put(0, new TagInfo[] {new TagInfo()});
    }
    static MutilmediaInfo cache_mutilmediaInfo = new MutilmediaInfo();
    public NewsBaseInfo baseInfo = null;
    public Map<String, String> attr = null;
    public NewsRecomAssemblyData newsRecomAssemblyData = null;
    public StockInfo[] vStockList = null;
    public NewsSIndexDataNew[] stockPool = null;
    public ReportPrice price = null;
    public TagInfo[] vTag = null;
    public Map<Integer, TagInfo[]> tagType2vTagDetail = null;
    public MutilmediaInfo mutilmediaInfo = null;

    public NewsListInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        baseInfo = (NewsBaseInfo) is.read(cache_baseInfo, 0, false);
        attr = is.readMap(cache_attr, 1, false);
        newsRecomAssemblyData = (NewsRecomAssemblyData) is.read(cache_newsRecomAssemblyData, 2, false);
        vStockList = (StockInfo[]) is.read(cache_vStockList, 3, false);
        stockPool = (NewsSIndexDataNew[]) is.read(cache_stockPool, 4, false);
        price = (ReportPrice) is.read(cache_price, 5, false);
        vTag = (TagInfo[]) is.read(cache_vTag, 6, false);
        tagType2vTagDetail = is.readMap(cache_tagType2vTagDetail, 7, false);
        mutilmediaInfo = (MutilmediaInfo) is.read(cache_mutilmediaInfo, 8, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (baseInfo != null) os.write(baseInfo, 0);
        if (attr != null) os.write(attr, 1);
        if (newsRecomAssemblyData != null) os.write(newsRecomAssemblyData, 2);
        if (vStockList != null) os.write(vStockList, 3);
        if (stockPool != null) os.write(stockPool, 4);
        if (price != null) os.write(price, 5);
        if (vTag != null) os.write(vTag, 6);
        if (tagType2vTagDetail != null) os.write(tagType2vTagDetail, 7);
        if (mutilmediaInfo != null) os.write(mutilmediaInfo, 8);
        os.endWrite();
    }
}
