/*
 * Translates integer indicator ids into chart renderers and into entries for the indicator
 * settings list. createIndicatorView picks a renderer by id and uses isKLine to choose between a
 * K-line class and an intraday class for several ids and for the volume fallback. Ids 105, 106,
 * 107 and 115 form one group, tested by isCapitalFlowIndex and its twin isCapitalFlowIndexCheck.
 * That group drives isSupportedIndex, isSettingEnabled and containsVice. createSettingModel,
 * getSimpleIdList and getIndicatorIdList supply the ids and explanation texts for a selection
 * list.
 */
package com.velrodor.market.indicator;

import android.content.Context;

import com.gooao.app.android.R;
import com.velrodor.common.trade.TradeSettings;
import com.velrodor.market.KLineStyle;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.MarketUserManager;
import com.velrodor.market.setting.MarketIndexSettingModel;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.indicator.BiasIndicator;
import com.velrodor.sdk.marketui.indicator.CandleChart;
import com.velrodor.sdk.marketui.chart.indicator.CrIndicator;
import com.velrodor.sdk.marketui.chart.indicator.DdxIndicator;
import com.velrodor.sdk.marketui.indicator.DdyIndicator;
import com.velrodor.sdk.marketui.indicator.DdzIndicator;
import com.velrodor.sdk.marketui.indicator.DmaIndicator;
import com.velrodor.sdk.marketui.indicator.KdjIndicator;
import com.velrodor.sdk.marketui.chart.indicator.MacdIndicator;
import com.velrodor.sdk.marketui.chart.indicator.ObvIndicator;
import com.velrodor.sdk.marketui.chart.indicator.RsiIndicator;
import com.velrodor.sdk.marketui.chart.indicator.VolumeIndicator;
import com.velrodor.sdk.marketui.chart.indicator.VrIndicator;
import com.velrodor.sdk.marketui.chart.indicator.WrIndicator;
import com.velrodor.sdk.marketui.i.indicator.CapitalFlowChart;
import com.velrodor.sdk.marketui.i.indicator.DdxChart;
import com.velrodor.sdk.marketui.i.indicator.DdyChart;
import com.velrodor.sdk.marketui.chart.minute.DdzChart;
import com.velrodor.sdk.marketui.i.indicator.DealVolumeChart;
import com.velrodor.sdk.marketui.chart.minute.LbChart;
import com.velrodor.sdk.marketui.chart.minute.MacdChart;
import com.velrodor.sdk.marketui.i.indicator.TrendChart;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;

/**
 * 指标图形的工厂
 */
public final class IndicatorFactory {

    /**
     * Tests ids one by one and returns on the first match, and num is passed only to renderers
     * that take it. Ids 102 and 105 to 107 depend on isKLine. Any unmatched id, including 101,
     * falls through to the volume renderer, so no id yields null.
     */
    public static AbstractChartRenderer createIndicatorView(Context ctx, AbstractChartRenderer.Callback callback, int num, int indexId, boolean isKLine) {
        if (indexId == 1) {
            return new TrendChart(ctx, callback, 3);
        }
        if (indexId == 2) {
            // Ids 2 and 3 build the same CandleChart and differ only in the flag argument: 4 here
            // and 0x10 for id 3. Both take the level flag from getLevelFlag.
            return new CandleChart(ctx, callback, num, 4, getLevelFlag(ctx));
        }
        if (indexId == 3) {
            return new CandleChart(ctx, callback, num, 0x10, getLevelFlag(ctx));
        }
        if (indexId == 102) {
            if (isKLine) {
                return new MacdIndicator(ctx, callback, num);
            }
            return new MacdChart(ctx, callback, num);
        }
        if (indexId == 103) {
            return new KdjIndicator(ctx, callback, num);
        }
        if (indexId == 104) {
            return new RsiIndicator(ctx, callback, num);
        }
        if (indexId == 105) {
            if (isKLine) {
                return new DdxIndicator(ctx, callback);
            }
            return new DdxChart(ctx, callback);
        }
        if (indexId == 106) {
            if (isKLine) {
                return new DdyIndicator(ctx, callback);
            }
            return new DdyChart(ctx, callback);
        }
        if (indexId == 107) {
            if (isKLine) {
                return new DdzIndicator(ctx, callback);
            }
            return new DdzChart(ctx, callback);
        }
        if (indexId == 108) {
            return new BiasIndicator(ctx, callback, num);
        }
        if (indexId == 109) {
            return new VrIndicator(ctx, callback, num);
        }
        if (indexId == 110) {
            return new ObvIndicator(ctx, callback, num);
        }
        if (indexId == 111) {
            return new WrIndicator(ctx, callback, num);
        }
        if (indexId == 112) {
            return new CrIndicator(ctx, callback, num);
        }
        if (indexId == 113) {
            return new DmaIndicator(ctx, callback, num);
        }
        if (indexId == 114) {
            return new LbChart(ctx, callback);
        }
        if (indexId == 115) {
            return new CapitalFlowChart(ctx, callback);
        }
        // 默认是成交量
        if (isKLine) {
            // Reached for 101 and for any id not handled above, such as 116.
            return new VolumeIndicator(ctx, callback, num, 4);
        }
        return new DealVolumeChart(ctx, callback);
    }

