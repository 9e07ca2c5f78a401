/*
 * Renders a ten-level sell and buy book in two LinearLayouts. Each has one inflated row per title
 * from the ten-level title arrays. updateView fills price, volume and a bar per row from the
 * detail arrays and is called by initWithData, onActive and setData after start. The bar length is
 * the row's volume as a share of the largest volume on both sides. The price colour is reused for
 * the bar, so empty prices give neutral bars.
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
 * 沪深个股行情页底部10档信息Fragment
 */
public class UPMarketSDIBtmTenFragment extends MarketBaseFragment {
    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;

    /**
     * Largest volume across both sides, e.g. [100, 900] and [400, 50] give 900; it is 0 when
     * detail or the arrays are null, which turns every bar off.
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
        // Identity check against mSellContent; any other container is treated as the buy side.
        if (contentView == (mSellContent)) {
            titles = getResources().getStringArray(MarketUiIds.up_marketui_sdk_ten_sell_titles_down);
        } else {
            titles = getResources().getStringArray(MarketUiIds.up_marketui_sdk_ten_buy_titles);
        }
        for (String title : titles) {
            // Rows are created unattached so the parent's layout params apply, then appended in
            // title order, so row i matches array index i.
            View c = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_ten_item, contentView, false);
            TextView tv = (TextView) c.findViewById(R.id.up_market_sdi_btm_ten_title);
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
            // The background layer fills the track, and the ClipDrawable shows the coloured layer
            // from the left up to the progress level; the ids tell ProgressBar which layer is
            // which.
            Drawable[] layers = {backGd, new ClipDrawable(fontGd, Gravity.LEFT, ClipDrawable.HORIZONTAL)};
            LayerDrawable ld = new LayerDrawable(layers);
            ld.setId(0, android.R.id.background);
            ld.setId(1, android.R.id.progress);
            pb.setProgressDrawable(ld);

            // Truncated percentage of the largest volume, e.g. 250 of 1000 gives 25.
            int progessValue = (int) ((float) vol / maxVol * 100);
            // Very small non-zero volumes, e.g. 4 of 1000, would truncate to 0 and are shown as 1.
            if (progessValue == 0 && vol > 0) {
                progessValue = 1;
            }
            pb.setProgress(progessValue);
        } else {
            // maxVol of 0 means no side has volume, so the bar is reset without building a
            // drawable.
            pb.setProgress(0);
        }
    }

    private void updateContentView(ViewGroup contentView, @NonNull UPMarketData data, long maxVol) {
        double[] prices;
        long[] vols;
        // Sell rows read the volumeArray and amountArray fields; buy rows read priceArray and
        // timeArray.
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
            TextView tvPrice = (TextView) c.findViewById(R.id.up_market_sdi_btm_ten_price);
            TextView tvVol = (TextView) c.findViewById(R.id.up_market_sdi_btm_ten_vol);
            ProgressBar pbVol = (ProgressBar) c.findViewById(R.id.up_market_sdi_btm_ten_bar);
            int color;
            // A missing index or zero price shows "--" and falls back to the neutral colour.
            if (prices != null && i < prices.length && prices[i] != 0) {
                tvPrice.setText(NumberFormatter.format(prices[i], data.precise));
                // These market and type codes compare the price with bidPrice2; all others compare
                // it with preClosePrice to pick the colour.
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
                // Volume 0 empties the bar left from an earlier update.
                updateBuySellVolBar(0, maxVol, color, pbVol);
            }
        }
    }

    private void updateView(@NonNull UPMarketData data) {
        // Returning here leaves rows unchanged and keeps the array reads below from dereferencing
        // a missing detail.
        if (data.detail == null) {
            return;
        }

        long maxVol = getMaxVol(data);
        updateContentView(mSellContent, data, maxVol);
        updateContentView(mBuyContent, data, maxVol);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_ten_fragment;
    }

    @Override
    public void initView(View view) {
        mSellContent = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_ten_sell);
        mBuyContent = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_ten_buy);
        // Must run before updateView, which only fills rows already added here.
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
        // Updates wait until the fragment has started; before that initWithData and onActive
        // refresh the rows.
        if (data != null && mIsStarted) {
            updateView(data);
        }
    }
}
