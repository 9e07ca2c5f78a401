/*
 * Lists the legs of a position-closing plan in a table with a fixed name column, and lets the user
 * expand one row to choose a price and send a closing order for that leg. getPCFA keeps the rows,
 * draws them and asks MarketClient for quotes, which are cached in hqdata and trigger a redraw.
 * onItemClick records the expanded contract in mCkickCode. nowPriceType, old_type, oldPrice and
 * precese are shared by the text watcher, the step buttons, the keyboard keys and order building.
 * The order button opens a confirmation dialog whose positive button calls tradeOrderInsert.
 */
package com.velrodor.ctptrade.option.ui.liquidation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.ctptrade.R;
import com.velrodor.ctptrade.option.model.PosStrategyResultModel;
import com.velrodor.ctptrade.tradingpanel.CtpTradeFixedBaseFragment;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.MarketDataFormatter;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 平仓方案
 */
public class OptionLiquidationingplanFragment extends CtpTradeFixedBaseFragment<PosStrategyResultModel.DataBean.ListBean> {

    /**
     * Quote client; initView creates it, and getHqData reuses it, issuing a request only when it
     * already exists.
     */
    private MarketClient mMonitor;
    /**
     * Latest quote per contract, keyed by UPMarketData.code and filled by getHqData's callback;
     * getMarketData looks entries up by the text before the first dot of a contract code.
     */
    private HashMap<String, UPMarketData> hqdata = new HashMap<>();
    private KeyboardManager mKeyboardManager_price;
    private TextView mKeyBoardCMinhangePriceTv; // 最小变动
    private TextView mKeyBoardUpPrice;
    private TextView mKeyBoardDownPrice;
    /**
     * Active price mode for the expanded row. It becomes TYPE_CUSTOM whenever the price box holds
     * text or a step button is used, and is read by setCommissonData, the order-price helpers and
     * tradeOrderInsert.
     */
    private int nowPriceType = TYPE_RIVAL_PRICE;
    /**
     * Number typed or stepped into the price box; reset to 0 when the box is emptied, and used as
     * the order price whenever the box has text.
     */
    private double oldPrice = 0.00; //自定义价格
    /**
     * Last preset mode chosen on the keyboard; the text watcher falls back to it when the box is
     * cleared while in custom mode.
     */
    private int old_type = TYPE_RIVAL_PRICE;
    // 展开项的合约代码
    private String mCkickCode;
    /**
     * Rows last passed to getPCFA; the expand view reads direction (getBs) and quantity (getNum)
     * from it by position, and it is redrawn when quotes arrive.
     */
    private List<PosStrategyResultModel.DataBean.ListBean> model;
    private int mClicknum;
    /**
     * Expand view from the latest onCreateExpandView; getClear only resets old_type once this is
     * non-null.
     */
    private View mExpanview;
    /**
     * Price-mode codes stored in nowPriceType and old_type.
     */
    private static final int TYPE_QUEUING_PRICE = 0; // 排队价(0)
    private static final int TYPE_RIVAL_PRICE = 1; // 对手价(1)
    private static final int TYPE_MARKET_VALUE = 2; // 市价(2)
    private static final int TYPE_LATEST_PRICE = 3; //最新价(3)
    private static final int TYPE_CUSTOM = 4; //自定义(4)
    /**
     * Decimal places of the expanded contract, copied from marketData.precision in getCommCode.
     * The text watcher rejects more decimals than this, and a value of 0 rejects any decimal
     * point. It stays 0 until a quote has been seen.
     */
    private int precese; //小数位数


    /**
     * Returns the text before the first dot, or the whole code when it has no dot; "AB12.X" gives
     * "AB12". A string made only of dots splits to an empty array and yields "".
     */
    public String getCodeName(String lytType) {
        String lty_code = "";
        String[] split = lytType.split("\\.");
        if (split.length != 0) {
            lty_code = split[0];
        }
        return lty_code;
    }

    /**
     * Looks up the quote for the contract in mCkickCode by the text before its first dot; returns
     * null when no quote is cached for it.
     */
    private UPMarketData getMarketDataSplit(String lytType) {
        UPMarketData marketData = null;
        String lty_code = "";
        String[] split = mCkickCode.split("\\.");
        if (split.length != 0) {
            lty_code = split[0];
            marketData = getMarketData(lty_code);
            return marketData;
        }
        return null;
    }