    /**
     * Reads the position-lines setting from TradeSettings and uses no indicator id.
     */
    public static boolean isTradingEnabled(Context ctx) {
        return TradeSettings.isPositionLinesEnabled(ctx);
    }

    /**
     * True only for the capital-flow ids 105, 106, 107 and 115.
     */
    public static boolean isSupportedIndex(int indexId) {
        return isCapitalFlowIndex(indexId);
    }

    /**
     * Returns 1 when the saved K-line style equals STYLE_ALTERNATE and 0 otherwise. The style is
     * read on every call, so a change applies to the next CandleChart built.
     */
    private static int getLevelFlag(Context ctx) {
        int flag = 0;
        if (MarketSettings.getKLineStyleValue(ctx) == KLineStyle.STYLE_ALTERNATE.intValue()) {
            flag = 1;
        }
        return flag;
    }

    /**
     * Only capital-flow ids can return true, and only while MarketUserManager.isL2Enabled() is
     * false; ctx is not read.
     */
    public static boolean isSettingEnabled(Context ctx, int indexId) {
        if (isCapitalFlowIndex(indexId)) {
            return !MarketUserManager.isL2Enabled();
        }
        return false;
    }

    /**
     * Checks only the first numId slots of currentIndexIds, so numId must not exceed its length.
     * Example: {101, 105} gives false with numId 1 and true with numId 2, because 105 is a
     * capital-flow id.
     */
    public static boolean containsVice(int[] currentIndexIds, int numId) {
        for (int i = 0; i < numId; i++) {
            if (isCapitalFlowIndexCheck(currentIndexIds[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * hasSetting mirrors isKLine and sortOrder takes colorIndex. code gets the explanation string
     * for the id: ids 101, 102, 105, 106, 107 and 115 pick a K-line or intraday text by isKLine,
     * and ids with no branch, such as 1, leave code unset.
     */
    public static MarketIndexSettingModel createSettingModel(Context ctx, boolean selected, boolean isKLine, int colorIndex, int indexId) {
        MarketIndexSettingModel item = new MarketIndexSettingModel();
        item.name = IndicatorNames.getName(ctx, indexId);
        item.id = indexId;
        item.hasSetting = isKLine;
        item.enabled = selected;
        item.sortOrder = colorIndex;

        if (indexId == 2) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_main_ma);
        } else if (indexId == 3) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_main_boll);
        } else if (indexId == 101) {
            item.code = isKLine ? ctx.getString(R.string.up_market_index_explain_kline_vice_vol) : ctx.getString(R.string.up_market_index_explain_line_vice_vol);
        } else if (indexId == 102) {
            item.code = isKLine ? ctx.getString(R.string.up_market_index_explain_kline_vice_macd) : ctx.getString(R.string.up_market_index_explain_line_vice_macd);
        } else if (indexId == 103) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_kdj);
        } else if (indexId == 104) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_rsi);
        } else if (indexId == 105) {
            item.code = isKLine ? ctx.getString(R.string.up_market_index_explain_kline_vice_ddx) : ctx.getString(R.string.up_market_index_explain_line_vice_ddx);
        } else if (indexId == 106) {
            item.code = isKLine ? ctx.getString(R.string.up_market_index_explain_kline_vice_ddy) : ctx.getString(R.string.up_market_index_explain_line_vice_ddy);
        } else if (indexId == 107) {
            item.code = isKLine ? ctx.getString(R.string.up_market_index_explain_kline_vice_ddz) : ctx.getString(R.string.up_market_index_explain_line_vice_ddz);
        } else if (indexId == 108) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_bias);
        } else if (indexId == 109) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_vr);
        } else if (indexId == 110) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_obv);
        } else if (indexId == 111) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_wr);
        } else if (indexId == 112) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_cr);
        } else if (indexId == 113) {
            item.code = ctx.getString(R.string.up_market_index_explain_kline_vice_dma);
        } else if (indexId == 114) {
            // 114 takes the intraday text whatever isKLine is.
            item.code = ctx.getString(R.string.up_market_index_explain_line_vice_lb);
        } else if (indexId == 4) {
            item.code = ctx.getString(R.string.up_market_index_explain_line_main_show_auction);
        } else if (indexId == 5) {
            item.code = ctx.getString(R.string.up_market_index_explain_line_main_show_gap);
        } else if (indexId == 6) {
            item.code = ctx.getString(R.string.up_market_index_explain_line_main_show_point);
        } else if (indexId == 7) {
            item.code = ctx.getString(R.string.up_market_index_explain_line_main_show_holding_costs);
        } else if (indexId == 115) {
            item.code = isKLine ? ctx.getString(R.string.up_market_index_explain_kline_vice_zjby) : ctx.getString(R.string.up_market_index_explain_line_vice_zjby);
        }
        return item;
    }

    /**
     * K-line charts offer main ids 2 and 3, the two CandleChart variants; intraday charts offer
     * only 1, the TrendChart.
     */
    public static Integer[] getSimpleIdList(boolean isKLine) {
        ArrayList<Integer> idList = new ArrayList<>();
        if (isKLine) {
            idList.add(2);
            idList.add(3);
        } else {
            idList.add(1);
        }
        return idList.toArray(new Integer[0]);
    }

    /**
     * Returns 0 for every id, so hasSubIndicator is always false.
     */
    public static int getDefaultSubIndex(int indexId) {
        return 0;
    }

    /**
     * && binds tighter than ||, so isKLine matters only for 101. For example, (101, false) gives
     * false, (101, true) gives true and (102, false) gives true.
     */
    public static boolean isOverlayIndex(int indexId, boolean isKLine) {
        return indexId == 2
                || indexId == 101 && isKLine || indexId == 102
                || indexId == 103 || indexId == 104
                || indexId == 3 || indexId == 108
                || indexId == 113 || indexId == 109
                || indexId == 110 || indexId == 111
                || indexId == 112;
    }

    public static boolean isCapitalFlowIndex(int indexId) {
        return indexId == 105 || indexId == 106 || indexId == 107 || indexId == 115;
    }

    /**
     * Same four ids as isCapitalFlowIndex; containsVice calls this one.
     */
    public static boolean isCapitalFlowIndexCheck(int indexId) {
        return indexId == 105 || indexId == 106 || indexId == 107 || indexId == 115;
    }

    public static boolean hasSubIndicator(int indexId) {
        return getDefaultSubIndex(indexId) != 0;
    }

    /**
     * Each list is returned in the order shown. The K-line list ends with the capital-flow ids 105
     * to 107, while the intraday list ends with 2 instead. Neither list includes 114 or 115,
     * although createIndicatorView builds renderers for them.
     */
    public static Integer[] getIndicatorIdList(boolean isKLine) {
        ArrayList<Integer> idList = new ArrayList<>();
        if (isKLine) {
            idList.add(101);
            idList.add(102);
            idList.add(103);
            idList.add(104);
            idList.add(108);
            idList.add(109);
            idList.add(112);
            idList.add(111);
            idList.add(113);
            idList.add(110);
            idList.add(105);
            idList.add(106);
            idList.add(107);
        } else {
            idList.add(101);
            idList.add(102);
            idList.add(103);
            idList.add(104);
            idList.add(108);
            idList.add(109);
            idList.add(112);
            idList.add(111);
            idList.add(113);
            idList.add(110);
            idList.add(2);
        }
        return idList.toArray(new Integer[0]);
    }
}
