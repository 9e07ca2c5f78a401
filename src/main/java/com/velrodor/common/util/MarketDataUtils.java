/*
 * Static helpers over UPMarketData quotes and plain market and decimals integers: identity checks,
 * change-rate formatting, rise/fall coloring, and mapping a decimals value to a category label,
 * text color and background drawable. The label, color and background lookups each choose their
 * result from their own if-chain over the same decimals value, and they agree only in part; for
 * example 11 and fund markets share the ggt color and background but have no shared label branch.
 * Several checks delegate entirely to MarketUtils, so their results follow that class.
 */
package com.velrodor.common.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.R;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;

public final class MarketDataUtils {

    public static boolean isSameStock(UPMarketData stock, UPMarketData current) {
        // Two quotes are the same stock when market and code match; either one being null gives
        // false.
        return stock != null && current != null && stock.market == current.market && TextUtils.equals(stock.code, current.code);
    }

    public static boolean isSzShAStock(int market) {
        return market == 1 || market == 3;
    }

    /**
     * NaN yields the fixed string "0.00%" rather than passing NaN to the formatter; a null data
     * throws NullPointerException on the field read.
     */
    public static String formatChangeRate(UPMarketData data) {
        return !Double.isNaN(data.openPrice) ? NumberFormatter.formatPercent(data.openPrice) : "0.00%";
    }

    /**
     * True when MarketUtils reports either Shanghai, through isSpecialMarketType, or Shenzhen for
     * the value.
     */
    public static boolean isCrossBorderType(int marketDecimals) {
        return isSpecialMarketType(marketDecimals) || MarketUtils.isShenzhenMarket(marketDecimals);
    }

    /**
     * Delegates entirely to MarketUtils.isShanghaiMarket, so isCrossBorderType's first test is the
     * same Shanghai check.
     */
    public static boolean isSpecialMarketType(int marketDecimals) {
        return MarketUtils.isShanghaiMarket(marketDecimals);
    }

    /**
     * Key is the market, an underscore, then the code; for example market 1 and code "A" give
     * "1_A", and a null code gives "1_null" through string concatenation.
     */
    public static String buildTypeKey(int market, String code) {
        return market + "_" + code;
    }

    public static double getChangeRateValue(UPMarketData quote) {
        return quote.openPrice;
    }

    /**
     * NumberComparator's sign picks the color: positive gives the rise color, negative the fall
     * color, zero the equal color. A null context returns 0, which as an ARGB int is fully
     * transparent rather than a resource color.
     */
    public static int getChangeColor(Context context, double value, double defValue) {
        int color = 0;
        if (context != null) {
            int diff = NumberComparator.compare(value, defValue);
            if (diff > 0) {
                color = ContextCompat.getColor(context, R.color.up_common_rise_color);
            } else if (diff < 0) {
                color = ContextCompat.getColor(context, R.color.up_common_fall_color);
            } else {
                color = ContextCompat.getColor(context, R.color.up_common_equal_color);
            }
        }
        return color;
    }

    /**
     * Uses zero as the baseline, so 0.5 gives the rise color, -0.5 the fall color and 0.0 the
     * equal color, as judged by NumberComparator.
     */
    public static int getChangeColorByRate(Context context, double value) {
        return getChangeColor(context, value, 0.0);
    }

