/*
 * Maps market quote data (UPMarketData) to the short tag labels shown beside a quote and to
 * several yes/no display and trading checks. Three static tables built once in the class
 * initializer pair each tag id with a name string, a description string, and a fixed display
 * order. matchesTag tests one tag id against a quote. getTagLabels builds up to two labels: first
 * from category and flag rules, then falling back to getMarketTagName and to CDR/HLT/ETF/LOF
 * checks. Each helper is stateless apart from those tables, and the formatting helpers all end in
 * NumberFormatter.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.stock.MarketStockLandActivity;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票标签辅助类
 *
 */
public final class StockTagHelper {

    /**
     * Tag view id to name string resource; look up with get(tagId), which returns 0 for an id not
     * in the table.
     */
    public static final SparseIntArray tagNames;
    /**
     * Tag view id to description string resource, keyed by the same ids as tagNames.
     */
    public static final SparseIntArray tagDescriptions;
    /**
     * The same tag ids in display order; keep this list, both arrays and the branches of
     * matchesTag in step when adding a tag.
     */
    public static final List<Integer> tagIds = new ArrayList<>();

    static {
        // append is built for keys added in rising order and falls back to a normal insert
        // otherwise, so the order of resource id values here does not change the lookup results.
        tagNames = new SparseIntArray();
        tagNames.append(R.id.up_market_stock_tag_kcb, R.string.up_market_stock_tag_kcb);
        tagNames.append(R.id.up_market_stock_tag_cyb, R.string.up_market_stock_tag_cyb);
        tagNames.append(R.id.up_market_stock_tag_rzrq, R.string.up_market_stock_tag_rzrq);
        tagNames.append(R.id.up_market_stock_tag_sh_b, R.string.up_market_stock_tag_sh_b);
        tagNames.append(R.id.up_market_stock_tag_sz_b, R.string.up_market_stock_tag_sz_b);
        tagNames.append(R.id.up_market_stock_tag_sh_fund, R.string.up_market_stock_tag_sh_fund);
        tagNames.append(R.id.up_market_stock_tag_sz_fund, R.string.up_market_stock_tag_sz_fund);
        tagNames.append(R.id.up_market_stock_tag_lof, R.string.up_market_stock_tag_lof);
        tagNames.append(R.id.up_market_stock_tag_etf, R.string.up_market_stock_tag_etf);
        tagNames.append(R.id.up_market_stock_tag_sh_bond, R.string.up_market_stock_tag_sh_bond);
        tagNames.append(R.id.up_market_stock_tag_sz_bond, R.string.up_market_stock_tag_sz_bond);
        tagNames.append(R.id.up_market_stock_tag_xsb_jc, R.string.up_market_stock_tag_xsb_jc);
        tagNames.append(R.id.up_market_stock_tag_xsb_cx, R.string.up_market_stock_tag_xsb_cx);
        tagNames.append(R.id.up_market_stock_tag_xsb_jx, R.string.up_market_stock_tag_xsb_jx);
        tagNames.append(R.id.up_market_stock_tag_xsb_jhjj, R.string.up_market_stock_tag_xsb_jhjj);
        tagNames.append(R.id.up_market_stock_tag_xsb_lxjj, R.string.up_market_stock_tag_xsb_lxjj);
        tagNames.append(R.id.up_market_stock_tag_xsb_zs, R.string.up_market_stock_tag_xsb_zs);
        tagNames.append(R.id.up_market_stock_tag_xsb_yxg, R.string.up_market_stock_tag_xsb_yxg);
        tagNames.append(R.id.up_market_stock_tag_xsb_lw, R.string.up_market_stock_tag_xsb_lw);
        tagNames.append(R.id.up_market_stock_tag_hg, R.string.up_market_stock_tag_hg);
        tagNames.append(R.id.up_market_stock_tag_sg, R.string.up_market_stock_tag_sg);
        tagNames.append(R.id.up_market_stock_tag_hk, R.string.up_market_stock_tag_hk);
        tagNames.append(R.id.up_market_stock_tag_zs, R.string.up_market_stock_tag_zs);
        tagNames.append(R.id.up_market_stock_tag_wh, R.string.up_market_stock_tag_wh);
        tagNames.append(R.id.up_market_stock_tag_block, R.string.up_market_stock_tag_block);
        tagNames.append(R.id.up_market_stock_tag_option, R.string.up_market_stock_tag_option);
        tagNames.append(R.id.up_market_stock_tag_cq, R.string.up_market_stock_tag_cq);
        tagNames.append(R.id.up_market_stock_tag_cdr, R.string.up_market_stock_tag_cdr);
        tagNames.append(R.id.up_market_stock_tag_hlt, R.string.up_market_stock_tag_hlt);

        // Every id appended to tagNames is appended here too, so a tag that has a name also has a
        // description.
        tagDescriptions = new SparseIntArray();
        tagDescriptions.append(R.id.up_market_stock_tag_kcb, R.string.up_market_stock_tag_des_kcb);
        tagDescriptions.append(R.id.up_market_stock_tag_cyb, R.string.up_market_stock_tag_des_cyb);
        tagDescriptions.append(R.id.up_market_stock_tag_rzrq, R.string.up_market_stock_tag_des_rzrq);
        tagDescriptions.append(R.id.up_market_stock_tag_sh_b, R.string.up_market_stock_tag_des_sh_b);
        tagDescriptions.append(R.id.up_market_stock_tag_sz_b, R.string.up_market_stock_tag_des_sz_b);
        tagDescriptions.append(R.id.up_market_stock_tag_sh_fund, R.string.up_market_stock_tag_des_sh_fund);
        tagDescriptions.append(R.id.up_market_stock_tag_sz_fund, R.string.up_market_stock_tag_des_sz_fund);
        tagDescriptions.append(R.id.up_market_stock_tag_lof, R.string.up_market_stock_tag_des_lof);
        tagDescriptions.append(R.id.up_market_stock_tag_etf, R.string.up_market_stock_tag_des_etf);
        tagDescriptions.append(R.id.up_market_stock_tag_sh_bond, R.string.up_market_stock_tag_des_sh_bond);
        tagDescriptions.append(R.id.up_market_stock_tag_sz_bond, R.string.up_market_stock_tag_des_sz_bond);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_jc, R.string.up_market_stock_tag_des_xsb_jc);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_cx, R.string.up_market_stock_tag_des_xsb_cx);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_jx, R.string.up_market_stock_tag_des_xsb_jx);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_jhjj, R.string.up_market_stock_tag_des_xsb_jhjj);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_lxjj, R.string.up_market_stock_tag_des_xsb_lxjj);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_zs, R.string.up_market_stock_tag_des_xsb_zs);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_yxg, R.string.up_market_stock_tag_des_xsb_yxg);
        tagDescriptions.append(R.id.up_market_stock_tag_xsb_lw, R.string.up_market_stock_tag_des_xsb_lw);
        tagDescriptions.append(R.id.up_market_stock_tag_hg, R.string.up_market_stock_tag_des_hg);
        tagDescriptions.append(R.id.up_market_stock_tag_sg, R.string.up_market_stock_tag_des_sg);
        tagDescriptions.append(R.id.up_market_stock_tag_hk, R.string.up_market_stock_tag_des_hk);
        tagDescriptions.append(R.id.up_market_stock_tag_zs, R.string.up_market_stock_tag_des_zs);
        tagDescriptions.append(R.id.up_market_stock_tag_wh, R.string.up_market_stock_tag_des_wh);
        tagDescriptions.append(R.id.up_market_stock_tag_block, R.string.up_market_stock_tag_des_block);
        tagDescriptions.append(R.id.up_market_stock_tag_option, R.string.up_market_stock_tag_des_option);
        tagDescriptions.append(R.id.up_market_stock_tag_cq, R.string.up_market_stock_tag_des_cq);
        tagDescriptions.append(R.id.up_market_stock_tag_cdr, R.string.up_market_stock_tag_des_cdr);
        tagDescriptions.append(R.id.up_market_stock_tag_hlt, R.string.up_market_stock_tag_des_hlt);

        // List order decides the order tags are walked in; it matches the order of the two arrays
        // above.
        tagIds.add(R.id.up_market_stock_tag_kcb);
        tagIds.add(R.id.up_market_stock_tag_cyb);
        tagIds.add(R.id.up_market_stock_tag_rzrq);
        tagIds.add(R.id.up_market_stock_tag_sh_b);
        tagIds.add(R.id.up_market_stock_tag_sz_b);
        tagIds.add(R.id.up_market_stock_tag_sh_fund);
        tagIds.add(R.id.up_market_stock_tag_sz_fund);
        tagIds.add(R.id.up_market_stock_tag_lof);
        tagIds.add(R.id.up_market_stock_tag_etf);
        tagIds.add(R.id.up_market_stock_tag_sh_bond);
        tagIds.add(R.id.up_market_stock_tag_sz_bond);
        tagIds.add(R.id.up_market_stock_tag_xsb_jc);
        tagIds.add(R.id.up_market_stock_tag_xsb_cx);
        tagIds.add(R.id.up_market_stock_tag_xsb_jx);
        tagIds.add(R.id.up_market_stock_tag_xsb_jhjj);
        tagIds.add(R.id.up_market_stock_tag_xsb_lxjj);
        tagIds.add(R.id.up_market_stock_tag_xsb_zs);
        tagIds.add(R.id.up_market_stock_tag_xsb_yxg);
        tagIds.add(R.id.up_market_stock_tag_xsb_lw);
        tagIds.add(R.id.up_market_stock_tag_hg);
        tagIds.add(R.id.up_market_stock_tag_sg);
        tagIds.add(R.id.up_market_stock_tag_hk);
        tagIds.add(R.id.up_market_stock_tag_zs);
        tagIds.add(R.id.up_market_stock_tag_wh);
        tagIds.add(R.id.up_market_stock_tag_block);
        tagIds.add(R.id.up_market_stock_tag_option);
        tagIds.add(R.id.up_market_stock_tag_cq);
        tagIds.add(R.id.up_market_stock_tag_cdr);
        tagIds.add(R.id.up_market_stock_tag_hlt);
    }

    /**
     * False for null as well, since instanceof never matches null.
     */
    public static boolean isLandActivity(Context context) {
        return context instanceof MarketStockLandActivity;
    }

    /**
     * Turns the numeric typeA flag into a name: 4, 2 and 3 each pick a string, and any other
     * value, 0 included, gives "--". getTagLabels treats "--" as empty and falls back.
     */
    public static String getXsbCategoryName(Context context, int type) {
        if (type == 4) {
            return context.getString(R.string.up_market_stock_tag_xsb_jhjj);
        } else if (type == 2) {
            return context.getString(R.string.up_market_stock_tag_xsb_zs);
        } else if (type == 3) {
            return context.getString(R.string.up_market_stock_tag_xsb_lxjj);
        } else {
            return "--";
        }
    }

    /**
     * Because && binds tighter than ||, this reads as four alternatives: a stock market category,
     * category 9, category 17 only when boardType is not a futures option, a fund market category,
     * or category 16 only when subType is not 3006.
     */
    public static boolean isTradable(UPMarketData marketData) {
        // Example: category 17 with a futures-option boardType fails its clause and is true only
        // if another alternative matches; category 16 with subType 3006 is likewise false unless
        // another clause holds.
        return MarketUtils.isStockMarket(marketData.category) || marketData.category == 9
                || marketData.category == 17 && !MarketUtils.isFuturesOption(marketData.boardType)
                || MarketUtils.isFundMarket(marketData.category)
                || marketData.category == 16 && marketData.subType != 3006;
    }

    /**
     * Turns the numeric typeC flag into a status name for 1, 2 or 3; getTagLabels uses it for the
     * second label slot.
     */
    public static String getXsbStatusName(Context context, int type) {
        if (type == 1) {
            return context.getString(R.string.up_market_stock_tag_xsb_cx);
        } else if (type == 2) {
            return context.getString(R.string.up_market_stock_tag_xsb_jc);
        } else if (type == 3) {
            return context.getString(R.string.up_market_stock_tag_xsb_jx);
        }
        // Any other typeC gives "--"; getTagLabels may replace it but keeps it when no CDR, HLT,
        // ETF or LOF rule applies.
        return "--";
    }

    /**
     * 是否为重要指数
     *
     * @param marketData 行情数据
     * @return true：重要指数；false：非重要指数
     */
    public static boolean canBuyIndex(@NonNull UPMarketData marketData) {
        // Needs the setCode/category pair to pass isMatchingType and the code to be one of the ten
        // listed strings; a null code never matches, because equals is called on the literal.
        return MarketUtils.isMatchingType(marketData.setCode, marketData.category) && ("000001".equals(marketData.code) || "000002".equals(marketData.code)
                || "000003".equals(marketData.code) || "399001".equals(marketData.code)
                || "399002".equals(marketData.code) || "399003".equals(marketData.code)
                || "399005".equals(marketData.code) || "399006".equals(marketData.code)
                || "399107".equals(marketData.code) || "399108".equals(marketData.code));
    }

    /**
     * Negative values get the loss text instead of a number; zero, positive values and NaN (NaN <
     * 0 is false) go to formatDouble.
     */
    public static String formatRatioWithContext(Context context, double peRatio) {
        if (peRatio < 0) {
            return context.getString(R.string.up_market_stock_pe_ratio_loss);
        }
        return formatDouble(peRatio);
    }

    /**
     * Plain delegate with no negative check, unlike formatRatioWithContext.
     */
    public static String formatRatio(double value) {
        return formatDouble(value);
    }

    /**
     * Every number formatter here ends in NumberFormatter.format with 2 passed as the second
     * argument.
     */
    public static String formatDouble(double value) {
        return NumberFormatter.format(value, 2);
    }

    /**
     * check2 only decides the dash: when it tests as zero the result is "--"; otherwise outRate is
     * formatted and check1 supplies the sign for a result that shows as zero.
     */
    public static String formatChangeOrDash(double outRate, double check1, double check2) {
        return NumberComparator.isZero(new double[]{check2}) ? "--" : formatPercentWithSign(outRate, check1);
    }

    /**
     * Adds a sign only when the formatted text is exactly "0.00%", so a small nonzero value still
     * shows which way it moved. Example: result "0.00%" with check 0.3 gives "+0.00%", with check
     * -0.3 gives "-0.00%", and with check 0 stays "0.00%".
     */
    public static String formatPercentWithSign(double value, double check) {
        String result = NumberFormatter.formatPercent(value, true);
        if ("0.00%".equals(result)) {
            if (check > 0) {
                result = "+" + result;
            } else if (check < 0) {
                result = "-" + result;
            }
        }
        return result;
    }

    /**
     * 是否显示集合竞价
     * 设置为1时显示；设置为0且extraFlagB小于120000时由flag决定；其余情况不显示
     */
    public static boolean isLandscapeShowable(Context context, UPMarketData marketData, int type, boolean flag) {
        // Starts false, so every path that does not set it, returns flag, or reaches showAuction 1
        // reports not showable.
        boolean isShowable = false;
        // A null context or marketData, a type other than 1, or a category that fails
        // isSpecialMarketType all end in false, and the setting is never read.
        if (context != null && type == 1 && marketData != null && MarketDataUtils.isSpecialMarketType(marketData.category)) {
            int showAuction = MarketSettings.getShowAuctionValue(context);
            // Setting 0 with extraFlagB 110000 returns the caller's flag; setting 0 with
            // extraFlagB 130000 falls through and ends false, because the next check needs 1.
            if (showAuction == 0 && marketData.extraFlagB < 120000) {
                return flag;
            }
            // Setting 1 shows regardless of extraFlagB; any setting other than 0 or 1 ends false.
            if (showAuction == 1) {
                isShowable = true;
            }
        }
        return isShowable;
    }

    /**
     * The type is checked with isSzShAStock or compared to 9; no other value qualifies.
     */
    public static boolean isFastTradable(int type) {
        return MarketDataUtils.isSzShAStock(type) || type == 9;
    }

    /**
     * The three accepted codes are all in canBuyIndex's list, so a quote that passes this also
     * passes canBuyIndex.
     */
    public static boolean isKeyIndex(UPMarketData upMarketData) {
        return MarketUtils.isMatchingType(upMarketData.setCode, upMarketData.category)
                && ("000001".equals(upMarketData.code)
                || "399001".equals(upMarketData.code)
                || "399006".equals(upMarketData.code));
    }

    /**
     * 获取单条股票标签
     *
     * @param context    context
     * @param marketData 股票行情数据
     * @return 股票标签名称
     */
    private static String getMarketTagName(Context context, UPMarketData marketData) {
        // Null data gives "" rather than null, matching the final return, so callers can show the
        // result directly; context is used without a null check.
        if (marketData == null) {
            return "";
        }
        int sz = marketData.setCode;
        int mid = marketData.category;
        String tagName = null;
        // Checks run top to bottom and the first hit wins: setCode 2 gives the HK tag before
        // category is looked at, so category 9 with setCode 2 is tagged HK, not as a fund.
        if (sz == 2) {
            tagName = context.getString(R.string.up_market_stock_tag_hk);
        } else if (mid == 2) {
            tagName = context.getString(R.string.up_market_stock_tag_sz_b);
        } else if (mid == 4) {
            tagName = context.getString(R.string.up_market_stock_tag_sh_b);
        } else if (mid == 5 || marketData.subType == 3006) {
            tagName = context.getString(R.string.up_market_stock_tag_zs);
        } else if (MarketUtils.isFutureMarket(mid)) {
            tagName = context.getString(R.string.up_market_stock_tag_block);
        } else if (mid == 17) {
            // For bonds and funds, setCode 0 picks the SZ string and any other setCode picks SH.
            if (sz == 0) {
                tagName = context.getString(R.string.up_market_stock_tag_sz_bond);
            } else {
                tagName = context.getString(R.string.up_market_stock_tag_sh_bond);
            }
        } else if (mid == 9) {
            if (sz == 0) {
                tagName = context.getString(R.string.up_market_stock_tag_sz_fund);
            } else {
                tagName = context.getString(R.string.up_market_stock_tag_sh_fund);
            }
        } else if (mid == 23) {
            tagName = context.getString(R.string.up_market_stock_tag_option);
        } else if (mid == 15) {
            tagName = context.getString(R.string.up_market_stock_tag_wh);
        } else if (MarketUtils.isOptionMarket(marketData.boardType)) {
            // The boardType checks come last and only apply when no category or setCode rule
            // matched; the same boardType rules back the kcb and cyb branches of matchesTag.
            tagName = context.getString(R.string.up_market_stock_tag_cyb);
        } else if (MarketUtils.isWarrantMarket(marketData.boardType)) {
            tagName = context.getString(R.string.up_market_stock_tag_kcb);
        }
        // A quote that matches no rule gets "", so the result is never null.
        return tagName != null ? tagName : "";
    }

    public static boolean isMarginTradable(int setCode, int mid, int sub) {
        // Decided from mid and sub alone; as in isTradable, && binds first, so category 17 passes
        // only when sub is not a futures option.
        return MarketUtils.isShanghaiMarket(mid) || mid == 9
                || mid == 17 && !MarketUtils.isFuturesOption(sub);
    }

    /**
     * 判断行情数据是否符合指定标签
     *
     * @param tagId      标签Id
     * @param marketData 股票行情数据
     * @return true：符合该标签
     */
    public static boolean matchesTag(int tagId, UPMarketData marketData) {
        // Null data matches no tag.
        if (marketData == null) {
            return false;
        }
        // An if chain on the tag id; each branch mirrors a rule used in getMarketTagName or
        // getTagLabels, so changing a rule in one place means checking the other.
        if (tagId == R.id.up_market_stock_tag_kcb) {
            return MarketUtils.isWarrantMarket(marketData.boardType);
        } else if (tagId == R.id.up_market_stock_tag_cyb) {
            return MarketUtils.isOptionMarket(marketData.boardType);
        } else if (tagId == R.id.up_market_stock_tag_rzrq) {
            // Margin-trading tag: true when any entry of tradeFlags equals 1.
            return containsLandscapeFlag(marketData.tradeFlags);
        } else if (tagId == R.id.up_market_stock_tag_sh_b) {
            // 上海B股标签：category=4
            return marketData.category == 4;
        } else if (tagId == R.id.up_market_stock_tag_sz_b) {
            // 深圳B股标签：category=2
            return marketData.category == 2;
        } else if (tagId == R.id.up_market_stock_tag_sh_fund) {
            // 上海基金标签：category=9且setCode=1
            return marketData.category == 9 && marketData.setCode == 1;
        } else if (tagId == R.id.up_market_stock_tag_sz_fund) {
            // 深圳基金标签：category=9且setCode=0
            return marketData.category == 9 && marketData.setCode == 0;
        } else if (tagId == R.id.up_market_stock_tag_lof) {
            // lof基金标签：subType=7002
            return marketData.subType == 7002;
        } else if (tagId == R.id.up_market_stock_tag_etf) {
            // etf基金标签：subType=7001
            return marketData.subType == 7001;
        } else if (tagId == R.id.up_market_stock_tag_sh_bond) {
            // 上海债券标签：category=17且setCode=1
            return marketData.category == 17 && marketData.setCode == 1;
        } else if (tagId == R.id.up_market_stock_tag_sz_bond) {
            // 深圳债券标签：category=17且setCode=0
            return marketData.category == 17 && marketData.setCode == 0;
        } else if (tagId == R.id.up_market_stock_tag_xsb_jc) {
            // 新三板标签：typeC = 2
            return marketData.flags != null && marketData.flags.typeC == 2;
        } else if (tagId == R.id.up_market_stock_tag_xsb_cx) {
            // 新三板标签：typeC = 1
            return marketData.flags != null && marketData.flags.typeC == 1;
        } else if (tagId == R.id.up_market_stock_tag_xsb_jx) {
            // 新三板标签：typeC = 3
            return marketData.flags != null && marketData.flags.typeC == 3;
        } else if (tagId == R.id.up_market_stock_tag_xsb_jhjj) {
            // 新三板标签：typeA = 4
            return marketData.flags != null && marketData.flags.typeA == 4;
        } else if (tagId == R.id.up_market_stock_tag_xsb_lxjj) {
            // 新三板标签：typeA = 3
            return marketData.flags != null && marketData.flags.typeA == 3;
        } else if (tagId == R.id.up_market_stock_tag_xsb_zs) {
            // 新三板标签：typeA = 2
            return marketData.flags != null && marketData.flags.typeA == 2;
        } else if (tagId == R.id.up_market_stock_tag_xsb_yxg) {
            // 新三板标签：typeD = 10
            return marketData.flags != null && marketData.flags.typeD == 10;
        } else if (tagId == R.id.up_market_stock_tag_xsb_lw) {
            // 新三板标签：typeD = 1
            return marketData.flags != null && marketData.flags.typeD == 1;
        } else if (tagId == R.id.up_market_stock_tag_hg) {
            // 沪股通标签
            return marketData.category == 20;
        } else if (tagId == R.id.up_market_stock_tag_sg) {
            // 深股通标签
            return marketData.category == 21;
        } else if (tagId == R.id.up_market_stock_tag_hk) {
            // 港股标签
            return marketData.setCode == 2;
        } else if (tagId == R.id.up_market_stock_tag_zs) {
            // 指数标签
            return marketData.category == 5 || marketData.subType == 3006;
        } else if (tagId == R.id.up_market_stock_tag_wh) {
            // Same category test as the wh branch in getMarketTagName.
            return marketData.category == 15;
        } else if (tagId == R.id.up_market_stock_tag_block) {
            return MarketUtils.isFutureMarket(marketData.category);
        } else if (tagId == R.id.up_market_stock_tag_option) {
            return marketData.category == 23;
        } else if (tagId == R.id.up_market_stock_tag_cq) {
            // The cq tag is listed in the tables but never matches any quote here.
            return false;
        } else if (tagId == R.id.up_market_stock_tag_cdr) {
            return marketData.isCdr;
        } else if (tagId == R.id.up_market_stock_tag_hlt) {
            // HLT matches either on the isHlt field or on category 19, the same test getTagLabels
            // uses for its second label.
            return marketData.isHlt || marketData.category == 19;
        }
        // Ids not handled above, including ones outside tagIds, match nothing.
        return false;
    }

    /**
     * Null or empty arrays give false; otherwise true as soon as one element is 1. Example: {0, 1}
     * is true, {0, 2} is false.
     */
    public static boolean containsLandscapeFlag(int[] landscapeFlags) {
        if (landscapeFlags != null && landscapeFlags.length != 0) {
            for (int flag : landscapeFlags) {
                if (flag == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取股票的标签
     *
     * @param context    context
     * @param marketData 行情数据
     */
    public static String[] getTagLabels(Context context, UPMarketData marketData) {
        // Both slots start null; for null data the array comes back as {null, null}, with no
        // fallback applied.
        String[] tagLabels = new String[2];
        if (marketData == null) {
            return tagLabels;
        }
        // Category 16 reads flags: typeD 1 or 10 fills slot 0 only, otherwise typeA and typeC fill
        // both slots; with null flags both stay empty for the fallbacks below.
        if (marketData.category == 16) {
            if (marketData.flags != null) {
                if (marketData.flags.typeD == 1) {
                    tagLabels[0] = context.getString(R.string.up_market_stock_tag_xsb_lw);
                } else if (marketData.flags.typeD == 10) {
                    tagLabels[0] = context.getString(R.string.up_market_stock_tag_xsb_yxg);
                } else {
                    // Example: typeA 5 gives "--" here, so the check below replaces slot 0 with
                    // getMarketTagName's result; typeC 2 fills slot 1 with the jc string.
                    tagLabels[0] = getXsbCategoryName(context, (int) marketData.flags.typeA);
                    tagLabels[1] = getXsbStatusName(context, (int) marketData.flags.typeC);
                }
            }
        } else if (marketData.category == 22) {
            // Category 22 gets both the hg and sg labels, so the second slot's CDR/HLT/ETF/LOF
            // check is skipped.
            tagLabels[0] = context.getString(R.string.up_market_stock_tag_hg);
            tagLabels[1] = context.getString(R.string.up_market_stock_tag_sg);
        } else if (marketData.category == 20) {
            tagLabels[0] = context.getString(R.string.up_market_stock_tag_hg);
        } else if (marketData.category == 21) {
            tagLabels[0] = context.getString(R.string.up_market_stock_tag_sg);
        }

        // Null, empty and "--" all count as missing; after this slot 0 is never null, though it
        // can be "" when getMarketTagName finds nothing.
        if (TextUtils.isEmpty(tagLabels[0]) || "--".equals(tagLabels[0])) {
            tagLabels[0] = getMarketTagName(context, marketData);
        }
        // Slot 1 is only refilled in order CDR, HLT, ETF, LOF; if none applies it keeps its value,
        // which may be null or the "--" from getXsbStatusName.
        if (TextUtils.isEmpty(tagLabels[1]) || "--".equals(tagLabels[1])) {
            if (marketData.isCdr) {
                tagLabels[1] = context.getString(R.string.up_market_stock_tag_cdr);
            } else if (marketData.isHlt || marketData.category == 19) {
                tagLabels[1] = context.getString(R.string.up_market_stock_tag_hlt);
            } else if (marketData.subType == 7001) {
                // ETF and LOF are fixed text, while CDR and HLT come from string resources.
                tagLabels[1] = "ETF";
            } else if (marketData.subType == 7002) {
                tagLabels[1] = "LOF";
            }
        }
        // Callers should treat null, "" and "--" in either slot as no label.
        return tagLabels;
    }

    /**
     * Maps a setCode to a two-letter prefix; 2 and 64 both give "HK", and any unlisted code gives
     * null, so callers must handle null.
     */
    public static String getMarketPrefix(int sz) {
        switch (sz) {
            case 1:
                return "SH";
            case 0:
                return "SZ";
            case 2:
                return "HK";
            case 47:
                return "SO";
            case 64:
                return "HK";
            default:
                return null;
        }
    }
}
