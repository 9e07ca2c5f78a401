/*
 * Shows a sortable list of quotes for the constituents of the stock in mData, with an optional tag
 * label beside each row's code. startRefreshData sends one request through MarketClient that
 * carries the mapped sort column and mSortType, and its callback passes the rows to setDataList.
 * When decimals is 8, it also loads stock info through DataLoader, and setThemeData rebuilds
 * mTagList, which is keyed by a hash of market and code. updateFixedView then looks up each row's
 * tag through getTag and shows or hides the third text view. Column widths are fixed fractions of
 * the screen width.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.data.DataCallback;
import com.velrodor.common.data.DataLoader;
import com.velrodor.common.data.StockCountResult;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.market.list.MarketListBaseFragment;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.taf.hash.MurmurHash;
import com.velrodor.taf.protocol.DataCenter.StockInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MarketStockConstituentDetailFragment extends MarketListBaseFragment<UPMarketData> {

    /**
     * Only the text is kept; the position and theme passed in are not stored.
     */
    static class StockTag {
        String text;

        StockTag(int position, String text, String theme) {
            this.text = text;

        }
    }

    /**
     * One hasher is shared by every call to stockHashCode across all instances, so its state is
     * reset at the start of each hash.
     */
    private static final MurmurHash sMurmurHash32 = MurmurHash.create();


    private MarketClient mMonitor;

    /**
     * Filled only by setThemeData through putTag, and read by getTag; both compute the key with
     * stockHashCode.
     */
    private SparseArray<StockTag> mTagList = new SparseArray<>();
    /**
     * Set after the network error toast is shown, so the toast appears at most once per fragment
     * instance; nothing shown clears it.
     */
    private boolean sIsToastNetError;

    /**
     * The list starts with sort type 2, and mLoadByPage is false so the whole list loads at once;
     * mSortType is sent later as the request's end index.
     */
    public static MarketStockConstituentDetailFragment instance() {
        MarketStockConstituentDetailFragment fragment = new MarketStockConstituentDetailFragment();
        fragment.mSortType = 2;
        fragment.mLoadByPage = false;
        return fragment;
    }

    /**
     * Stocks with null info or an empty code get no tag; a second put for the same market and code
     * replaces the first tag.
     */
    private void putTag(StockInfo info, int position, String text, String theme) {
        if (info != null && !TextUtils.isEmpty(info.sStockCode)) {
            mTagList.put(stockHashCode(info.iMarket, info.sStockCode), new StockTag(position, text, theme));
        }
    }

    // Key of mTagList, hashed from market and stock code
    private static int stockHashCode(int market, String code) {
        // The reset must come first, or input from the previous hash would mix into this key. The
        // market is fed before the code, and the order must match for putTag and getTag to agree.
        sMurmurHash32.reset();
        sMurmurHash32.update(market);
        sMurmurHash32.update(code);
        return sMurmurHash32.digest().asInt();
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_hs_titles);
    }

    /**
     * Returns null for a null element, an empty code, or no stored tag.
     */
    StockTag getTag(UPMarketData element) {
        StockTag tag = null;
        if (element != null && !TextUtils.isEmpty(element.code)) {
            // This lookup matches only if element.market and element.code equal the StockInfo's
            // iMarket and sStockCode used in putTag.
            tag = mTagList.get(stockHashCode(element.market, element.code));
        }
        return tag;
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        float ratio;
        switch (index) {
            case 0:
                ratio = 5.0F;
                break;
            case 1:
                ratio = 3.5F;
                break;
            case 2:
            case 3:
                ratio = 4.0F;
                break;
            default:
                ratio = 4.5F;
                break;
        }
        // The weights are divided by 14.5 to give a share of the screen width; for example, index
        // 0 gets 5/14.5 ≈ 34% and index 1 gets 3.5/14.5 ≈ 24%.
        ratio /= 14.5F;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The list is iterated directly, so it must not be null. Old tags are cleared first, so stocks
     * missing from the new list lose their labels.
     */
    void setThemeData(List<StockInfo> list) {
        mTagList.clear();
        for (StockInfo info : list) {
            String text = "";
            int position = -1;
            Map<Integer, String> map = info.stTag;
            if (map != null) {
                Set<Map.Entry<Integer, String>> entrySet = map.entrySet();
                for (Map.Entry<Integer, String> entry : entrySet) {
                    int key = entry.getKey();
                    // Keeps the entry with the largest key; for example, stTag {2:"A", 5:"B"}
                    // gives position 5 and text "B". Keys of -1 or below are never chosen.
                    if (key > position) {
                        position = entry.getKey();
                        text = entry.getValue();
                    }
                }
            }
            String theme = info.sRelaDesc;
            // Skips stocks that have no chosen tag key and no description. A stock with only a
            // description is still stored, but with empty text, which updateFixedView hides.
            if (position == -1 && TextUtils.isEmpty(theme)) {
                continue;
            }
            putTag(info, position, text, theme);
        }
        // Redraws the rows so updateFixedView picks up the new tags.
        mListView.notifyDataChanged();
    }


    @Override
    public void startRefreshData(int type) {
        if (mData == null) {
            return;
        }
        // The client is created once and reused, so cancelRequest(0) in stopRefreshData targets
        // the same client.
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
        MarketParams params = new MarketParams(mData.market, mData.code);
        // The request carries the server column id in its start index and the sort order in its
        // end index.
        int sortColumn = getSortColumn(mSortColumnIndex);
        params.setStartIndex(sortColumn);
        params.setEndIndex(mSortType);
        mMonitor.requestFiveLevel(0, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // The toast is shown only when the result is not in default mode and the network
                // is down, and at most once.
                if (!sIsToastNetError && !result.isDefaultMode() && !NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                    sIsToastNetError = true;
                }

                setDataList(result.getMarketData(), 0, result.getPageIndex(), result.isDefaultMode());
                // Request 0 is cancelled after a default-mode result or when the fragment is
                // inactive; otherwise it stays open.
                if (!mIsActiveState || result.isDefaultMode()) {
                    stopRefreshData();
                }
            }
        });

        if (mData.decimals == 8) {
            DataLoader.loadStockCount(getContext(), mData.code, new DataCallback() {
                @Override
                public void onResult(StockCountResult result) {
                    // isAdded stops a late callback from touching a detached fragment.
                    if (isAdded() && result.isSuccess()) {
                        setThemeData(result.getStockInfos());
                    }
                }
            });
        }

    }

    @Override
    public void stopRefreshData() {
        // mMonitor is still null if startRefreshData never ran past its mData check.
        if (mMonitor != null) {
            mMonitor.cancelRequest(0);
        }
    }

    @Override
    public void updateFixedView(TextView textView1, TextView textView2, TextView textView3, UPMarketData element) {
        // For a null element, textView3 keeps whatever state it had.
        if (element == null) {
            textView1.setText("--");
            textView2.setText("--");
        } else {
            textView1.setText(element.code);
            textView2.setText(element.name);
            StockTag stockTag = getTag(element);
            if (stockTag != null && !TextUtils.isEmpty(stockTag.text)) {
                textView3.setVisibility(View.VISIBLE);
                // Replaces any background left on the view with an empty drawable.
                textView3.setBackgroundDrawable(new BitmapDrawable());
                textView3.setTextColor(getResources().getColor(R.color.up_market_stock_constituent_tag_color));
                // The dimension is already in pixels, so the PX unit avoids scaling it a second
                // time.
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_base_secondary_text_size));
                textView3.setText(stockTag.text);
            } else {
                textView3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateView(View view, int index, UPMarketData element) {
        // Most columns take their colour from element.low; columns 4, 5, 6, 10 and 11 keep the
        // current colour. Indices outside 1 to 11 leave the view untouched.
        TextView textView = (TextView) view;
        if (index == 1) {
            textView.setText(NumberFormatter.formatPrice(element.price, element.type));
            textView.setTextColor(ColorPalette.getColor(getContext(), element.low));
        } else if (index == 2) {
            textView.setText(NumberFormatter.formatPercent(element.low, true));
            textView.setTextColor(ColorPalette.getColor(getContext(), element.low));
        } else if (index == 3) {
            {
                textView.setText(NumberFormatter.formatAmount(element.high, element.type, true));
                textView.setTextColor(ColorPalette.getColor(getContext(), element.low));
            }
        } else if (index == 4) {
            textView.setText(NumberFormatter.formatPrice(element.open, element.type));
        } else if (index == 5) {
            textView.setText(NumberFormatter.formatVolume(element.volume));
        } else if (index == 6) {
            textView.setText(NumberFormatter.formatVolume(element.turnover2));
        } else if (index == 7) {
            textView.setText(NumberFormatter.formatPrice(element.highPrice, element.type));
            textView.setTextColor(ColorPalette.getColor(getContext(), element.low));
        } else if (index == 8) {
            textView.setText(NumberFormatter.formatPrice(element.lowPrice, element.type));
            textView.setTextColor(ColorPalette.getColor(getContext(), element.low));
        } else if (index == 9) {
            textView.setText(NumberFormatter.formatPrice(element.closePrice, element.type));
            textView.setTextColor(ColorPalette.getColor(getContext(), element.low));
        } else if (index == 10) {
            // amplitude is cast to int and used as a status code.
            textView.setText(StockTagHelper.getXsbStatusName(getContext(), (int) element.amplitude));
        } else if (index == 11) {
            textView.setText(NumberFormatter.formatNumber(element.lastPrice));
        }

    }

    /**
     * Rows keep the order they arrive in; the sort column and order are sent with the request in
     * startRefreshData.
     */
    @Override
    public void sortData(List<UPMarketData> list, int index, int mSortType) {

    }

    /**
     * Maps a list column index to the column id sent in the request; for example, index 3 gives
     * 10. Index 0, index 2 and any unlisted index give 1.
     */
    private int getSortColumn(int index) {
        if (index == 1) {
            return 6;
        } else if (index == 3) {
            return 10;
        } else if (index == 4) {
            return 33;
        } else if (index == 5) {
            return 11;
        } else if (index == 6) {
            return 5;
        } else if (index == 7) {
            return 34;
        } else if (index == 8) {
            return 35;
        } else if (index == 9) {
            return 36;
        } else if (index == 10) {
            return 13;
        } else if (index == 11) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    public void onItemLongClick(View view, List<UPMarketData> list, int position) {

    }

}
