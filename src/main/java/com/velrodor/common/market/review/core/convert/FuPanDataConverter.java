package com.velrodor.common.market.review.core.convert;

import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.sdk.market.model.Series;
import com.velrodor.taf.protocol.FuPan.FHisFactorData;
import com.velrodor.taf.protocol.FuPan.FMarketTrend;
import com.velrodor.taf.protocol.FuPan.FSubNewStock;
import com.velrodor.taf.protocol.FuPan.FSubjectInfo;
import com.velrodor.taf.protocol.FuPan.FZTModelInfo;
import com.velrodor.taf.protocol.IC.SBlockChange;
import com.velrodor.taf.protocol.IC.SLeadBlkInfo;
import com.velrodor.taf.protocol.IC.SStocksInfo;
import com.velrodor.taf.protocol.IndicatorSys.StockInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 复盘协议结构转为界面数据
 */
public final class FuPanDataConverter {
    private FuPanDataConverter() {
    }

    /** 市场趋势：按日期从新到旧排列，date 取最新一日 */
    public static MarketSummaryData convert(FMarketTrend[] trends) {
        if (trends == null) {
            return null;
        }
        MarketSummaryData data = new MarketSummaryData();
        List<FMarketTrend> sorted = new ArrayList<>(Arrays.asList(trends));
        sorted.sort((a, b) -> Integer.compare(b.iDate, a.iDate));
        for (FMarketTrend t : sorted) {
            MarketSummaryData.MarketSummaryItem item = new MarketSummaryData.MarketSummaryItem();
            item.date = t.iDate;
            item.upCount = item.riseCount = item.value = t.iUpNum;
            item.downCount = item.fallCount = item.name = t.iDownNum;
            item.flatCount = item.ratio = t.iEqualNum;
            item.limitUpCount = t.iZTNum;
            item.limitDownCount = t.iDTNum;
            item.amount = t.fAmount;
            data.items.add(item);
        }
        data.date = data.items.isEmpty() ? 0 : data.items.get(0).date;
        return data;
    }

    /** 题材异动：code 为题材名，price 为涨幅，level 为异动类型，stage 为时间，成员为领涨股 */
    public static List<Series> convert(SBlockChange[] changes) {
        List<Series> list = new ArrayList<>();
        if (changes == null) {
            return list;
        }
        for (SBlockChange c : changes) {
            Series s = new Series();
            s.name = c.sCode;
            s.code = c.sName;
            s.price = c.fRise;
            s.level = c.eType;
            s.stage = c.iTime;
            s.size = c.shtMarket;
            s.count = c.iDate;
            if (c.vLeadStocks != null) {
                s.members = new Series.Member[c.vLeadStocks.length];
                for (int i = 0; i < c.vLeadStocks.length; i++) {
                    SStocksInfo info = c.vLeadStocks[i];
                    Series.Member m = new Series.Member();
                    m.index = info.iMarket;
                    m.label = info.sCode;
                    m.unit = info.sName;
                    m.value = info.fRise;
                    s.members[i] = m;
                }
            }
            list.add(s);
        }
        return list;
    }

    /** 领涨题材 */
    public static List<Series> convert(SLeadBlkInfo[] blocks) {
        List<Series> list = new ArrayList<>();
        if (blocks == null) {
            return list;
        }
        for (SLeadBlkInfo b : blocks) {
            Series s = new Series();
            s.name = b.sCode;
            s.code = b.sName;
            s.size = b.iMarket;
            s.level = b.eType;
            s.stage = b.iTime;
            s.count = b.iDate;
            list.add(s);
        }
        return list;
    }

    public static List<Series> convert(StockInfo[] stocks) {
        List<Series> list = new ArrayList<>();
        if (stocks != null) {
            for (StockInfo info : stocks) {
                list.add(stock(info.shtSetcode, info.sCode, info.sName, 0, 0));
            }
        }
        return list;
    }

    public static List<Series> convert(com.velrodor.taf.protocol.News.StockInfo[] stocks) {
        List<Series> list = new ArrayList<>();
        if (stocks != null) {
            for (com.velrodor.taf.protocol.News.StockInfo info : stocks) {
                list.add(stock(info.market, info.stock_code, info.stock_name, info.cur_price, info.accer));
            }
        }
        return list;
    }

    /** 历史因子：只取 type 指定的因子 */
    public static List<Series> convert(int type, FHisFactorData[] factors) {
        List<Series> list = new ArrayList<>();
        if (factors != null) {
            for (FHisFactorData f : factors) {
                if (type == 0 || f.iFactorType == type) {
                    Series s = stock(f.shtSetcode, f.sCode, f.sName, f.fNowPrice, f.fChgRatio);
                    s.count = f.iDate;
                    s.level = f.iFactorType;
                    s.members = new Series.Member[]{member(f.iFactorType, f.sName, f.fValue)};
                    list.add(s);
                }
            }
        }
        return list;
    }

    /** 题材及其龙头股 */
    public static List<Series> convert(FSubjectInfo[] subjects) {
        List<Series> list = new ArrayList<>();
        if (subjects != null) {
            for (FSubjectInfo subject : subjects) {
                Series s = stock(subject.shtSetcode, subject.sCode, subject.sName, subject.fNowPrice, subject.fChgRatio);
                s.count = subject.iDate;
                if (subject.vecStock != null) {
                    s.members = new Series.Member[subject.vecStock.length];
                    for (int i = 0; i < subject.vecStock.length; i++) {
                        FHisFactorData f = subject.vecStock[i];
                        s.members[i] = member(f.shtSetcode, f.sName, f.fChgRatio);
                        s.members[i].label = f.sCode;
                    }
                }
                list.add(s);
            }
        }
        return list;
    }

    public static List<Series> convert(FZTModelInfo[] models) {
        List<Series> list = new ArrayList<>();
        if (models != null) {
            for (FZTModelInfo m : models) {
                Series s = new Series();
                s.level = m.iModelId;
                s.name = m.sModelName;
                s.code = m.sModelName;
                s.count = m.iStockNum;
                s.price = m.fSuccessRate;
                list.add(s);
            }
        }
        return list;
    }

    public static List<Series> convert(FSubNewStock[] stocks) {
        List<Series> list = new ArrayList<>();
        if (stocks != null) {
            for (FSubNewStock f : stocks) {
                Series s = stock(f.shtSetcode, f.sCode, f.sName, f.fNowPrice, f.fChgRatio);
                s.count = f.iListDate;
                s.stage = f.iOpenDays;
                list.add(s);
            }
        }
        return list;
    }

    private static Series stock(int setCode, String code, String name, double price, double ratio) {
        Series s = new Series();
        s.size = setCode;
        s.name = code;
        s.code = name;
        s.price = price;
        s.members = new Series.Member[]{member(setCode, name, ratio)};
        return s;
    }

    private static Series.Member member(int index, String unit, double value) {
        Series.Member m = new Series.Member();
        m.index = index;
        m.unit = unit == null ? "" : unit;
        m.value = value;
        return m;
    }
}