    /**
     * Checks run in order and the first match wins: the fixed values 1 to 5 are tested before
     * MarketUtils.isFutureMarket, so a value in both sets gets its fixed label. market matters
     * only for 17 and 9, where 0 selects the first variant and any other market the second.
     * context must be non-null whenever a branch matches.
     */
    public static String getCategoryName(Context context, int market, int decimals) {
        if (decimals == 1) {
            return context.getString(R.string.up_common_stock_category_sz_a);
        } else if (decimals == 2) {
            return context.getString(R.string.up_common_stock_category_sz_b);
        } else if (decimals == 3) {
            return context.getString(R.string.up_common_stock_category_sh_a);
        } else if (decimals == 4) {
            return context.getString(R.string.up_common_stock_category_sh_b);
        } else if (decimals == 5) {
            return context.getString(R.string.up_common_stock_category_index);
        } else if (MarketUtils.isFutureMarket(decimals)) {
            return context.getString(R.string.up_common_stock_category_block);
        } else if (decimals == 22) {
            return context.getString(R.string.up_common_stock_category_ggt);
        } else if (decimals == 20) {
            return context.getString(R.string.up_common_stock_category_ggt_sh);
        } else if (decimals == 21) {
            return context.getString(R.string.up_common_stock_category_ggt_sz);
        } else if (decimals == 17) {
            if (market == 0) {
                return context.getString(R.string.up_common_stock_category_sz_bond);
            } else {
                return context.getString(R.string.up_common_stock_category_sh_bond);
            }
        } else if (decimals == 13) {
            return context.getString(R.string.up_common_stock_category_future);
        } else if (decimals == 9) {
            if (market == 0) {
                return context.getString(R.string.up_common_stock_category_sz_fund);
            } else {
                return context.getString(R.string.up_common_stock_category_sh_fund);
            }
        } else if (decimals == 16) {
            return context.getString(R.string.up_common_stock_category_xsb);
        } else if (decimals == 23) {
            return context.getString(R.string.up_common_stock_category_qq);
        } else if (decimals == 15) {
            return context.getString(R.string.up_common_stock_category_foreign);
        } else if (decimals == 11) {
            return context.getString(R.string.up_common_stock_category_hk);
        } else if (decimals == 98) {
            return context.getString(R.string.up_common_stock_category_cxqy);
        } else if (decimals == 54) {
            return context.getString(R.string.up_common_stock_category_cdr);
        } else if (decimals == 55) {
            return context.getString(R.string.up_common_stock_category_hlt);
        }
        // Reached for any decimals value not listed, without touching context.
        return "";
    }

    /**
     * Uses Resources.getColor(int) rather than ContextCompat as getChangeColor does. The
     * future-market test runs before fund/11, then 16, then 15; everything else gets the default a
     * color.
     */
    public static int getCategoryTextColor(Context context, int marketDecimals) {
        if (MarketUtils.isFutureMarket(marketDecimals)) {
            return context.getResources().getColor(R.color.up_common_stock_type_block_color);
        } else if (MarketUtils.isFundMarket(marketDecimals) || marketDecimals == 11) {
            return context.getResources().getColor(R.color.up_common_stock_type_ggt_color);
        } else if (marketDecimals == 16) {
            return context.getResources().getColor(R.color.up_common_stock_type_xsb_color);
        } else if (marketDecimals == 15) {
            return context.getResources().getColor(R.color.up_common_stock_type_foreign_color);
        } else {
            return context.getResources().getColor(R.color.up_common_stock_type_a_color);
        }
    }

    /**
     * Follows getCategoryTextColor's branch order and returns a drawable resource id without
     * needing a context, but 15 maps to the fund background shape, not a foreign one.
     */
    public static int getCategoryBackground(int marketDecimals) {
        if (MarketUtils.isFutureMarket(marketDecimals)) {
            return R.drawable.up_common_stock_type_block_bg_shape;
        } else if (MarketUtils.isFundMarket(marketDecimals) || marketDecimals == 11) {
            return R.drawable.up_common_stock_type_ggt_bg_shape;
        } else if (marketDecimals == 16) {
            return R.drawable.up_common_stock_type_xsb_bg_shape;
        } else if (marketDecimals == 15) {
            return R.drawable.up_common_stock_type_fund_bg_shape;
        } else {
            return R.drawable.up_common_stock_type_a_bg_shape;
        }
    }

    /**
     * True if MarketUtils matches the pair, or if stockType alone is a future market, whatever
     * marketDecimals is.
     */
    public static boolean isCategoryMatch(int marketDecimals, int stockType) {
        return MarketUtils.isMatchingType(marketDecimals, stockType) || MarketUtils.isFutureMarket(stockType);
    }

    public static String getStockDisplayName(UPMarketData quote) {
        // Returns an empty string when quote is null or both name and pinyin are empty.
        if (quote != null && (!TextUtils.isEmpty(quote.name) || !TextUtils.isEmpty(quote.pinyin))) {
            // Only decimals 9 prefers pinyin, and only when it is present; otherwise name is used,
            // and it may be empty.
            return quote.decimals == 9 && !TextUtils.isEmpty(quote.pinyin) ? quote.pinyin : quote.name;
        }
        return "";
    }
}