    /**
     * Needs mKeyboardManager_price, which exists only after onCreateExpandView has run.
     */
    private void closeKeyboard() {
        mKeyboardManager_price.hide();
    }


    /**
     * 在键盘头部显示最小变动价位及上下价格
     */
    public void getKeyBoardPrice(UPMarketData marketData) {
        // The minimum-change label shows a fixed 0.20 formatted to the contract's precision; the
        // other two labels take the pre-settlement and settlement texts from MarketDataFormatter.
        mKeyBoardCMinhangePriceTv.setText(NumberFormatter.format(0.20, marketData.precision));
        mKeyBoardUpPrice.setText(MarketDataFormatter.getPreSettlementText(marketData));
        mKeyBoardDownPrice.setText(MarketDataFormatter.getSettlementText(marketData));
    }

    /**
     * Steps the price box up by 0.2 and switches to custom mode. It starts from the box text, or
     * from the latest price text when the box is empty. At or above 99999999 only a toast is
     * shown. Example: the box holds "3.4", which becomes 3.6 before formatting; the box's text
     * watcher then stores the new text in oldPrice.
     */
    private void priceAdd(UPMarketData marketData, EditText edit) {
        nowPriceType = TYPE_CUSTOM;
        String trim = edit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            oldPrice = Double.parseDouble(MarketDataFormatter.getLastPriceText(marketData));
        } else {
            oldPrice = Double.parseDouble(trim);
        }

