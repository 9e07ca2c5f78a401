/*
 * Shows a stock's level-2 order queue: price, volume, order count and average volume per order for
 * the buy and sell queue, or only a guide button when MarketUserManager.isL2Enabled() is false.
 * initView picks the mode, and only the enabled mode binds the queue views and creates the
 * MarketClient. startRefreshData subscribes to order-queue pushes under request id 0, which
 * stopRefreshData cancels. Each default-mode result replaces mOrderQueueDataList and redraws
 * through updateUI. setData also redraws when the quote's open price first turns non-zero, because
 * every price color is judged against mData.open.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.ChannelUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketUserManager;
import com.velrodor.market.view.MarketStockOrderQueueView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.DailyBar;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.user.api.UserApi;

import java.util.List;

/**
 * 股票详情：委托队列
 */
public class MarketStockOrderQueueFragment extends MarketBaseFragment implements View.OnClickListener {
    /**
     * Sell-side row views, filled from the queue entry whose flag is 2; they stay null when
     * level-2 is off.
     */
    private TextView mSellPriceView;
    private TextView mSellVolumeView;
    private TextView mSellNumView;
    private TextView mSellVolumeOfNumView;
    private MarketStockOrderQueueView mSellItemsView;
    /**
     * Buy-side row views, filled from the queue entry whose flag is 1.
     */
    private TextView mBuyPriceView;
    private TextView mBuyVolumeView;
    private TextView mBuyNumView;
    private TextView mBuyVolumeOfNumView;
    private MarketStockOrderQueueView mBuyItemsView;

    /**
     * Created only in the level-2 branch of initView; while it is null, startRefreshData and
     * stopRefreshData do nothing.
     */
    private MarketClient mMonitor;

