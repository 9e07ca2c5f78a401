/*
 * Lists opening plans, one row per plan, keyed by the code of each plan's first leg. Each row
 * shows quotes, simulated results and, when expanded, risk figures and an order form. getKCFA
 * stores the plans and a direction, fetches quotes into hqdata and per-code simulation results
 * into simModel, and the quote callback rebinds the list. Clicking a row, or the first
 * fixed-column bind after new plans, records mCkickCode and mClicknum and fires P/L and simulation
 * requests; their success callbacks store results in shared fields and re-expand the row so
 * onBindExpandView redraws it. The price field, step buttons and keyboards set nowPriceType,
 * oldPrice and precese, which getNowPrice reads when the order button opens a confirmation dialog
 * that sends an open limit order through TradeApi.
 */
package com.velrodor.ctptrade.option.ui.openposition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.google.gson.Gson;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.core.util.ThreadUtils;
import com.velrodor.ctptrade.strategy.StrategyApi;
import com.velrodor.ctptrade.strategy.StrategyCallback;
import com.velrodor.ctptrade.option.model.DirStrategyResultBean;
import com.velrodor.ctptrade.option.model.PlCalcReusltBean;
import com.velrodor.ctptrade.option.model.SimularCalcResultModel;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.tradingpanel.CtpTradeFixedBaseFragment;
import com.velrodor.ctptrade.tradingpanel.TradingAccountInfo;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.MarketDataFormatter;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is the touch listener of both edit fields in the expand view, so onTouch decides
 * which of the two custom keyboards to show.
 */
public class PositionOpeningPlanFragment extends CtpTradeFixedBaseFragment<DirStrategyResultBean.DataBean.ListBean> implements View.OnTouchListener {
    private EditText mZdfEd;
    private EditText mPriceEd;
    /**
     * One keyboard per edit field. The price keyboard also carries a header view created in
     * onCreateExpandView.
     */
    private KeyboardManager mKeyboardManager_price;
    private KeyboardManager mKeyboardManager_zdf;
    /**
     * Filled by the quote callback in getHqData, keyed by each result's quote code. getMarketData
     * looks it up by the part of a leg code before the first dot.
     */
    private HashMap<String, UPMarketData> hqdata = new HashMap<>();
    /**
     * mPlRatio and mSyPrice hold the last successful simulation result for the expanded row. They
     * are shown only while isSimUarCalData is true.
     */
    private double mPlRatio;
    private double mSyPrice;
    /**
     * Code of the first leg of the row last clicked or first bound. Every listener in the expand
     * view reads it at click time, not at bind time.
     */
    private String mCkickCode;
    /**
     * The list passed to getKCFA. Row positions from the list view index into it, so it must match
     * what setDataList received.
     */
    private List<DirStrategyResultBean.DataBean.ListBean> model;
    /**
     * Replaced by a new map on each getKCFA and filled asynchronously. Rows show "--" in the
     * simulation columns until a result is stored and the list is bound again.
     */
    private HashMap<String, SimularCalcResultModel.DataBean> simModel;
    /**
     * Result of the latest getPlCalc success. It is shared by every row, so the expanded row shows
     * the figures of whichever request finished last.
     */
    private PlCalcReusltBean.DataBean plcalcBean;
    /**
     * 0 shows the up_ctp_trade_maiz views and the mz dialog texts; any other value shows the maid
     * ones.
     */
    private int dir;
    /**
     * The single expand view created in onCreateExpandView. getClear resets its inputs before
     * another row is loaded.
     */
    private View mExpanview;
    private MarketClient mMonitor;
    private int mClicknum;
    /**
     * Last price read from the price field or set by the step buttons. It drops to 0 when the
     * field is emptied, and getNowPrice returns it whenever the field has text.
     */
    private double oldPrice;
    /**
     * Cleared when each simulation request starts and set on success. If the row is rebound while
     * a request is pending or after it failed, the result line shows "--".
     */
    private boolean isSimUarCalData = false;
    private TextView mKeyBoardCMinhangePriceTv;
    private TextView mKeyBoardUpPrice;
    private TextView mKeyBoardDownPrice;
    /**
     * Set by getKCFA and cleared by the first onBindFixedView, so only one row triggers requests
     * automatically after new plans arrive.
     */
    private boolean isFirstExpand = true;
    /**
     * Starts at TYPE_RIVAL_PRICE. It becomes TYPE_CUSTOM as soon as the price field has text or a
     * step button is used.
     */
    private int nowPriceType = 1;

