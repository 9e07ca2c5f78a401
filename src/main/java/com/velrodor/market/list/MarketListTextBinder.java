/*
 * Turns one market quote into the text, colour and, for a few cells, the text size of a single
 * list cell, and turns a list's 1-based column number into the sort type id for that column. Each
 * bind*Set method switches on the column and hands one field of UPMarketData (or of IndexQuote,
 * for the two stock-text methods) to a small setter. That setter formats the field through
 * NumberFormatter, ColorPalette, MarketUtils or StockTagHelper and writes it to the TextView. Each
 * mapSortType* method is a parallel table from the same column numbers to sort ids, and the
 * bind*View and get*SortColumn aliases pair a list with its layout and its table. There are no
 * fields; every method is static and touches only its arguments, so calls may come in any order.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.IndexQuote;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 列表文本项绑定帮助类
 */
public class MarketListTextBinder {

    /**
     * Twenty-column layout. A column outside 1–20 matches no case, so the TextView keeps whatever
     * text, colour and size it already had. Column 1 is the same price cell in every set. Column 9
     * reads quote.params.price directly, so params must be non-null whenever that column is bound;
     * quote.detail, by contrast, is null-checked in column 16.
     */
    public static void bindFirstSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                // quote.type is passed as the number of decimals, and the colour is chosen from
                // quote.high rather than from the price being shown.
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                // Compact text only, with no colour set. The same turnover cell moves to column 9
                // in the ninth and twelfth to fifteenth sets.
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 3:
                // formatChangePercent receives low and high. The colour depends on high alone, the
                // same value that colours column 5, so these two cells always share one colour.
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 4:
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                // Prints quote.high with quote.type decimals and the flag set to true, and colours
                // it by quote.high again.
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 6:
                // settlePrice serves as both the printed number and the colour value.
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 7:
                // Plain text, with quote.type as the digit count and no colour.
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 8:
                setLongText(textView, quote.volume);
                return;
            case 9:
                // Colour and compact text both come from params.price itself.
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 10:
                // timestamp2 is both the number printed in compact long form and the reference
                // that MarketUtils.getPriceColor uses, together with quote.flag, to pick the
                // colour.
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 11:
                // lowPrice is printed with quote.type decimals and coloured by comparing it with
                // quote.open. Column 12 does the same for closePrice through a setter whose body
                // is identical.
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 12:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 13:
                // lastPrice and openPrice (column 14) go through NumberFormatter.formatValue with
                // no digit argument and get no colour.
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 14:
                setPriceText(textView, quote.openPrice);
                return;
            case 15:
                // weightedPrice with quote.type digits, text only. The sixth, seventh and eleventh
                // sets add a decimals rule to this cell.
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 16:
                // A quote without detail shows 0, printed and coloured as 0, instead of throwing.
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 17:
                // amplitude is formatted with the Context, while avgPrice in column 18 uses the
                // context-free StockTagHelper.formatRatio.
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 18:
                setPercentText(textView, quote.avgPrice);
                return;
            case 19:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 20:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * Nine-column layout built from the same setters in a different order. For example, lastPrice
     * is column 13 in the first set but column 4 here. Any column outside 1–9 leaves the cell
     * untouched. mapSortTypeC covers the same nine columns.
     */
    public static void bindSecondSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                // The high-based cell, coloured by high, the same as in the first set's column 5.
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 4:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 5:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 6:
                setPriceText(textView, quote.openPrice);
                return;
            case 7:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 8:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 9:
                setLongText(textView, quote.volume);
                return;
        }

    }

    /**
     * Eleven-column layout. It is the only set apart from the fourth with a highPrice column (7).
     * Columns 7–9 show highPrice, lowPrice and closePrice, each coloured by
     * ColorPalette.getCompareColor against quote.open. mapSortTypeD matches these eleven columns
     * field for field, for example highPrice → 34 and lastPrice → 4.
     */
    public static void bindThirdSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 4:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 5:
                setLongText(textView, quote.volume);
                return;
            case 6:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 7:
                // highPrice uses setDiffValueAndColor while lowPrice and closePrice use two other
                // setters; all three make the same two calls, so they render alike.
                setDiffValueAndColor(context, textView, quote.highPrice, quote.type, quote.open);
                return;
            case 8:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 9:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 10:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 11:
                // The last column. Columns 12 and beyond fall through the switch without changing
                // the view.
                setContextPercentText(context, textView, quote.amplitude);
                return;
        }

    }

    /**
     * The third set with lastPrice moved from column 10 up to column 2, which pushes the old
     * columns 2–9 down by one. Amplitude stays at 11. mapSortTypeE is the matching table, with
     * lastPrice → 4 at column 2.
     */
    public static void bindFourthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 3:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 4:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 5:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 6:
                setLongText(textView, quote.volume);
                return;
            case 7:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 8:
                setDiffValueAndColor(context, textView, quote.highPrice, quote.type, quote.open);
                return;
            case 9:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 10:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 11:
                setContextPercentText(context, textView, quote.amplitude);
                return;
        }

    }

    /**
     * Eight-column layout: the third set without its highPrice, lastPrice and amplitude columns.
     * bindSubNewView and bindNewStockView both use it, so a change here affects both lists.
     */
    public static void bindFifthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 4:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 5:
                setLongText(textView, quote.volume);
                return;
            case 6:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 7:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 8:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
        }

    }

    /**
     * Twenty-column layout: the change text at 2, the detail ratioG at 3, and turnover moved to 8,
     * with no block-name column. Column 15 applies the decimals rule. Columns 9, 16 and 3 carry
     * the same params and detail preconditions as in the first set. mapSortTypeF matches it, with
     * ratioG → 45.
     */
    public static void bindSixthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                // As in column 16, a missing detail gives 0. The value is passed as low, high and
                // colour alike.
                double ratioG = null == quote.detail ? 0 : quote.detail.ratioG;
                // Unlike column 2, whose colour follows high, this cell's colour follows ratioG
                // itself.
                setRangeAndColorText(context, textView, ratioG, ratioG, ratioG);
                return;
            case 4:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 5:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 6:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 7:
                setLongText(textView, quote.volume);
                return;
            case 8:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 9:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 10:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 11:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 12:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 13:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 14:
                setPriceText(textView, quote.openPrice);
                return;
            case 15:
                // 精度为2或4时固定按两位显示
                int decimals = quote.decimals;
                if (2 == decimals || 4 == decimals) {
                    // Value and colour reference both stay weightedPrice; only the digit count
                    // differs between the two branches.
                    setFormattedValue(context, textView, quote.weightedPrice, 2, quote.weightedPrice);
                } else {
                    // Any other decimals, for example 3 or 0, falls back to quote.type as the
                    // digit count. The first set's column 15 always does this.
                    setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                }
                // Both branches meet here, so this case never runs into column 16.
                return;
            case 16:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 17:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 18:
                setPercentText(textView, quote.avgPrice);
                return;
            case 19:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 20:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * Twenty-one-column layout: the sixth set with a block-name cell inserted at 3 and ratioG
     * moved to 6, so the sixth set's columns 6–20 appear here as 7–21. bindHSColumnView and
     * bindStockColumn both use it. mapSortTypeG matches it, with block name → 0 and ratioG → 45.
     */
    public static void bindSeventhSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                // The block-name cell may change the text size, unlike the other cells in this
                // set.
                setBlockNameText(context, textView, quote);
                return;
            case 4:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 5:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 6:
                // As in the sixth set, a missing detail gives 0.
                double ratioG = null == quote.detail ? 0 : quote.detail.ratioG;
                setRangeAndColorText(context, textView, ratioG, ratioG, ratioG);
                return;
            case 7:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 8:
                setLongText(textView, quote.volume);
                return;
            case 9:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 10:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 11:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 12:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 13:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 14:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 15:
                setPriceText(textView, quote.openPrice);
                return;
            case 16:
                // 精度为2或4时固定按两位显示
                int decimals = quote.decimals;
                // The same two-digit rule as the sixth set's column 15, one column later because
                // of the extra block-name column.
                if (2 == decimals || 4 == decimals) {
                    setFormattedValue(context, textView, quote.weightedPrice, 2, quote.weightedPrice);
                } else {
                    setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                }
                return;
            case 17:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 18:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 19:
                setPercentText(textView, quote.avgPrice);
                return;
            case 20:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 21:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * Eleven-column layout and the only set that shows avgCost, highLimit, lowLimit, prevSettle
     * and extraValue. Columns 3–11 call no setTextColor, so they show whatever colour the TextView
     * already had; only columns 1 and 2 set one. mapSortTypeH gives these five fields ids 18–22.
     */
    public static void bindEighthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 4:
                // avgCost and highLimit (column 5) take quote.type as the precision, the same way
                // the price cell does.
                setFixedValueText(textView, quote.avgCost, quote.type);
                return;
            case 5:
                setFixedText(textView, quote.highLimit, quote.type);
                return;
            case 6:
                // Columns 6–8 all reach NumberFormatter.formatWithFlag with false, so lowLimit,
                // prevSettle and extraValue are formatted the same way even though three
                // differently named setters are used.
                setSignedTextAlt(textView, quote.lowLimit, false);
                return;
            case 7:
                setFlaggedText(textView, quote.prevSettle, false);
                return;
            case 8:
                setSignedValueText(textView, quote.extraValue, false);
                return;
            case 9:
                setPercentText(textView, quote.avgPrice);
                return;
            case 10:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 11:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * Twenty-one columns. Column 2 holds the detail ratioE; after it comes the first set's order
     * with turnover moved from column 2 to just after volume. The twelfth to fifteenth sets follow
     * the same pattern with openPrice, lastPrice, settlePrice or weightedPrice in column 2.
     * mapSortTypeJ is the matching table, with ratioE → 43.
     */
    public static void bindNinthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                // A quote without detail uses 0 for both the size check and the cell.
                double ratioE = null == quote.detail ? 0 : quote.detail.ratioE;
                // The string is built only to measure its length. setRangeAndColorText builds it
                // again below from the same two arguments.
                String result = MarketUtils.formatChangePercent(ratioE, quote.high);
                // 文本较长时缩小字号
                if (result.length() > 8) {
                    // Nine characters or more picks the normal size and eight or fewer the default
                    // size. Both branches set a size, so a smaller size left by an earlier long
                    // value is reset on the next short one.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.up_market_name_text_size_normal));
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.up_market_name_text_size_default));
                }
                // ratioE is both the first number and the colour value; quote.high is the second
                // number, as in the other change cells.
                setRangeAndColorText(context, textView, ratioE, quote.high, ratioE);
                return;
            case 3:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 4:
                // Block name again, so this cell may also resize its text.
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 6:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 7:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 8:
                setLongText(textView, quote.volume);
                return;
            case 9:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 10:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 11:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 12:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 13:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 14:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 15:
                setPriceText(textView, quote.openPrice);
                return;
            case 16:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 17:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 18:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 19:
                setPercentText(textView, quote.avgPrice);
                return;
            case 20:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 21:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * Eleven-column layout with no block-name, open, volume or params columns; turnover comes last
     * at 11. The sixteenth set is this one with volumeRatio moved from column 10 to column 3.
     * mapSortTypeK matches it.
     */
    public static void bindTenthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 4:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 5:
                setPriceText(textView, quote.openPrice);
                return;
            case 6:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 7:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 8:
                setPercentText(textView, quote.avgPrice);
                return;
            case 9:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 10:
                setCompactValueText(textView, quote.volumeRatio);
                return;
            case 11:
                // Compact turnover text. Any column past 11 is ignored.
                setAbbreviatedText(textView, quote.turnover);
                return;
        }

    }

    /**
     * The sixth set with the block-name cell at column 3 in place of ratioG, or the seventh set
     * without its ratioG column. It keeps the two-digit rule at column 15. mapSortTypeL is the
     * matching table.
     */
    public static void bindEleventhSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                setBlockNameText(context, textView, quote);
                return;
            case 4:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 5:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 6:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 7:
                setLongText(textView, quote.volume);
                return;
            case 8:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 9:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 10:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 11:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 12:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 13:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 14:
                setPriceText(textView, quote.openPrice);
                return;
            case 15:
                // 精度为2或4时固定按两位显示
                int decimals = quote.decimals;
                // Decimals of 2 or 4 force two digits here as well.
                if (2 == decimals || 4 == decimals) {
                    setFormattedValue(context, textView, quote.weightedPrice, 2, quote.weightedPrice);
                } else {
                    setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                }
                return;
            case 16:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 17:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 18:
                setPercentText(textView, quote.avgPrice);
                return;
            case 19:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 20:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * openPrice is pulled forward to column 2; the remaining columns follow the first set's order
     * with turnover placed after volume. mapSortTypeM is the matching table, with openPrice → 2.
     */
    public static void bindTwelfthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                // Text only. openPrice gets no colour even though it sits next to the coloured
                // price cell.
                setPriceText(textView, quote.openPrice);
                return;
            case 3:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 4:
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 6:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 7:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 8:
                setLongText(textView, quote.volume);
                return;
            case 9:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 10:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 11:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 12:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 13:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 14:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 15:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 16:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 17:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 18:
                setPercentText(textView, quote.avgPrice);
                return;
            case 19:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 20:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * lastPrice is pulled forward to column 2; the remaining columns follow the first set's order
     * with turnover after volume. mapSortTypeN is the matching table, with lastPrice → 4 at column
     * 2.
     */
    public static void bindThirteenthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 3:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 4:
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 6:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 7:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 8:
                setLongText(textView, quote.volume);
                return;
            case 9:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 10:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 11:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 12:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 13:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 14:
                setPriceText(textView, quote.openPrice);
                return;
            case 15:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 16:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 17:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 18:
                setPercentText(textView, quote.avgPrice);
                return;
            case 19:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 20:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * settlePrice is pulled forward to column 2, still coloured by itself; the remaining columns
     * follow the first set's order with turnover after volume. mapSortTypeO is the matching table,
     * with 8 at column 2.
     */
    public static void bindFourteenthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 3:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 4:
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 6:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 7:
                setLongText(textView, quote.volume);
                return;
            case 8:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 9:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 10:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 11:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 12:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 13:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 14:
                setPriceText(textView, quote.openPrice);
                return;
            case 15:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 16:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 17:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 18:
                setPercentText(textView, quote.avgPrice);
                return;
            case 19:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 20:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }


    /**
     * weightedPrice is pulled forward to column 2 with quote.type digits; the remaining columns
     * follow the first set's order with turnover after volume. mapSortTypeP is the matching table,
     * with 3 at column 2.
     */
    public static void bindFifteenthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 3:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 4:
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                setFlagPrecisionAndColor(context, textView, quote.high, quote.type, true, quote.high);
                return;
            case 6:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 7:
                setDigitsText(textView, quote.open, quote.type);
                return;
            case 8:
                setLongText(textView, quote.volume);
                return;
            case 9:
                setAbbreviatedText(textView, quote.turnover);
                return;
            case 10:
                setColorAndCompactText(context, textView, quote.params.price);
                return;
            case 11:
                setLongAndColorText(context, textView, quote.timestamp2, quote.timestamp2, quote.flag);
                return;
            case 12:
                setValueAndDiffColor(context, textView, quote.lowPrice, quote.type, quote.open);
                return;
            case 13:
                setDiffValueAndColorAlt(context, textView, quote.closePrice, quote.type, quote.open);
                return;
            case 14:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 15:
                setPriceText(textView, quote.openPrice);
                return;
            case 16:
                setPriceAndColorSingle(context, textView, null == quote.detail ? 0 : quote.detail.scoreG);
                return;
            case 17:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 18:
                setPercentText(textView, quote.avgPrice);
                return;
            case 19:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 20:
                setCompactValueText(textView, quote.volumeRatio);
                return;
        }

    }

    /**
     * The tenth set with volumeRatio moved from column 10 up to column 3, pushing the columns
     * between down by one. mapSortTypeQ follows the same move, with 16 at column 3.
     */
    public static void bindSixteenthSet(TextView textView, Context context, int column, UPMarketData quote) {

        switch (column) {
            case 1:
                setValueAndColor(context, textView, quote.price, quote.type, quote.high);
                return;
            case 2:
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
                return;
            case 3:
                setCompactValueText(textView, quote.volumeRatio);
                return;
            case 4:
                setPriceValueText(textView, quote.lastPrice);
                return;
            case 5:
                setFormattedValue(context, textView, quote.weightedPrice, quote.type, quote.weightedPrice);
                return;
            case 6:
                setPriceText(textView, quote.openPrice);
                return;
            case 7:
                setPriceAndColorText(context, textView, quote.settlePrice, quote.settlePrice);
                return;
            case 8:
                setContextPercentText(context, textView, quote.amplitude);
                return;
            case 9:
                setPercentText(textView, quote.avgPrice);
                return;
            case 10:
                setCompactTextAlt(textView, quote.peRatio);
                return;
            case 11:
                setAbbreviatedText(textView, quote.turnover);
                return;
        }

    }

    /**
     * Text only: ColorPalette.formatValue with the digit count given. No colour is set, so the
     * cell keeps its previous colour.
     */
    public static void setFormattedValue(Context context, TextView textView, double value, int digits, double decider) {
        textView.setText(ColorPalette.formatValue(value, digits));
    }


    /**
     * Eleven columns for an IndexQuote. Its first to fourth members each supply a value and a
     * ratio. Values are shown compact and coloured by their own sign source; ratios go through
     * formatWithFlag with true and are coloured by the ratio. Each of first to fourth must be
     * non-null when one of its columns is bound. The primary variant differs only in swapping
     * columns 2 and 5.
     */
    public static void bindStockSecondaryTexts(TextView textView, Context context, int column, IndexQuote quote) {
        switch (column) {
            case 1: {
                // Precision is fixed at 2 here, whereas the UPMarketData sets pass quote.type.
                setValueAndColor(context, textView, quote.price, 2, quote.high);
            }
            return;
            case 2:
                setSignedAndColorCtx(context, textView, quote.first.ratio, true);
                return;
            case 3: {
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
            }
            return;
            case 4:
                // IndexQuote is accepted where setBlockNameText expects a QuoteBase, so it shares
                // the same name sizing.
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                setColorAndCompactText(context, textView, quote.first.value);
                return;
            case 6:
                setColorAndCompactText(context, textView, quote.second.value);
                return;
            case 7:
                setSignedAndColorCtx(context, textView, quote.second.ratio, true);
                return;
            case 8:
                setColorAndCompactText(context, textView, quote.third.value);
                return;
            case 9:
                setSignedAndColorCtx(context, textView, quote.third.ratio, true);
                return;
            case 10:
                setColorAndCompactText(context, textView, quote.fourth.value);
                return;
            case 11:
                setSignedAndColorCtx(context, textView, quote.fourth.ratio, true);
                return;
        }
    }

    /**
     * The same cells as bindStockSecondaryTexts except that first.value is at column 2 and
     * first.ratio at column 5. Columns 6–11 are identical in both.
     */
    public static void bindStockPrimaryTexts(TextView textView, Context context, int column, IndexQuote quote) {
        switch (column) {
            case 1: {
                setValueAndColor(context, textView, quote.price, 2, quote.high);
            }
            return;
            case 2:
                setColorAndCompactText(context, textView, quote.first.value);
                return;
            case 3: {
                setRangeAndColorText(context, textView, quote.low, quote.high, quote.high);
            }
            return;
            case 4:
                setBlockNameText(context, textView, quote);
                return;
            case 5:
                setSignedAndColorCtx(context, textView, quote.first.ratio, true);
                return;
            case 6:
                setColorAndCompactText(context, textView, quote.second.value);
                return;
            case 7:
                setSignedAndColorCtx(context, textView, quote.second.ratio, true);
                return;
            case 8:
                setColorAndCompactText(context, textView, quote.third.value);
                return;
            case 9:
                setSignedAndColorCtx(context, textView, quote.third.ratio, true);
                return;
            case 10:
                setColorAndCompactText(context, textView, quote.fourth.value);
                return;
            case 11:
                setSignedAndColorCtx(context, textView, quote.fourth.ratio, true);
                return;
        }
    }

    /**
     * NumberFormatter.formatValue takes no digit count, so the formatter alone decides the
     * precision. setPriceValueText has the same body.
     */
    public static void setPriceText(TextView textView, double price) {
        textView.setText(NumberFormatter.formatValue(price));
    }

    /**
     * Same body as setDigitsText, setFixedText and setFixedValueText: formatWithPrecision with no
     * colour.
     */
    public static void setPrecisionValueText(TextView tv, double value, int precision) {
        tv.setText(NumberFormatter.formatWithPrecision(value, precision));
    }

    /**
     * Uses ColorPalette.formatValue rather than NumberFormatter, and colours by colorRef, not by
     * value. The sets pass quote.high as colorRef, so the price is coloured by high.
     */
    public static void setValueAndColor(Context context, TextView textView, double value, int precision, double colorRef) {
        textView.setText(ColorPalette.formatValue(value, precision));
        textView.setTextColor(ColorPalette.getColor(context, colorRef));
    }

    /**
     * The context-free ratio format; setContextPercentText is the variant that needs a Context.
     */
    public static void setPercentText(final TextView textView, double ratio) {
        textView.setText(StockTagHelper.formatRatio(ratio));
    }

    public static void setDigitsText(final TextView tv, double value, int digits) {
        tv.setText(NumberFormatter.formatWithPrecision(value, digits));
    }

    public static void setCompactText(TextView tv, double value) {
        tv.setText(NumberFormatter.formatCompact(value));
    }

    /**
     * Colour comes from comparing value with refValue through ColorPalette.getCompareColor. In the
     * sets refValue is always quote.open, so a highPrice of 12.5 against an open of 12.0 is
     * coloured by that comparison, and the same 12.5 against an open of 13.0 by the opposite one.
     */
    public static void setDiffValueAndColor(Context context, TextView textView, double value, int precision, double refValue) {
        textView.setText(NumberFormatter.formatWithPrecision(value, precision));
        textView.setTextColor(ColorPalette.getCompareColor(context, value, refValue));
    }

    public static void setContextPercentText(Context context, TextView textView, double ratio) {
        textView.setText(StockTagHelper.formatRatioWithContext(context, ratio));
    }

    /**
     * Same formatWithFlag call as setSignedValueText, setFlaggedText and setSignedTextAlt. The
     * boolean is passed through unchanged and no colour is set.
     */
    public static void setSignedText(TextView textView, double value, boolean useBrackets) {
        textView.setText(NumberFormatter.formatWithFlag(value, useBrackets));
    }

    public static void setFixedText(TextView textView, double value, int precision) {
        textView.setText(NumberFormatter.formatWithPrecision(value, precision));
    }

    public static void setFlaggedText(TextView textView, double value, boolean flag) {
        textView.setText(NumberFormatter.formatWithFlag(value, flag));
    }


    /**
     * setFlowText, setRatioText and setChangeText below are the same delegate. The last argument
     * picks the colour and the first two build the text.
     */
    public static void setTripleColorText(Context context, TextView textView, double value, double ref1, double ref2) {
        setRangeAndColorText(context, textView, value, ref1, ref2);
    }

    /**
     * Same output as setCompactText, setCompactValueText, setCompactTextAlt and the double
     * overload of setAbbreviatedLongText, since each calls formatCompact on a double.
     */
    public static void setAbbreviatedText(final TextView textView, double value) {
        textView.setText(NumberFormatter.formatCompact(value));
    }

    /**
     * An int or long argument selects this overload, because long widens to double and is the more
     * specific match. A float or double argument selects the next one.
     */
    public static void setAbbreviatedLongText(TextView textView, long value) {
        textView.setText(NumberFormatter.formatCompactLong(value));
    }

    /**
     * The double path through formatCompact, not formatCompactLong.
     */
    public static void setAbbreviatedLongText(TextView textView, double value) {
        textView.setText(NumberFormatter.formatCompact(value));
    }

    public static void setCompactValueText(TextView textView, double value) {
        textView.setText(NumberFormatter.formatCompact(value));
    }

    public static void setSignedValueText(TextView textView, double value, boolean useBrackets) {
        textView.setText(NumberFormatter.formatWithFlag(value, useBrackets));
    }

    public static void setPriceValueText(final TextView textView, double value) {
        textView.setText(NumberFormatter.formatValue(value));
    }

    public static void setFixedValueText(TextView textView, double value, int precision) {
        textView.setText(NumberFormatter.formatWithPrecision(value, precision));
    }

    /**
     * Both the colour and the compact text come from the same value, so no separate reference is
     * needed.
     */
    public static void setColorAndCompactText(Context context, TextView textView, double value) {
        textView.setTextColor(ColorPalette.getColor(context, value));
        textView.setText(NumberFormatter.formatCompact(value));
    }

    /**
     * Identical to setDiffValueAndColor and setValueAndDiffColor. The sets use it for closePrice
     * against quote.open.
     */
    public static void setDiffValueAndColorAlt(Context context, TextView textView, double value, int precision, double refValue) {
        textView.setText(NumberFormatter.formatWithPrecision(value, precision));
        textView.setTextColor(ColorPalette.getCompareColor(context, value, refValue));
    }

    /**
     * The same two calls as setSignedAndColorCtx in the opposite order. Text and colour are set
     * independently, so both leave the view in the same state.
     */
    public static void setSignedAndColorText(Context context, TextView textView, double value, boolean useBrackets) {
        textView.setText(NumberFormatter.formatWithFlag(value, useBrackets));
        textView.setTextColor(ColorPalette.getColor(context, value));
    }

    /**
     * Callers pass (quote.low, quote.high, quote.high) for the change column and a single ratio,
     * ratioG or ratioE, as the colour value. Only the first two reach formatChangePercent.
     */
    public static void setRangeAndColorText(Context context, TextView textView, double low, double high, double color) {

        textView.setText(MarketUtils.formatChangePercent(low, high));
        textView.setTextColor(ColorPalette.getColor(context, color));
    }

    /**
     * Shares its name with the two-argument text-only setPriceText; the argument count picks the
     * overload, and this one also sets a colour.
     */
    public static void setPriceText(Context context, TextView textView, double price, double refValue) {
        setPriceAndColorText(context, textView, price, refValue);
    }

    public static void setFlowText(Context context, TextView textView, double value, double ref1, double ref2) {
        setRangeAndColorText(context, textView, value, ref1, ref2);
    }

    public static void setRatioText(Context context, TextView textView, double value, double ref1, double ref2) {
        setRangeAndColorText(context, textView, value, ref1, ref2);
    }

    public static void setChangeText(Context context, TextView textView, double value, double ref1, double ref2) {
        setRangeAndColorText(context, textView, value, ref1, ref2);
    }

    /**
     * Text and colour use different inputs: value with precision and flag for the text, refValue
     * for the colour. Every call in the sets passes quote.high for both and true for the flag.
     */
    public static void setFlagPrecisionAndColor(Context context, TextView textView, double value, int precision, boolean flag, double refValue) {
        textView.setText(NumberFormatter.formatWithPrecisionAndFlag(value, precision, flag));
        textView.setTextColor(ColorPalette.getColor(context, refValue));
    }

    /**
     * The sets pass settlePrice twice, so the colour follows the printed value.
     */
    public static void setPriceAndColorText(Context context, TextView textView, double price, double refValue) {
        textView.setText(NumberFormatter.formatValue(price));
        textView.setTextColor(ColorPalette.getColor(context, refValue));
    }

    public static void setCompactTextAlt(TextView textView, double text) {
        textView.setText(NumberFormatter.formatCompact(text));
    }

    /**
     * A long goes to formatCompactLong. Volume uses this path, so it is never converted to double
     * here.
     */
    public static void setLongText(TextView textView, long number) {
        textView.setText(NumberFormatter.formatCompactLong(number));
    }

    /**
     * Colour comes from MarketUtils.getPriceColor with refValue and flag, not from ColorPalette as
     * in the other colour setters.
     */
    public static void setLongAndColorText(Context context, TextView textView, long value, long refValue, int flag) {
        textView.setText(NumberFormatter.formatCompactLong(value));
        textView.setTextColor(MarketUtils.getPriceColor(context, refValue, flag));
    }

    /**
     * A missing detail reaches here as 0, so both the text and the colour are those of 0.
     */
    public static void setPriceAndColorSingle(Context context, TextView textView, double price) {
        textView.setText(NumberFormatter.formatValue(price));
        textView.setTextColor(ColorPalette.getColor(context, price));
    }

    public static void setSignedTextAlt(TextView textView, double value, boolean flag) {
        textView.setText(NumberFormatter.formatWithFlag(value, flag));
    }

    public static void setSignedAndColorCtx(Context context, TextView textView, double value, boolean useBrackets) {
        textView.setTextColor(ColorPalette.getColor(context, value));
        textView.setText(NumberFormatter.formatWithFlag(value, useBrackets));
    }

    public static void setValueAndDiffColor(Context context, TextView textView, double value, int precision, double refValue) {
        textView.setText(NumberFormatter.formatWithPrecision(value, precision));
        textView.setTextColor(ColorPalette.getCompareColor(context, value, refValue));
    }

    /**
     * The rounding flag is always true here; setRoundedFlagText lets the caller choose it through
     * formatRoundedWithFlag.
     */
    public static void setRoundedText(TextView textView, double value, int precision) {
        textView.setText(NumberFormatter.formatRounded(value, precision, true));
    }

    public static void setRoundedFlagText(TextView textView, double value, int precision, boolean flag) {
        textView.setText(NumberFormatter.formatRoundedWithFlag(value, precision, flag));
    }

    /**
     * Like setFlagPrecisionAndColor, except that the colour comes from the value itself rather
     * than from a separate reference.
     */
    public static void setPrecisionAndColor(Context context, TextView textView, double value, int precision, boolean flag) {
        textView.setText(NumberFormatter.formatWithPrecisionAndFlag(value, precision, flag));
        textView.setTextColor(ColorPalette.getColor(context, value));
    }

    /**
     * Shows quote.sector and scales the text to its length: more than 10 characters gets the min
     * size, 9–10 normal, 6–8 larger and up to 5 the default size. For example, a 7-character
     * sector gets the larger size. Only this method and the ninth set's column 2 change the text
     * size.
     */
    public static void setBlockNameText(Context context, TextView textView, QuoteBase quote) {
        // 名称字体自适应
        String name = null;
        // A null quote or empty sector skips sizing entirely, so the view keeps whatever size an
        // earlier name gave it.
        if (null != quote && !TextUtils.isEmpty(quote.sector)) {
            name = quote.sector;
            if (name.length() > 10) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.up_market_blockname_text_size_min));
            } else if (name.length() > 8) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.up_market_blockname_text_size_normal));
            } else if (name.length() > 5) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.up_market_blockname_text_size_larger));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.up_market_blockname_text_size_default));
            }
        }

        // Covers both skipped cases, since name stays null when the quote is null or the sector is
        // empty.
        if (TextUtils.isEmpty(name)) {
            name = "--";
        }

        textView.setText(name);
    }

    /**
     * Column-to-sort-id table for the first set's 20 columns. The id follows the field shown, not
     * the position: turnover at column 2 → 5, volume at 8 → 11, lastPrice at 13 → 4. An unlisted
     * column, including 0 or 21, falls back to 5, the same as column 2. Every table maps column 1,
     * the price, to 6.
     */
    public static int mapSortTypeA(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 5;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 33;
            case 8:
                return 11;
            case 9:
                return 100;
            case 10:
                return 12;
            case 11:
                return 35;
            case 12:
                return 36;
            case 13:
                return 4;
            case 14:
                return 2;
            case 15:
                return 3;
            case 16:
                return 17;
            case 17:
                return 13;
            case 18:
                return 14;
            case 19:
                return 15;
            case 20:
                return 16;
            default:
                return 5;
        }
    }

    /**
     * Eleven columns whose ids run 102–107 from column 6. It differs from mapSortTypeI only in
     * swapping 100 and 101 between columns 2 and 5, and in its fallback of 100, which matches
     * column 2.
     */
    public static int mapSortTypeB(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 100;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 101;
            case 6:
                return 102;
            case 7:
                return 103;
            case 8:
                return 104;
            case 9:
                return 105;
            case 10:
                return 106;
            case 11:
                return 107;
            default:
                return 100;
        }
    }

    /**
     * Nine columns for the second set: change → 1, lastPrice → 4, weightedPrice → 3, volume → 11.
     * An unknown column gives 1, the same as column 2.
     */
    public static int mapSortTypeC(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 4;
            case 5:
                return 3;
            case 6:
                return 2;
            case 7:
                return 8;
            case 8:
                return 5;
            case 9:
                return 11;
            default:
                return 1;
        }
    }

    /**
     * Eleven columns in the third set's order, for example highPrice → 34, lowPrice → 35,
     * closePrice → 36. Falls back to 1, the same as column 2.
     */
    public static int mapSortTypeD(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 34;
            case 8:
                return 35;
            case 9:
                return 36;
            case 10:
                return 4;
            case 11:
                return 13;
            default:
                return 1;
        }
    }

    /**
     * The fourth set's order: lastPrice → 4 at column 2 and change → 1 at column 3. The fallback
     * of 4 matches column 2.
     */
    public static int mapSortTypeE(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 33;
            case 6:
                return 11;
            case 7:
                return 5;
            case 8:
                return 34;
            case 9:
                return 35;
            case 10:
                return 36;
            case 11:
                return 13;
            default:
                return 4;
        }
    }

    /**
     * The sixth set's 20 columns, with ratioG → 45 at column 3 and turnover → 5 at column 8. Falls
     * back to 1, the same as column 2.
     */
    public static int mapSortTypeF(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 45;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 100;
            case 10:
                return 12;
            case 11:
                return 35;
            case 12:
                return 36;
            case 13:
                return 4;
            case 14:
                return 2;
            case 15:
                return 3;
            case 16:
                return 17;
            case 17:
                return 13;
            case 18:
                return 14;
            case 19:
                return 15;
            case 20:
                return 16;
            default:
                return 1;
        }
    }

    /**
     * Twenty-one columns for the seventh set: block name → 0 at 3 and ratioG → 45 at 6, then the
     * sixth set's ids one column later. Falls back to 1.
     */
    public static int mapSortTypeG(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 0;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 45;
            case 7:
                return 33;
            case 8:
                return 11;
            case 9:
                return 5;
            case 10:
                return 100;
            case 11:
                return 12;
            case 12:
                return 35;
            case 13:
                return 36;
            case 14:
                return 4;
            case 15:
                return 2;
            case 16:
                return 3;
            case 17:
                return 17;
            case 18:
                return 13;
            case 19:
                return 14;
            case 20:
                return 15;
            case 21:
                return 16;
            default:
                return 1;
        }
    }

    /**
     * The eighth set's 11 columns, with ids 18–22 for its five columns at 4–8. The fallback of 5
     * is not returned by any listed column, unlike most tables, which fall back to column 2's id.
     */
    public static int mapSortTypeH(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 13;
            case 4:
                return 18;
            case 5:
                return 19;
            case 6:
                return 20;
            case 7:
                return 21;
            case 8:
                return 22;
            case 9:
                return 14;
            case 10:
                return 15;
            case 11:
                return 16;
            default:
                return 5;
        }
    }

    /**
     * The same ids as mapSortTypeB with 100 and 101 swapped between columns 2 and 5. The fallback
     * of 101 again matches column 2.
     */
    public static int mapSortTypeI(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 101;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 100;
            case 6:
                return 102;
            case 7:
                return 103;
            case 8:
                return 104;
            case 9:
                return 105;
            case 10:
                return 106;
            case 11:
                return 107;
            default:
                return 101;
        }
    }

    /**
     * Twenty-one columns for the ninth set, with ratioE → 43 at column 2. Columns 3–21 carry the
     * same ids that the twelfth to fifteenth set tables give their columns 3–20, one position
     * later. Unknown columns give 43.
     */
    public static int mapSortTypeJ(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 43;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 33;
            case 8:
                return 11;
            case 9:
                return 5;
            case 10:
                return 100;
            case 11:
                return 12;
            case 12:
                return 35;
            case 13:
                return 36;
            case 14:
                return 4;
            case 15:
                return 2;
            case 16:
                return 3;
            case 17:
                return 17;
            case 18:
                return 13;
            case 19:
                return 14;
            case 20:
                return 15;
            case 21:
                return 16;
            default:
                return 43;
        }
    }

    /**
     * The tenth set's 11 columns: volumeRatio → 16 at 10 and turnover → 5 at 11. Falls back to 1,
     * the same as column 2.
     */
    public static int mapSortTypeK(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 3;
            case 5:
                return 2;
            case 6:
                return 8;
            case 7:
                return 13;
            case 8:
                return 14;
            case 9:
                return 15;
            case 10:
                return 16;
            case 11:
                return 5;
            default:
                return 1;
        }
    }

    /**
     * The eleventh set's order: block name → 0 at column 3 and turnover → 5 at 8. Falls back to 1.
     */
    public static int mapSortTypeL(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 0;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 100;
            case 10:
                return 12;
            case 11:
                return 35;
            case 12:
                return 36;
            case 13:
                return 4;
            case 14:
                return 2;
            case 15:
                return 3;
            case 16:
                return 17;
            case 17:
                return 13;
            case 18:
                return 14;
            case 19:
                return 15;
            case 20:
                return 16;
            default:
                return 1;
        }
    }

    /**
     * Twelfth-set table, with openPrice → 2 at column 2.
     */
    public static int mapSortTypeM(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 1;
            // Columns 4 and 5 share 10, so sorting by the block-name column or by the high-based
            // column sends the same id. In mapSortTypeA the block name maps to 0 instead.
            case 4:
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 33;
            case 8:
                return 11;
            case 9:
                return 5;
            case 10:
                return 100;
            case 11:
                return 12;
            case 12:
                return 35;
            case 13:
                return 36;
            case 14:
                return 4;
            case 15:
                return 3;
            case 16:
                return 17;
            case 17:
                return 13;
            case 18:
                return 14;
            case 19:
                return 15;
            case 20:
                return 16;
            default:
                return 2;
        }
    }

    /**
     * Thirteenth-set table, with lastPrice → 4 at column 2; 4 is also the fallback.
     */
    public static int mapSortTypeN(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 33;
            case 8:
                return 11;
            case 9:
                return 5;
            case 10:
                return 100;
            case 11:
                return 12;
            case 12:
                return 35;
            case 13:
                return 36;
            case 14:
                return 2;
            case 15:
                return 3;
            case 16:
                return 17;
            case 17:
                return 13;
            case 18:
                return 14;
            case 19:
                return 15;
            case 20:
                return 16;
            default:
                return 4;
        }
    }

    /**
     * This has 20 columns. An unlisted column falls back to 8, the same as column 2.
     */
    public static int mapSortTypeO(int type) {
        // Column 2 shows settlePrice in the fourteenth set, so 8 appears here at column 2, where
        // mapSortTypeA has it at column 6.
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 8;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 10;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 100;
            case 10:
                return 12;
            case 11:
                return 35;
            case 12:
                return 36;
            case 13:
                return 4;
            case 14:
                return 2;
            case 15:
                return 3;
            case 16:
                return 17;
            case 17:
                return 13;
            case 18:
                return 14;
            case 19:
                return 15;
            case 20:
                return 16;
            default:
                return 8;
        }
    }

    /**
     * Fifteenth-set table, with weightedPrice → 3 at column 2; 3 is also the fallback.
     */
    public static int mapSortTypeP(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 3;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 33;
            case 8:
                return 11;
            case 9:
                return 5;
            case 10:
                return 100;
            case 11:
                return 12;
            case 12:
                return 35;
            case 13:
                return 36;
            case 14:
                return 4;
            case 15:
                return 2;
            case 16:
                return 17;
            case 17:
                return 13;
            case 18:
                return 14;
            case 19:
                return 15;
            case 20:
                return 16;
            default:
                return 3;
        }
    }

    /**
     * Sixteenth-set table: the tenth set's ids with 16 moved to column 3, matching that layout's
     * move of volumeRatio.
     */
    public static int mapSortTypeQ(int type) {
        switch (type) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 16;
            case 4:
                return 4;
            case 5:
                return 3;
            case 6:
                return 2;
            case 7:
                return 8;
            case 8:
                return 13;
            case 9:
                return 14;
            case 10:
                return 15;
            case 11:
                return 5;
            default:
                return 1;
        }
    }

    /*
     * The list pages name their column layouts by list; each name below is the layout (bind*Set)
     * or sort map (mapSortType*) whose columns and sort ids fit that list.
     */
    public static void bindUpSpeedView(TextView textView, Context context, int column, UPMarketData quote) {
        // Twelfth set, sorted by mapSortTypeM through getUpSpeedSortColumn; both cover 20 columns.
        bindTwelfthSet(textView, context, column, quote);
    }

    public static void bindTurnoverView(TextView textView, Context context, int column, UPMarketData quote) {
        bindThirteenthSet(textView, context, column, quote);
    }

    public static void bindVolRatioView(TextView textView, Context context, int column, UPMarketData quote) {
        bindSixteenthSet(textView, context, column, quote);
    }

    public static void bindDealView(TextView textView, Context context, int column, UPMarketData quote) {
        // First set, paired with mapSortTypeA in getDealSortColumn.
        bindFirstSet(textView, context, column, quote);
    }

    public static void bindHorseView(TextView textView, Context context, int column, UPMarketData quote) {
        // Ninth set and mapSortTypeJ, the only pair with 21 columns apart from the seventh set and
        // mapSortTypeG.
        bindNinthSet(textView, context, column, quote);
    }

    public static void bindNationalView(TextView textView, Context context, int column, UPMarketData quote) {
        bindFourteenthSet(textView, context, column, quote);
    }

    public static void bindWeightView(TextView textView, Context context, int column, UPMarketData quote) {
        bindFifteenthSet(textView, context, column, quote);
    }

    public static void bindGdrView(TextView textView, Context context, int column, UPMarketData quote) {
        bindTenthSet(textView, context, column, quote);
    }

    public static void bindSwingRatioView(TextView textView, Context context, int column, UPMarketData quote) {
        bindEighthSet(textView, context, column, quote);
    }

    public static void bindSubNewView(TextView textView, Context context, int column, UPMarketData quote) {
        // Shares the fifth set with bindNewStockView; the two lists differ only in their sort
        // tables, B and I.
        bindFifthSet(textView, context, column, quote);
    }

    public static void bindNczjView(TextView textView, Context context, int column, UPMarketData quote) {
        bindSixthSet(textView, context, column, quote);
    }

    public static void bindNewStockView(TextView textView, Context context, int column, UPMarketData quote) {
        bindFifthSet(textView, context, column, quote);
    }

    public static void bindRiseView(TextView textView, Context context, int column, UPMarketData quote) {
        bindEleventhSet(textView, context, column, quote);
    }

    public static void bindGZView(TextView textView, Context context, int column, UPMarketData quote) {
        bindSecondSet(textView, context, column, quote);
    }

    public static void bindHKView(TextView textView, Context context, int column, UPMarketData quote) {
        // Third set; mapSortTypeD matches it field for field.
        bindThirdSet(textView, context, column, quote);
    }

    public static void bindGZTurnoverView(TextView textView, Context context, int column, UPMarketData quote) {
        bindFourthSet(textView, context, column, quote);
    }

    public static void bindHSColumnView(TextView textView, Context context, int column, UPMarketData quote) {
        // bindStockColumn below uses the same seventh set, sorted by mapHSSortColumn.
        bindSeventhSet(textView, context, column, quote);
    }

    public static void bindStockColumn(TextView textView, Context context, int column, UPMarketData quote) {
        bindSeventhSet(textView, context, column, quote);
    }

    public static int getGZSortColumn(int column) {
        // Nine-column table for bindGZView's second set.
        return mapSortTypeC(column);
    }

    public static int getUpSpeedSortColumn(int column) {
        return mapSortTypeM(column);
    }

    public static int getTurnoverSortColumn(int column) {
        return mapSortTypeN(column);
    }

    public static int getVolRatioSortColumn(int column) {
        return mapSortTypeQ(column);
    }

    public static int getDealSortColumn(int column) {
        // The first set's table, with unknown columns falling back to 5.
        return mapSortTypeA(column);
    }

    public static int getHorseSortColumn(int column) {
        return mapSortTypeJ(column);
    }

    public static int getNationalSortColumn(int column) {
        return mapSortTypeO(column);
    }

    public static int getWeightSortColumn(int column) {
        return mapSortTypeP(column);
    }

    public static int getGdrSortColumn(int column) {
        return mapSortTypeK(column);
    }

    public static int getSwingRatioSortColumn(int column) {
        return mapSortTypeH(column);
    }

    public static int getSubNewSortColumn(int column) {
        // mapSortTypeB's fallback of 100 equals its column 2.
        return mapSortTypeB(column);
    }

    public static int getNczjSortColumn(int column) {
        return mapSortTypeF(column);
    }

    public static int getNewStockSortColumn(int column) {
        // mapSortTypeI, the B table with 100 and 101 swapped.
        return mapSortTypeI(column);
    }

    public static int getRiseSortColumn(int column) {
        return mapSortTypeL(column);
    }

    public static int getGZTurnoverSortColumn(int column) {
        return mapSortTypeE(column);
    }

    public static int mapHSSortColumn(int column) {
        // mapSortTypeG's 21 columns line up with the seventh set used by bindHSColumnView and
        // bindStockColumn.
        return mapSortTypeG(column);
    }

    /**
     * The fund-flow lists' columns (最新, then 主力净流入 or 主力净占比, 涨幅, 所属行业 and the other
     * of the two) as the sort types RequestHeaders.toStep reads: 6 price, 100 main net inflow, 101
     * its ratio; 涨幅's 5 takes toStep's fallback, the change.
     */
    public static int mapInflowSortColumn(int column) {
        // Columns 2 and 4, like 0 or any other unlisted column, reach the default 100, so the
        // industry column sends the same id as column 2.
        switch (column) {
            case 1:
                return 6;
            case 3:
                return 5;
            case 5:
                return 101;
            default:
                return 100;
        }
    }

    /** The 主力净占比 list: the inflow list's columns with its two flow columns the other way round. */
    public static int mapNetRatioSortColumn(int column) {
        // For example, column 2 gives 100 from the inflow table and becomes 101 here, column 5
        // goes from 101 to 100, column 1 stays 6 and column 3 stays 5. Column 4 also becomes 101,
        // because it reaches the inflow default.
        int type = mapInflowSortColumn(column);
        return type == 100 ? 101 : type == 101 ? 100 : type;
    }
}
