/*
 * Static entry points that open market screens, either by starting an Activity through an Intent
 * whose extras carry the selection, or by handing a URL or trade details to UPRouter. Screens are
 * started straight from the given Context and nothing is returned. Stock-list openings funnel into
 * the ArrayList overload of openStockList, which trims large lists before parcelling them.
 * Optional extras such as business and title are added only when set, so the receiving screen
 * finds them absent rather than zero or null.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velrodor.common.util.UPRouter;
import com.velrodor.market.hq.MarketBlockActivity;
import com.velrodor.market.hq.MarketRiseFallActivity;
import com.velrodor.market.hq.MarketTopActivity;
import com.velrodor.market.money.MarketZJFYConstituentActivity;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.market.stock.MarketThousandActivity;
import com.velrodor.market.tree.MarketTreeNode;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.List;

public final class MarketNavigator {

    /**
     * The same for quotes of any kind; those that are not full market data are skipped.
     */
    public static void openStockList(Context context, List<? extends QuoteBase> quotes, int selectIndex) {
        ArrayList<UPMarketData> list = new ArrayList<>();
        // A null quotes list yields an empty list, which the overload below ignores without
        // opening anything.
        if (quotes != null) {
            for (QuoteBase quote : quotes) {
                if (quote instanceof UPMarketData) {
                    list.add((UPMarketData) quote);
                }
            }
        }
        openStockList(context, list, selectIndex);
    }

    public static void openStockList(Context context, ArrayList<UPMarketData> marketData, int selectIndex) {
        if (marketData == null || marketData.isEmpty()) {
            return;
        }
        // Large lists are cut down to a window of up to 100 items on each side of the selection
        if (marketData.size() > 200) {
            // With 500 items and selectIndex 250, this keeps subList(150, 350), which is 200
            // items, and the selection moves to index 100. With selectIndex 30, it keeps
            // subList(0, 130) and the index stays 30, because the window start is clamped at zero.
            marketData = new ArrayList<>(marketData.subList(Math.max(0, selectIndex - 100), Math.min(selectIndex + 100, marketData.size())));
            selectIndex = Math.min(100, selectIndex);
        }
        Intent intent = new Intent(context, MarketStockActivity.class);
        // After the trim, the parcelled list holds at most 200 items, since any longer list was
        // cut to the window above.
        intent.putParcelableArrayListExtra("data", marketData);
        intent.putExtra("default", selectIndex);
        context.startActivity(intent);
    }

    public static void openBuyIndex(Context context, UPMarketData marketData) {
        // Only data that StockTagHelper.isKeyIndex accepts goes on; anything else opens nothing.
        if (marketData == null || !StockTagHelper.isKeyIndex(marketData)) {
            return;
        }

        // An accepted code outside the three below keeps this empty id and still produces a URL
        // with an empty product code.
        String id = "";

        // Maps the index code to its product code
        if (TextUtils.equals("000001",marketData.code)) {
            id = "005733";
        } else if (TextUtils.equals("399001",marketData.code)) {
            id = "009472";
        } else if (TextUtils.equals("399006",marketData.code)) {
            id = "003766";
        }

        String formatUrl = "https://products.example:8191/#/prod?productCode=%s";
        // The product code fills the single %s placeholder in the query string.
        String url = String.format(formatUrl, id);


        UPRouter.openMoneyPage(context, url);

    }

    /**
     * Takes part in a reverse repo: lending is placed as a sell of the repo code at the market
     * price.
     */
    public static void openParticipate(Context context, UPMarketData data) {
        if (data == null) {
            return;
        }
        UPRouter.openTradeSell(context, data.market, data.code, 0.0, false, "normal");
    }

    public static void openSingleStock(Context context, UPMarketData data) {
        if (data == null) {
            return;
        }
        // Wraps the quote in a one-item list at index 0, so it opens the same list screen as
        // multi-stock openings.
        ArrayList<UPMarketData> dataList = new ArrayList<>(1);
        dataList.add(data);
        openStockList(context, dataList, 0);
    }

    public static void openRiseFallList(Context context, boolean upMarket, int listDirection, String listDescription) {
        Intent intent = new Intent(context, MarketRiseFallActivity.class);
        // The boolean goes under the key type, while openBlockList sends its int direction under
        // that same key.
        intent.putExtra("type", upMarket);
        // A listDirection of zero or less leaves business unset instead of sending it.
        if (listDirection > 0) {
            intent.putExtra("business", listDirection);
        }
        if (listDescription != null) {
            intent.putExtra("title", listDescription);
        }
        context.startActivity(intent);
    }

    public static void openBlockList(Context context, int listDirection) {
        Intent intent = new Intent(context, MarketBlockActivity.class);
        intent.putExtra("type", listDirection);
        context.startActivity(intent);
    }

    public static void openThousandPoints(Context context, UPMarketData marketData, boolean landscape) {
        if (marketData == null) {
            return;
        }
        Intent intent = new Intent(context, MarketThousandActivity.class);
        // The whole quote travels as an extra beside the landscape flag; null data opens nothing.
        intent.putExtra("data", marketData);
        intent.putExtra("is_landscape", landscape);
        context.startActivity(intent);
    }

    public static void openConstituentList(Context context, MarketTreeNode marketTreeNode) {
        Intent intent = new Intent(context, MarketZJFYConstituentActivity.class);
        // The node must be non-null, since its fields are read directly with no check.
        intent.putExtra("name", marketTreeNode.name);
        intent.putExtra("setcode", marketTreeNode.setCode);
        intent.putExtra("code", marketTreeNode.code);
        context.startActivity(intent);
    }

    public static void openTopList(Context context, int listDirection, int marketSource, String listDescription) {
        Intent intent = new Intent(context, MarketTopActivity.class);
        if (listDirection > 0) {
            intent.putExtra("business", listDirection);
        }
        // marketSource is passed through unchanged, whereas openTopListByCode always sends 5.
        intent.putExtra("src_type", marketSource);
        if (listDescription != null) {
            intent.putExtra("title", listDescription);
        }
        context.startActivity(intent);
    }

    public static void openTopListByCode(Context context, int listDirection, int viewType, String code, String listDescription) {
        Intent intent = new Intent(context, MarketTopActivity.class);
        if (listDirection > 0) {
            intent.putExtra("business", listDirection);
        }
        // The fixed source type 5 travels with the setCode and code extras, where setCode carries
        // the viewType argument.
        intent.putExtra("src_type", 5);
        intent.putExtra("setCode", viewType);
        intent.putExtra("code", code);
        if (listDescription != null) {
            intent.putExtra("title", listDescription);
        }
        context.startActivity(intent);
    }

    public static void openRiseFallWithData(Context context, int listDirection, String listDescription, UPMarketData data) {
        Intent intent = new Intent(context, MarketRiseFallActivity.class);
        if (listDirection > 0) {
            intent.putExtra("business", listDirection);
        }
        if (listDescription != null) {
            intent.putExtra("title", listDescription);
        }
        // Unlike openRiseFallList, no type flag is sent, and the quote is attached only when
        // present.
        if (data != null) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    public static void checkMarketOpen(Context context, UPMarketData marketData) {
        if (marketData == null) {
            return;
        }
        if (MarketUtils.isFuturesOption(marketData.stockType)) {
            return;
        }
    }
}
