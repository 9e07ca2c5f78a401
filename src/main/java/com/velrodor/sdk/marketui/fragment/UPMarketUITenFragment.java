/*
 * Shows ten sell and ten buy price levels inside a scroll view, together with summary numbers for
 * each side. It builds rows from title arrays when the view is created and fills them through
 * `updateView` from `data.detail`, with the sell block reversed. After the first layout, the
 * scroll view is positioned so the tenth row from the bottom sits mid-screen. An extra entrance
 * view is made visible for market code 0, and taps on it send the current data to the callback.
 * The refresh hooks are empty; `setData` drives every update.
 */
package com.velrodor.sdk.marketui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.MarketUiIds;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 十档
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class UPMarketUITenFragment extends UPMarketUIBaseFragment implements View.OnClickListener {

    private TextView mBuyNum;
    private TextView mSellNum;
    private TextView mBuyPrice;
    private TextView mSellPrice;
    private TextView mBuyVol;
    private TextView mSellVol;
    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;
    /**
     * Set only through `newInstance`; `onClick` checks it for null.
     */
    private TenFragmentCallback mCallback;

    /**
     * These are filled from the five-level dimensions, so both fragments share the same text
     * sizes.
     */
    private int mTvSize;
    private int mTvSmallSize;

    /**
     * Unlike the five-level rows, these rows get no click listener.
     */
    private void initContentView(ViewGroup contentView) {
        String[] titles;
        if (contentView == mSellContent) {
            titles = getResources().getStringArray(R.array.up_marketui_sdk_ten_sell_titles);
        } else {
            titles = getResources().getStringArray(R.array.up_marketui_sdk_ten_buy_titles);

        }
        for (String title : titles) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.up_marketui_sdk_ten_item, contentView, false);
            TextView titleTV = v.findViewById(MarketUiIds.up_marketui_sdk_trade_title);
            titleTV.setText(title);
            contentView.addView(v);
        }
    }


    public static UPMarketUITenFragment newInstance(TenFragmentCallback callback) {
        UPMarketUITenFragment fragment = new UPMarketUITenFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    /**
     * Dereferences `data.detail` without a check; `updateView` returns early when it is null, so
     * only call this through `updateView`.
     */
    private void updateContentView(ViewGroup contentView, @NonNull UPMarketData data) {
        double[] priceArray;
        long[] volArray;
        if (contentView == mSellContent) {
            priceArray = data.detail.volumeArray;
            volArray = data.detail.amountArray;
        } else {
            priceArray = data.detail.priceArray;
            volArray = data.detail.timeArray;
        }
        int count = contentView.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = contentView.getChildAt(i);
            TextView priceTv = itemView.findViewById(MarketUiIds.up_marketui_sdk_trade_price);
            TextView volTv = itemView.findViewById(MarketUiIds.up_marketui_sdk_trade_vol);
            int actualIndex = i;
            if (contentView == mSellContent) {
                // Sell rows are reversed: with 10 rows, i=0 shows index 9 and i=9 shows index 0.
                actualIndex = count - 1 - i;
            }
            // A missing array, an out-of-range index, or a zero price shows `"--"`; colors here
            // always compare against the previous close.
            if (priceArray == null || actualIndex >= priceArray.length || priceArray[actualIndex] == 0) {
                priceTv.setText("--");
                priceTv.setTextColor(ColorPalette.getDefaultColor(getContext()));
            } else {
                priceTv.setText(NumberFormatter.formatDecimal(priceArray[actualIndex], data.precision));
                priceTv.setTextColor(ColorPalette.getRiseFallColor(getContext(), priceArray[actualIndex], data.preClosePrice));
            }
            if (volArray == null || actualIndex >= volArray.length || volArray[actualIndex] == 0) {
                volTv.setText("--");
            } else {
                volTv.setText(NumberFormatter.formatNumber(volArray[actualIndex]));
            }
            // Same rule as the five-level rows: more than 11 characters in total selects the small
            // size, reapplied on each update.
            if (volTv.getText().length() + priceTv.getText().length() > 11) {
                volTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSmallSize);
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSmallSize);
            } else {
                volTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
            }
        }
    }

    private void updateView(@NonNull UPMarketData data) {
        // Without `detail`, nothing changes and the previous text stays on screen.
        if (data.detail == null) {
            return;
        }
        // Summary fields come from the score values: C/D counts, A/B prices, E/F volumes for buy
        // and sell.
        mBuyNum.setText(NumberFormatter.formatNumber(data.detail.scoreC));
        mSellNum.setText(NumberFormatter.formatNumber(data.detail.scoreD));
        mBuyPrice.setText(ColorPalette.formatPrice(data.detail.scoreA, data.precision));
        mSellPrice.setText(ColorPalette.formatPrice(data.detail.scoreB, data.precision));
        mBuyVol.setText(NumberFormatter.formatNumber(data.detail.scoreE));
        mSellVol.setText(NumberFormatter.formatNumber(data.detail.scoreF));
        // Summary price colors use `getPriceColor` against the previous close, unlike the rows,
        // which use `getRiseFallColor`.
        mBuyPrice.setTextColor(ColorPalette.getPriceColor(getContext(), data.detail.scoreA, data.preClosePrice));
        mSellPrice.setTextColor(ColorPalette.getPriceColor(getContext(), data.detail.scoreB, data.preClosePrice));
        updateContentView(mSellContent, data);
        updateContentView(mBuyContent, data);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_marketui_sdk_ten_fragment;
    }

    @Override
    public void initView(View rootView) {
        mTvSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_five_text_size);
        mTvSmallSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_five_small_text_size);

        mBuyNum = rootView.findViewById(MarketUiIds.up_marketui_sdk_buy_num);
        mSellNum = rootView.findViewById(MarketUiIds.up_marketui_sdk_sell_num);
        mBuyPrice = rootView.findViewById(MarketUiIds.up_marketui_sdk_buy_price);
        mSellPrice = rootView.findViewById(MarketUiIds.up_marketui_sdk_sell_price);
        mBuyVol = rootView.findViewById(MarketUiIds.up_marketui_sdk_buy_vol);
        mSellVol = rootView.findViewById(MarketUiIds.up_marketui_sdk_sell_vol);

        mSellContent = rootView.findViewById(MarketUiIds.up_marketui_sdk_trade_sell);
        mBuyContent = rootView.findViewById(MarketUiIds.up_marketui_sdk_trade_buy);

        // The listener is attached here, but the view becomes visible only in `initWithData`.
        rootView.findViewById(MarketUiIds.up_marketui_sdk_view_thousand).setOnClickListener(this);

        initContentView(mSellContent);
        initContentView(mBuyContent);
        final NestedScrollView scrollView = rootView.findViewById(MarketUiIds.up_marketui_sdk_scroll_view);
        final View container = rootView.findViewById(MarketUiIds.up_marketui_sdk_scroll_content);
        // On touch-down, the parent is asked not to intercept, so the inner scroll view keeps the
        // gesture. Returning false lets normal scrolling go on.
        scrollView.setNestedScrollingEnabled(false);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Posted so it runs after layout, when the heights below are known.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached before this runs, and `getResources` would
                // then throw.
                if (getContext() == null) {
                    return;
                }
                int itemHeight = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_ten_item_height);
                float visibleItemCount = scrollView.getHeight() / (float) itemHeight;
                // Example: a 300px view with 30px rows shows 10 rows, so the offset is 10−5=5
                // rows. The position is bottom−300−150, which puts the tenth row from the bottom
                // at the centre.
                float offsetItemCount = (10.0F - visibleItemCount / 2);
                int bottomPosition = container.getBottom() - scrollView.getHeight() - (int) (offsetItemCount * itemHeight);
                // 滚动使距底部十档的位置处于可见区域中间
                scrollView.scrollTo(0, bottomPosition);
            }
        });
    }

    @Override
    public void initWithData(View rootView, @NonNull UPMarketData data) {
        // Only ever set visible here, so once shown, the entrance and its divider stay shown for
        // later data.
        if (data.marketCode == 0) {
            rootView.findViewById(MarketUiIds.up_marketui_sdk_view_thousand).setVisibility(View.VISIBLE);
            rootView.findViewById(MarketUiIds.up_marketui_sdk_view_thousand_divider).setVisibility(View.VISIBLE);
        }
        updateView(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketUiIds.up_marketui_sdk_view_thousand) {
            if (mCallback != null) {
                // Passes the latest data stored by `setData`, which may be null.
                mCallback.onClickDetail(getContext(), mData);
            }
        }
    }

    @Override
    public void setData(UPMarketData data) {
        // Updates whenever the view exists, even while stopped. On the first data while started,
        // `super.setData` has already filled the view once.
        super.setData(data);
        if (data == null || mRootView == null) return;
        updateView(data);
    }

    /**
     * Empty: updates arrive only through `setData`.
     */
    @Override
    public void startRefreshData() {

    }

    @Override
    public void stopRefreshData() {

    }

    public interface TenFragmentCallback {

        /**
         * 千档点击了
         *
         * @param context     上下文
         * @param mMarketData 行情数据
         */
        void onClickDetail(Context context, UPMarketData mMarketData);
    }
}