    /**
     * Latest queue entries from the monitor; null until the first default-mode result, and
     * updateUI does nothing while it is null.
     */
    private List<DailyBar> mOrderQueueDataList;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_order_queue_fragement;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_stock_factor_tab_queue);
    }

    @Override
    public void initView(View rootView) {
        // Without level-2 only the guide button is wired. The queue views stay unbound, but
        // nothing writes to them, because mMonitor stays null and so no data ever arrives.
        if (!MarketUserManager.isL2Enabled()) {
            rootView.findViewById(R.id.up_market_l2_guide_btn).setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.up_market_l2_guide).setVisibility(View.GONE);
            rootView.findViewById(R.id.up_market_l2_content).setVisibility(View.VISIBLE);
            TextView limitTipsView = (TextView) rootView.findViewById(R.id.up_market_order_queue_limit_tips);
            mSellPriceView = (TextView) rootView.findViewById(R.id.up_market_order_queue_sell_price);
            mSellVolumeView = (TextView) rootView.findViewById(R.id.up_market_order_queue_sell_volume);
            mSellNumView = (TextView) rootView.findViewById(R.id.up_market_order_queue_sell_num);
            mSellVolumeOfNumView = (TextView) rootView.findViewById(R.id.up_market_order_queue_sell_volume_of_num);
            mSellItemsView = (MarketStockOrderQueueView) rootView.findViewById(R.id.up_market_oder_queue_sell_items_view);

            mBuyPriceView = (TextView) rootView.findViewById(R.id.up_market_order_queue_buy_price);
            mBuyVolumeView = (TextView) rootView.findViewById(R.id.up_market_order_queue_buy_volume);
            mBuyNumView = (TextView) rootView.findViewById(R.id.up_market_order_queue_buy_num);
            mBuyVolumeOfNumView = (TextView) rootView.findViewById(R.id.up_market_order_queue_buy_volume_of_num);
            mBuyItemsView = (MarketStockOrderQueueView) rootView.findViewById(R.id.up_market_oder_queue_buy_items_view);

            rootView.findViewById(R.id.up_market_order_queue_question_mark).setOnClickListener(this);
            View renewView = rootView.findViewById(R.id.up_market_order_queue_renew);
            renewView.setOnClickListener(this);
            mMonitor = new MarketClient(getContext());
            // A logged-in user sees the renew button and a limit tip formatted with the channel
            // id; otherwise the renew button is hidden and the tip keeps its layout text.
            if (UserApi.getUser(getContext()) != null) {
                renewView.setVisibility(View.VISIBLE);
                limitTipsView.setText(getString(R.string.up_market_order_queue_limit_tips, ChannelUtils.getChannelId(getContext())));
            } else {
                renewView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the three clickable views opens its own page through UrlRouter; any other id is
        // ignored.
        if (v.getId() == R.id.up_market_l2_guide_btn) {
            UrlRouter.navigate(getContext(), "http://cskc.broker.example:9900/broker/lv2buy/index.html#/L2");
        } else if (v.getId() == R.id.up_market_order_queue_renew) {
            UrlRouter.navigate(getContext(), "http://203.0.113.10:9900/tgpay/unifiedpay/PRODUCT_ID?t=0");
        } else if (v.getId() == R.id.up_market_order_queue_question_mark) {
            UrlRouter.navigate(getContext(), "https://cdn.vendor.example/L2_server/v5/list_sd.html?nav=wtdl");
        }
    }

    @Override
    public void setData(UPMarketData data) {
        // Worked out before super.setData replaces mData, since it compares the old open with the
        // new one. Example: an old open of 0 and a new open of 10.5 set the flag, so the queue
        // prices are recolored against 10.5. On the first data, mData is null and no redraw
        // happens.
        boolean needUpdateUI = false;
        if (mData != null && NumberComparator.isZero(new double[]{mData.open})
                && !NumberComparator.isZero(new double[]{data.open})) {
            needUpdateUI = true;
        }
        super.setData(data);
        if (needUpdateUI) {
            updateUI();
        }
    }

    @Override
    public void startRefreshData(int loadType) {
        // Needs both the monitor (level-2 mode) and a quote, whose market and code identify the
        // queue to watch.
        if (mMonitor != null && mData != null) {
            // Request id 0 is the same id that stopRefreshData cancels.
            mMonitor.monitorOrderQueue(0, new MarketParams(mData.market, mData.code), new MarketDataCallback() {
                @Override
                public void onResult(MarketResult r) {
                    // Only default-mode results are stored; any other result is ignored and leaves
                    // the last list on screen.
                    if (r.isDefaultMode()) {
                        mOrderQueueDataList = r.getDailyBars();
                        updateUI();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelRequest(0);
        }
    }

    /**
     * Walks every entry and writes it into the row chosen by its flag. If two entries share a
     * flag, the later one overwrites the earlier.
     */
    private void updateUI() {
        if (mOrderQueueDataList != null && getContext() != null) {
            for (DailyBar b : mOrderQueueDataList) {
                int color;
                // The entry price b.open is compared with the quote's open: above gives the rise
                // color, below the fall color, equal the neutral color.
                if (b.open > mData.open) {
                    color = ContextCompat.getColor(getContext(), R.color.up_common_rise_color);
                } else if (b.open < mData.open) {
                    color = ContextCompat.getColor(getContext(), R.color.up_common_fall_color);
                } else {
                    color = ContextCompat.getColor(getContext(), R.color.up_common_equal_color);
                }
                double volumeOfNum;
                // Average volume per order is volume divided by order count. Example: volume 12000
                // over 8 orders gives 1500.0. A count of 0 shows 0 instead of dividing.
                if (b.amount != 0) {
                    volumeOfNum = (double) b.volume / b.amount;
                } else {
                    volumeOfNum = 0;
                }
                String volumeOfNumText = NumberFormatter.format(volumeOfNum, 1);
                String price = ColorPalette.formatPrice(b.open, 2);
                String volume = NumberFormatter.formatVolume(b.volume);
                // The color span covers characters 0 to volume.length(). It lands on the volume
                // only if the formatted string starts with that value.
                SpannableStringBuilder volumeBuilder = new SpannableStringBuilder(getString(R.string.up_market_order_queue_volume, volume));
                volumeBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.up_market_order_queue_volume_text_color)),
                        0, volume.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 1：买队列，2：卖队列
                if (b.flag == 1) {
                    // The tick list for the row goes to the matching MarketStockOrderQueueView
                    // together with its flag.
                    mBuyPriceView.setTextColor(color);
                    mBuyPriceView.setText(price);
                    mBuyVolumeView.setText(volumeBuilder);
                    mBuyNumView.setText(getString(R.string.up_market_order_queue_num, b.amount));
                    mBuyVolumeOfNumView.setText(getString(R.string.up_market_order_queue_volume_of_num, volumeOfNumText));
                    mBuyItemsView.setData(b.flag, b.ticks);
                } else if (b.flag == 2) {
                    mSellPriceView.setTextColor(color);
                    mSellPriceView.setText(price);
                    mSellVolumeView.setText(volumeBuilder);
                    mSellNumView.setText(getString(R.string.up_market_order_queue_num, b.amount));
                    mSellVolumeOfNumView.setText(getString(R.string.up_market_order_queue_volume_of_num, volumeOfNumText));
                    mSellItemsView.setData(b.flag, b.ticks);
                }
            }
        }
    }
}
