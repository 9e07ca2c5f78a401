/*
 * Shows five sell and five buy price levels, with one row inflated per title from a string array
 * when the view is created. `setData` pushes new data into the rows through `updateContentView`,
 * which reads price and volume arrays from `data.detail`. The sell block is filled in reverse
 * index order. Tapping a row parses its price text and hands the number to the callback. An
 * entrance view is shown or hidden by asking the callback, and taps on it are forwarded as
 * `onClickLevel2Lock`. The refresh hooks are empty, so every update arrives through `setData`.
 */
package com.velrodor.sdk.marketui.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.MarketUiIds;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 五档
 *
 */
public class UPMarketUIFiveFragment extends UPMarketUIBaseFragment implements View.OnClickListener {

    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;
    /**
     * Set only through `newInstance`. A fragment re-created by the system through its no-argument
     * constructor has it null, so each use checks for null.
     */
    private FiveFragmentCallback mCallback;

    /**
     * Pixel sizes read in `initView`; each update picks one of them per row according to its text
     * length.
     */
    private int mTvSize;
    private int mTvSmallSize;

    private View mTenEntrance;

    /**
     * Shared by every row, so it looks up the price text inside the tapped row instead of storing
     * an index.
     */
    private final View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView priceTv = v.findViewById(MarketUiIds.up_marketui_sdk_trade_price);
            if (priceTv == null || priceTv.getText() == null) {
                return;
            }
            String priceStr = priceTv.getText().toString();
            // `"--"` is the placeholder `updateContentView` writes for a missing price, so it
            // would not parse.
            if ("--".equals(priceStr) || mCallback == null) {
                return;
            }
            // Any parse failure is swallowed, so a row whose text is not a plain number does
            // nothing.
            try {
                mCallback.onClickPrice(getContext(), Double.parseDouble(priceStr));
            } catch (Exception e) {
            }
        }
    };

    private void initContentView(ViewGroup contentView) {
        String[] titles;
        // Identity comparison picks the title array, so `mSellContent` must be assigned before
        // this runs.
        if (contentView == mSellContent) {
            titles = getResources().getStringArray(R.array.up_marketui_sdk_five_sell_titles);
        } else {
            titles = getResources().getStringArray(R.array.up_marketui_sdk_five_buy_titles);

        }
        // The number of rows equals the length of the resource array, and `updateContentView`
        // walks exactly these children.
        for (String title : titles) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.up_marketui_sdk_five_item, contentView, false);
            v.setOnClickListener(mItemClickListener);
            TextView titleTV = v.findViewById(MarketUiIds.up_marketui_sdk_trade_title);
            titleTV.setText(title);
            contentView.addView(v);
        }
    }

    public static UPMarketUIFiveFragment newInstance(FiveFragmentCallback callback) {
        UPMarketUIFiveFragment fragment = new UPMarketUIFiveFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    /**
     * Runs from `initWithData` and again from `setData` when the category changes.
     */
    private void setTenEntranceVisibility(UPMarketData data) {
        if (mCallback != null && mCallback.shouldShowLevel2Lock(getContext(), data)) {
            mTenEntrance.setVisibility(View.VISIBLE);
        } else {
            mTenEntrance.setVisibility(View.GONE);
        }
    }

    private void updateContentView(ViewGroup contentView, @NonNull UPMarketData data) {
        double[] priceArray = null;
        long[] volArray = null;
        // Each side reads its own pair of `detail` arrays; with no data or detail both stay null
        // and every row shows `"--"`.
        if (data != null && data.detail != null) {
            if (contentView == mSellContent) {
                priceArray = data.detail.volumeArray;
                volArray = data.detail.amountArray;
            } else {
                priceArray = data.detail.priceArray;
                volArray = data.detail.timeArray;
            }
        }
        int count = contentView.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = contentView.getChildAt(i);
            TextView priceTv = itemView.findViewById(MarketUiIds.up_marketui_sdk_trade_price);
            TextView volTv = itemView.findViewById(MarketUiIds.up_marketui_sdk_trade_vol);
            int actualIndex = i;
            // Sell rows are reversed: with 5 rows, i=0 shows index 4 and i=4 shows index 0.
            if (contentView == mSellContent) {
                actualIndex = count - 1 - i;
            }
            // A missing array, an index past its end, or a zero price all show `"--"` in the
            // default color.
            if (priceArray == null || actualIndex >= priceArray.length || priceArray[actualIndex] == 0) {
                priceTv.setText("--");
                priceTv.setTextColor(ColorPalette.getDefaultColor(getContext()));
            } else if (data != null) {
                priceTv.setText(NumberFormatter.formatDecimal(priceArray[actualIndex], data.precision));
                // 部分品种按参考价判断涨跌颜色
                if (data.marketCode == 8
                        || data.category == 13
                        || mData.category == 23) {
                    priceTv.setTextColor(ColorPalette.getRiseFallColor(getContext(), priceArray[actualIndex], data.referencePrice));
                } else {
                    priceTv.setTextColor(ColorPalette.getRiseFallColor(getContext(), priceArray[actualIndex], data.preClosePrice));
                }
            } else {
                priceTv.setTextColor(ColorPalette.getDefaultColor(getContext()));
            }
            if (volArray == null || actualIndex >= volArray.length || volArray[actualIndex] == 0) {
                volTv.setText("--");
            } else {
                volTv.setText(NumberFormatter.formatNumber(volArray[actualIndex]));
            }
            // Combined length above 11 selects the small size. For example, `"12.345"` (6) plus
            // `"123456"` (6) is 12, so both shrink. Sizes are set on every pass because rows are
            // reused.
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
        updateContentView(mSellContent, data);
        updateContentView(mBuyContent, data);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_marketui_sdk_five_fragment;
    }

    @Override
    public void initView(View rootView) {
        mTvSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_five_text_size);
        mTvSmallSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_five_small_text_size);

        mTenEntrance = rootView.findViewById(MarketUiIds.up_marketui_sdk_view_ten);
        mSellContent = rootView.findViewById(MarketUiIds.up_marketui_sdk_trade_sell);
        mBuyContent = rootView.findViewById(MarketUiIds.up_marketui_sdk_trade_buy);
        mTenEntrance.setOnClickListener(this);

        // Must follow the lookups above, since `initContentView` compares against `mSellContent`.
        initContentView(mSellContent);
        initContentView(mBuyContent);
    }

    @Override
    public void initWithData(View rootView, @NonNull UPMarketData data) {
        setTenEntranceVisibility(data);
        updateView(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketUiIds.up_marketui_sdk_view_ten) {
            if (mCallback != null) {
                mCallback.onClickLevel2Lock(getContext());
            }
        }
    }

    @Override
    public void setData(UPMarketData data) {
        // Captured before `super.setData` replaces `mData`; 0 when there was no earlier data.
        int preDecimal = mData != null ? mData.category : 0;
        super.setData(data);
        // On the first non-null data while started, `super.setData` has already run
        // `initWithData`, so the rows are filled twice.
        if (mIsStarted) {
            if (data != null && data.category != preDecimal) {
                setTenEntranceVisibility(data);
            }
            // `data` may be null here, which leaves every row showing `"--"`.
            updateView(data);
        }
    }

    /**
     * Empty: the rows change only when `setData` pushes data.
     */
    @Override
    public void startRefreshData() {

    }

    @Override
    public void stopRefreshData() {

    }

    /**
     * Host hooks for the entrance view and price taps; every call site tolerates a null callback.
     */
    public interface FiveFragmentCallback {
        /**
         * 设置是否显示十档入口
         *
         * @param context    上下文
         * @param mMarketData 行情数据
         * @return true显示十挡入口，false反之
         */
        boolean shouldShowLevel2Lock(Context context, UPMarketData mMarketData);

        /**
         * 十档入口被点击了
         *
         * @param context 上下文
         */
        void onClickLevel2Lock(Context context);

        /**
         * 价格点击时的回调
         *
         * @param context 上下文
         * @param price   点击的价格
         */
        void onClickPrice(Context context, double price);
    }
}