    private static final int TYPE_QUEUING_PRICE = 0;//排队价
    private static final int TYPE_RIVAL_PRICE = 1;//对手价
    private static final int TYPE_MARKET_VALUE = 2; //市价
    private static final int TYPE_LATEST_PRICE = 3;//最新价
    private static final int TYPE_CUSTOM = 4;//自定义
    /**
     * Decimal places of the expanded row's contract, taken from the quote's type in getCommCode.
     * The price watcher uses it to limit typed decimals.
     */
    private int precese;
    /**
     * The preset price type to return to when a custom price is erased. It is changed only by
     * getClear and the price keyboard's preset keys.
     */
    private int old_type = 1;

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int title) {
        // The contract name column gets 30% of the screen width and every other column 25%. For
        // example, a 1080 px wide screen gives 324 px and 270 px.
        float weight;
        if (title == R.id.up_trade_panel_contract_name) {
            weight = 0.3f;
        } else {
            weight = 0.25f;
        }
        return new ViewGroup.LayoutParams((int) (weight * ScreenUtils.getScreenWidth(getContext())), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView(View view) {
        // Creating the market client here means the first getHqData call can send its request at
        // once.
        super.initView(view);
        mMonitor = new MarketClient(getContext());
        initData(true);
    }

    private void initData(boolean isFirst) {
        // The empty view stays until getKCFA supplies plans.
        showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parent, false);
        // The fixed column takes the width of title 0, the contract name, while onCreateOtherView
        // lays out titles from index 1.
        view.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return view;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        final List<Integer> titles = getListTitles();
        // Index 0 is the fixed column, so the scrolling part starts at 1. The fx column gets a
        // layout holding the two direction markers; every other column gets a plain text cell.
        for (int i = 1, size = titles.size(); i < size; i++) {
            View view;
            if (titles.get(i) == R.id.up_ctp_trade_opening_fx_text) {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_panel_fx_layout, layout, false);

            } else {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, layout, false);
            }
            // 设置tag，绑定数据时按tag查找
            view.setTag(titles.get(i));
            layout.addView(view, getTitleLayoutParams(titles.get(i)));
        }
        return layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            isAdded();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sorting requested by the base class leaves the list as given to getKCFA.
     */
    @Override
    public void sortData(List<DirStrategyResultBean.DataBean.ListBean> list, int column, int order) {
    }

    @Override
    public void onItemClick(List<DirStrategyResultBean.DataBean.ListBean> list, int position) {
        super.onItemClick(list, position);
        // Tapping the row that is already expanded collapses it. Any other row is expanded from
        // the success callbacks of getPlCalc and getSimuarcal, once their results exist.
        if (mListView.getExpandPosition() == position) {
            mListView.expandItem(-1, null);
        } else {
            // The expand view is shared, so its price, zdf and result fields are reset before the
            // new row's requests. This stops the previous row's values from showing against the
            // new code.
            getClear();
            // Only the first leg of the plan drives the expanded row, the requests and the order.
            mCkickCode = (list.get(position).getList().get(0)).getCode();
            mClicknum = (list.get(position).getList().get(0)).getNum();
            getPlCalc(mCkickCode, mClicknum, position);
            // 5 matches the "5.00" that getClear writes into the zdf field, so the first result
            // corresponds to the shown value.
            getSimuarcal(5, mClicknum, mCkickCode,position);
        }
    }


    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        // Runs once for the shared expand view. Both keyboard managers are created here, so
        // onTouch and onBindExpandView depend on this having run first.
        mExpanview = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_opening_plan_expand_item, parent, false);
        mZdfEd = mExpanview.findViewById(R.id.up_ctp_trade_kcfa_zdf_tv);
        mPriceEd = mExpanview.findViewById(R.id.up_ctp_trade_open_price_ed);
        final TextView commissionView = mExpanview.findViewById(R.id.up_ctp_open_commission);
        final ImageView leftZdfImg = mExpanview.findViewById(R.id.up_qjmn_left_zdf_img);
        final ImageView rightZdfImg = mExpanview.findViewById(R.id.up_qjmn_right_add_img);
        mKeyboardManager_price = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager_zdf = new KeyboardManager(getContext(), getActivity().getWindow());
        mZdfEd.setOnTouchListener(this);
        mPriceEd.setOnTouchListener(this);
        mZdfEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A leading '.' is removed. mIndex keeps the position found before the deletion,
                // and the later checks use that value.
                int mIndex = s.toString().trim().indexOf(".");
                // Deleting from the Editable inside afterTextChanged calls this watcher again with
                // the shortened text. Each trimming step below is therefore re-checked on the new
                // value.
                if (mIndex == 0) {
                    s.delete(mIndex, mIndex + 1);
                }

                try {
                    if (s.length() != 0) {

                        int negativeIndex = s.toString().trim().indexOf("-");
                        // A lone "-" stays so a negative value can be typed. Parsing it would fail
                        // anyway.
                        if (negativeIndex == 0 && s.length() == 1) {
                            return;
                        }
                        // "-." loses its dot and becomes "-".
                        if (negativeIndex == 0 && mIndex == 1) {
                            s.delete(mIndex, mIndex + 1);
                        }

                        // More than two decimals drops the last character, so typing "1.234"
                        // leaves "1.23".
                        if (TradeFormatter.decimalPlaces(s.toString().trim()) > 2) {
                            s.delete(s.length() - 1, s.length());
                        }

                        double mZdf;
                        mZdf = Double.parseDouble(s.toString());

                        // The step images are disabled at the range limits of 500 and -100. Values
                        // between the limits re-enable them.
                        if (mZdf >= 500) {
                            rightZdfImg.setEnabled(false);
                        } else {
                            rightZdfImg.setEnabled(true);
                        }
                        if (mZdf <= -100) {
                            leftZdfImg.setEnabled(false);
                        } else {
                            leftZdfImg.setEnabled(true);
                        }

                        // Values beyond the range lose their last typed character. For example,
                        // "5001" becomes "500", which the re-run watcher accepts and uses to
                        // disable the right image.
                        if (mZdf > 500) {
                            s.delete(s.length() - 1, s.length());
                        } else if (mZdf < -100) {
                            s.delete(s.length() - 1, s.length());
                        }
                    }

                } catch (Exception e) {
                }
            }
        });
        mPriceEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same leading-dot rule as the zdf field.
                int mIndex = s.toString().trim().indexOf(".");
                if (mIndex == 0) {
                    s.delete(mIndex, mIndex + 1);
                }

                // Erasing the price shows the quoted price again, resets oldPrice, and returns
                // from the custom type to the last preset type.
                if (s.length() == 0) {
                    commissionView.setVisibility(View.VISIBLE);
                    oldPrice = 0;
                    if(nowPriceType==TYPE_CUSTOM){
                        nowPriceType=old_type;
                    }
                } else {
                    // Any typed text hides the quoted price and marks the price as custom.
                    // setCommissonData then leaves the field alone.
                    commissionView.setVisibility(View.GONE);
                    nowPriceType = TYPE_CUSTOM;
                    int mD = 0;
                    try {
                        mD = TradeFormatter.decimalPlaces(s.toString().trim());
                        // A contract with zero decimals does not accept a decimal point; the point
                        // is removed with a toast.
                        if (precese == 0) {
                            if (mIndex != -1) {
                                s.delete(mIndex, mIndex + 1);

                                showToast((getResources().getString(R.string.up_ctp_no_decimals)));
                            }

                        }
                        // Extra decimals are trimmed one character at a time. With precese 2,
                        // "3.456" becomes "3.45".
                        if (mD > precese) {
                            s.delete(s.length() - 1, s.length());
                            showToast((getResources().getString(R.string.up_ctp_no_decimals_ws, precese)));
                        }

                        // A leading zero is dropped unless a '.' follows it, so "05" becomes "5"
                        // while "0.5" stays.
                        if (s.toString().length() > 1) {
                            if (String.valueOf(s.toString().charAt(0)).equals("0")) {
                                if (!String.valueOf(s.toString().charAt(1)).equals(".")) {
                                    s = s.delete(0, 1);
                                }
                            }
                        }
                        // oldPrice follows the field's text. A parse failure leaves the previous
                        // value in place.
                        oldPrice = Double.parseDouble(s.toString().trim());
                    } catch (Exception e) {
                    }
                }
            }
        });

        // The header shows a change step and two reference prices. getKeyBoardPrice fills these
        // whenever a quote is available.
        View mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_price_keyboard_head_layout, null);
        mKeyBoardCMinhangePriceTv = mHeadView.findViewById(R.id.up_ctp_min_change_price);
        mKeyBoardUpPrice = mHeadView.findViewById(R.id.up_ctp_price_up);
        mKeyBoardDownPrice = mHeadView.findViewById(R.id.up_ctp_price_down);
        mKeyboardManager_price.setHeadView(mHeadView);
        return mExpanview;
    }

    public void getClear() {
        // The type is reset even before the expand view exists, so a new row always starts from
        // the rival-price preset.
        nowPriceType = TYPE_RIVAL_PRICE;
        if (mExpanview != null) {
            TextView commissionView = mExpanview.findViewById(R.id.up_ctp_open_commission);
            EditText priceEd = mExpanview.findViewById(R.id.up_ctp_trade_open_price_ed);
            EditText mFaZdf = mExpanview.findViewById(R.id.up_ctp_trade_kcfa_zdf_tv);
            TextView mYkPrice = mExpanview.findViewById(R.id.up_ctp_yk_price);
            commissionView.setText("--");
            // Clearing the price runs the watcher with empty text. Because nowPriceType is already
            // the rival preset, it stays unchanged while oldPrice drops to 0.
            priceEd.setText("");
            // "5.00" matches the 5 that onItemClick and onBindFixedView send to getSimuarcal.
            mFaZdf.setText("5.00");
            mYkPrice.setText("--");
            // Once this is set, erasing a later custom price returns to the rival preset.
            old_type = nowPriceType;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindExpandView(View expandView, DirStrategyResultBean.DataBean.ListBean item, final int position) {
        super.onBindExpandView(expandView, item, position);
        Log.e("onBindExpandView", position + "");
        // 绑定数据
        TextView max_fxly_tv = expandView.findViewById(R.id.up_ctp_max_fxly);
        TextView fxck_tv = expandView.findViewById(R.id.up_ctp_fxck);
        TextView max_yl_tv = expandView.findViewById(R.id.up_ctp_max_yl);
        TextView max_yk_tv = expandView.findViewById(R.id.up_ctp_max_yk);
        TextView fxsy_tv = expandView.findViewById(R.id.up_ctp_fxsy);
        TextView bd_fxsy_tv = expandView.findViewById(R.id.up_ctp_bd_fxsy);

        final TextView mYkPrice = expandView.findViewById(R.id.up_ctp_yk_price);
        final FrameLayout mLeftZdf = expandView.findViewById(R.id.up_qjmn_left_price);
        final FrameLayout mRightZdf = expandView.findViewById(R.id.up_qjmn_right_price);
        final EditText mFaZdf = expandView.findViewById(R.id.up_ctp_trade_kcfa_zdf_tv);
        final TextView commissionView = expandView.findViewById(R.id.up_ctp_open_commission);
        final EditText priceEd = expandView.findViewById(R.id.up_ctp_trade_open_price_ed);
        FrameLayout leftImg = expandView.findViewById(R.id.up_left_price);
        FrameLayout rightImg = expandView.findViewById(R.id.up_right_price);
        // The order uses the plan's first-leg side and quantity. The shown price is formatted with
        // the quote's decimals, while the numeric price goes into the order; without a cached
        // quote for mCkickCode nothing happens.
        expandView.findViewById(R.id.up_ctp_option_xd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int bs = (model.get(position).getList().get(0)).getBs();
                int num = (model.get(position).getList().get(0)).getNum();
                UPMarketData data = getMarketDataSplit(mCkickCode);
                if (data != null) {
                    if (getMarketDataSplit(mCkickCode) != null) {
                        tradeEvenConfirmDialog(bs, getCodeName(mCkickCode), getNowPrice(data.type, priceEd, commissionView), num, getNowPrice(priceEd, commissionView));
                    }
                }
            }
        });
        // Each bind attaches the zdf keyboard to the zdf field of the view being bound.
        mKeyboardManager_zdf.show(mFaZdf);
        // leftImg and rightImg step the price down and up from the typed price, or from the last
        // price when the field is empty. Both need a cached quote.
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPMarketData data = getMarketDataSplit(mCkickCode);
                if (data != null) {
                    priceLess(data, priceEd);
                }
            }
        });

        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPMarketData data = getMarketDataSplit(mCkickCode);
                if (data != null) {
                    priceAdd(data, priceEd);
                }
            }
        });
        // Steps the zdf value down by 0.01, not going below -100, and requests a new simulation.
        // For example, "5.00" becomes "4.99". Unparsable text is ignored.
        mLeftZdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mKcfaZdf = mFaZdf.getText().toString().trim();
                try {
                    double mZdf = Double.parseDouble(mKcfaZdf) - 0.01;
                    if (mZdf >= -100) {
                        mFaZdf.setText(NumberFormatter.format(mZdf, 2));
                        getSimuarcal(mZdf, mClicknum, mCkickCode,position);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Steps up by 0.01 with an upper limit of 500, mirroring the left button.
        mRightZdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mKcfaZdf = mFaZdf.getText().toString().trim();
                try {
                    double mZdf = Double.parseDouble(mKcfaZdf) + 0.01;
                    if (mZdf <= 500) {
                        mFaZdf.setText(NumberFormatter.format(mZdf, 2));
                        getSimuarcal(mZdf, mClicknum, mCkickCode,position);
                    }
                } catch (Exception e) {
                }
            }
        });
        mKeyboardManager_zdf.setFunctionListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onValueKeyClick(String text) {
                // After each value key the cursor moves to the end, so the watcher's
                // trailing-character deletions act on what was just typed.
                mZdfEd.setSelection(mZdfEd.getText().length());
            }

            @Override
            public void onFunctionKeyClick(int type) {
                // 2: 确定, 20: 正负号, 9: 收起键盘
                if (2 == type) {
                    // Confirm re-runs the simulation with the typed zdf value. Text that does not
                    // parse sends nothing.
                    String mKcfaZdf = mFaZdf.getText().toString().trim();
                    try {
                        double mZdf = Double.parseDouble(mKcfaZdf);
                        getSimuarcal(mZdf, mClicknum, mCkickCode,position);
                    } catch (Exception e) {
                    }

                } else if (20 == type) {
                    String mKcfaZdf = mFaZdf.getText().toString().trim();
                    double mZdf;
                    // The sign key on an empty field writes "-" so a negative value can be typed
                    // next.
                    if (TextUtils.isEmpty(mKcfaZdf)) {
                        mFaZdf.setText("-");

                    } else {
                        try {
                            // The value is negated and reformatted with as many decimals as were
                            // typed. The field is updated only when the result is not below -100,
                            // so "200" keeps its text.
                            mZdf = -Double.parseDouble(mKcfaZdf);
                            int P = TradeFormatter.decimalPlaces(mKcfaZdf);
                            if (mZdf >= -100) {
                                mFaZdf.setText(NumberFormatter.format(mZdf, P));
                            }
                            getSimuarcal(mZdf, mClicknum, mCkickCode,position);
                        } catch (Exception e) {
                        }
                    }

                    mZdfEd.setSelection(mZdfEd.getText().length());
                } else if (9 == type) {
                    isShowKeyBoard(false, 0);
                }
            }
        });

        mKeyboardManager_price.setFunctionListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onValueKeyClick(String text) {
            }

            @Override
            public void onFunctionKeyClick(int type) {
                // 15: 最新价, 12: 对手价, 13: 排队价
                if (2 == type || 9 == type) {
                    isShowKeyBoard(false, 0);
                } else if (15 == type) {
                    // Each preset key sets both the current and the fallback type. getCommCode
                    // then clears the field, shows that preset's quoted price and refreshes the
                    // keyboard header.
                    nowPriceType = TYPE_LATEST_PRICE;
                    old_type = TYPE_LATEST_PRICE;
                    mKeyboardManager_price.hide();
                    getCommCode(position, commissionView, priceEd);
                } else if (12 == type) {
                    nowPriceType = TYPE_RIVAL_PRICE;
                    old_type = TYPE_RIVAL_PRICE;
                    mKeyboardManager_price.hide();
                    getCommCode(position, commissionView, priceEd);
                } else if (13 == type) {
                    nowPriceType = TYPE_QUEUING_PRICE;
                    old_type = TYPE_QUEUING_PRICE;
                    mKeyboardManager_price.hide();
                    getCommCode(position, commissionView, priceEd);
                }
            }
        });
        // Risk values come from the latest P/L result. Max profit and max loss are the largest and
        // smallest P/L points from getMaxSY; Collections.max and min throw on an empty list.
        if (plcalcBean != null) {
            max_fxly_tv.setText(plcalcBean.getRisk().getRiskType());
            double fk = plcalcBean.getRisk().getRisk();
            fxck_tv.setText(TradeViewUtils.formatPercentText(fk, true) + "元");
            double fxsy = plcalcBean.getRisk().getRiskDelta();
            fxsy_tv.setText(TradeViewUtils.formatPercentText(fxsy, true) + "元");
            double pd = plcalcBean.getRisk().getRiskVega();
            bd_fxsy_tv.setText(TradeViewUtils.formatPercentText(pd, true) + "元");
            List<Double> data = getMaxSY(plcalcBean);
            double mMaxSy = Collections.max(data);
            double mMinSy = Collections.min(data);
            max_yl_tv.setText(TradeViewUtils.formatPercentText(mMaxSy, true) + "元");
            max_yl_tv.setTextColor(getResources().getColor(R.color.up_common_rise_color));
            max_yk_tv.setText(TradeViewUtils.formatPercentText(mMinSy, true) + "元");
            max_yk_tv.setTextColor(getResources().getColor(R.color.up_common_fall_color));
        }
        // Shows the simulated P/L and ratio, for example "120元(3.50%)". The color follows the sign
        // of the P/L against 0; with no result the line shows "--" in white.
        if (isSimUarCalData) {
            String mYlStr = TradeViewUtils.formatPercentText(mSyPrice, true) + "元";
            String mZdfStr = "(" + NumberFormatter.format(mPlRatio, 2) + "%)";
            mYkPrice.setText(mYlStr + mZdfStr);
            mYkPrice.setTextColor(TradeViewUtils.compareColor(getContext(), mSyPrice, 0));
        } else {
            mYkPrice.setText("--");
            mYkPrice.setTextColor(Color.WHITE);
        }

        // Refreshes the quoted price and header for the current preset type on every bind. A
        // custom price is left as typed.
        getCommCode(position, commissionView, priceEd);
    }

    private void getCommCode(int position, final TextView commissionView, EditText priceEd) {
        // The quote is looked up by the part of the code before the first dot. Without a cached
        // quote, precese, the quoted price and the header all stay unchanged.
        String[] marketNameSplit = mCkickCode.split("\\.");
        if (marketNameSplit.length != 0) {
            String codeType = marketNameSplit[0];
            UPMarketData data = getMarketData(codeType);
            if (data != null) {
                // Side 1 is the buying side in setCommissonData and tradeOrderInsert; any other
                // value is treated as selling.
                final int bs = model.get(position).getList().get(0).getBs();
                // The quote's type doubles as its decimal count. This is what the price watcher
                // and the step buttons format with.
                precese = data.type;
                if (bs == 1) {
                    setCommissonData(data, bs, commissionView, priceEd);
                } else {
                    setCommissonData(data, bs, commissionView, priceEd);
                }
                getKeyBoardPrice(data);
            }
        }
    }

    private UPMarketData getMarketDataSplit(String mCkickCode) {
        // The same lookup as getCommCode, without updating any views or precese.
        String[] marketNameSplit = mCkickCode.split("\\.");
        if (marketNameSplit.length != 0) {
            String codeType = marketNameSplit[0];
            return getMarketData(codeType);
        }
        return null;
    }

    public void getKeyBoardPrice(UPMarketData data) {
        // The header shows the fixed 0.2 step that priceAdd and priceLess use, formatted with the
        // contract's decimals. Next to it are the pre-settlement and settlement texts.
        mKeyBoardCMinhangePriceTv.setText(NumberFormatter.format(0.2, data.type));
        mKeyBoardUpPrice.setText(MarketDataFormatter.getPreSettlementText(data));
        mKeyBoardDownPrice.setText(MarketDataFormatter.getSettlementText(data));
    }

    @Override
    public void onBindFixedView(View fixedView, DirStrategyResultBean.DataBean.ListBean item, int position) {
        super.onBindFixedView(fixedView, item, position);
        TextView mNameTv = fixedView.findViewById(R.id.up_market_name);
        // The name column shows the first leg's code up to the first dot.
        String codeType = getCodeName((item.getList().get(0)).getCode());
        mNameTv.setText(codeType);
        TradeViewUtils.setColumnTextSizeByLength(mNameTv, getContext());
        // The first row bound after getKCFA loads its P/L and simulation. Their callbacks then
        // expand that row without a click.
        if (isFirstExpand) {
            mCkickCode = (item.getList().get(0)).getCode();
            mClicknum = (item.getList().get(0)).getNum();
            getPlCalc(mCkickCode, mClicknum, position);
            getSimuarcal(5, mClicknum, mCkickCode,position);
            isFirstExpand = false;
        }
    }

    @Override
    public void onBindOtherView(View othersView, DirStrategyResultBean.DataBean.ListBean item, int position) {
        super.onBindOtherView(othersView, item, position);
        // The titles give the cell tags set in onCreateOtherView. The index i is the column passed
        // to updateView.
        for (int i = 1, size = getListTitles().size(); i < size; i++) {
            // Column 1 is the fx cell; it shows one of two direction markers chosen by dir.
            if (i == 1) {
                View mView = othersView.findViewWithTag(getListTitles().get(i));
                if (dir == 0) {
                    mView.findViewById(R.id.up_ctp_trade_maiz).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.up_ctp_trade_maid).setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.up_ctp_trade_maiz).setVisibility(View.GONE);
                    mView.findViewById(R.id.up_ctp_trade_maid).setVisibility(View.VISIBLE);
                }
                continue;
            }
            TextView textView = othersView.findViewWithTag(getListTitles().get(i));
            if (item == null) {
                textView.setText("--");
                textView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
            } else {
                updateView(textView, i, item);
            }

        }
    }

    /**
     * position here is a column index, not a row. Quote columns need a cached quote, the lever and
     * hedge columns need a simulation result, and a missing source shows "" or "--" in white.
     */
    private void updateView(TextView textView, int position, DirStrategyResultBean.DataBean.ListBean item) {
        String code = (item.getList().get(0)).getCode();
        DirStrategyResultBean.DataBean.ListBean.ListBeanBS bs = item.getList().get(0);
        SimularCalcResultModel.DataBean simularData = simModel.get(code);
        String[] marketNameSplit = code.split("\\.");
        String codeType;
        UPMarketData data = null;
        if (marketNameSplit.length != 0) {
            codeType = marketNameSplit[0];
            data = getMarketData(codeType);
        }
        switch (position) {
            case 2:
                if (data != null) {
                    // The plan's first-leg price, with the quote's decimals.
                    textView.setText(TradeViewUtils.formatNumber(bs.getPrice(), data.type));
                } else {
                    textView.setText("");
                    textView.setTextColor(Color.WHITE);
                }
                break;
            case 3:
                if (data != null) {
                    textView.setText(String.valueOf(bs.getNum()));
                } else {
                    textView.setText("--");
                    textView.setTextColor(Color.WHITE);
                }
                break;
            case 4:
                if (simularData != null) {
                    // Lever from the simulation result, with two decimals.
                    textView.setText(TradeViewUtils.formatNumber(simularData.getLever(), 2));
                } else {
                    textView.setText("--");
                    textView.setTextColor(Color.WHITE);
                }
                break;
            case 5:
                if (simularData != null) {
                    textView.setText(simularData.getHedge());
                    TradeViewUtils.setColumnTextSizeByLength(textView, getContext());
                } else {
                    textView.setText("--");
                    textView.setTextColor(Color.WHITE);
                }
                break;
            case 6:
                if (data != null) {
                    // The quote's price, colored by the sign of data.high compared with 0.
                    textView.setText(TradeViewUtils.formatNumber(data.price, data.type));
                    textView.setTextColor(TradeViewUtils.compareColor(getContext(), data.high, 0));
                } else {
                    textView.setText("");
                    textView.setTextColor(Color.WHITE);
                }

                break;
            case 7:
                if (data != null) {
                    // Text from MarketUtils.formatChangePercent(data.low, data.high), colored by
                    // data.high.
                    textView.setText(MarketUtils.formatChangePercent(data.low, data.high));
                    textView.setTextColor(ColorPalette.getPriceTextColor(getContext(), data.high));
                } else {
                    textView.setText("");
                    textView.setTextColor(Color.WHITE);
                }
                break;
            case 8:
                if (data != null) {
                    // Columns 8 to 11 read entry 0 of the quote's detail arrays. If the array is
                    // missing, they show an empty white cell.
                    if (data.detail != null && data.detail.priceArray != null) {
                        textView.setText(NumberFormatter.format(data.detail.priceArray[0], data.type));
                        textView.setTextColor(TradeViewUtils.compareColor(getContext(), data.detail.priceArray[0], data.preClosePrice));
                    } else {
                        textView.setText("");
                        textView.setTextColor(Color.WHITE);
                    }
                } else {
                    textView.setText("");
                    textView.setTextColor(Color.WHITE);
                }

                break;
            case 9:
                if (data != null) {
                    if (data.detail != null && data.detail.timeArray != null) {
                        textView.setText(data.detail.timeArray[0] + "");
                        textView.setTextColor(Color.WHITE);
                    } else {
                        textView.setText("");
                        textView.setTextColor(Color.WHITE);
                    }
                } else {
                    textView.setText("");
                    textView.setTextColor(Color.WHITE);
                }
                break;
            case 10:
                if (data != null) {
                    if (data.detail != null && data.detail.volumeArray != null) {
                        textView.setText(NumberFormatter.format(data.detail.volumeArray[0], data.type));
                        textView.setTextColor(TradeViewUtils.compareColor(getContext(), data.detail.volumeArray[0], data.preClosePrice));
                    } else {
                        textView.setText("");
                        textView.setTextColor(Color.WHITE);
                    }
                } else {
                    textView.setText("");
                    textView.setTextColor(Color.WHITE);
                }

                break;
            case 11:
                if (data != null) {
                    if (data.detail != null && data.detail.amountArray != null) {
                        textView.setText(data.detail.amountArray[0] + "");
                        textView.setTextColor(Color.WHITE);
                    } else {
                        textView.setText("");
                        textView.setTextColor(Color.WHITE);
                    }
                } else {
                    textView.setText("");
                    textView.setTextColor(Color.WHITE);
                }
                break;
        }
    }


    @Override
    public List<Integer> getListTitles() {
        // The case numbers in updateView and the fx check in onCreateOtherView depend on the order
        // of these columns.
        return CtpTradeListUtils.getOpeningColumns();
    }

    private void priceAdd(UPMarketData data, EditText priceEt) {
        //市价 对手 排队 均用最新价+最小变动
        nowPriceType = TYPE_CUSTOM;
        String mP = priceEt.getText().toString().trim();
        if (TextUtils.isEmpty(mP)) {
            oldPrice = Double.parseDouble(MarketDataFormatter.getLastPriceText(data));
        } else {
            oldPrice = Double.parseDouble(mP);
        }
        double mNowPrice = oldPrice;
        // At 99999999 or more the price is not raised and a toast is shown.
        if (mNowPrice >= 99999999) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_price_max_tips));
            return;
        }
        // Adds the fixed 0.2 step. For example, 3.4 becomes 3.6, written with the quote's
        // decimals. Writing the text runs the price watcher, which parses oldPrice again from the
        // formatted text.
        oldPrice = mNowPrice + 0.2;
        priceEt.setText(NumberFormatter.format(oldPrice, data.type));
    }

    private void priceLess(UPMarketData data, EditText priceEt) {
        nowPriceType = TYPE_CUSTOM;

        String mP = priceEt.getText().toString().trim();
        if (TextUtils.isEmpty(mP)) {
            oldPrice = Double.parseDouble(MarketDataFormatter.getLastPriceText(data));
        } else {
            oldPrice = Double.parseDouble(mP);
        }
        double mNowPrice = oldPrice;
        // A step that would reach zero or below is refused. For example, 0.2 stays 0.2 while 0.5
        // becomes 0.3.
        if (mNowPrice - 0.2 <= 0) {
            return;
        }
        oldPrice = mNowPrice - 0.2;
        priceEt.setText(NumberFormatter.format(oldPrice, data.type));
    }

    private void setCommissonData(UPMarketData data, int bs, TextView commissionView, EditText priceEd) {
        // A custom price is never replaced by a quote.
        if (nowPriceType == TYPE_CUSTOM) {
            return;
        }
        // Each preset clears the field and shows its name as the hint. The quoted price appears in
        // commissionView, colored against the previous close.
        if (nowPriceType == TYPE_QUEUING_PRICE) {
            priceEd.setHint(getResources().getString(R.string.up_ctp_trade_panel_queuing_price));
            priceEd.setText("");
            // Queuing uses the own side's price: buy price when buying, sell price when selling.
            if (bs == 1) {
                commissionView.setText(MarketDataFormatter.getBuyPriceText(data));
                commissionView.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getBuyPrice(data), data.preClosePrice));
            } else {
                commissionView.setText(MarketDataFormatter.getSellPriceText(data));
                commissionView.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getSellPrice(data), data.preClosePrice));
            }
        } else if (nowPriceType == TYPE_RIVAL_PRICE) {
            priceEd.setHint(getResources().getString(R.string.up_ctptrade_panel_counterparty_price));
            priceEd.setText("");
            // Rival uses the opposite side's price: sell price when buying, buy price when
            // selling.
            if (bs == 1) {
                commissionView.setText(MarketDataFormatter.getSellPriceText(data));
                commissionView.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getSellPrice(data), data.preClosePrice));
            } else {
                commissionView.setText(MarketDataFormatter.getBuyPriceText(data));
                commissionView.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getBuyPrice(data), data.preClosePrice));
            }
        } else if (nowPriceType == TYPE_LATEST_PRICE) {
            priceEd.setHint(getResources().getString(R.string.up_ctp_trade_panel_new_price));
            priceEd.setText("");
            // The latest price is the same for both sides.
            if (bs == 1) {
                commissionView.setText(MarketDataFormatter.getLastPriceText(data));
                commissionView.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getLastPrice(data), data.preClosePrice));
            } else {
                commissionView.setText(MarketDataFormatter.getLastPriceText(data));
                commissionView.setTextColor(TradeViewUtils.compareColor(getContext(), MarketDataFormatter.getLastPrice(data), data.preClosePrice));
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching one field dismisses the other field's keyboard and shows its own.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.up_ctp_trade_kcfa_zdf_tv) {
                mKeyboardManager_price.dismiss();
                mKeyboardManager_zdf.show(mZdfEd);
                // getOffsett is called only when the keyboard was not already showing.
                if (!mKeyboardManager_zdf.isShowing()) {
                    getOffsett(getContext(), mZdfEd, true);
                }
                mKeyboardManager_zdf.setKeyboardType(16);
            } else if (v.getId() == R.id.up_ctp_trade_open_price_ed) {
                mKeyboardManager_zdf.dismiss();
                mKeyboardManager_price.show(mPriceEd);
                if (!mKeyboardManager_price.isShowing()) {
                    getOffsett(getContext(), mPriceEd, true);
                }
                mKeyboardManager_price.setKeyboardType(17);
            }
        }
        // Returning false lets the EditText handle the touch as well, so it still takes focus and
        // places the cursor.
        return false;
    }

    private void closeKeyboard() {
        // Called before the order dialog opens so that neither keyboard covers it.
        mKeyboardManager_zdf.hide();
        mKeyboardManager_price.hide();
    }

    /**
     * Market is looked up per leg code, and the results are cached by quote code. A null client is
     * only created and not queried, so the first call after losing it fetches nothing; initView
     * creates it in advance.
     */
    public void getHqData(List<DirStrategyResultBean.DataBean.ListBean> model) {
        List<Integer> codesType = new ArrayList<>();
        List<String> codes;
        codes = new ArrayList<>();
        MarketParams mParams = new MarketParams();
        for (int i = 0; i < model.size(); i++) {
            // Each plan's first-leg code, up to the first dot, is mapped by CtpTradeHelper to a
            // market and quote code. The request is built from these pairs.
            String code = (model.get(i).getList().get(0)).getCode();
            TradingAccountInfo mInfo = CtpTradeHelper.getPanelInfo(code.split("\\.")[0], getContext());
            codesType.add(mInfo.getMarket());
            codes.add(mInfo.getCode());
        }
        mParams.addCodes(codesType, codes);
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }else {
            mMonitor.requestKline(0, mParams, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    // Results are ignored if empty or if the fragment has been detached. Otherwise
                    // each quote is cached, and the whole list is rebound so the quote columns
                    // refresh.
                    if (result.getMarketData().size() != 0) {
                        if (isAdded()) {
                            List<UPMarketData> mData = result.getMarketData();
                            for (int i = 0; i < mData.size(); i++) {
                                QuoteBase base = mData.get(i);
                                hqdata.put(base.code, (UPMarketData) base);
                            }
                            if (PositionOpeningPlanFragment.this.model != null) {
                                setDataList(PositionOpeningPlanFragment.this.model);
                            }
                        }
                    }


                }
            });

        }

    }

    @Override
    public void getKCFA(List<DirStrategyResultBean.DataBean.ListBean> model, final int dir) {
        // Entry point for new plans. It resets isFirstExpand so the first bound row loads its
        // details, stores the plans and direction, binds the list, and starts the quote request.
        super.getKCFA(model, dir);
        isFirstExpand = true;
        this.model = model;
        this.dir = dir;
        setDataList(model);
        getHqData(model);
        // A fresh map per call, so results for plans from an earlier call are not reused.
        simModel = new HashMap<>();
        for (int i = 0; i < model.size(); i++) {
            final int num = (model.get(i).getList().get(0)).getNum();
            final String code = (model.get(i).getList().get(0)).getCode();
            // One simulation per plan at CtpTradeOptionState.defaultPrice. A success only stores
            // the result; the list shows it on its next bind, for example after the quote
            // callback.
            StrategyApi.requestSimularCalc(CtpTradeOptionState.defaultPrice, num, code, 1,
                    new StrategyCallback() {
                        @Override
                        public void onError(String resultMessage) {
                            showToast(resultMessage);
                        }

                        @Override
                        public void onSuccess(final String result) {
                            // The local model shadows the field of the same name; only simModel is
                            // written here.
                            SimularCalcResultModel model = new Gson().fromJson(result, SimularCalcResultModel.class);
                            if (model.getErr().getCode() == 0) {
                                simModel.put(code, model.getData());
                            }
                        }
                    });
        }
        setDataList(model);
    }


    /**
     * Unlike the per-plan requests in getKCFA, this feeds the expanded row and re-expands position
     * on success.
     */
    private void getSimuarcal(double zdf, final int num, String code, final int position) {
        isSimUarCalData = false;
        StrategyApi.requestSimularCalc(zdf, num, code, 1,
                new StrategyCallback() {
                    @Override
                    public void onError(String resultMessage) {
                        showToast(resultMessage);
                    }

                    @Override
                    public void onSuccess(final String result) {
                        // The result is parsed on the main thread and the row re-expanded,
                        // which rebinds it with the new values; nothing is done once the fragment
                        // is detached.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(isAdded()) {
                                    SimularCalcResultModel model = new Gson().fromJson(result, SimularCalcResultModel.class);
                                    if (model.getErr().getCode() == 0) {
                                        isSimUarCalData = true;
                                        mSyPrice = model.getData().getPl();
                                        mPlRatio = model.getData().getPlRatio();
                                        mListView.expandItem(position, null);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    public String getCodeName(String code) {
        // Returns the part before the first dot, for example "ABC" for "ABC.X". If the split gives
        // no parts, the result is "".
        String[] marketNameSplit = code.split("\\.");
        if (marketNameSplit.length != 0) {

            return marketNameSplit[0];
        }
        return "";
    }

    /**
     * mDir is the plan's side and is passed through to tradeOrderInsert. The dir field only picks
     * the dialog's title, marker and confirm text. price is the shown text, and mPrice is the
     * value sent.
     */
    public void tradeEvenConfirmDialog(final int mDir, final String name, final String price, final int num, final double mPrice) {
        closeKeyboard();
        // A price of -1 comes from getNowPrice when neither a typed price nor a quoted price is
        // available; then no dialog opens and no order is sent.
        if (price.equals("-1") || mPrice == -1) {
            return;
        }
        final MessageDialog messageDialog;
        messageDialog = new MessageDialog(getContext());
        View mDialogView = View.inflate(getContext(), R.layout.up_ctp_option_buy_dialog, null);
        TextView mName = mDialogView.findViewById(R.id.up_option_name);
        TextView mWtPrice = mDialogView.findViewById(R.id.up_option_price);
        TextView mWtNum = mDialogView.findViewById(R.id.up_option_num);
        FrameLayout mMz = mDialogView.findViewById(R.id.up_ctp_trade_maiz);
        FrameLayout mMd = mDialogView.findViewById(R.id.up_ctp_trade_maid);
        mName.setText(name);
        mWtPrice.setText(String.valueOf(price));
        mWtNum.setText(String.valueOf(num));
        if (dir == 0) {
            messageDialog.setTitle(getResources().getString(R.string.up_ctp_option_mz_dialog_title));
            mMz.setVisibility(View.VISIBLE);
            mMd.setVisibility(View.GONE);
            messageDialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            messageDialog.setPositiveButton(getResources().getString(R.string.up_ctp_option_mz_dialog_comfirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradeOrderInsert(mPrice, mDir, num, name);
                }
            });
        } else {
            messageDialog.setTitle(getResources().getString(R.string.up_ctp_option_md_dialog_title));
            mMz.setVisibility(View.GONE);
            mMd.setVisibility(View.VISIBLE);
            messageDialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            messageDialog.setPositiveButton(getResources().getString(R.string.up_ctp_option_md_dialog_comfirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradeOrderInsert(mPrice, mDir, num, name);
                }
            });
        }
        // Set to not cancelable, so the dialog is closed through its buttons.
        messageDialog.setCancelable(false);
        messageDialog.setContentView(mDialogView);
        messageDialog.show();
    }


    private void tradeOrderInsert(double mPrice, int mDir, int num, String mNameEt) {
        double price = 0;
        UPCTPOrderPriceType orderPriceType;
        UPCTPTimeConditionType timeConditionType;
        // The order is always a limit order at mPrice. Only the time condition depends on the
        // price type: IOC for TYPE_MARKET_VALUE and GFD for all others.
        if (nowPriceType == TYPE_MARKET_VALUE) {
            price = mPrice;
            orderPriceType = UPCTPOrderPriceType.LimitPrice;
            timeConditionType = UPCTPTimeConditionType.IOC;
        } else {
            price = mPrice;
            orderPriceType = UPCTPOrderPriceType.LimitPrice;
            timeConditionType = UPCTPTimeConditionType.GFD;
        }
        UPCTPDirectionType upctpDirectionType;
        UPCTPOffsetFlagType upctpOffsetFlagType;
        // Side 1 buys and any other value sells. Both open a position.
        if (mDir == 1) {
            upctpDirectionType = UPCTPDirectionType.Buy;
            upctpOffsetFlagType = UPCTPOffsetFlagType.Open;
        } else {
            upctpDirectionType = UPCTPDirectionType.Sell;
            upctpOffsetFlagType = UPCTPOffsetFlagType.Open;
        }
        // The progress indicator stays up until the response arrives. A response that is
        // error-free with an ok status shows the submitted toast; any other outcome shows the
        // response message.
        showProgress();
        // The sequence number is taken from CtpTradeUtils.nextSequence for each order. The
        // exchange id is a fixed string, and the server comes from TradeApi.getTradeServer for the
        // current trade type.
        TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false), TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), mNameEt, "CFFEX",
                price, upctpDirectionType, upctpOffsetFlagType, num, orderPriceType, timeConditionType,
                new ResponseCallback<UPCTPTradeSimpleOrder>() {
                    @Override
                    public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                        hideProgress();
                        if (response.isErrorFree()) {
                            if (response.isStatusOk()) {
                                showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                            } else {
                                showToast((response.getMessage()));
                            }
                        } else {
                            showToast((response.getMessage()));
                        }
                    }
                });
    }

    private void getPlCalc(String code, int num, final int position) {
        StrategyApi.requestPlCalc(code, num, 1,
                new StrategyCallback() {
                    @Override
                    public void onError(String resultMessage) {
                        showToast(resultMessage);
                    }

                    @Override
                    public void onSuccess(final String result) {
                        // Parsing and storing happen on the main thread, and only while the
                        // fragment is attached. Expanding the row then rebinds it with plcalcBean.
                        CtpTradeThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    PlCalcReusltBean model = new Gson().fromJson(result, PlCalcReusltBean.class);
                                    if (model.getErr().getCode() == 0) {
                                        plcalcBean = model.getData();
                                        mListView.expandItem(position, null);
                                    }
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Flattens every P/L point of every group into one list. For example, groups [1, 2] and [3]
     * give [1, 2, 3].
     */
    private List<Double> getMaxSY(PlCalcReusltBean.DataBean data) {
        List<Double> date = new ArrayList<>();
        List<PlCalcReusltBean.DataBean.PlBean.ListBean> plcalcModel = data.getPl().getList();
        for (int i = 0; i < plcalcModel.size(); i++) {
            List<PlCalcReusltBean.DataBean.PlBean.ListBean.ListBean_pl> mDate = plcalcModel.get(i).getList();
            for (int j = 0; j < mDate.size(); j++) {
                date.add(mDate.get(j).getPl());
            }
        }
        return date;
    }


    public String getUTF8StringFromGBKString(String gbkStr) {
        try {
            // Encodes the text as GBK bytes and decodes them with the platform default charset. If
            // the runtime lacks GBK, an InternalError is thrown.
            return new String(gbkStr.getBytes("GBK"), Charset.defaultCharset());
        } catch (UnsupportedEncodingException e) {
            throw new InternalError();
        }
    }

    public UPMarketData getMarketData(String codeType) {
        UPMarketData data = null;
        // Returns null for a null code or while no quotes are cached.
        if (codeType != null && hqdata != null && hqdata.size() != 0) {
            {
                data = hqdata.get(codeType);
            }

        }
        return data;
    }

    /**
     * With text in the field, the tracked oldPrice is returned rather than the text. Otherwise the
     * quoted price is parsed, so an empty field with a quote of "3.2" gives 3.2; an empty quote or
     * "--" gives -1.
     */
    private double getNowPrice(EditText priceEt, TextView commissionView) {
        String price = priceEt.getText().toString().trim();
        if (!TextUtils.isEmpty(price)) {
            return oldPrice;
        } else {
            if (!TextUtils.isEmpty(commissionView.getText().toString()) && !commissionView.getText().toString().equals("--")) {
                return Double.parseDouble(commissionView.getText().toString().trim());
            } else {
                return -1;
            }
        }
    }

    private String getNowPrice(int pre, EditText priceEt, TextView commissionView) {
        // A custom price is formatted straight from oldPrice. Any other type goes through the
        // numeric getNowPrice and is formatted with pre decimals.
        if (nowPriceType == TYPE_CUSTOM) {
            return NumberFormatter.format(oldPrice, pre);
        }
        return NumberFormatter.format(getNowPrice(priceEt, commissionView), pre);
    }
}
