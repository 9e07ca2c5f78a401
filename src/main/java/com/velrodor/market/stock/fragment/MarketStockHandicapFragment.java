/*
 * Shows the quote header of one security: name and code, price, change value and ratio, a grid of
 * six or eight labelled values, an industry-block or price-limit line, watchlist add/remove
 * buttons, an alarm entry and a scrolling text ad. Orientation is fixed in onCreate and drives the
 * layout choice, the grid size and which features run. Live data enters through initWithData and
 * setData, which relabel the grid by category and then fill each value cell by its tag. Chart
 * long-press points enter through setTrendLongClickData and overwrite the same views, and
 * setCrossState switches back to live data. startRefreshData starts asynchronous block-info,
 * block-quote and ad requests whose callbacks return early once the fragment is no longer added,
 * and stopRefreshData cancels the market-client requests and stops the marquee.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPStateTextView;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.dataCenter.entity.UPSubjectBlockInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.common.data.DataCallback;
import com.velrodor.common.data.DataLoader;
import com.velrodor.common.data.StockCountResult;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.UPMarqueeView;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.market.stock.handicap.HandicapPopup;
import com.velrodor.market.stock.handicap.HandicapPopupHelper;
import com.velrodor.market.view.UPMarketEditOptGroupDialog;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.common.util.MarketTypeUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.PointInfo;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.service.ad.ADCallback;
import com.velrodor.sdk.service.ad.ADLoader;
import com.velrodor.sdk.service.ad.UPADInfo;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for watchlist changes so the add/remove buttons follow changes made elsewhere; the
 * listener is registered only in portrait, and every click in the layout is dispatched through the
 * single onClick below.
 */
public class MarketStockHandicapFragment extends MarketBaseFragment implements View.OnClickListener, OptionalDataChangeListener {

    /**
     * Maps each grid cell key to its title string. initBaseTitles uses the keys to pick titles and
     * stores them as tags on the value views. A key missing here makes SparseIntArray.get return
     * 0, and getString(0) then throws, so any key added to a title array must also be added to
     * this map.
     */
    private static final SparseIntArray sTitleMap = new SparseIntArray();

    static {
        sTitleMap.put(R.id.up_market_handicap_open_price, R.string.up_market_handicap_open_price);
        sTitleMap.put(R.id.up_market_handicap_yclose_price, R.string.up_market_handicap_yclose_price);
        sTitleMap.put(R.id.up_market_handicap_ysettlement_price, R.string.up_market_handicap_ysettlement_price);
        sTitleMap.put(R.id.up_market_handicap_high_price, R.string.up_market_handicap_high_price);
        sTitleMap.put(R.id.up_market_handicap_low_price, R.string.up_market_handicap_low_price);
        sTitleMap.put(R.id.up_market_handicap_deal_amount, R.string.up_market_handicap_deal_amount);
        sTitleMap.put(R.id.up_market_handicap_deal_vol, R.string.up_market_handicap_deal_vol);
        sTitleMap.put(R.id.up_market_handicap_hold_vol, R.string.up_market_handicap_hold_vol);
        sTitleMap.put(R.id.up_market_handicap_after_amount, R.string.up_market_handicap_after_amount);
        sTitleMap.put(R.id.up_market_handicap_after_vol, R.string.up_market_handicap_after_vol);
        sTitleMap.put(R.id.up_market_handicap_deal_vol_shj, R.string.up_market_handicap_deal_vol_shj);
        sTitleMap.put(R.id.up_market_handicap_turnover_rate, R.string.up_market_handicap_turnover_rate);
        sTitleMap.put(R.id.up_market_handicap_rise_count, R.string.up_market_handicap_rise_count);
        sTitleMap.put(R.id.up_market_handicap_equal_count, R.string.up_market_handicap_equal_count);
        sTitleMap.put(R.id.up_market_handicap_fall_count, R.string.up_market_handicap_fall_count);
        sTitleMap.put(R.id.up_market_handicap_buy_price, R.string.up_market_handicap_buy_price);
        sTitleMap.put(R.id.up_market_handicap_sell_price, R.string.up_market_handicap_sell_price);
        sTitleMap.put(R.id.up_market_handicap_buy_1_price, R.string.up_market_handicap_buy_1_price);
        sTitleMap.put(R.id.up_market_handicap_sell_1_price, R.string.up_market_handicap_sell_1_price);
        sTitleMap.put(R.id.up_market_handicap_wei_bi, R.string.up_market_handicap_wei_bi);
        sTitleMap.put(R.id.up_market_handicap_wei_cha, R.string.up_market_handicap_wei_cha);
        sTitleMap.put(R.id.up_market_handicap_swing_ratio, R.string.up_market_handicap_swing_ratio);
    }

    /**
     * Set in onCreate and read by getFragmentLayoutId and initView, so both depend on onCreate
     * having run first; until then it is false and the portrait layout would be chosen.
     */
    private boolean mIsLandscape;

    private View mBGColorView;

    private TextView mNameView;
    private TextView mCodeView;
    private TextView mNowPriceView;
    private TextView mPriceView;
    private TextView mNowChangeValueView;
    private TextView mNowChangeRatioView;
    private TextView mChangeValueView;
    private TextView mChangeRatioView;
    private TextView mBlockNameView;
    private TextView mBlockChangeRatioView;
    private TextView mRiseDownLimitView;
    private TextView mAfterTradeView;
    private RelativeLayout mAfterTradeLayout;

    private View mAddOptionView;
    private View mRemoveOptionView;
    private UPStateTextView mAIAlarmView;
    private View mMoreIconView;
    private View mHKDelayView;
    private View mGGTJumpHKView;
    private BasePopupWindow morePopupWindow;
    private MarketStockHandicapMoreFragment mMoreWindow;

    private View mAdView;
    private UPMarqueeView mMarqueeView;

    private RelativeLayout mHandicapContnet;

    /**
     * Parallel arrays: title i labels value i. Landscape has eight cells and portrait six, and an
     * entry is null when the inflated layout lacks that id.
     */
    private TextView[] mBaseTitleViews;
    private TextView[] mBaseValueViews;

