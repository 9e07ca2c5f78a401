/*
 * Renders a five-level sell and buy book as rows of title, price, volume and a proportional bar.
 * initView inflates one row per title from the sell and buy string arrays. updateView then fills
 * those rows from the detail arrays and is reached from initWithData, onActive and setData once
 * started. Each bar is scaled against the largest volume on either side, so bars are comparable
 * across the two sides. The price colour is reused for the bar.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.MarketUiIds;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 沪深个股行情页底部5档信息Fragment
 *
 */
public class UPMarketSDIBtmFiveFragment extends MarketBaseFragment {
    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;

    /**
     * Scans both volume arrays and returns the largest value, e.g. [300, 500] and [200, 800] give
     * 800; returns 0 when detail or both arrays are null.
     */
    private long getMaxVol(@NonNull UPMarketData data) {
        long maxVol = 0;
        if (data.detail != null) {
            if (data.detail.timeArray != null) {
                for (long volValue : data.detail.timeArray) {
                    maxVol = Math.max(maxVol, volValue);
                }
            }
            if (data.detail.amountArray != null) {
                for (long volValue : data.detail.amountArray) {
                    maxVol = Math.max(maxVol, volValue);
                }
            }
        }

        return maxVol;
    }

    private void initContentView(ViewGroup contentView) {
        String[] titles;
        // Compares by reference: only mSellContent gets sell titles, and any other container gets
        // buy titles.
        if (contentView == (mSellContent)) {
            titles = getResources().getStringArray(MarketUiIds.up_marketui_sdk_five_sell_titles_down);
        } else {
            titles = getResources().getStringArray(MarketUiIds.up_marketui_sdk_five_buy_titles);
        }
        for (String title : titles) {
            // Inflated without attaching so the container's layout params apply, then added in
            // title order; row i later shows array index i.
            View c = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_five_item, contentView, false);
            TextView tv = (TextView) c.findViewById(R.id.up_market_sdi_btm_five_title);
            tv.setText(title);
            contentView.addView(c);
        }
    }

    private void updateBuySellVolBar(long vol, long maxVol, int color, ProgressBar pb) {
        if (maxVol != 0) {
            GradientDrawable backGd = new GradientDrawable();
            backGd.setColor(getResources().getColor(R.color.up_common_content_bg_color));

            GradientDrawable fontGd = new GradientDrawable();
            fontGd.setColor(color);
            // The ids mark the layers as background and progress for ProgressBar, and the
            // ClipDrawable reveals the coloured layer from the left in proportion to the progress.
            Drawable[] layers = {backGd, new ClipDrawable(fontGd, Gravity.LEFT, ClipDrawable.HORIZONTAL)};
            LayerDrawable ld = new LayerDrawable(layers);
            ld.setId(0, android.R.id.background);
            ld.setId(1, android.R.id.progress);
            pb.setProgressDrawable(ld);

            // Percentage of the largest volume, truncated, e.g. vol 400 of 800 gives 50; vol 3 of
            // 800 gives 0.
            int progessValue = (int) ((float) vol / maxVol * 100);
            // A non-zero volume smaller than one percent is raised to 1 so the bar does not look
            // empty.
            if (progessValue == 0 && vol > 0) {
                progessValue = 1;
            }
            pb.setProgress(progessValue);
        } else {
            // With no volume anywhere the bar is just reset and its drawable left unchanged.
            pb.setProgress(0);
        }
    }

    private void updateContentView(ViewGroup contentView, @NonNull UPMarketData data, long maxVol) {
        double[] prices;
        long[] vols;
        if (contentView == (mSellContent)) {
            prices = data.detail.volumeArray;
            vols = data.detail.amountArray;
        } else {
            prices = data.detail.priceArray;
            vols = data.detail.timeArray;
        }
        int childCount = contentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View c = contentView.getChildAt(i);
            TextView tvPrice = (TextView) c.findViewById(R.id.up_market_sdi_btm_five_price);
            TextView tvVol = (TextView) c.findViewById(R.id.up_market_sdi_btm_five_vol);
            ProgressBar pbVol = (ProgressBar) c.findViewById(R.id.up_market_sdi_btm_five_bar);
            int color;
            // Rows past the end of the array, or with a zero price, show "--" in the neutral
            // colour.
            if (prices != null && i < prices.length && prices[i] != 0) {
                tvPrice.setText(NumberFormatter.format(prices[i], data.precise));
                // For these market and type codes the price is coloured against bidPrice2;
                // otherwise it is coloured against preClosePrice.
                if (data.market == 8 || data.type == 13 || mData.type == 23) {
                    color = ColorPalette.priceColor(getContext(), prices[i], data.bidPrice2);
                } else {
                    color = ColorPalette.priceColor(getContext(), prices[i], data.preClosePrice);
                }
            } else {
                tvPrice.setText("--");
                color = ColorPalette.neutralColor(getContext());
            }
            tvPrice.setTextColor(color);

            if (vols != null && i < vols.length && vols[i] != 0) {
                tvVol.setText(NumberFormatter.formatVolume(vols[i]));
                updateBuySellVolBar(vols[i], maxVol, color, pbVol);
            } else {
                tvVol.setText("--");
                // Passing 0 empties the bar, clearing what an earlier update drew in this row.
                updateBuySellVolBar(0, maxVol, color, pbVol);
            }
        }
    }

    private void updateView(@NonNull UPMarketData data) {
        // Without detail the rows keep whatever they showed before; this also keeps getMaxVol and
        // updateContentView from reading missing arrays.
        if (data.detail == null) {
            return;
        }

        long maxVol = getMaxVol(data);
        updateContentView(mSellContent, data, maxVol);
        updateContentView(mBuyContent, data, maxVol);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_five_fragment;
    }

    @Override
    public void initView(View view) {
        mSellContent = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_five_sell);
        mBuyContent = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_five_buy);
        // Rows must exist before any update, because updateContentView only walks existing
        // children.
        initContentView(mSellContent);
        initContentView(mBuyContent);
    }

    @Override
    public void initWithData(View view, @NonNull UPMarketData marketData) {
        super.initWithData(view, marketData);
        updateView(marketData);
    }

    @Override
    public void onActive() {
        super.onActive();
        updateView(mData);
    }

    @Override
    public void setData(UPMarketData data) {
        super.setData(data);
        // Before the fragment has started, the update is deferred to initWithData or onActive.
        if (data != null && mIsStarted) {
            updateView(data);
        }
    }
}
