/*
 * Shows the latest ticks for the current instrument in two side-by-side columns of five reusable
 * rows each. initView creates the market client and inflates the fixed rows. startRefreshData
 * subscribes for ten ticks, and each callback hides the loading view and then either fills the
 * rows or shows the error view. The received ticks are kept in mTickDataList, which setData reuses
 * to redraw the rows against new quote data when that quote has no reference price.
 */
package com.velrodor.market.stock.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Tick;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.List;

public class UPMarketSDIBtmTickFragment extends MarketBaseFragment implements View.OnClickListener {
    private static final int TOTAL_TICK_COUNT = 10;

    private View mLoadingView;
    private TextView mErrorView;
    private TextView mEmptyView;

    private LinearLayout mTickContentLeft;
    private LinearLayout mTickContentRight;
    private View mDivView;

    /**
     * Created in initView; until then startRefreshData returns without subscribing.
     */
    private MarketClient mMonitor;

    /**
     * Stays null until the first successful callback, and showErrorView and setData use that null
     * to tell whether any ticks have arrived; afterwards it holds the last batch, which may be
     * empty.
     */
    private List<Tick> mTickDataList;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_tick_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext());

        mEmptyView = rootView.findViewById(R.id.up_market_sdi_tick_empty_view);
        mErrorView = rootView.findViewById(R.id.up_market_sdi_tick_error_view);
        mLoadingView = rootView.findViewById(R.id.up_market_sdi_tick_loading_view);

        mTickContentLeft = rootView.findViewById(R.id.up_market_sdi_btm_trade_tick_left);
        mTickContentRight = rootView.findViewById(R.id.up_market_sdi_btm_trade_tick_right);
        mDivView = rootView.findViewById(R.id.up_market_sdi_btm_trade_tick_center_div);

        mErrorView.setOnClickListener(this);

        // Both columns get their rows once, up front, and updateTickView only shows, hides and
        // fills them, never adding rows.
        initContentView(mTickContentLeft);
        initContentView(mTickContentRight);
    }

    @Override
    public void startRefreshData(int flag) {
        if (mMonitor == null) {
            return;
        }
        if (mData != null) {
            MarketParams params = new MarketParams(mData.setCode, mData.code);
            params.setCount(10);
            // The callback hides the loading view on either outcome; on failure, showErrorView
            // shows the error view only if no batch was ever received, so earlier ticks stay on
            // screen.
            mMonitor.monitorTick(0, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    mLoadingView.setVisibility(View.GONE);
                    if (result.isDefaultMode()) {
                        mErrorView.setVisibility(View.GONE);
                        updateView(result.getTicks());
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelAll();
    }

    @Override
    public void setData(UPMarketData data) {
        super.setData(data);
        // Redrawing needs a started fragment and at least one received batch; super.setData runs
        // first, so mData already holds the new quote that updateTickView reads.
        if (data == null || !mIsStarted || mTickDataList == null) {
            return;
        }
        // Redraws only when both reference prices are zero; with a nonzero previous close or
        // bidPrice2, this call leaves the rows as they are.
        if (!isDataValid()) {
            updateContentView(data, mTickDataList);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Adds five tick rows to the column, inflating each without attaching and then adding it; five
     * matches the split point in updateContentView.
     */
    private void initContentView(ViewGroup atom) {
        for (int i = 0; i < 5; ++i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_tick_item, atom, false);
            atom.addView(view);
        }
    }

    /**
     * True when mData has a nonzero preClosePrice or a nonzero bidPrice2, the two values
     * updateTickView uses as color references.
     */
    private boolean isDataValid() {
        return mData != null && (!NumberComparator.isZero(mData.preClosePrice) || !NumberComparator.isZero(mData.bidPrice2));
    }

    private void showErrorView() {
        if (mTickDataList != null) {
            return;
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the stored ticks with the new batch. A null or empty batch hides both columns and
     * the divider and shows the empty view, and the cleared list is still passed on, so every row
     * becomes invisible.
     */
    private void updateView(List<Tick> tickDatas) {
        if (mTickDataList == null) {
            mTickDataList = new ArrayList<>();
        }
        mTickDataList.clear();

        if (tickDatas == null || tickDatas.isEmpty()) {
            mTickContentLeft.setVisibility(View.GONE);
            mTickContentRight.setVisibility(View.GONE);
            mDivView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTickContentLeft.setVisibility(View.VISIBLE);
            mTickContentRight.setVisibility(View.VISIBLE);
            mDivView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mTickDataList.addAll(tickDatas);
        }

        updateContentView(mData, mTickDataList);
    }

    /**
     * Splits at five. With 3 ticks, the left column shows all of them and the right is blanked.
     * With 8, the left gets items 0-4 and the right gets 5-7, leaving two right-hand rows
     * invisible.
     */
    private void updateContentView(UPMarketData data, List<Tick> tickDatas) {
        if (data == null || tickDatas == null) {
            return;
        }

        if (tickDatas.size() <= 5) {
            updateTickView(mTickContentLeft, tickDatas);
            updateTickView(mTickContentRight, null);
        } else {
            updateTickView(mTickContentLeft, tickDatas.subList(0, 5));
            updateTickView(mTickContentRight, tickDatas.subList(5, tickDatas.size()));
        }
    }

    /**
     * Walks the column's existing rows by index; rows past the end of items, or every row when
     * items is null, become INVISIBLE, so they keep their space and the columns stay aligned.
     */
    private void updateTickView(ViewGroup tickContent, List<Tick> items) {
        for (int i = 0; i < tickContent.getChildCount(); ++i) {
            View tickRow = tickContent.getChildAt(i);
            if (items == null || i >= items.size()) {
                tickRow.setVisibility(View.INVISIBLE);
                continue;
            }

            tickRow.setVisibility(View.VISIBLE);
            Tick data = items.get(i);
            TextView timeTextView = tickRow.findViewById(R.id.up_market_sdi_btm_trade_tick_time);
            TextView priceTextView = tickRow.findViewById(R.id.up_market_sdi_btm_trade_tick_price);
            TextView flagTextView = tickRow.findViewById(R.id.up_market_sdi_btm_tick_flag);
            TextView volTextView = tickRow.findViewById(R.id.up_market_sdi_btm_tick_vol);
            timeTextView.setText(IndicatorNames.formatTickTime(data.type));
            priceTextView.setText(NumberFormatter.formatPrice(data.price, mData.precise));
            volTextView.setText(NumberFormatter.formatVolume(data.volume));

            // setCode 8 and categories 13 and 23 color the price against bidPrice2; every other
            // instrument is colored against preClosePrice.
            if(mData.setCode == 8 || mData.category == 13 || mData.category == 23) {
                priceTextView.setTextColor(ColorPalette.getPriceColor(getContext(), data.price, mData.bidPrice2));
            } else {
                priceTextView.setTextColor(ColorPalette.getPriceColor(getContext(), data.price, mData.preClosePrice));
            }

            // Category 14 hides the flag. Otherwise direction 0 shows B in the buy color, and any
            // other direction shows S in the sell color.
            if(mData.category == 14) {
                flagTextView.setVisibility(View.INVISIBLE);
            } else {
                if(data.direction == 0) {
                    flagTextView.setText("B");
                    flagTextView.setTextColor(ColorPalette.getBuyColor(getContext()));
                } else {
                    flagTextView.setText("S");
                    flagTextView.setTextColor(ColorPalette.getSellColor(getContext()));
                }
            }
        }
    }
}