    /**
     * Industry block info, fetched once and never reset here. Later requestBlockList calls only
     * refresh its quote, and startRefreshBlockHq changes its changeRatio and changeValue in place.
     */
    private UPSubjectBlockInfo mBlockData;

    /**
     * True while the chart cross-trace is shown. In this state updateBlockView returns early, and
     * in landscape updateBaseValues sizes the volume cell by text length.
     */
    private boolean mCrossState = false;

    /**
     * Stored only by setRelatedStockData for marketCode 3 when the current data has category 17,
     * then forwarded to the more window.
     */
    private UPMarketData mRelatedMainStockData;

    /**
     * Pixel sizes used with COMPLEX_UNIT_PX; setTextWithFitSize and the after-trade cells choose
     * among the three by text length.
     */
    private float mTextNormalSize;
    private float mTextSmallSize;
    private float mTextMinSize;
    /**
     * Created in onCreate and used only for the industry-block quote request; stopRefreshData
     * cancels everything it has in flight.
     */
    private MarketClient mMonitor;
    /**
     * kline type of the last cross-trace point, 0 until the first one arrives; setCrossState reads
     * it to decide whether to show the after-trade line.
     */
    private int mKLineType;

    @Override
    public int getFragmentLayoutId() {
        return mIsLandscape ? R.layout.up_market_stock_handicap_fragment_land : R.layout.up_market_stock_handicap_fragment;
    }

