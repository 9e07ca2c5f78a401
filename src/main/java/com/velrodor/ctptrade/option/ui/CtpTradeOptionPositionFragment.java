/*
 * Shows the user's option positions in a list with a fixed first column and live quotes, and lets
 * a row be reversed from its expanded panel. A position query runs through BlockingLoader and the
 * trade thread pool, the response is converted on a new thread, and the rows are filtered and
 * bound on the UI thread. Every bind reads quotes that the market subscription caches in hqdata,
 * so the cost, floating profit and ratio columns are recomputed on each quote push. Reversing
 * closes the available volume, split into yesterday and today parts, then opens the same volume in
 * the closing direction once the close is accepted. A broadcast receiver registered in onStart and
 * removed in closeroadcast lets other screens ask for a refresh, signal an empty start or collapse
 * the expanded row.
 */
package com.velrodor.ctptrade.option.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.util.UPRouter;
import com.velrodor.ctptrade.R;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.option.model.PlCalcReauestBean;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.tradingpanel.CtpTradeFixedBaseFragment;
import com.velrodor.ctptrade.tradingpanel.TradingAccountInfo;
import com.velrodor.ctptrade.tradingpanel.model.CtpOrderModel;
import com.velrodor.ctptrade.tradingpanel.model.CtpTradePanelPositionModel;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.MarketFixedColumnView;
import com.velrodor.ctptrade.utils.StringUtils;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.foundation.log.LogUtils;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CtpTradeOptionPositionFragment extends CtpTradeFixedBaseFragment<CtpTradePanelPositionModel> implements View.OnClickListener {
    /**
     * Quote subscription client, created in initView; getStockHqData restarts its monitor with the
     * current codes after each position load.
     */
    private MarketClient mMonitor;
    protected int mLargerTextSize;
    protected int mSmallerTextSize;
    protected int mMiddleTextSize;
    protected int minTextSize;
    private boolean isFitstLoad = true;
    /**
     * Latest quote per instrument code, written by the subscription callback and read during
     * binding; a newer quote for the same code replaces the older one.
     */
    private HashMap<String, UPMarketData> hqdata = new HashMap<>();
    /**
     * Filtered option positions currently shown; its size marks where the totals row sits in
     * onBindFixedView and onBindOtherView, and it is cleared or nulled on empty data and logout.
     */
    private List<CtpTradePanelPositionModel> models;
    /**
     * Filter mode read from the "type" argument: 1 keeps only codes that
     * CtpTradeHelper.isCffexCode accepts and turns on the getPlCalc broadcast; any other value
     * keeps every option-market position.
     */
    private int type_zzs;
    /**
     * Time of the last isFastClick call in milliseconds, updated on every call whether or not the
     * call was allowed.
     */
    private long lastClickTime;

    private final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by getInvestorPosition and the positionStartAction branch, so whichever runs first
     * shows its loading or empty state once and the other one then skips it.
     */
    boolean isFirst = true;
    private boolean isFirstPlac = true;

    /**
     * Builds the fragment with its filter mode stored under "type"; initView reads it back, so
     * instances made without this factory have no arguments to read.
     */
    public static CtpTradeOptionPositionFragment newInstance(int type_zzs) {
        Bundle args = new Bundle();
        args.putInt("type", type_zzs);
        CtpTradeOptionPositionFragment fragment = new CtpTradeOptionPositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the title view, the quote client and text sizes from dimension resources, then
     * starts the first position query; type_zzs must be read here before any data arrives, because
     * addTotalData filters with it.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        type_zzs = getArguments().getInt("type");
        onCreateTitleView(R.id.up_trade_panel_contract_name);
        mMonitor = new MarketClient(getContext());
        mLargerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size);
        minTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_item_margin);
        tradeQryInvestorPosition();
    }

    /**
     * Binds the name column; the row at index models.size(), one past the last position, is drawn
     * as the totals row with the default colour and the large text size.
     */
    @Override
    public void onBindFixedView(View view, CtpTradePanelPositionModel item, int position) {
        TextView textView = view.findViewById(R.id.up_market_name);
        boolean isTotal = position == models.size();
        if (isTotal) {
            textView.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
            textView.setText(item.getTotalName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
        } else {
            textView.setText(StringUtils.formatText(item.getInstrumentName()));
            textView.setTextColor(Color.WHITE);
            TradeViewUtils.setColumnTextSizeByLength(textView, getContext());
        }
    }


    /**
     * Binds every column after the fixed one by finding each cell through the tag that
     * onCreateOtherView set to its title id; index 1 is the long/short column and is handled
     * apart, all other indices go to updateView.
     */
    @Override
    public void onBindOtherView(View view, CtpTradePanelPositionModel item, int position) {
        int size = getListTitles().size();
        //动态找控件
        for (int i = 1; i < size; i++) {
            TextView lable;
            // The direction cell holds two indicator views: a Long position shows only the first
            // and a Short position only the second, and the totals row hides both.
            if (i == 1) {
                if (position != models.size()) {
                    View viewWithTag = view.findViewWithTag(getListTitles().get(i));
                    UPCTPTradeConstant.UPCTPPosiDirectionType type = item.getPosiDirection();
                    if (type == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                        viewWithTag.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.VISIBLE);
                        viewWithTag.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.GONE);
                    } else if (type == UPCTPTradeConstant.UPCTPPosiDirectionType.Short) {
                        viewWithTag.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.GONE);
                        viewWithTag.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.VISIBLE);
                    }
                } else {
                    View viewWithTag = view.findViewWithTag(getListTitles().get(i));
                    viewWithTag.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.GONE);
                    viewWithTag.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.GONE);
                }
                continue;
            }
            lable = view.findViewWithTag(getListTitles().get(i));
            // A null row shows "--" in every remaining column instead of reaching updateView,
            // which would read its code.
            if (item == null) {
                lable.setText("--");
                lable.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
            } else {
                updateView(lable, i, item);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateView(TextView textView, int position, CtpTradePanelPositionModel item) {

        // The quote lookup happens once per cell, so a quote that arrives later only shows after
        // the next setDataList call from the subscription callback.
        QuoteBase upMarketData = getMarketData(item.getCode());
        switch (position) {
            case 2:
                boolean isTotal = item.isTotal();
                if (isTotal) {
                    textView.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
                    textView.setText(item.getTotalPositionText());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
                } else {
                    textView.setText(StringUtils.formatText(item.getPositionText()));
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                }
                break;
            // Column 3 is the average cost per unit, formatted for the quote's type; a zero total
            // cost shows "--" instead of dividing.
            case 3:
                if (item.isTotal()) {
                    textView.setText("");
                } else {
                    if (upMarketData == null) {
                        textView.setText("--");
                        textView.setTextColor(Color.WHITE);
                    } else {
                        double d = 0;
                        if (!NumberComparator.isZero(new double[]{item.getPositionCost()})) {
                            d = item.getPositionCost();
                            textView.setText(TradeViewUtils.formatNumber(Double.valueOf(d / (upMarketData.lotSize * item.getPosition())), upMarketData.type, false));
                        } else {
                            textView.setText("--");
                        }
                    }
                }

                break;
            // Column 4 is floating profit in money: (price - unit cost) * position * lotSize for
            // Long, reversed for Short. With price 0.5, unit cost 0.4, 1 lot of 10000: (0.5 - 0.4)
            // * 1 * 10000 = 1000; a Short holding gives -1000. Its colour follows the sign.
            case 4:
                boolean isTotal4 = item.isTotal();
                if (isTotal4) {
                    textView.setText("");
                } else {
                    if (upMarketData == null) {
                        textView.setText("--");
                        textView.setTextColor(Color.WHITE);
                    } else {
                        double kccb = 0;
                        if (item.getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                            kccb = (upMarketData.price - (item.getPositionCost() / (upMarketData.lotSize * item.getPosition())))
                                    * item.getPosition() * upMarketData.lotSize;
                        } else {
                            kccb = item.getPosition()
                                    * ((item.getPositionCost() / (upMarketData.lotSize * item.getPosition())) - upMarketData.price) * upMarketData.lotSize;
                        }
                        textView.setText(TradeViewUtils.formatPercentText(Double.valueOf(kccb), true));
                        textView.setTextColor(TradeViewUtils.percentColor(getContext(), Double.valueOf(kccb)));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                    }
                }
                break;
            // Column 5 is the per-unit difference between the latest price and the unit cost,
            // sign-flipped for Short: price 0.5 against cost 0.4 shows 0.1 for Long and -0.1 for
            // Short; a zero total cost shows "--".
            case 5:
                if (item.isTotal()) {
                    textView.setText("");
                } else {
                    if (upMarketData != null) {
                        if (NumberComparator.isZero(new double[]{item.getPositionCost()})) {
                            textView.setText("--");
                            textView.setTextColor(Color.WHITE);
                        } else {
                            double cb1 = item.getPositionCost() / (upMarketData.lotSize * item.getPosition());
                            double zxj = upMarketData.price;
                            double kccb1;
                            if (item.getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                                kccb1 = zxj - cb1;
                            } else {
                                kccb1 = cb1 - zxj;
                            }
                            textView.setText(TradeViewUtils.formatNumber(Double.valueOf(kccb1), upMarketData.type));
                            textView.setTextColor(TradeViewUtils.percentColor(getContext(), Double.valueOf(kccb1)));
                        }
                    } else {
                        textView.setText("--");
                        textView.setTextColor(Color.WHITE);
                    }
                }
                break;
            // Column 6 shows (price - cost) / cost. Example: (0.5 - 0.4) / 0.4 = 0.25. For a short
            // position the sign is reversed, as in column 5.
            case 6:
                if (item.isTotal()) {
                    textView.setText("");
                } else {
                    if (upMarketData != null) {
                        double sjyk = (upMarketData.price - (item.getPositionCost() / (upMarketData.lotSize * item.getPosition())))
                                / (item.getPositionCost() / (upMarketData.lotSize * item.getPosition()));
                        if (item.getPosiDirection() != UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                            sjyk = -sjyk;
                        }
                        textView.setText(TradeViewUtils.formatPercent(Double.valueOf(sjyk)));
                        textView.setTextColor(TradeViewUtils.percentColor(getContext(), Double.valueOf(sjyk)));
                        TradeViewUtils.setColumnTextSizeByLength(textView, getContext());
                    } else {
                        textView.setText("--");
                        textView.setTextColor(Color.WHITE);
                    }
                }
                break;
            // Column 7 is the position amount with 2 decimals; the totals row shows getTotalAmount
            // in the large text size instead.
            case 7:
                if (item.isTotal()) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
                    textView.setText(NumberFormatter.format(item.getTotalAmount(), 2, true));
                    textView.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
                } else {
                    textView.setText(NumberFormatter.format(item.getAmount(), 2, true));
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            if (isAdded() && isFastClick())
                refresh();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {//大于1秒
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parent, false);
        view.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return view;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        View view;
        List<Integer> titles = getListTitles();
        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int size = titles.size();
        for (int i = 1; i < size; i++) {
            if (titles.get(i) == R.id.up_ctp_trade_opening_fx_text) {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_panel_option_fx_layout, layout, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, layout, false);
            }
            view.setTag(titles.get(i));
            layout.addView(view, getTitleLayoutParams(titles.get(i)));
        }
        return layout;
    }

    @Override
    public List<Integer> getListTitles() {
        return CtpTradeListUtils.getOptionPositionTitles();
    }

    @Override
    public boolean isExpandDataChanged(CtpTradePanelPositionModel item1, CtpTradePanelPositionModel item2) {
        return false;
    }

    public View onCreateView(Context context, ViewGroup parent, int type) {
        return LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_list_change_ratio_item, parent, false);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int id) {
        float fraction = 0.25f;
        if (id == R.id.up_trade_panel_contract_name) {
            fraction = 0.30f;
        } else if (id == R.id.up_ctptrade_panel_long_and_short) {
            fraction = 0.15f;
        } else if (id == R.id.up_ctptrade_panel_ccjj_text) {
            fraction = 0.25f;
        } else if (id == R.id.up_ctptrade_panel_yljc_text) {
            fraction = 0.25f;
        }
        int width = (int) (ScreenUtils.getScreenWidth(getContext()) * fraction);
        return new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_ctp_trade_list_change_expand_hq) {
            if (getExpandPositionData() == null) {
                return;
            }
            UPRouter.openStock(getContext(), getExpandPositionData().getMarket(), getExpandPositionData().getCode());
        } else if (v.getId() == R.id.up_ctp_trade_list_change_expand_fs) {
            CtpTradePanelPositionModel position = getExpandPositionData();
            if (position == null) {
                return;
            }
            // With nothing available to close, reversing is refused with a toast before any dialog
            // is shown.
            if (position.getAvailablePosition() == 0) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_insufficient_backhands));
                return;
            }
            View dialogView = View.inflate(getContext(), R.layout.up_ctp_trade_position_fs_dialog, null);
            TextView nameView = dialogView.findViewById(R.id.up_ctp_trade_position_instrumentid);
            TextView volume = dialogView.findViewById(R.id.up_ctp_trade_position_ss);
            // The dialog shows the available volume followed by "手", the same volume backHand
            // later closes and reopens.
            volume.setText(position.getAvailablePosition() + "手");
            nameView.setText(position.getInstrumentName());
            MessageDialog messageDialog = new MessageDialog(getContext());
            messageDialog.setView(dialogView);
            messageDialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            messageDialog.setPositiveButton(getResources().getString(R.string.up_ctp_trade_panel_confirm_fs), new View.OnClickListener() {
                @Override
                public void onClick(View v) {//反手
                    // The expanded row is collapsed before the order is built, so the panel does
                    // not stay open on a row whose position is about to change.
                    mListView.setExpandItem(-1, null);
                    backHand(position);
                }
            });
            messageDialog.show();
        }
    }

    /**
     * Returns the row currently expanded in the list, or null when none is expanded.
     */
    private CtpTradePanelPositionModel getExpandPositionData() {
        final CtpTradePanelPositionModel item = mListView.getExpandData();
        if (item == null) {
            return null;
        }
        return item;
    }

    /**
     * Builds a reverse order for one position: it needs a non-empty account id and a cached quote
     * whose detail has both price and volume entries, otherwise it returns, with a "waiting for
     * quote" toast in the quote cases. A Long position is reversed with Sell at the first detail
     * price, a Short one with Buy.
     */
    private void backHand(CtpTradePanelPositionModel model) {
        TradingAccountInfo accountInfo = CtpTradeHelper.getAccountInfo(model.getInstrumentId(), getContext());
        if (StringUtils.isEmpty(accountInfo.getAccountId())) {
            return;
        }
        UPMarketData upMarketData = getMarketData(model.getCode());
        if (upMarketData == null) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }
        UPMarketData.KlineData detail = upMarketData.detail;
        if (detail == null || detail.volumeArray.length == 0 || detail.priceArray.length == 0) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }

        double price = upMarketData.detail.priceArray[0];
        // Sell closes a Long position; the same direction is later used by openPosition to open
        // the opposite side.
        UPCTPTradeConstant.UPCTPDirectionType direction = UPCTPTradeConstant.UPCTPDirectionType.Sell;
        if (model.getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Short) {
            price = upMarketData.detail.volumeArray[0];
            direction = UPCTPTradeConstant.UPCTPDirectionType.Buy;
        }
        RspUserLoginData loginData = TradeApi.getLoginData(getContext(), CtpTradeUtils.tradeType);
        // The front id, session id and next sequence are joined with spaces into orderSysId before
        // the order is filled.
        String orderSysId = loginData.frontId + " " + loginData.sessionId + " " + CtpTradeUtils.nextSequence(false);
        CtpOrderModel order = new CtpOrderModel();
        // A limit, good-for-day order for the whole available volume; its offset flag says Open
        // because this object also feeds openPosition, while submitData chooses the close flags
        // itself.
        order.setOrderType(1);
        order.setPrice(price);
        order.setInstrumentId(model.getInstrumentId());
        order.setOrderRef(CtpTradeUtils.setSequence(accountInfo.getUserId()));
        order.setDirection(direction);
        order.setOffsetFlag(UPCTPTradeConstant.UPCTPOffsetFlagType.Open);
        order.setVolume(model.getAvailablePosition());
        order.setPriceType(UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice);
        order.setTimeCondition(UPCTPTradeConstant.UPCTPTimeConditionType.GFD);
        order.setExchangeId(accountInfo.getExchangeId());
        submitData(order, orderSysId, model);
    }

    /**
     * Sends the closing orders: the yesterday part with Close and the rest with closeToday, which
     * is CloseToday only when the exchange id is "SHFE" and Close otherwise. With 5 available and
     * 2 yesterday, one order closes 2 and another closes 3, and openPosition runs from the second
     * callback only.
     */
    private void submitData(final CtpOrderModel order, String orderSysId, final CtpTradePanelPositionModel model) {
        UPCTPTradeConstant.UPCTPOffsetFlagType close;
        UPCTPTradeConstant.UPCTPOffsetFlagType closeToday;
        if (order.getExchangeId().equals("SHFE")) {
            close = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
            closeToday = UPCTPTradeConstant.UPCTPOffsetFlagType.CloseToday;
        } else {
            close = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
            closeToday = close;
        }

        // The yesterday order opens the reverse position itself only when the yesterday volume
        // equals the whole available volume, since then no today order follows.
        if (model.getYdPosition() > 0) {
            TradeApi.insertLimitOrder(getContext(),
                    CtpTradeUtils.tradeType,
                    CtpTradeUtils.tradePort,
                    CtpTradeUtils.nextSequence(false),
                    TradeApi.getBrokerId(getContext(), CtpTradeUtils.tradeType),
                    model.getInvestorId(),
                    order.getExchangeId(),
                    order.getDirection(),
                    order.getInstrumentId(),
                    close,
                    model.getYdPosition(),
                    order.getPrice(),
                    order.getPriceType(),
                    new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            if (response.isRequestSuccess()) {
                                if (response.isResultSuccess()) {
                                    showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                    if (model.getAvailablePosition() - model.getYdPosition() == 0) {
                                        openPosition(order);
                                    }
                                } else {
                                    showToast(response.getErrorMessage());
                                }

                            } else {
                                showToast(response.getErrorMessage());
                            }
                        }
                    });
        }
        // Sent right after the yesterday order without waiting for its answer; its success is what
        // triggers the opening order whenever a today part exists.
        if (model.getAvailablePosition() - model.getYdPosition() > 0) {
            TradeApi.insertLimitOrder(getContext(),
                    CtpTradeUtils.tradeType,
                    CtpTradeUtils.tradePort,
                    CtpTradeUtils.nextSequence(false),
                    TradeApi.getBrokerId(getContext(), CtpTradeUtils.tradeType),
                    model.getInvestorId(),
                    order.getExchangeId(),
                    order.getDirection(),
                    order.getInstrumentId(),
                    closeToday,
                    model.getAvailablePosition() - model.getYdPosition(),
                    order.getPrice(),
                    order.getPriceType(),
                    new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            if (response.isRequestSuccess()) {
                                if (response.isResultSuccess()) {
                                    showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                    openPosition(order);
                                } else {
                                    showToast(response.getErrorMessage());
                                }

                            } else {
                                showToast(response.getErrorMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Sends the opening half of a reverse with the order's direction, volume and price; success is
     * silent and only a failed request or result shows its error message.
     */
    public void openPosition(CtpOrderModel order) {
        TradeApi.insertLimitOrder(getContext(),
                CtpTradeUtils.tradeType,
                CtpTradeUtils.tradePort,
                CtpTradeUtils.nextSequence(false),
                TradeApi.getBrokerId(getContext(), CtpTradeUtils.tradeType),
                order.getInvestorId(),
                order.getExchangeId(),
                order.getDirection(),
                order.getInstrumentId(),
                UPCTPTradeConstant.UPCTPOffsetFlagType.Open,
                order.getVolume(),
                order.getPrice(),
                order.getPriceType(),
                new ResponseCallback<UPCTPTradeSimpleOrder>() {
                    @Override
                    public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                        if (response.isRequestSuccess()) {
                            if (!response.isResultSuccess()) {
                                showToast(response.getErrorMessage());
                            }
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (isAdded()) {
            refresh();
        }
    }

    @Override
    public void closeroadcast() {
        super.closeroadcast();
        if (mReceiverss != null) {
            getContext().unregisterReceiver(mReceiverss);
            mReceiverss = null;
        }
    }

    /**
     * Collapses the expanded row, if any, while the fragment is attached; setExpandItem(-1, null)
     * is the collapse call used throughout.
     */
    public void closeExpand() {
        if (isAdded()) {
            MarketFixedColumnView<CtpTradePanelPositionModel> listView = mListView;
            if (listView != null && listView.getExpandData() != null) {
                mListView.setExpandItem(-1, null);
            }
        }
    }

    @Override
    public void InverstorPositionLoad(boolean isfail) {
        super.InverstorPositionLoad(isfail);
        if (isAdded() && !isfail) {
            showLoadingView();
        }
    }

    /**
     * Updates the list on the main thread. The loading view is shown only for the first delivery. An empty
     * list clears models and shows the empty state, instead of keeping old rows.
     */
    @Override
    public void getInvestorPosition(List<CtpTradePanelPositionModel> data) {
        super.getInvestorPosition(data);
        CtpTradeThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isFirst) {
                    showLoadingView();
                    isFirst = false;
                }
                // A non-empty list goes through addTotalData, which may still filter every row out
                // and show the empty state itself.
                if (data.size() != 0) {
                    isFitstLoad = true;
                    addTotalData(data);
                } else {
                    if (models != null && models.size() != 0) {
                        models.clear();
                    }
                    mListView.setData(null);
                    showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                }
            }
        });
    }

    // Converts the query result on a worker thread
    private void getInvestorPositionListData(final Response<List<InvestorPositionData>> response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CtpTradePanelPositionModel> list = CtpTradeHelper.toPositionModels(getContext(), response);
                getInvestorPosition(list);
            }
        }).start();
    }

    /**
     * Keeps only positions in an option market, further limited to codes accepted by isCffexCode
     * when type_zzs is 1. A non-empty result replaces models, is shown, gets its quotes subscribed
     * and, in mode 1, triggers getPlCalc; an empty one clears models and shows the empty text.
     */
    private void addTotalData(List<CtpTradePanelPositionModel> data) {
        List<CtpTradePanelPositionModel> filterData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (CtpTradeHelper.isOptionMarket(data.get(i).getMarket())) {
                if (type_zzs == 1) {
                    if (CtpTradeHelper.isCffexCode(data.get(i).getCode())) {
                        filterData.add(data.get(i));
                    }
                } else {
                    filterData.add(data.get(i));
                }

            }
        }

        List<CtpTradePanelPositionModel> resultData = new ArrayList<>();
        resultData.addAll(filterData);
        for (int j = 0; j < filterData.size(); j++) {
            filterData.get(j).getPosition();
            filterData.get(j).getAvailablePosition();
            filterData.get(j).getProfit();
            filterData.get(j).getAmount();
        }
        // Filtering can empty a non-empty response, for example when every position is a futures
        // one, so this check repeats the empty handling of getInvestorPosition.
        if (resultData.size() == 0) {
            if (models != null) {
                models.clear();
            }
            mListView.setData(null);
            showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
        } else {
            models = resultData;
            setDataList(resultData);
            getStockHqData(models);
            if (isFirstPlac) {
                getPlCalc();
            }
        }
    }

    @Override
    public void onItemClick(List<CtpTradePanelPositionModel> list, int position) {
        super.onItemClick(list, position);
    }

    private BroadcastReceiver mReceiverss;

    /**
     * The receiver is registered on every start; registerReceiver skips creating a second one
     * while the field is still set.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
    }

    /**
     * Creates and registers the receiver once; every branch first returns if the fragment is
     * detached, because they touch the list and resources.
     */
    private void registerReceiver() {
        if (mReceiverss == null) {
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (!isAdded()) {
                        return;
                    }
                    if (intent.getAction().equals(CtpTradeUtils.tradeListRefreshAction2)) {
                        // A refresh is run when the "refresh" extra is 0 or the global refreshMode
                        // is 0, and only if the "content" extra equals this fragment's context
                        // string, so a broadcast refreshes just the list of the screen it names.
                        if (intent.getIntExtra("refresh", 0) == 0 || CtpTradeOptionState.refreshMode == 0) {
                            String content = intent.getStringExtra("content");
                            if (content.equals(getContext().toString())) {
                                refresh();
                            }
                        }
                    } else if (intent.getAction().equals(CtpTradeUtils.positionStartAction)) {
                        // If no data arrived before the position start signal, the empty text is
                        // shown once; isFirst then stops getInvestorPosition from showing the
                        // loading view later.
                        if (isFirst) {
                            showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                            isFirst = false;
                        }
                    } else if (intent.getAction().equals(CtpTradeUtils.closeExpandAction)) {
                        if (mListView != null && mListView.getExpandData() != null) {
                            mListView.setExpandItem(-1, null);
                        }
                    } else if (intent.getAction().equals(CtpTradeUtils.panelShowAction)) {
                        boolean isShow = intent.getBooleanExtra("isshow", true);
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("UP_CTP_ACTION_RTNORDER");
            filter.addAction(CtpTradeUtils.tradeListRefreshAction2);
            filter.addAction(CtpTradeUtils.positionStartAction);
            filter.addAction(CtpTradeUtils.closeExpandAction);
            filter.addAction(CtpTradeUtils.panelShowAction);
            getContext().registerReceiver(mReceiverss, filter);
        }
    }

    /**
     * Public entry used by the receiver, pull-to-refresh and view recreation; it does nothing once
     * the fragment is detached.
     */
    public void refresh() {
        if (isAdded()) {
            tradeQryInvestorPosition();
        }
    }

    /**
     * Runs the position query under the BlockingLoader key "tradeQryInvestorPosition_option" and
     * then on the trade thread pool, with null for both filter arguments. Non-empty data goes on
     * to conversion, an empty success clears the list and shows the empty text, a failed request
     * is only logged, and a failed result does nothing.
     */
    private void tradeQryInvestorPosition() {
        BlockingLoader.load("tradeQryInvestorPosition_option", true, new BlockingLoader.Callback() {
            @Override
            public void onLoaded(String key) {
                CtpTradeThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        TradeApi.queryInvestorPosition(getContext(),
                                CtpTradeUtils.tradeType,
                                CtpTradeUtils.tradePort,
                                TradeApi.getBrokerId(getContext(), CtpTradeUtils.tradeType),
                                null,
                                null,
                                new ResponseCallback<List<InvestorPositionData>>() {
                                    @Override
                                    public void onResponse(Response<List<InvestorPositionData>> response) {
                                        if (response.isRequestSuccess()) {
                                            if (response.isResultSuccess()) {
                                                if (response.getData() != null && response.getData().size() != 0) {
                                                    getInvestorPositionListData(response);
                                                } else {
                                                    mListView.setData(null);
                                                    showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                                                }
                                            }
                                        } else {
                                            LogUtils.log(getContext(), "CtpTrade", response.getErrorMessage());
                                        }
                                    }
                                });
                    }
                });
            }
        });
    }

    @Override
    public void sortData(List<CtpTradePanelPositionModel> data, int titleResId, int sortType) {

    }

    @Override
    public void startRefreshData(int listVisibleToUserHint) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void loginOut() {
        super.loginOut();
        if (isAdded()) {
            setDataList(null);
            models = null;
        }
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_list_change_expand_item, parent, false);
        v.findViewById(R.id.up_ctp_trade_list_change_expand_hq).setOnClickListener(this);
        v.findViewById(R.id.up_ctp_trade_list_change_expand_fs).setOnClickListener(this);
        return v;

    }

    /**
     * Only in mode 1: builds one entry per shown position with its volume, its code plus ".cffex"
     * and the fixed bs value, stores the list through CtpTradeHelper.setCalcBeans and sends
     * "ACTION_PLAC_GET_DATA". The intent has no extras, so the list only travels through the
     * helper, and an empty models list still stores an empty list and broadcasts.
     */
    public void getPlCalc() {
        if (type_zzs == 1) {
            List<PlCalcReauestBean.ParamBean.ListBean> listBeans = new ArrayList<>();
            if (models != null && models.size() != 0)
                for (int i = 0; i < models.size(); i++) {
                    PlCalcReauestBean.ParamBean.ListBean bean = new PlCalcReauestBean.ParamBean.ListBean();
                    bean.setNum(models.get(i).getPosition());
                    bean.setCode(models.get(i).getCode() + ".cffex");
                    bean.setBs(0xFF);
                    listBeans.add(bean);
                }
            CtpTradeHelper.setCalcBeans(listBeans);
            Intent mIntent = new Intent("ACTION_PLAC_GET_DATA");
            getContext().sendBroadcast(mIntent);
        }

    }

    /**
     * 向行情订阅数据
     */
    private void getStockHqData(List<CtpTradePanelPositionModel> data) {
        // Market and code lists are built in parallel, so index i of both describes the same
        // position.
        List<Integer> market = new ArrayList<>();
        List<String> code = new ArrayList<>();
        MarketParams params = new MarketParams();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                market.add(data.get(i).getMarket());
                code.add(data.get(i).getCode());
            }
        }
        params.setMarketCodes(market, code);
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        } else {
            // Each result stores every quote under its code and then re-sets models, which binds
            // the rows again so columns 3 to 6 use the new prices; empty results and results after
            // detach are ignored.
            mMonitor.startMonitor(0, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (result.getDataList().size() == 0) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }
                    List<UPMarketData> upMarketDataList = result.getDataList();
                    for (int i = 0; i < upMarketDataList.size(); i++) {
                        UPMarketData quoteBase = upMarketDataList.get(i);
                        hqdata.put(quoteBase.code, quoteBase);
                    }

                    if (models != null) {
                        setDataList(models);
                    }
                }
            });
        }
    }

    /**
     * Returns the cached quote for a code; a null code gives null, and a code whose quote has not
     * arrived yet also gives null, which the bind code shows as "--".
     */
    public UPMarketData getMarketData(String key) {
        if (key != null) {
            return hqdata == null && hqdata.size() == 0 ? null : hqdata.get(key);
        } else {
            return null;
        }
    }

    public double mCCYK;

    //计算浮动盈亏总和
    private void calculation() {
        double cb;
        double sjyk;
        mCCYK = 0;
        for (int i = 0; i < models.size(); i++) {
            if (hqdata == null || hqdata.size() == 0) {
                return;
            }
            QuoteBase upMarketData = hqdata.get(models.get(i).getCode());
            if (upMarketData == null || upMarketData.price == 0) {
                continue;
            }
            cb = models.get(i).getPositionCost() / (upMarketData.lotSize * models.get(i).getPosition());

            if (models.get(i).getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {//多
                sjyk = (upMarketData.price - cb) * models.get(i).getPosition() * upMarketData.lotSize;
            } else {
                sjyk = (cb - upMarketData.price) * models.get(i).getPosition() * upMarketData.lotSize;
            }
            mCCYK = mCCYK + sjyk;
        }
    }
}