        if (oldPrice >= 99999999) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_price_max_tips));
        } else {
            oldPrice = oldPrice + 0.2;
            edit.setText(NumberFormatter.format(oldPrice, marketData.precision));
        }
    }

    /**
     * Steps the price box down by 0.2 in custom mode, starting from the box text or from the
     * latest price when the box is empty. The box is left unchanged when the result would be zero
     * or less: from 0.2 nothing happens, while 1.0 becomes 0.8.
     */
    private void priceLess(UPMarketData marketData, EditText edit) {
        nowPriceType = TYPE_CUSTOM;
        String trim = edit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            oldPrice = Double.parseDouble(MarketDataFormatter.getLastPriceText(marketData));
        } else {
            oldPrice = Double.parseDouble(trim);
        }
        if (oldPrice - 0.2 <= 0.00) {
        } else {
            oldPrice = oldPrice - 0.2;
            edit.setText(NumberFormatter.format(oldPrice, marketData.precision));
        }
    }


    /**
     * Fills the reference-price label for a preset mode and clears the box, so the hint names the
     * mode and the text watcher shows the label again. In custom mode nothing changes, so a typed
     * price survives a redraw. For direction 1, queuing uses the buy-side price and rival the sell
     * side. Other directions swap them, and latest uses the last price either way. Each colour
     * compares the shown price with bidPrice2.
     */
    private void setCommissonData(UPMarketData marketData, int direction, TextView mCommissonTv, EditText edit) {

        if (nowPriceType == TYPE_CUSTOM) {
            return;
        }
        if (nowPriceType == TYPE_QUEUING_PRICE) {
            edit.setHint(getResources().getString(R.string.up_ctp_trade_panel_queuing_price));
            edit.setText("");
            if (direction == 1) {
                mCommissonTv.setText(MarketDataFormatter.getBuyPriceText(marketData));
                mCommissonTv.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getBuyPrice(marketData), marketData.bidPrice2));
            } else {
                mCommissonTv.setText(MarketDataFormatter.getSellPriceText(marketData));
                mCommissonTv.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getSellPrice(marketData), marketData.bidPrice2));
            }
        } else if (nowPriceType == TYPE_RIVAL_PRICE) {
            edit.setHint(getResources().getString(R.string.up_ctptrade_panel_counterparty_price));
            edit.setText("");
            if (direction == 1) {
                mCommissonTv.setText(MarketDataFormatter.getSellPriceText(marketData));
                mCommissonTv.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getSellPrice(marketData), marketData.bidPrice2));
            } else {
                mCommissonTv.setText(MarketDataFormatter.getBuyPriceText(marketData));
                mCommissonTv.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getBuyPrice(marketData), marketData.bidPrice2));
            }
        } else if (nowPriceType == TYPE_LATEST_PRICE) {
            edit.setHint(getResources().getString(R.string.up_ctp_trade_panel_new_price));
            edit.setText("");
            if (direction == 1) {
                //不同的是 改为最新价
                mCommissonTv.setText(MarketDataFormatter.getLastPriceText(marketData));
                mCommissonTv.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getLastPrice(marketData), marketData.bidPrice2));
            } else {
                mCommissonTv.setText(MarketDataFormatter.getLastPriceText(marketData));
                mCommissonTv.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getLastPrice(marketData), marketData.bidPrice2));
            }
        }
    }

    private String getNowPrice(int precees) {
        if (nowPriceType == TYPE_CUSTOM) {
            return NumberFormatter.format(oldPrice, precees);
        } else if (nowPriceType == TYPE_QUEUING_PRICE) {
            return "排队价";
        } else if (nowPriceType == TYPE_RIVAL_PRICE) {
            return "对手价";
        } else if (nowPriceType == TYPE_LATEST_PRICE) {
            return "最新价";
        } else {
            return "";
        }
    }


    /**
     * Numeric order price: oldPrice when the box holds text, otherwise the reference-price label
     * parsed as a double, so the label must hold a plain number whenever the box is empty.
     */
    private double getNowPrice(EditText edit, TextView mCommissonTv) {
        String c = edit.getText().toString().trim();
        if (!TextUtils.isEmpty(c)) {
            return oldPrice;
        } else {
            String s = mCommissonTv.getText().toString().trim();
            double price = Double.parseDouble(s);
            return price;
        }
    }

    /**
     * Display text of the order price at the given precision: oldPrice in custom mode, otherwise
     * the value from the two-argument getNowPrice, formatted with NumberFormatter.
     */
    private String getNowPrice(int precees, EditText edit, TextView mCommissonTv) {
        if (nowPriceType == TYPE_CUSTOM) {
            return NumberFormatter.format(oldPrice, precees);
        } else {
            double nowPrice = getNowPrice(edit, mCommissonTv);
            return NumberFormatter.format(nowPrice, precees);
        }
    }

    /**
     * Requests quotes for every row. Each code's text before its first dot goes through
     * CtpTradeHelper.getPanelInfo, which gives the market type and code sent in the request. If
     * mMonitor is null it is only created, and no request is made on that call. The callback
     * ignores empty results and any result that arrives after the fragment is detached. Otherwise
     * it stores each quote in hqdata and redraws the rows, so the expand view reads fresh prices.
     */
    private void getHqData(List<PosStrategyResultModel.DataBean.ListBean> models) {
        MarketParams klineParams = new MarketParams();
        List<Integer> mktTypeList = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            String code = models.get(i).getCode();
            String[] split = code.split("\\.");
            com.velrodor.ctptrade.tradingpanel.TradingAccountInfo accountInfo = CtpTradeHelper.getPanelInfo(split[0], getContext());
            mktTypeList.add(accountInfo.getMarketType());
            codeList.add(accountInfo.getCode());
        }
        klineParams.addCodes(mktTypeList, codeList);
        if (null == mMonitor) {
            mMonitor = new MarketClient(getContext());
        } else {
            mMonitor.requestKline(0, klineParams, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (result.getMarketData().size() == 0) {
                        return;
                    }
                    if (isAdded()) {
                        List<UPMarketData> marketData = result.getMarketData();
                        for (int i = 0; i < marketData.size(); i++) {
                            UPMarketData data = marketData.get(i);
                            hqdata.put(data.code, data);
                        }
                        if (model != null) {
                            setDataList(model);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the cached quote for a key, or null for a null key or a key with no entry.
     */
    public UPMarketData getMarketData(String codeName) {
        if (codeName == null) {
            return null;
        }
        if (hqdata == null && (hqdata.size() == 0)) {
            return null;
        } else {
            return hqdata.get(codeName);
        }
    }

    /**
     * Entry point for new plan rows. The list is kept in model and drawn at once with whatever
     * quotes are cached; getHqData then fetches quotes and redraws when they arrive.
     */
    @Override
    public void getPCFA(List<PosStrategyResultModel.DataBean.ListBean> model) {
        super.getPCFA(model);
        this.model = model;
        setDataList(model);
        getHqData(model);
    }

    @Override
    public List<Integer> getListTitles() {
        return CtpTradeListUtils.getSimpleOpeningColumns();
    }

    /**
     * Creates the quote client before any rows arrive, so the first getPCFA can issue a request,
     * and shows the empty view until rows are set.
     */
    @Override
    public void initView(View root) {
        super.initView(root);
        mMonitor = new MarketClient(getContext());
        showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
    }

    @Override
    public void sortData(List<PosStrategyResultModel.DataBean.ListBean> list, int column, int type) {

    }

    /**
     * Inflates the fixed name cell and sizes it with the width of the first title column.
     */
    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View fixedView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parent, false);
        fixedView.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return fixedView;
    }

    /**
     * Shows only the contract text before its first dot and lets TradeViewUtils size the text by
     * its length.
     */
    @Override
    public void onBindFixedView(View itemView, PosStrategyResultModel.DataBean.ListBean item, int position) {
        super.onBindFixedView(itemView, item, position);
        TextView mNameTv = (TextView) itemView.findViewById(R.id.up_market_name);
        mNameTv.setText(getCodeName(item.getCode()));
        TradeViewUtils.setColumnTextSizeByLength(mNameTv, getContext());
    }

    /**
     * Column width as a share of screen width: 0.3 for the contract name, 0.15 for long/short and
     * 0.25 for the rest. On a 1080-pixel screen these are 324, 162 and 270 pixels. Height fills
     * the parent.
     */
    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int column) {
        final float values;
        if (column == R.id.up_trade_panel_contract_name) {
            values = 0.3f;
        } else if (column == R.id.up_ctptrade_panel_long_and_short) {
            values = 0.15f;
        } else if (column == R.id.up_ctptrade_panel_ccjj_text) {
            values = 0.25f;
        } else if (column == R.id.up_ctptrade_panel_yljc_text) {
            values = 0.25f;
        } else {
            values = 0.25f;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * values), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the expand view and a price keyboard bound to its edit box. The keyboard and its
     * header labels are stored in fields, so other methods act on the views from the most recent
     * call. The text watcher turns typed text into oldPrice and custom mode, and falls back to
     * old_type when the box is emptied.
     */
    @Override
    public View onCreateExpandView(final Context context, ViewGroup parent) {
        mExpanview = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_pcfa_plan_expand_item, parent, false);
        mKeyboardManager_price = new KeyboardManager(getContext(), getActivity().getWindow());
        final EditText priceEdit = mExpanview.findViewById(R.id.up_ctp_trade_open_price_ed);
        mKeyboardManager_price.bindEditText(priceEdit);
        final TextView commissionView = ((TextView) mExpanview.findViewById(R.id.up_ctp_open_commission));
        priceEdit.post(new Runnable() {
            @Override
            public void run() {
                mKeyboardManager_price.show(17);
                mKeyboardManager_price.hide();
            }
        });
        // Focus and click both open the keyboard when it is hidden, so tapping a box that already
        // has focus still brings it up.
        priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (!mKeyboardManager_price.isShowing()) {
                        mKeyboardManager_price.show(17);
                    }
                }
            }
        });
        priceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mKeyboardManager_price.isShowing()) {
                    mKeyboardManager_price.show(17);
                }

            }
        });
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = editable.toString().trim();
                // pos is taken once, before the edits below, so later deletes at pos refer to the
                // text as it was first seen.
                int pos = trim.indexOf(".");

                // A leading "." is deleted, so ".5" becomes "5".
                if (pos == 0) {
                    editable.delete(pos, pos + 1);
                }
                // An emptied box shows the reference label again, drops the custom price and
                // returns to the last preset mode.
                if (editable.length() == 0) {
                    commissionView.setVisibility(View.VISIBLE);
                    oldPrice = 0.00;
                    if (nowPriceType == TYPE_CUSTOM) {
                        nowPriceType = old_type;
                    }
                } else {
                    // Any text counts as a custom price, so the reference label is hidden.
                    commissionView.setVisibility(View.GONE);
                    nowPriceType = TYPE_CUSTOM;
                    try {
                        int max_length = TradeFormatter.decimalPlaces(editable.toString().trim());
                        // Edits made to editable inside afterTextChanged call this watcher again,
                        // so each correction is rechecked on the new text. With zero decimals
                        // allowed, the point is removed and a toast is shown: "12.5" becomes
                        // "125".
                        if (precese == 0 && pos != -1) {
                            editable.delete(pos, pos + 1);
                            showToast(getResources().getString(R.string.up_ctp_no_decimals));
                        }
                        // When TradeFormatter.decimalPlaces reports more places than precese, the
                        // last character is removed and a toast names the allowed count.
                        if (max_length > precese) {
                            editable.delete(editable.length() - 1, editable.length());
                            showToast(getResources().getString(R.string.up_ctp_no_decimals_ws, precese));
                        }
                        //以0开头且第二位不是小数点时去掉开头的0
                        if (editable.toString().length() > 1 && String.valueOf(editable.toString().charAt(0)).equals("0") && !String.valueOf(editable.toString().charAt(1)).equals(".")) {
                            // A leading 0 not followed by "." is removed, so "05" becomes "5"
                            // while "0.5" stays.
                            editable = editable.delete(0, 1);
                        }
                        // The cleaned text becomes oldPrice. Text that fails to parse leaves
                        // oldPrice as it was, because the exception is swallowed.
                        double total = Double.parseDouble(editable.toString().trim());
                        oldPrice = total;
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Header shown above the keyboard; getKeyBoardPrice fills its three labels.
        View mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_price_keyboard_head_layout, null);
        mKeyBoardCMinhangePriceTv = mHeadView.findViewById(R.id.up_ctp_min_change_price);
        mKeyBoardUpPrice = mHeadView.findViewById(R.id.up_ctp_price_up);
        mKeyBoardDownPrice = mHeadView.findViewById(R.id.up_ctp_price_down);
        mKeyboardManager_price.setHeaderView(mHeadView);
        return mExpanview;
    }


    /**
     * Wires the expanded row's controls to the row at position and refreshes its reference price.
     * The order button reads direction and quantity from model, and the step buttons move the box
     * by 0.2. The keyboard's function keys choose a preset mode. The keyboard listener is replaced
     * on each bind, so it acts on the most recently bound row's views.
     */
    @Override
    public void onBindExpandView(View expandView, final PosStrategyResultModel.DataBean.ListBean item, final int position) {
        super.onBindExpandView(expandView, item, position);
        final TextView commissionView = ((TextView) expandView.findViewById(R.id.up_ctp_open_commission));
        final EditText priceEdit = ((EditText) expandView.findViewById(R.id.up_ctp_trade_open_price_ed));
        FrameLayout leftPrice = expandView.findViewById(R.id.up_left_price);
        FrameLayout rightPrice = expandView.findViewById(R.id.up_right_price);
        View openBuy = expandView.findViewById(R.id.up_ctp_option_xd);
        openBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Direction and quantity are read from model at this position, so model must still
                // match the list on screen.
                int direction = model.get(position).getBs();
                int num = model.get(position).getNum();
                UPMarketData marketDataSplit = getMarketDataSplit(mCkickCode);
                // Nothing happens until a quote for the contract is cached. The price string is
                // only for display in the dialog; the double is what gets ordered.
                if (marketDataSplit == null) {
                } else {
                    if (getMarketDataSplit(mCkickCode) != null) {
                        String nowPrice = getNowPrice(marketDataSplit.precision, priceEdit, commissionView);
                        tradeEvenConfirmDialog(direction, getCodeName(mCkickCode), nowPrice, num, getNowPrice(priceEdit, commissionView));
                    }
                }
            }
        });
        leftPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPMarketData marketData = getMarketDataSplit(mCkickCode);
                if (marketData != null) {
                    priceLess(marketData, priceEdit);
                }
            }
        });
        rightPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPMarketData marketData = getMarketDataSplit(mCkickCode);
                if (marketData != null) {
                    priceAdd(marketData, priceEdit);
                }
            }
        });
        mKeyboardManager_price.setFunctionKeyListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onValueKeyClick(String value) {

            }

            @Override
            public void onFunctionKeyClick(int keyCode) {
                // 2、9：收起输入；12：对手价；13：排队价；15：最新价
                if (2 == keyCode || 9 == keyCode) {
                    // Clearing focus ends input; the typed price and the mode stay as they are.
                    priceEdit.clearFocus();
                } else if (keyCode == 13) {
                    // Choosing a preset makes it both the current mode and the fallback for an
                    // emptied box. The keyboard is then hidden and the reference price redrawn,
                    // which also clears the box.
                    nowPriceType = TYPE_QUEUING_PRICE;
                    old_type = TYPE_QUEUING_PRICE;
                    mKeyboardManager_price.hide();
                    getCommCode(position, commissionView, priceEdit);
                } else if (keyCode == 12) {
                    nowPriceType = TYPE_RIVAL_PRICE;
                    old_type = TYPE_RIVAL_PRICE;
                    mKeyboardManager_price.hide();
                    getCommCode(position, commissionView, priceEdit);
                } else if (keyCode == 15) {
                    nowPriceType = TYPE_LATEST_PRICE;
                    old_type = TYPE_LATEST_PRICE;
                    mKeyboardManager_price.hide();
                    getCommCode(position, commissionView, priceEdit);
                }
            }
        });
        // First fill of the reference label and keyboard header for this row.
        getCommCode(position, commissionView, priceEdit);
    }


    /**
     * 根据当前价格类型刷新委托价显示
     */
    private void getCommCode(int position, TextView commissionView, EditText
            priceEdit) {
        // Refreshes the expanded row from the cached quote for the first dot segment of
        // mCkickCode. Without a quote it returns and leaves the views as they are. Otherwise it
        // sets precese, which the text watcher uses for decimal checks.
        String lty_code = "";
        String[] split = mCkickCode.split("\\.");
        if (split.length != 0) {
            lty_code = split[0];
            UPMarketData marketData = null;
            marketData = getMarketData(lty_code);
            if (marketData == null) {
                return;
            } else {
                int direction = model.get(position).getBs();
                precese = marketData.precision;
                setCommissonData(marketData, direction, commissionView, priceEdit);
                getKeyBoardPrice(marketData);
            }
        }
    }

    /**
     * Index 2 shows the row price with two decimals and index 3 its quantity; other indexes leave
     * the cell unchanged.
     */
    private void updateView(TextView itemView, int column, PosStrategyResultModel.DataBean.ListBean item) {
        if (column == 2) {
            itemView.setText(TradeViewUtils.formatNumber(item.getPrice(), 2));
        } else if (column == 3) {
            itemView.setText(String.valueOf((item.getNum())));
        }
    }

    /**
     * Builds the non-fixed cells from title index 1 on, because index 0 is the fixed name column.
     * The column with id up_ctp_trade_opening_fx_text gets the pcfa layout, and the others get a
     * plain content cell. Each child is tagged with its column id so onBindOtherView can find it.
     */
    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        List<Integer> columns = getListTitles();
        View child;
        for (int i = 1, n = columns.size(); i < n; i++) {
            if (columns.get(i) == R.id.up_ctp_trade_opening_fx_text) {
                child = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_panel_pcfa_layout, contentView, false);
            } else {
                child = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, contentView, false);
            }
            child.setTag(columns.get(i));
            contentView.addView(child, getTitleLayoutParams(columns.get(i)));
        }
        return contentView;
    }

    /**
     * Index 1 is treated as the cell holding the up_ctp_trade_mr and up_ctp_trade_mc views:
     * getBs() of 1 shows the first, and any other value shows the second. Later indexes are text
     * cells filled by updateView, or "--" when the item is null.
     */
    @Override
    public void onBindOtherView(View
                                        itemView, PosStrategyResultModel.DataBean.ListBean item, int
                                        position) {
        super.onBindOtherView(itemView, item, position);
        int count = getListTitles().size();
        for (int i = 1; i < count; i++) {
            if (i == 1) {
                View view = itemView.findViewWithTag(getListTitles().get(i));
                if (item.getBs() == 1) {
                    view.findViewById(R.id.up_ctp_trade_mr).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.up_ctp_trade_mc).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.up_ctp_trade_mr).setVisibility(View.GONE);
                    view.findViewById(R.id.up_ctp_trade_mc).setVisibility(View.VISIBLE);

                }
            } else {
                TextView textView = (TextView) itemView.findViewWithTag(getListTitles().get(i));
                if (item == null) {
                    textView.setText("--");
                    textView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                } else {
                    updateView(textView, i, item);
                }
            }
        }
    }

    /**
     * Clicking the expanded row collapses it. Clicking another row first resets the price mode
     * with getClear and records its code and quantity, then expands it, so the bind that follows
     * reads the new mCkickCode.
     */
    @Override
    public void onItemClick(List<PosStrategyResultModel.DataBean.ListBean> list, int position) {
        super.onItemClick(list, position);
        if (mListView.getExpandPosition() == position) {
            mListView.setExpandPosition(-1, null);
        } else {
            getClear();
            mCkickCode = list.get(position).getCode();
            mClicknum = list.get(position).getNum();
            mListView.setExpandPosition(position, null);
        }

    }

    /**
     * Confirmation dialog for closing one leg; a price string of "-1" returns at once. The
     * keyboard is hidden first and the dialog is made non-cancelable. Direction 1 shows the buy
     * layout and buy button text; other values show the sell ones. Both confirm buttons pass
     * now_price, not the display string, to tradeOrderInsert.
     */
    public void tradeEvenConfirmDialog(final int direction, final String codeName, final String price, final int num, final double now_price) {

        if (price.equals("-1")) {
            return;
        }

        closeKeyboard();
        com.velrodor.base.ui.widget.MessageDialog dialog = new com.velrodor.base.ui.widget.MessageDialog(getContext());
        View dialogView = View.inflate(getContext(), R.layout.up_ctp_option_buy_dialog, null);
        TextView codename = (TextView) dialogView.findViewById(R.id.up_option_name);
        TextView codeprice = (TextView) dialogView.findViewById(R.id.up_option_price);
        TextView codenum = (TextView) dialogView.findViewById(R.id.up_option_num);
        FrameLayout selp = (FrameLayout) dialogView.findViewById(R.id.up_ctp_trade_sellp);
        FrameLayout buyp = (FrameLayout) dialogView.findViewById(R.id.up_ctp_trade_buyping);
        codename.setText(codeName);
        codeprice.setText(String.valueOf(price));
        codenum.setText(String.valueOf(num));
        dialog.setTitle(getResources().getString(R.string.up_ctp_option_pc_dialog_title));
        if (direction == 1) {
            buyp.setVisibility(View.VISIBLE);
            selp.setVisibility(View.GONE);
            dialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            dialog.setPositiveButton(getResources().getString(R.string.up_ctp_option_pc_buymp), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradeOrderInsert(now_price, direction, num, codeName);
                }
            });
        } else {
            dialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            dialog.setPositiveButton(getResources().getString(R.string.up_ctp_option_pc_sellmp), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradeOrderInsert(now_price, direction, num, codeName);
                }
            });
            buyp.setVisibility(View.GONE);
            selp.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 平仓委托下单
     */
    private void tradeOrderInsert(final double price, final int direction, final int num, final String codeName) {
        // Sends a closing limit order for num contracts of codeName. Direction 1 becomes Buy and
        // any other value Sell.
        UPCTPOrderPriceType priceType;
        UPCTPTimeConditionType timeCondition;
        Double openPrcie = 0.00;
        // Time condition is IOC in TYPE_MARKET_VALUE mode and GFD otherwise; the price and price
        // type are the same in both branches.
        if (nowPriceType == TYPE_MARKET_VALUE) {
            openPrcie = price;
            priceType = UPCTPOrderPriceType.LimitPrice;
            timeCondition = UPCTPTimeConditionType.IOC;
        } else {
            openPrcie = price;
            priceType = UPCTPOrderPriceType.LimitPrice;
            timeCondition = UPCTPTimeConditionType.GFD;
        }

        UPCTPOffsetFlagType offsetFlag = UPCTPOffsetFlagType.Close; //平仓
        final UPCTPDirectionType dire; //买 卖
        if (direction == 1) {
            dire = UPCTPDirectionType.Buy;
        } else {
            dire = UPCTPDirectionType.Sell;
        }
        showProgress();
        // Uses a sequence number from CtpTradeUtils.nextSequence(false), the server for the
        // current trade type and a fixed exchange id of "CFFEX".
        TradeApi.insertLimitOrder(getContext(),
                CtpTradeUtils.tradeType,
                CtpTradeUtils.tradePort,
                CtpTradeUtils.nextSequence(false),
                TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType),
                codeName,
                "CFFEX",
                openPrcie,
                dire,
                offsetFlag,
                num,
                priceType,
                timeCondition,
                new ResponseCallback<UPCTPTradeSimpleOrder>() {
                    // The progress view stays up until this callback. It shows the submitted toast
                    // only when both isErrorFree and isStatusOk hold, and the server message
                    // otherwise.
                    @Override
                    public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                        hideProgress();
                        if (response.isErrorFree()) {
                            if (response.isStatusOk()) {
                                showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                            } else {
                                showToast(response.getMessage());
                            }
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                }
        );
    }


    /**
     * Returns a newly expanded row to rival price. old_type is reset only once an expand view
     * exists, so before any expansion only nowPriceType changes.
     */
    public void getClear() {
        this.nowPriceType = TYPE_RIVAL_PRICE;
        if (mExpanview != null) {
            old_type = TYPE_RIVAL_PRICE;
        }

    }

}