    @Override
    public void initView(View root) {
        // getDimensionPixelSize rounds the dimensions to whole pixels, which matches the
        // COMPLEX_UNIT_PX unit used when they are applied.
        mTextSmallSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_land_small_value_size);
        mTextNormalSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_land_normal_value_size);
        mTextMinSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_land_min_value_size);
        mBGColorView = root.findViewById(R.id.up_market_handicap_bg_color_layout);
        // Neutral colour until updateHeaderColor tints the header from the first data.
        mBGColorView.setBackgroundColor(getResources().getColor(R.color.up_common_equal_color));
        mNameView = root.findViewById(R.id.up_market_stock_name);
        mCodeView = root.findViewById(R.id.up_market_stock_code);
        mNowPriceView = root.findViewById(R.id.up_market_now_price);
        mPriceView = root.findViewById(R.id.up_market_price);
        mNowChangeValueView = root.findViewById(R.id.up_market_change_now_value);
        mNowChangeRatioView = root.findViewById(R.id.up_market_change_now_ratio);
        mChangeValueView = root.findViewById(R.id.up_market_change_value);
        mChangeRatioView = root.findViewById(R.id.up_market_change_ratio);
        mBlockNameView = root.findViewById(R.id.up_market_industry_block_name);
        mBlockChangeRatioView = root.findViewById(R.id.up_market_industry_block_change_ratio);
        // The block line is clickable only in portrait; in landscape requestBlockList never
        // fetches block data, so there would be nothing to open.
        if (!mIsLandscape) {
            mBlockChangeRatioView.setOnClickListener(this);
            mBlockNameView.setOnClickListener(this);
        }
        mRiseDownLimitView = root.findViewById(R.id.up_market_up_down_limit_title);

        mAddOptionView =  root.findViewById(R.id.up_market_add_optional);
        mRemoveOptionView =  root.findViewById(R.id.up_market_remove_optional);
        mMoreIconView =  root.findViewById(R.id.up_market_show_more);
        mAIAlarmView = root.findViewById(R.id.up_market_stock_top_ai_alarm);
        // Not every layout has the alarm entry, so every use of it checks for null.
        if (mAIAlarmView != null) {
            mAIAlarmView.setOnClickListener(this);
        }
        mHKDelayView = root.findViewById(R.id.up_market_hk_delay_notice);
        mGGTJumpHKView = root.findViewById(R.id.up_market_ggt_show_hk);

        mAfterTradeView = root.findViewById(R.id.up_market_stock_fcb_at_info);
        mAfterTradeLayout =  root.findViewById(R.id.up_market_kcb_long_press_view);

        // Landscape exposes eight title/value pairs so the after-trade volume and amount can fit
        // beside the six shared cells.
        if (mIsLandscape) {
            mBaseTitleViews = new TextView[]{root.findViewById(R.id.up_market_title_1), root.findViewById(R.id.up_market_title_2),
                    root.findViewById(R.id.up_market_title_3), root.findViewById(R.id.up_market_title_4), root.findViewById(R.id.up_market_title_5),
                    root.findViewById(R.id.up_market_title_6), root.findViewById(R.id.up_market_title_7), root.findViewById(R.id.up_market_title_8)};
            mBaseValueViews = new TextView[]{root.findViewById(R.id.up_market_value_1), root.findViewById(R.id.up_market_value_2),
                    root.findViewById(R.id.up_market_value_3), root.findViewById(R.id.up_market_value_4), root.findViewById(R.id.up_market_value_5),
                    root.findViewById(R.id.up_market_value_6), root.findViewById(R.id.up_market_value_7), root.findViewById(R.id.up_market_value_8)};
        } else {
            mBaseTitleViews = new TextView[]{root.findViewById(R.id.up_market_title_1), root.findViewById(R.id.up_market_title_2),
                    root.findViewById(R.id.up_market_title_3), root.findViewById(R.id.up_market_title_4), root.findViewById(R.id.up_market_title_5),
                    root.findViewById(R.id.up_market_title_6)};
            mBaseValueViews = new TextView[]{root.findViewById(R.id.up_market_value_1), root.findViewById(R.id.up_market_value_2),
                    root.findViewById(R.id.up_market_value_3), root.findViewById(R.id.up_market_value_4), root.findViewById(R.id.up_market_value_5),
                    root.findViewById(R.id.up_market_value_6)};
        }

        // Only the add view is null-checked, and the remove view is then used directly, so any
        // layout that has one must have both.
        if (mAddOptionView != null) {
            mAddOptionView.setOnClickListener(this);
            mRemoveOptionView.setOnClickListener(this);
        }
        // Ad views exist only in portrait; requestAd checks mAdView, so landscape never loads ads.
        if (!mIsLandscape) {
            mAdView = root.findViewById(R.id.up_market_text_ad_view);
            mMarqueeView = root.findViewById(R.id.up_market_marquee_view);
        }
    }

    @Override
    public void initWithData(View root, @NonNull UPMarketData data) {
        // Titles must come first because they tag the value views; updateBaseValues reads those
        // tags and stops at the first untagged view.
        initBaseTitles(root, data);
        updateBaseValues(data);
        setOptionalViewVisibility(data);
        updateHeaderColor(data);
        updateRiseDownLimitView(data);
    }

    /**
     * Only ever shows the limit line and never hides it; updateBlockView and switchBlockViewStatus
     * bring the block line back when the stock is not limit-up.
     */
    private void updateRiseDownLimitView(UPMarketData data) {
        if (MarketDataUtils.isLimitUp(data)) {
            showRiseDownLimit(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be decided before anything else, since registration here and the later layout and
        // view setup all branch on it.
        mIsLandscape = StockTagHelper.isLandActivity(getContext());
        if (!mIsLandscape) {
            // Registration is portrait-only, and onDestroy unregisters under the same condition so
            // the pair stays balanced.
            OptionalStockApi.registerOptionalListener(getContext(), this);
        }
        mMonitor = new MarketClient(getContext());
    }

    @Override
    public void onDestroy() {
        if (isAdded() && !mIsLandscape) {
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
                pop = null;
            }
        }
        super.onDestroy();
        // Same orientation test as in onCreate, so only a listener that was registered is removed.
        if (!mIsLandscape) {
            OptionalStockApi.unregisterOptionalListener(getContext(), this);
        }
    }

    @Override
    public void onOptionalDataChange(List<OptionalStock> list) {
        // The callback can fire before any data has arrived, so it is ignored until mData is set.
        if (this.mData != null) {
            setOptionalViewVisibility(mData);
        }
    }

    @Override
    public void setData(UPMarketData data) {
        // The previous category and limit are captured before super.setData replaces mData. With
        // no previous data they default to 0 and 0.0, so, for example, first data of category 5
        // counts as a category change.
        int prevCategory = 0;
        if (this.mData != null) {
            prevCategory = this.mData.category;
        }
        double prevRiseDownLimit = 0.0;
        if (this.mData != null) {
            prevRiseDownLimit = this.mData.riseDownLimit;
        }

        super.setData(data);
        // super.setData has already stored the data; before the fragment has started, the views
        // are simply not touched.
        if (data == null || !mIsStarted) {
            return;
        }
        // A category change can change the grid's keys, so the titles and tags are rebuilt and
        // block info is requested for the new security. If block info is already cached, only its
        // quote is refreshed.
        if (data.category != prevCategory) {
            initBaseTitles(mRootView, data);
            requestBlockList();
        }
        // Skips the limit-line work on ticks where neither the category nor the limit percentage
        // has changed.
        if (data.category != prevCategory || prevRiseDownLimit != data.riseDownLimit) {
            updateRiseDownLimitView(data);
        }
        updateBaseValues(data);
        // Pushes every tick to the popup helper so an open handicap popup stays current.
        updatePopupValues(data);
    }

    /**
     * 设置关联数据
     */
    public void setRelatedStockData(int marketCode, List<UPMarketData> quoteList) {
        // Only the first quote in the list is used, and only for marketCode 3 while the held data
        // has category 17; every other call is ignored.
        if (marketCode == 3) {
            if (mData != null && mData.category == 17) {
                if (quoteList != null && !quoteList.isEmpty()) {
                    mRelatedMainStockData = quoteList.get(0);
                    updatePopupMainStockValues(mRelatedMainStockData);
                }
            }
        }
    }

    private void updatePopupMainStockValues(UPMarketData popupData) {
        // Forwards only while the more window exists and is visible; otherwise the value is kept
        // in mRelatedMainStockData only.
        if (mMoreWindow != null && mMoreWindow.isVisible()) {
            mMoreWindow.setMainStockData(popupData);
        }
    }

    public void updateHeaderColor(UPMarketData data) {
        // The palette picks the colour from the sign of changeRatio. The same colour tints the
        // portrait header and the alarm text.
        int equalColor = ColorPalette.getChangeColor(getContext(), data.changeRatio);
        if (mBGColorView != null) {
            // Landscape keeps the plain content background; only portrait tints the header by
            // direction.
            if (mIsLandscape) {
                mBGColorView.setBackgroundColor(getContext().getResources().getColor(R.color.up_common_content_bg_color));
            } else {
                mBGColorView.setBackgroundColor(equalColor);
            }
        }

        if (mAIAlarmView != null) {
            // The alarm entry is hidden for index and fund categories, category 23, setCode 2, and
            // the setCode 16 / category 5 pair; it is shown for everything else.
            if (MarketTypeUtils.isIndexType(data.category) || data.category == 23 || MarketTypeUtils.isFundType(data.category)
                    || data.setCode == 2
                    || (data.setCode == 16 && data.category == 5)) {
                mAIAlarmView.setVisibility(View.GONE);
            } else {
                mAIAlarmView.setVisibility(View.VISIBLE);
            }
            mAIAlarmView.setTextColor(equalColor);
            // The sign of the comparison picks the icon: a changeRatio of 0.012 gives c > 0 and
            // the red icon, a negative ratio the green one, and exactly zero the gray one.
            int c = NumberComparator.compare(data.changeRatio, 0.0);
            if (c > 0) {
                mAIAlarmView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_market_stock_alarm_red_ic), null, null, null);
            } else if (c < 0) {
                mAIAlarmView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_market_stock_alarm_green_ic), null, null, null);
            } else {
                mAIAlarmView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_market_stock_alarm_gray_ic), null, null, null);
            }
        }
    }

    /**
     * 设置分时线长按keline的数据
     *
     * @param pointInfo
     */
    @Override
    public void setTrendLongClickData(AbstractChartRenderer.PointInfo pointInfo) {
        // Points from other renderers become null, and updateTrendCrossTraceValues ignores null,
        // so such long presses leave the header unchanged.
        updateTrendCrossTraceValues(pointInfo instanceof PointInfo ? (PointInfo) pointInfo : null);
    }

    @Override
    public void startRefreshData(int period) {
        // Each call requests block data again; because mBlockData is cached, after the first
        // success this only refreshes the block quote.
        requestBlockList();
        requestAd();
    }

    @Override
    public void stopRefreshData() {
        // Only requests made through mMonitor are cancelled. Block-info and ad requests use other
        // loaders and rely on their callbacks' isAdded checks instead.
        mMonitor.cancelAll();
        if (mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    /**
     * Leaving cross mode restores the live data and its bottom line. Entering it changes the view
     * only for special market types on a non-trend kline, where the after-trade line replaces the
     * block and limit lines.
     */
    public void setCrossState(boolean crossState, UPMarketData data) {
        // Assigned before setData and updateBlockView run, because updateBlockView returns early
        // while the flag is true and updateBaseValues sizes volume by it.
        mCrossState = crossState;
        if (!crossState) {
            setData(data);
            if (MarketDataUtils.isLimitUp(data)) {
                showRiseDownLimit(data);
            } else {
                updateBlockView();
            }

            // The after-trade line and the landscape long-press layout belong to cross mode, so
            // both are hidden on exit.
            if (mAfterTradeView != null && mAfterTradeView.getVisibility() == View.VISIBLE) {
                mAfterTradeView.setVisibility(View.GONE);
            }
            if (null != mAfterTradeLayout) {
                mAfterTradeLayout.setVisibility(View.GONE);
            }
        } else if (MarketDataUtils.isSpecialMarketType(data.type) && !ColorPalette.isTrendType(mKLineType)) {
            if (null != mAfterTradeView) {
                if (mAfterTradeView.getVisibility() != View.VISIBLE) {
                    mAfterTradeView.setVisibility(View.VISIBLE);
                }
                // The block and limit views are used without null checks here, so they are
                // expected wherever the after-trade view exists.
                mBlockNameView.setVisibility(View.GONE);
                mBlockChangeRatioView.setVisibility(View.GONE);
                mRiseDownLimitView.setVisibility(View.GONE);
            }
        }
    }

    private void setOptionalViewVisibility(@NonNull UPMarketData data) {
        if (null == mAddOptionView) {
            return;
        }
        // Asks the watchlist for this setCode and code with flag 0. When the item is present the
        // remove button replaces the add button.
        boolean hasOptional = OptionalStockApi.hasOptionalItemWithFlag(getContext(), data.setCode, data.code, 0);
        if (hasOptional) {
            mAddOptionView.setVisibility(View.GONE);
            mRemoveOptionView.setVisibility(View.VISIBLE);
        } else {
            mAddOptionView.setVisibility(View.VISIBLE);
            mRemoveOptionView.setVisibility(View.GONE);
        }
    }

    private void initBaseTitles(View root, @NonNull UPMarketData data) {
        int[] titleResId;
        // Any non-zero category allows the more popup, except the setCode 16 / category 5 case
        // below, which turns it off.
        boolean showMoreImage = data.category != 0;
        // Branch order matters. Category 23 wins over the landscape after-trade branch, and that
        // branch is the only one with eight keys to match the eight landscape cells. In portrait
        // such types fall through to the later branches.
        if (data.category == 23) {
            titleResId = new int[]{
                    R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price,
                    R.id.up_market_handicap_open_price, R.id.up_market_handicap_ysettlement_price,
                    R.id.up_market_handicap_deal_vol, R.id.up_market_handicap_hold_vol
            };
        } else if ((MarketTypeUtils.isKcbType(data.type) || MarketTypeUtils.isAfterTradeType(data.type)) && mIsLandscape) {
            titleResId = new int[]{
                    R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price,
                    R.id.up_market_handicap_open_price, R.id.up_market_handicap_yclose_price,
                    R.id.up_market_handicap_deal_vol, R.id.up_market_handicap_deal_amount,
                    R.id.up_market_handicap_after_vol, R.id.up_market_handicap_after_amount
            };
        } else if (data.category == 15) {
            titleResId = new int[]{
                    R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price,
                    R.id.up_market_handicap_open_price, R.id.up_market_handicap_yclose_price,
                    R.id.up_market_handicap_buy_price, R.id.up_market_handicap_sell_price
            };
        } else if (data.setCode == 16 && data.category == 5) {
            titleResId = new int[]{
                    R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price,
                    R.id.up_market_handicap_open_price, R.id.up_market_handicap_yclose_price,
                    R.id.up_market_handicap_deal_amount, R.id.up_market_handicap_swing_ratio
            };
            showMoreImage = false;
        } else {
            titleResId = new int[]{
                    R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price,
                    R.id.up_market_handicap_open_price, R.id.up_market_handicap_yclose_price,
                    R.id.up_market_handicap_deal_vol, R.id.up_market_handicap_deal_amount
            };
        }
        // The content click listener is set only when the popup is allowed. mHandicapContnet is
        // captured here and later used as the popup anchor in setPopData.
        if (null != mMoreIconView) {
            if (showMoreImage) {
                mMoreIconView.setVisibility(View.VISIBLE);
                mHandicapContnet = root.findViewById(R.id.up_market_handicap_content);
                mHandicapContnet.setOnClickListener(this);
            } else {
                mMoreIconView.setVisibility(View.GONE);
                root.findViewById(R.id.up_market_handicap_content).setOnClickListener(null);
            }
        }
        //HK 延迟提示
        if (mHKDelayView != null) {

            if (data.setCode == 2) {
                mHKDelayView.setVisibility(View.VISIBLE);
            } else {
                mHKDelayView.setVisibility(View.GONE);
            }
        }
        if (mGGTJumpHKView != null) {
            // The click listener is attached only when the jump view is shown; onClick checks
            // setCode 64 again before acting.
            if (data.setCode == 64) {
                mGGTJumpHKView.setVisibility(View.VISIBLE);
                mGGTJumpHKView.setOnClickListener(this);
            } else {
                mGGTJumpHKView.setVisibility(View.GONE);
            }
        }
        // Only indices covered by both arrays are written. For example, a landscape grid given six
        // keys keeps cells 7 and 8 with their previous titles and tags, and a null title view
        // leaves its value view untagged.
        for (int i = 0; i < mBaseTitleViews.length; i++) {
            if (i < titleResId.length && null != mBaseTitleViews[i]) {
                mBaseTitleViews[i].setText(getString(sTitleMap.get(titleResId[i])));
                mBaseValueViews[i].setTag(titleResId[i]);
            }
        }
    }

    private void updateBaseValues(@NonNull UPMarketData data) {
        // Suspension replaces the change value with the status text and hides the ratio views in
        // both header variants.
        boolean isSuspend = MarketUtils.isSuspended(data.tradeStatus);
        if (mNameView != null) {
            mNameView.setText(data.name);
            mCodeView.setText(data.code);
        }
        mNowPriceView.setText(ColorPalette.formatPrice(data.nowPrice, data.precise));
        mPriceView.setText(ColorPalette.formatPrice(data.nowPrice, data.precise));
        mPriceView.setTextColor(ColorPalette.getPriceColor(getContext(), mData.nowPrice, mData.preClosePrice));
        int equalColor = ColorPalette.getChangeColor(getContext(), data.changeRatio);
        // Landscape colours the price and both change rows by direction; portrait colours only the
        // "now" change row and leaves the other price coloured by getPriceColor.
        if (mIsLandscape) {
            mNowPriceView.setTextColor(equalColor);
            mChangeValueView.setTextColor(equalColor);
            mChangeRatioView.setTextColor(equalColor);
            mNowChangeValueView.setTextColor(equalColor);
            mNowChangeRatioView.setTextColor(equalColor);
        } else {
            mNowChangeValueView.setTextColor(equalColor);
            mNowChangeRatioView.setTextColor(equalColor);
        }
        // Because the ratio views may have been hidden by an earlier suspended tick, the normal
        // branch must make them visible again.
        if (isSuspend) {
            mChangeValueView.setText(MarketUtils.getStatusText(getContext(), data.tradeStatus));
            mChangeRatioView.setVisibility(View.GONE);
            mNowChangeValueView.setText(MarketUtils.getStatusText(getContext(), data.tradeStatus));
            mNowChangeRatioView.setVisibility(View.GONE);
        } else {
            mChangeValueView.setText(MarketUtils.formatChangeValue(data.changeValue, data.precise, data.nowPrice));
            mChangeRatioView.setText(MarketUtils.formatChangeRatio(data.changeRatio, data.changeValue, data.nowPrice));
            mChangeRatioView.setVisibility(View.VISIBLE);
            mNowChangeValueView.setText(MarketUtils.formatChangeValue(data.changeValue, data.precise, data.nowPrice));
            mNowChangeRatioView.setText(MarketUtils.formatChangeRatio(data.changeRatio, data.changeValue, data.nowPrice));
            mNowChangeRatioView.setVisibility(View.VISIBLE);
        }
        // Reference price for the two compare-coloured cells: preClosePrice normally, bidPrice2
        // for setCode 8, category 13, or a held category of 23.
        double closePrice = data.preClosePrice;
        if (data.setCode == 8 || data.category == 13 || mData.category == 23) {
            closePrice = data.bidPrice2;
        }
        // Uses return, not continue, so the first untagged value view ends the method and leaves
        // the remaining cells unchanged.
        for (TextView view : mBaseValueViews) {
            Object obj = view.getTag();
            if (obj == null) {
                return;
            }
            int resId = (int) obj;
            // Each cell's text comes from the field chosen by its tag. Keys with no branch here,
            // such as after-trade volume and amount or buy and sell price, keep whatever text they
            // already had.
            if (resId == R.id.up_market_handicap_open_price) {
                view.setText(ColorPalette.formatPrice(data.highPrice, data.precise));
                view.setTextColor(Color.WHITE);
            } else if (resId == R.id.up_market_handicap_yclose_price) {
                view.setText(NumberFormatter.formatDecimal(data.preClosePrice, 2));
            } else if (resId == R.id.up_market_handicap_ysettlement_price) {
                view.setText(ColorPalette.formatPrice(data.bidPrice2, data.precise));
            } else if (resId == R.id.up_market_handicap_high_price) {
                view.setText(ColorPalette.formatPrice(data.lowPrice, data.precise));
                view.setTextColor(ColorPalette.getCompareColor(getContext(), data.lowPrice, closePrice));
            } else if (resId == R.id.up_market_handicap_low_price) {
                view.setText(ColorPalette.formatPrice(data.closePrice, data.precise));
                view.setTextColor(ColorPalette.getCompareColor(getContext(), data.closePrice, closePrice));
            } else if (resId == R.id.up_market_handicap_deal_amount) {
                view.setText(NumberFormatter.formatWithUnit(data.dealAmount));
                // The size is reset to normal because cross-trace updates may have shrunk this
                // cell.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
            } else if (resId == R.id.up_market_handicap_deal_vol || resId == R.id.up_market_handicap_deal_vol_shj) {
                // Only landscape cross mode shrinks long volume text; otherwise the normal size is
                // restored on every tick.
                if (mCrossState && mIsLandscape) {
                    setTextWithFitSize(view, data.dealVolume);
                } else {
                    view.setText(NumberFormatter.formatWithUnit(data.dealVolume));
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
                }
            } else if (resId == R.id.up_market_handicap_turnover_rate) {
                // A suspended security shows "--" instead of a turnover rate.
                view.setText(isSuspend ? "--" : NumberFormatter.formatPercent(data.turnoverRate));
            } else if (resId == R.id.up_market_handicap_swing_ratio) {
                view.setText(NumberFormatter.formatPercent(data.swingRatio));
            } else if (resId == R.id.up_market_handicap_hold_vol) {
                view.setText(NumberFormatter.formatWithUnit(data.openInterest));
            }
        }
    }

    /**
     * Overwrites the header and grid with the long-pressed point's values and stores its kline
     * type for setCrossState. A null point changes nothing.
     */
    private void updateTrendCrossTraceValues(PointInfo pointInfo) {
        if (pointInfo == null) {
            return;
        }
        mKLineType = pointInfo.klineType;
        mNowPriceView.setText(ColorPalette.formatPrice(pointInfo.nowPrice, pointInfo.precise));
        mPriceView.setText(ColorPalette.formatPrice(pointInfo.nowPrice, pointInfo.precise));
        // The price colour compares the point's price with its pre-settlement price, not with the
        // live data's previous close.
        mPriceView.setTextColor(ColorPalette.getPriceColor(getContext(), pointInfo.nowPrice, pointInfo.preSettlementPrice));
        mChangeValueView.setText(MarketUtils.formatChangeValue(pointInfo.changeValue, pointInfo.precise, pointInfo.nowPrice));
        mChangeRatioView.setText(MarketUtils.formatChangeRatio(pointInfo.changeRatio, pointInfo.changeValue, pointInfo.nowPrice));
        mChangeRatioView.setVisibility(View.VISIBLE);
        mNowChangeValueView.setText(MarketUtils.formatChangeValue(pointInfo.changeValue, pointInfo.precise, pointInfo.nowPrice));
        mNowChangeRatioView.setText(MarketUtils.formatChangeRatio(pointInfo.changeRatio, pointInfo.changeValue, pointInfo.nowPrice));
        mNowChangeRatioView.setVisibility(View.VISIBLE);

        int equalColor = ColorPalette.getChangeColor(getContext(), pointInfo.changeRatio);
        if (mIsLandscape) {
            mNowPriceView.setTextColor(equalColor);
            mChangeValueView.setTextColor(equalColor);
            mChangeRatioView.setTextColor(equalColor);
            mNowChangeValueView.setTextColor(equalColor);
            mNowChangeRatioView.setTextColor(equalColor);
        } else {
            mNowChangeValueView.setTextColor(equalColor);
            mNowChangeRatioView.setTextColor(equalColor);
        }

        // Same untagged-view early return as updateBaseValues; each cell takes its value from the
        // point's matching field.
        for (TextView view : mBaseValueViews) {
            Object obj = view.getTag();
            if (obj == null) {
                return;
            }
            int resId = (int) obj;
            if (resId == R.id.up_market_handicap_open_price) {
                view.setText(ColorPalette.formatPrice(pointInfo.openPrice, pointInfo.precise));
                view.setTextColor(Color.WHITE);
            } else if (resId == R.id.up_market_handicap_yclose_price) {
                view.setText(NumberFormatter.formatDecimal(pointInfo.preClosePrice, 2));
            } else if (resId == R.id.up_market_handicap_ysettlement_price) {
                view.setText(ColorPalette.formatPrice(pointInfo.preSettlementPrice, pointInfo.precise));
            } else if (resId == R.id.up_market_handicap_high_price) {
                view.setText(ColorPalette.formatPrice(pointInfo.highPrice, pointInfo.precise));
                view.setTextColor(ColorPalette.getCompareColor(getContext(), pointInfo.highPrice, pointInfo.preClosePrice));
            } else if (resId == R.id.up_market_handicap_low_price) {
                view.setText(ColorPalette.formatPrice(pointInfo.lowPrice, pointInfo.precise));
                view.setTextColor(ColorPalette.getCompareColor(getContext(), pointInfo.lowPrice, pointInfo.preClosePrice));
            } else if (resId == R.id.up_market_handicap_deal_amount) {
                view.setText(NumberFormatter.formatWithUnit(pointInfo.amount));
            } else if (resId == R.id.up_market_handicap_deal_vol || resId == R.id.up_market_handicap_deal_vol_shj) {
                setTextWithFitSize(view, pointInfo.volume);
            } else if (resId == R.id.up_market_handicap_turnover_rate) {
                // The point always shows "--" for the turnover rate and, further down, for the
                // swing ratio.
                view.setText("--");
            } else if (resId == R.id.up_market_handicap_after_vol) {
                view.setText(NumberFormatter.formatWithUnit(pointInfo.afterVolume));
                // Same length thresholds as setTextWithFitSize, applied inline to the after-trade
                // volume here and to the after-trade amount below.
                if (view.length() > 8 && mIsLandscape) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextMinSize);
                } else {
                    if (view.length() > 5 && mIsLandscape) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                    } else {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
                    }
                }
            } else if (resId == R.id.up_market_handicap_after_amount) {
                view.setText(NumberFormatter.formatWithUnit(pointInfo.afterAmount));
                if (view.length() > 8 && mIsLandscape) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextMinSize);
                } else {
                    if (view.length() > 5 && mIsLandscape) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                    } else {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
                    }
                }
            } else if (resId == R.id.up_market_handicap_swing_ratio) {
                view.setText("--");
            }
        }
        // Runs last, after the grid, to choose which bottom line fits this point.
        switchBlockViewStatus(pointInfo);
    }

    /**
     * In landscape, text longer than 8 characters gets the minimum size, text of 6 to 8 characters
     * the small size, and shorter text the normal size. For example, a 7-character value gets the
     * small size in landscape, while portrait always uses the normal size.
     */
    private void setTextWithFitSize(TextView view, double value) {
        view.setText(NumberFormatter.formatWithUnit(value));
        if (view.length() > 8 && mIsLandscape) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextMinSize);
        } else {
            if (view.length() > 5 && mIsLandscape) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
            }
        }
    }

    /**
     * The limit line replaces the block line; the percentage is formatted with zero decimals.
     */
    private void showRiseDownLimit(UPMarketData data) {
        if (mRiseDownLimitView != null) {
            mRiseDownLimitView.setVisibility(View.VISIBLE);
            mBlockNameView.setVisibility(View.GONE);
            mBlockChangeRatioView.setVisibility(View.GONE);
            mRiseDownLimitView.setText(getString(R.string.up_market_stock_rise_down_limit, NumberFormatter.formatPercentValue(data.riseDownLimit, 0, false)));
        }
    }

    /**
     * Does nothing in cross mode or when there is no block name. A NaN ratio, which is present
     * until the block quote has arrived, is shown as "--".
     */
    private void updateBlockView() {
        if (mCrossState) {
            return;
        }
        if (mBlockData != null && mBlockData.industryInfo != null && !TextUtils.isEmpty(mBlockData.industryInfo.name)) {
            mBlockNameView.setVisibility(View.VISIBLE);
            mBlockChangeRatioView.setVisibility(View.VISIBLE);
            mBlockNameView.setText(getString(R.string.up_market_stock_industry_name, mBlockData.industryInfo.name));
            boolean isValidValue = !Double.isNaN(mBlockData.industryInfo.changeRatio);
            String valueStr = isValidValue ? NumberFormatter.formatSignedPercent(mBlockData.industryInfo.changeRatio, true) : "--";
            mBlockChangeRatioView.setText(getString(R.string.up_market_stock_industry_change_ratio, valueStr));
        }
    }

    /**
     * Three cases. A special market type on a non-trend kline shows the after-trade volume and
     * amount text. Otherwise, landscape on a non-trend kline shows the long-press layout. Any
     * other point hides both after-trade views and restores the limit or block line from the live
     * mData.
     */
    private void switchBlockViewStatus(PointInfo pointInfo) {
        if (null != mAfterTradeView && MarketDataUtils.isSpecialMarketType(pointInfo.type) && !ColorPalette.isTrendType(pointInfo.klineType)) {
            mBlockNameView.setVisibility(View.GONE);
            mBlockChangeRatioView.setVisibility(View.GONE);
            mRiseDownLimitView.setVisibility(View.GONE);

            mAfterTradeView.setVisibility(View.VISIBLE);
            mAfterTradeView.setText(getString(R.string.up_market_stock_af_vol_amount,
                    NumberFormatter.formatWithUnit(pointInfo.afterVolume), NumberFormatter.formatWithUnit(pointInfo.afterAmount)));
        } else if (mIsLandscape && null != mAfterTradeLayout && !ColorPalette.isTrendType(pointInfo.klineType)) {
            mAfterTradeLayout.setVisibility(View.VISIBLE);
        } else {
            if (null != mAfterTradeView) {
                mAfterTradeView.setVisibility(View.GONE);
            }
            if (null != mAfterTradeLayout) {
                mAfterTradeLayout.setVisibility(View.GONE);
            }
            if (MarketDataUtils.isLimitUp(mData)) {
                showRiseDownLimit(mData);
            } else {
                if (mBlockData != null && mBlockData.industryInfo != null
                        && !TextUtils.isEmpty(mBlockData.industryInfo.name) && null != mBlockChangeRatioView && null != mBlockNameView) {
                    mBlockNameView.setVisibility(View.VISIBLE);
                    mBlockChangeRatioView.setVisibility(View.VISIBLE);
                    mBlockNameView.setText(getString(R.string.up_market_stock_industry_name, mBlockData.industryInfo.name));
                    boolean isValidValue = !Double.isNaN(mBlockData.industryInfo.changeRatio);
                    String valueStr = isValidValue ? NumberFormatter.formatSignedPercent(mBlockData.industryInfo.changeRatio, true) : "--";
                    mBlockChangeRatioView.setText(getString(R.string.up_market_stock_industry_change_ratio, valueStr));
                }
            }
        }
    }

    /**
     * Block info is fetched only in portrait, only for stock categories, only once, and not for
     * limit-up stocks, whose limit line takes that place.
     */
    private void requestBlockList() {
        if (!mIsLandscape && mData != null) {
            //个股展示，行业指数没展示
            if (MarketTypeUtils.isStockType(mData.category)) {
                if (mBlockData == null) {
                    // 涨停股板块下面的数据保持不变
                    if (!MarketDataUtils.isLimitUp(mData)) {
                        // The response is asynchronous: after checking isAdded it caches the info,
                        // draws it and starts the quote refresh itself.
                        DataLoader.requestBlockInfo(getContext(), mData.setCode, mData.code, new DataCallback() {

                            @Override
                            public void onResponse(StockCountResult result) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (result.isSuccessful()) {
                                    mBlockData = result.getBlockInfo();
                                    updateBlockView();
                                    startRefreshBlockHq();
                                }
                            }
                        });
                    }
                }

            }
        }
        // On the first call mBlockData is still null because the fetch above is pending, so here
        // the quote refresh runs only on later calls.
        if (mBlockData != null) {
            startRefreshBlockHq();
        }
    }

    private void showMoreWindow(UPMarketData data) {
        setPopData(data);
    }

    private HandicapPopup pop;

    /**
     * Anchors the popup on the content view captured by initBaseTitles, so the popup needs the
     * content click path set up there.
     */
    private void setPopData(UPMarketData data) {
        HandicapPopupHelper.show(getContext(), data, mHandicapContnet);
    }

    private void updatePopupValues(UPMarketData data) {
        HandicapPopupHelper.update(data);
    }
    /**
     * Requests the industry index with request type 0 and descending order through mMonitor, so
     * stopRefreshData can cancel it. Does nothing until block info with an industry entry is
     * cached.
     */
    private void startRefreshBlockHq() {
        if (this.mBlockData != null && this.mBlockData.industryInfo != null) {
            final UPSubjectStockInfo stockInfo = this.mBlockData.industryInfo;
            MarketParams payload = new MarketParams(stockInfo.setCode, stockInfo.code);
            payload.setDescending(true);
            mMonitor.requestKline(0, payload, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (!isAdded()) {
                        return;
                    }
                    // Only a default-mode result with a first quote updates the cached ratio and
                    // value; any other result leaves the block line unchanged.
                    if (result.isDefaultMode()) {

                        QuoteBase stockData = result.getFirstMarketData();
                        if (stockData != null) {
                            // Mutates the cached block info in place; updateBlockView and
                            // switchBlockViewStatus both read these fields.
                            mBlockData.industryInfo.changeRatio = stockData.changeRatio;
                            mBlockData.industryInfo.changeValue = stockData.changeValue;

                            updateBlockView();
                        }
                    }
                }
            });
        }

    }

    private void requestAd() {
        Context context = getContext();
        // getContext can be null once detached, and mAdView exists only in portrait, so either
        // case skips the request.
        if (context != null && mAdView != null) {
            UPUser user = UserApi.getUser(context);
            // Passes the user's uid when someone is logged in and an empty string otherwise.
            ADLoader.loadAd(context, "", user != null ? user.getUid() : "", new ADCallback() {
                @Override
                public void onResponse(int result, UPADInfo adInfo) {
                    if (!isAdded()) {
                        return;
                    }
                    // Only result 0 with at least one material builds the marquee; any other
                    // response leaves the ad view as it was.
                    if (result == 0 && adInfo != null && adInfo.materials != null && !adInfo.materials.isEmpty()) {
                        List<View> childViews = new ArrayList<>();
                        // Each ad line stays for 3000 ms before the marquee flips to the next one.
                        mMarqueeView.setFlipInterval(3000);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        // One single-line, ellipsized TextView per material, added in the same
                        // order as the list, so the marquee child index matches the material
                        // index.
                        for (UPADMaterialInfo materialInfo : adInfo.materials) {
                            TextView textView = new TextView(context);
                            textView.setIncludeFontPadding(false);
                            textView.setSingleLine();
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setTextColor(ContextCompat.getColor(context, R.color.up_market_text_ad_text_color));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    context.getResources().getDimension(R.dimen.up_market_stock_handicap_ad_text_size));
                            textView.setLayoutParams(params);
                            textView.setText(materialInfo.content);
                            childViews.add(textView);
                        }
                        mMarqueeView.setViews(childViews);
                        mAdView.setVisibility(View.VISIBLE);
                        // The materials list is kept as the view tag, so onClick can map the
                        // displayed child back to its material and URL.
                        mAdView.setTag(adInfo.materials);
                        mAdView.setOnClickListener(MarketStockHandicapFragment.this);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        // All listeners set in this class point here and are told apart by view id. The industry
        // name and ratio views share a branch.
        if (view.getId() == R.id.up_market_handicap_content) {
            showMoreWindow(this.mData);
        } else if (view.getId() == R.id.up_market_add_optional) {
            OptionalStockApi.addOptionalItem(getContext(), mData.setCode, mData.code, mData.name, new ResultCallback() {
                @Override
                public void onResult(int retCode) {
                    if (!isAdded()) {
                        return;
                    }
                    // retCode -1 means the add failed and -2 means the limit was reached; any
                    // other code shows the success text. The edit-group entry appears only for 0.
                    int resId = R.string.up_market_sdi_add_opt_success;
                    if (retCode == -1) {
                        resId = R.string.up_market_optional_add_failed;
                    } else if (retCode == -2) {
                        resId = R.string.up_market_optional_add_more_than_limit;
                    }
                    View root = View.inflate(getContext(), R.layout.up_market_stock_add_opt_toast_layout, null);
                    ((TextView) root.findViewById(R.id.up_market_sdi_add_opt_result)).setText(resId);
                    // The toast is built with the result text but shown with the inflated custom
                    // layout.
                    ToastHelper toast = ToastHelper.make(getContext(), getString(resId), Toast.LENGTH_SHORT);
                    if (retCode == 0) {
                        root.findViewById(R.id.up_market_sdi_add_opt_edit).setVisibility(View.VISIBLE);
                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != getContext()) {
                                    new UPMarketEditOptGroupDialog(getContext(), mData).showAtBottom();
                                }
                            }
                        });
                    }
                    toast.show(root, true, true);
                }
            });
        } else if (view.getId() == R.id.up_market_remove_optional) {
            OptionalStockApi.removeOptionalItem(getContext(), mData.setCode, mData.code, new ResultCallback() {
                @Override
                public void onResult(int retCode) {
                    if (!isAdded()) {
                        return;
                    }
                    View root = View.inflate(getContext(), R.layout.up_market_stock_add_opt_toast_layout, null);
                    int resId = R.string.up_market_optional_remove_success;
                    // Only -1 is reported as a failure; every other code shows the success text.
                    if (retCode == -1) {
                        resId = R.string.up_market_optional_remove_failed;
                    }
                    ((TextView) root.findViewById(R.id.up_market_sdi_add_opt_result)).setText(resId);
                    ToastHelper.makeFromRes(getContext(), resId, Toast.LENGTH_SHORT).show(root, false, true);
                }
            });
        } else if (view.getId() == R.id.up_market_stock_top_ai_alarm) {
            // The query carries the stock code, the setCode as market, and an immersive flag of 1;
            // the page opens behind a login check.
            String url = Uri.parse("http://alarm.example:9900/earlywarning/setStrategy").buildUpon()
                    .appendQueryParameter("stockCode", mData.code)
                    .appendQueryParameter("market", String.valueOf(mData.setCode))
                    .appendQueryParameter("up_immersive", String.valueOf(1))
                    .toString();
            UPRouter.openPageWithLogin(getContext(), url);
        } else if (view.getId() == R.id.up_market_ggt_show_hk) {
            // Opens the same code under setCode 2 using a data object that carries only those two
            // fields.
            if (mData.setCode == 64) {
                UPMarketData data = new UPMarketData();
                data.setCode = 2;
                data.code = mData.code;
                MarketNavigator.openSingleStock(getContext(), data);
            }
        } else if (view.getId() == R.id.up_market_industry_block_change_ratio || view.getId() == R.id.up_market_industry_block_name) {
            // Opens the industry index's detail page; nothing happens until block info has been
            // cached.
            if (mBlockData != null && mBlockData.industryInfo != null) {
                UPRouter.openStockDetail(getContext(), mBlockData.industryInfo.setCode, mBlockData.industryInfo.code);
            }
        } else if (view.getId() == R.id.up_market_text_ad_view && view.getTag() instanceof List) {
            List materials = (List) view.getTag();
            // The displayed child index selects the material. The size check protects against a
            // list shorter than the marquee.
            int position = mMarqueeView.getDisplayedChild();
            if (materials.size() > position && materials.get(position) instanceof UPADMaterialInfo) {
                UPADMaterialInfo adMaterialInfo = (UPADMaterialInfo) materials.get(position);
                UrlRouter.openUrl(getContext(), adMaterialInfo.url);
            }
        }
    }
}
