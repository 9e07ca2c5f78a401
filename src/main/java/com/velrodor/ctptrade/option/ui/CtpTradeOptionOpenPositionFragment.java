/*
 * Drives an options position-opening panel with three numeric inputs (YGSJ, ZDF, TRZJ). Each input
 * has plus and minus buttons, its own keyboard and a text watcher that keeps the value in range
 * and sets which step controls are enabled. A radio group swaps five cached child fragments in and
 * out of one content container, and writes the chosen tab index into CtpTradeOptionState. At start
 * it requests K-line data for one fixed code and shows its price and change. The bullish and
 * bearish buttons check the inputs, switch to the KCFA tab and send the values to StrategyApi with
 * an OpenPlanCallback, whose result task later fills the KCFA fragment.
 */
package com.velrodor.ctptrade.option.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.trade.TradeSettings;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.strategy.StrategyApi;
import com.velrodor.ctptrade.option.ui.openposition.PositionOpeningPlanFragment;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.tradingpanel.CtpTradeCommissionFragment;
import com.velrodor.ctptrade.tradingpanel.CtpTradeDealFragmente;
import com.velrodor.ctptrade.tradingpanel.CtpTradePendingOrderFragment;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.List;

/**
 * Acts as its own listener for tab changes, clicks, focus and touches, so every handler below
 * branches on the view or id it receives.
 */
public class CtpTradeOptionOpenPositionFragment extends CtpTradeBaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {
    private RadioGroup mRadioGroup;
    private FrameLayout mYGSJ_reduce;
    private FrameLayout mYGSJ_add;
    private EditText mYGSJ_edit;
    private FrameLayout mZDF_reduce;
    private FrameLayout mZDF_add;
    private EditText mZDF_edit;
    private FrameLayout mTRZJ_reduce;
    private FrameLayout mTRZJ_add;
    private EditText mTRZJ_edit;
    /**
     * Checked in initView, so the panel opens on the KCFA tab.
     */
    private int mDefaultItem = R.id.up_ctp_trade_plane_segment_kcfa;
    /**
     * Child fragments keyed by radio button id. getFragment fills it lazily, and onCheckedChanged
     * walks it to detach every tab but the selected one. The capacity of 5 matches the five tab
     * ids.
     */
    private SparseArray<CtpTradeBaseFragment> mFragments = new SparseArray<>(5);
    /**
     * One keyboard per input field. onTouch attaches the touched field's keyboard and hides the
     * other two, so at most one of them is shown by this code.
     */
    private KeyboardManager mKeyboardManager_ygsj;
    private KeyboardManager mKeyboardManager_zdf;
    private KeyboardManager mKeyboardManager_trzj;
    private TextView mCtpPrice;
    private TextView mCtpZf;
    private ImageView mTrzj_reduce;
    private ImageView mYgsj_img;
    private ImageView mZDF_reduce_img;
    private ImageView mZDF_add_img;
    private ImageView mTRZJ_add_img;
    /**
     * Package-private so OpenPlanResultTask can relabel it with the plan count.
     */
    RadioButton mKcfaButton;
    private RelativeLayout mOptionOpentips;
    private MarketClient mMonitor;
    private ImageView mYGSJ_img;
    /**
     * Index of the last selected tab, set by getPosition. getOpenPlan reads it to decide whether
     * it must switch back to the KCFA tab.
     */
    private int mPosition = 0;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.ctp_trade_optional_openposition_fragment;
    }

    /**
     * Maps a tab radio id to 0..4 and also stores it in mPosition; for example, the deal id gives
     * 3. An id matching none of the five leaves mPosition unchanged and returns the previous
     * index.
     */
    public int getPosition(int item) {
        if (item == R.id.up_ctp_trade_plane_segment_kcfa) {
            mPosition = 0;
        } else if (item == R.id.up_ctp_trade_plane_segment_pending_order) {
            mPosition = 1;
        } else if (item == R.id.up_ctp_trade_plane_segment_commission) {
            mPosition = 2;
        } else if (item == R.id.up_ctp_trade_plane_segment_deal) {
            mPosition = 3;
        } else if (item == R.id.up_ctp_trade_plane_segment_position) {
            mPosition = 4;
        }
        return mPosition;
    }

    /**
     * Working copies of the last parsed field values for the step buttons. Each click re-parses
     * the field first, so these start values are overwritten before they are used.
     */
    private int mEdYgsj = 5  ;
    private double mEDZdf = 5  ;
    private double mEDTrzj = 1  ;

    @Override
    public void initView(View root) {
        mCtpPrice = root.findViewById(R.id.up_ctp_trade_option_price);
        mCtpZf = root.findViewById(R.id.up_ctp_trade_option_zf);
        mYGSJ_reduce = root.findViewById(R.id.up_ctp_trade_panel_ygsj_reduce);
        mYGSJ_add = root.findViewById(R.id.up_ctp_trade_panel_ygsj_add);
        mYGSJ_edit = root.findViewById(R.id.up_ctp_trade_panel_ygsj_type_tv);

        mZDF_reduce = root.findViewById(R.id.up_ctp_trade_panel_zdf_reduce);
        mZDF_add = root.findViewById(R.id.up_ctp_trade_panel_zdf_add);
        mZDF_edit = root.findViewById(R.id.up_ctp_trade_panel_zdf_type_tv);

        mTRZJ_reduce = root.findViewById(R.id.up_ctp_trade_panel_trzj_reduce);
        mTRZJ_add = root.findViewById(R.id.up_ctp_trade_panel_tuzj_add);
        mTRZJ_edit = root.findViewById(R.id.up_ctp_trade_panel_trzj_type_tv);
        mYgsj_img = root.findViewById(R.id.up_ctp_trade_ygsj_img);
        mZDF_reduce_img = root.findViewById(R.id.up_ctp_trade_panel_zdf_reduce_img);
        mZDF_add_img = root.findViewById(R.id.up_ctp_trade_panel_zdf_add_img);
        mTRZJ_add_img = root.findViewById(R.id.up_ctp_trade_panel_tuzj_add_img);
        mKcfaButton = root.findViewById(R.id.up_ctp_trade_plane_segment_kcfa);
        mYGSJ_img = root.findViewById(R.id.up_option_ygsj_add_img);
        // The change listener is registered before check(), so a change of the checked id caused
        // by the default check reaches onCheckedChanged and loads the first child fragment.
        mRadioGroup = root.findViewById(R.id.up_ctp_trade_plane_radio_group);
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(mDefaultItem);
        mYGSJ_reduce.setOnClickListener(this);
        mYGSJ_add.setOnClickListener(this);
        mZDF_reduce.setOnClickListener(this);
        mZDF_add.setOnClickListener(this);
        mTRZJ_reduce.setOnClickListener(this);
        mTRZJ_add.setOnClickListener(this);
        root.findViewById(R.id.up_bullish).setOnClickListener(this);
        root.findViewById(R.id.up_bearish).setOnClickListener(this);

        mOptionOpentips = root.findViewById(R.id.up_option_open_tips);
        root.findViewById(R.id.up_open_prompt_close).setOnClickListener(this);
        // Whether the tips banner shows comes from a stored setting; the close button in onClick
        // clears that setting, so the banner stays hidden on later loads.
        if (TradeSettings.isOptionOpen(getContext())) {
            mOptionOpentips.setVisibility(View.VISIBLE);
        }else{
            mOptionOpentips.setVisibility(View.GONE);
        }
        mKeyboardManager_ygsj = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager_zdf = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager_trzj = new KeyboardManager(getContext(), getActivity().getWindow());
        // The TRZJ minus image starts disabled; only the TRZJ watcher and the TRZJ step buttons
        // enable it.
        mTrzj_reduce = root.findViewById(R.id.up_trzj_reduce_img);
        mTrzj_reduce.setEnabled(false);
        // Touch listeners, not focus listeners, choose which custom keyboard to show (see
        // onTouch).
        mZDF_edit.setOnTouchListener(this);
        mTRZJ_edit.setOnTouchListener(this);
        mYGSJ_edit.setOnTouchListener(this);
        mMonitor = new MarketClient(getContext());
        // Enforces the YGSJ range. An empty field disables minus, a leading zero is removed with a
        // toast, a value above 1 enables minus, 500 or more disables plus, and a value above 500
        // loses its last typed character. Editing the Editable inside afterTextChanged runs this
        // watcher again. For example, typing "5001" is cut to "500", and the second pass disables
        // plus.
        mYGSJ_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    mYgsj_img.setEnabled(false);
                    mYGSJ_reduce.setEnabled(false);
                    return;
                }
                // Only a zero in the first position is removed. For example, "05" becomes "5". A
                // lone "0" becomes empty, and the repeat pass then takes the empty branch above.
                int num = editable.toString().trim().indexOf("0");
                if (num == 0) {
                    editable.delete(num, num + 1);
                    showToast(getResources().getString(R.string.up_ctp_option_kc_panel_mix_ygsj_tips));
                }
                String edTxt = editable.toString().trim();
                // Text that does not parse leaves the buttons as they were; the exception is
                // ignored.
                try {
                    double ygsj = Double.parseDouble(edTxt);
                    if (ygsj > 1) {
                        mYgsj_img.setEnabled(true);
                        mYGSJ_reduce.setEnabled(true);
                    } else {
                        mYgsj_img.setEnabled(false);
                        mYGSJ_reduce.setEnabled(false);
                    }
                    if (ygsj >= 500) {
                        mYGSJ_img.setEnabled(false);
                        mYGSJ_add.setEnabled(false);
                    } else {
                        mYGSJ_img.setEnabled(true);
                        mYGSJ_add.setEnabled(true);
                    }
                    if (ygsj > 500) {
                        editable.delete(editable.length() - 1, editable.length());
                    }

                } catch (Exception e) {

                }
            }
        });

        // Enforces the ZDF format and range of -100 to 500 with at most two decimals. A leading
        // "." is dropped, a lone "-" is accepted as a partial entry, and "-." loses its dot. Too
        // many decimals or a value out of range removes the last typed character. Each deletion
        // runs the watcher again.
        mZDF_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int num = editable.toString().trim().indexOf(".");
                if (num == 0) editable.delete(num, num + 1);
                if (editable.length() == 0) return;
                int num2 = editable.toString().trim().indexOf("-");
                // Returning before the parse lets the sign key from the keyboard start a negative
                // number with a bare "-".
                if (num2 == 0 && editable.length() == 1) return;
                if (num2 == 0 && num == 1) editable.delete(num, num + 1);
                // When TradeFormatter reports more than two decimal places, only the last typed
                // character is removed. Typing one digit at a time therefore keeps the field at
                // two places.
                int decimalPlaces = TradeFormatter.decimalPlaces(editable.toString().trim());
                if (decimalPlaces > 2) {
                    editable.delete(editable.length() - 1, editable.length());
                }
                try {
                    double zdfValue = Double.parseDouble(editable.toString());
                    // The step images are disabled at the bounds themselves. Anything past a bound
                    // is trimmed by one character; for example, "-1000" becomes "-100" and
                    // disables the minus image.
                    if (zdfValue >= 500) {
                        mZDF_add_img.setEnabled(false);
                    } else {
                        mZDF_add_img.setEnabled(true);
                    }
                    if (zdfValue <= -100) {
                        mZDF_reduce_img.setEnabled(false);
                    } else {
                        mZDF_reduce_img.setEnabled(true);
                    }
                    if (zdfValue > 500) {
                        editable.delete(editable.length() - 1, editable.length());
                    } else if (zdfValue < -100) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                } catch (Exception e) {

                }
            }
        });

        // Enforces TRZJ between 1 and 999999 with at most two decimals. A leading "." is dropped,
        // and an extra decimal is trimmed. A value below 1 is replaced by 1 formatted with two
        // decimals and a toast. The setText call runs this watcher again on the new text.
        mTRZJ_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int num = editable.toString().trim().indexOf(".");
                if (num == 0) editable.delete(num, num + 1);
                if (editable.length() == 0) return;
                int decimalPlaces = TradeFormatter.decimalPlaces(editable.toString().trim());
                if (decimalPlaces > 2) editable.delete(editable.length() - 1, editable.length());
                try {
                    double trzjValue = Double.parseDouble(editable.toString());
                    // At exactly 1, both minus controls are disabled and the method returns before
                    // the add-image check, so the add image keeps its previous state.
                    if (trzjValue == 1) {
                        mTRZJ_reduce.setEnabled(false);
                        mTrzj_reduce.setEnabled(false);
                        return;
                    } else if (trzjValue >= 999999) {
                        mTRZJ_add_img.setEnabled(false);
                    } else {
                        mTRZJ_add_img.setEnabled(true);
                    }
                    if (trzjValue >= 1) {
                        mTRZJ_reduce.setEnabled(true);
                        mTrzj_reduce.setEnabled(true);
                    } else {
                        mTRZJ_reduce.setEnabled(false);
                        mTrzj_reduce.setEnabled(false);
                    }
                    if (trzjValue > 999999) {
                        editable.delete(editable.length() - 1, editable.length());
                    } else if (trzjValue < 1) {
                        mTRZJ_edit.setText(NumberFormatter.format(1, 2));
                        showToast(getResources().getString(R.string.up_ctp_option_kc_panel_mix_trzj_text));
                    }
                } catch (Exception e) {

                }
            }
        });
        //设置键盘的数字功能键的点击事件
        mKeyboardManager_zdf.setFunctionKeyListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onFunctionKeyClick(int i) {
                // An empty field gets a bare "-" that the ZDF watcher accepts. Otherwise the value
                // is negated and keeps its original number of decimals, but only if the result is
                // not below -100. For example, "20.5" becomes "-20.5", while "200" stays unchanged
                // because -200 is out of range.
                if (i == 20) {
                    //输入正负
                    String zdf = mZDF_edit.getText().toString().trim();
                    if (TextUtils.isEmpty(zdf)) {
                        mZDF_edit.setText("-");
                    } else {
                        try {
                            double dd = Double.parseDouble(zdf);
                            dd = -dd;
                            int decimalPlaces = TradeFormatter.decimalPlaces(zdf);
                            if (dd >= -100) {
                                mZDF_edit.setText(NumberFormatter.format(dd, decimalPlaces));
                            }
                        } catch (Exception e) {

                        }
                    }
                    // setText puts the cursor at the start, so it is moved back to the end for
                    // further typing.
                    mZDF_edit.setSelection(mZDF_edit.getText().length());
                }
            }

            @Override
            public void onValueKeyClick(String key) {

            }
        });
        // Runs after all listeners are set, so the quote request is the last step of view setup.
        initData();
    }

    private void initData() {
        getStockHqData();
    }

    /**
     * Requests K-line data for one fixed code through mMonitor and shows the first returned item
     * in the price and change labels.
     */
    private void getStockHqData() {
        MarketParams marketParams = new MarketParams();
        marketParams.addCode(1, "000300");
        mMonitor.requestKline(0, marketParams, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult marketResult) {
                List<UPMarketData> upMarketDataList = marketResult.getMarketData();
                // An empty result is ignored, and the labels keep their current text.
                if (upMarketDataList.size() == 0) {
                    return;
                }
                showQQData(upMarketDataList.get(0));
            }
        });
    }

    /**
     * Makes the selected tab's fragment the only attached and active child. getFragment runs
     * before the loop, so a newly created fragment is already in mFragments; the identity check
     * skips it while every other cached fragment is marked inactive and detached. If the manager
     * already holds this same instance under the tag, it is re-attached; otherwise the container
     * content is replaced.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int item) {
        resetTransactionimeout();
        FragmentManager fragmentManager = getChildFragmentManager();
        final String tag = "fragment:" + item;
        // Stores the tab index in shared state and in mPosition through getPosition.
        CtpTradeOptionState.position = getPosition(item);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = fragmentManager.findFragmentByTag(tag);
        CtpTradeBaseFragment fragment = getFragment(item);
        for (int i = 0; i < mFragments.size(); i++) {
            CtpTradeBaseFragment f = mFragments.valueAt(i);
            if (f != fragment) {
                f.setActiveState(false);
                transaction.detach(f);
            }
        }
        fragment.setActiveState(true);
        if (current != null && current == fragment) {
            transaction.attach(fragment);
        } else {
            transaction.replace(R.id.up_ctp_trade_kc_item_content,
                    fragment, tag);
        }
        // commitAllowingStateLoss lets the switch go through even after the host has saved its
        // state, at the cost of this change not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 开仓计划
     * progress 0 看涨，progress 2 看跌
     */
    public void getOpenPlan(int progress) {
        // Each empty field stops the request with a toast made from the field's label resource
        // plus a fixed suffix. For ZDF, a lone "-" counts as empty because it cannot be parsed.
        if (TextUtils.isEmpty(mYGSJ_edit.getText().toString().trim())) {
            showToast(getResources().getString(R.string.up_ctp_option_kc_panel_estimated_time_text) + "不可为空");
            return;
        }
        if (TextUtils.isEmpty(mZDF_edit.getText().toString().trim()) || mZDF_edit.getText().toString().trim().equals("-")) {
            showToast(getResources().getString(R.string.up_ctp_option_kc_panel_amplitude_over_text) + "不可为空");
            return;
        }
        if (TextUtils.isEmpty(mTRZJ_edit.getText().toString().trim())) {
            showToast(getResources().getString(R.string.up_ctp_option_kc_panel_invest_funds_text) + "不可为空");
            return;
        }
        // The result task fills the KCFA fragment, so another tab is switched back to KCFA before
        // the request is sent.
        if (mPosition != 0) {
            mRadioGroup.check(R.id.up_ctp_trade_plane_segment_kcfa);
        }
        showProgress();
        // YGSJ is parsed as an int while the other two are doubles; the watchers above are what
        // keep these fields numeric.
        int ygsj = Integer.parseInt(mYGSJ_edit.getText().toString().trim());
        double zdf = Double.parseDouble(mZDF_edit.getText().toString().trim());
        double trzj = Double.parseDouble(mTRZJ_edit.getText().toString().trim());
        // The ZDF value goes into shared state before the request, whatever the result turns out
        // to be.
        CtpTradeOptionState.zdf = zdf;
        // The callback keeps this fragment and the direction (0 or 2) so the result can be routed
        // back and labelled.
        StrategyApi.requestDirStrategy(ygsj, zdf, trzj, progress, new OpenPlanCallback(this, progress));
    }

    /**
     * Returns the cached child fragment for a tab id and creates it on first use. Each of the five
     * ids maps to one fragment type, built with the arguments shown. The new instance is stored,
     * so later tab switches reuse it and keep its state.
     */
    final CtpTradeBaseFragment getFragment(int item) {
        CtpTradeBaseFragment fragment = mFragments.get(item);
        if (fragment == null) {
            if (item == R.id.up_ctp_trade_plane_segment_kcfa) {
                fragment = new PositionOpeningPlanFragment();
            } else if (item == R.id.up_ctp_trade_plane_segment_pending_order) {
                fragment = CtpTradePendingOrderFragment.newInstance(1);
            } else if (item == R.id.up_ctp_trade_plane_segment_commission) {
                fragment = CtpTradeCommissionFragment.newInstance(1);
            } else if (item == R.id.up_ctp_trade_plane_segment_deal) {
                fragment = CtpTradeDealFragmente.newInstance(1);
            } else if (item == R.id.up_ctp_trade_plane_segment_position) {
                fragment = CtpTradeOptionPositionFragment.newInstance(0);
            }
            mFragments.put(item, fragment);
        }
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // YGSJ minus: an empty field is first set to "0", which the watcher strips with a toast,
        // so the parse then fails and is ignored. Otherwise the value drops by one but never below
        // 1; for example, "5" becomes "4", and "1" stays "1".
        if (v.getId() == R.id.up_ctp_trade_panel_ygsj_reduce) {
            if (mYGSJ_edit.getText().toString().trim().equals("")) {
                mYGSJ_edit.setText("0");
            }
            try {
                mEdYgsj = Integer.parseInt(mYGSJ_edit.getText().toString().trim());
                if ((mEdYgsj - 1) >= 1) {
                    --mEdYgsj;
                }
                mYGSJ_edit.setText(String.valueOf(mEdYgsj));
                mYGSJ_edit.setSelection(mYGSJ_edit.getText().toString().length());
            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.up_ctp_trade_panel_ygsj_add) {
            // YGSJ plus: an empty field becomes "1"; otherwise the value rises by one but not past
            // 500, so "500" is written back unchanged.
            if (mYGSJ_edit.getText().toString().trim().equals("")) {
                mYGSJ_edit.setText(String.valueOf(1));
            } else {
                try {
                    mEdYgsj = Integer.parseInt(mYGSJ_edit.getText().toString().trim());
                    if ((mEdYgsj + 1) <= 500) {
                        ++mEdYgsj;
                    }
                    mYGSJ_edit.setText(String.valueOf(mEdYgsj));
                    mYGSJ_edit.setSelection(mYGSJ_edit.getText().toString().length());
                } catch (Exception e) {

                }
            }
        } else if (v.getId() == R.id.up_ctp_trade_panel_zdf_reduce) {
            // ZDF minus steps by 0.01 and writes the value with two decimals. An empty field
            // starts from 0 formatted with two decimals. If the new value would fall below -100,
            // nothing is written; for example, "-100.00" stays as it is.
            try {
                if (mZDF_edit.getText().toString().trim().equals("")) {
                    mZDF_edit.setText(NumberFormatter.format(0, 2));
                }
                mEDZdf = Double.parseDouble(mZDF_edit.getText().toString().trim());
                double D = mEDZdf - 0.01;
                if (D < -100) {
                    return;
                }
                mEDZdf = mEDZdf - 0.01;
                mZDF_edit.setText(NumberFormatter.format(mEDZdf, 2));
                mZDF_edit.setSelection(mZDF_edit.getText().toString().length());
            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.up_ctp_trade_panel_zdf_add) {
            // ZDF plus steps by 0.01 up to 500 inclusive; past that, the click leaves the text
            // untouched.
            if (mZDF_edit.getText().toString().trim().equals("")) {
                mZDF_edit.setText(NumberFormatter.format(0, 2));
            }
            try {
                mEDZdf = Double.parseDouble(mZDF_edit.getText().toString().trim());
                double D = mEDZdf + 0.01;
                if (D <= 500) {
                    mEDZdf = mEDZdf + 0.01;
                    mZDF_edit.setText(NumberFormatter.format(mEDZdf, 2));
                    mZDF_edit.setSelection(mZDF_edit.getText().toString().length());
                }
            } catch (Exception e) {

            }

        } else if (v.getId() == R.id.up_ctp_trade_panel_trzj_reduce) {
            // TRZJ minus: an empty field starts at 1. Any value of 2 or less is clamped to 1, and
            // larger values drop by one. For example, 3 becomes 2, while 1.8 and 2 both become 1.
            // The result is written back with two decimals.
            if (mTRZJ_edit.getText().toString().trim().equals("")) {
                mTRZJ_edit.setText(NumberFormatter.format(1, 2));
            }
            try {
                mEDTrzj = Double.parseDouble(mTRZJ_edit.getText().toString().trim());
                if ((mEDTrzj - 1) <= 1) {
                    mEDTrzj = 1;
                    mTRZJ_edit.setText(NumberFormatter.format(1, 2));
                } else {
                    mTrzj_reduce.setEnabled(true);
                    mTRZJ_reduce.setEnabled(true);
                    --mEDTrzj;
                }
                // Writes the final value once. At 1, this sets the same formatted 1 again, and the
                // watcher then disables both minus controls.
                if (mEDTrzj == 1) {
                    mTRZJ_edit.setText(NumberFormatter.format(1, 2));
                    mEDTrzj = 1;
                } else {
                    mTRZJ_edit.setText(NumberFormatter.format(mEDTrzj, 2));
                }
                mTRZJ_edit.setSelection(mTRZJ_edit.getText().toString().length());
            } catch (Exception e) {
            }

        } else if (v.getId() == R.id.up_ctp_trade_panel_tuzj_add) {
            // Any plus click enables both TRZJ minus controls before the value changes.
            mTrzj_reduce.setEnabled(true);
            mTRZJ_reduce.setEnabled(true);
            if (mTRZJ_edit.getText().toString().trim().equals("")) {
                mTRZJ_edit.setText(NumberFormatter.format(1, 2));
            } else {
                try {
                    mEDTrzj = Double.parseDouble(mTRZJ_edit.getText().toString().trim());
                    // Increments by one up to 999999; a click at the limit leaves both the field
                    // and mEDTrzj's displayed value unchanged.
                    if ((mEDTrzj + 1) <= 999999) {
                        ++mEDTrzj;
                        mTRZJ_edit.setText(NumberFormatter.format(mEDTrzj, 2));
                        mTRZJ_edit.setSelection(mTRZJ_edit.getText().toString().length());
                    }
                } catch (Exception e) {
                }
            }
        } else if (v.getId() == R.id.up_bullish) {
            getOpenPlan(0);
        } else if (v.getId() == R.id.up_bearish) {
            getOpenPlan(2);
        } else if (v.getId() == R.id.up_open_prompt_close) {
            // Hides the tips banner and saves the choice, so initView keeps it hidden next time.
            mOptionOpentips.setVisibility(View.GONE);
            TradeSettings.setOptionOpen(getContext(), false);
        }
    }

    /**
     * Focus changes are ignored; keyboard switching happens in onTouch.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
    }

    /**
     * The base-class refresh hooks do nothing here; the quote is fetched once from initView.
     */
    @Override
    public void startRefreshData(int i) {
    }

    @Override
    public void stopRefreshData() {
    }

    /**
     * On ACTION_DOWN, attaches the touched field's keyboard with its type and hides the two
     * others. ZDF uses a different keyboard type from YGSJ and TRZJ, and its manager also carries
     * the sign key handler. Returning false lets the EditText still handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.equals(mYGSJ_edit)) {
                mKeyboardManager_ygsj.attach(mYGSJ_edit);
                mKeyboardManager_ygsj.setKeyboardType(4);
                mKeyboardManager_zdf.hide();
                mKeyboardManager_trzj.hide();
            } else if (v.equals(mZDF_edit)) {
                mKeyboardManager_zdf.attach(mZDF_edit);
                mKeyboardManager_zdf.setKeyboardType(16);
                mKeyboardManager_trzj.hide();
                mKeyboardManager_ygsj.hide();
            } else if (v.equals(mTRZJ_edit)) {
                mKeyboardManager_trzj.attach(mTRZJ_edit);
                mKeyboardManager_trzj.setKeyboardType(4);
                mKeyboardManager_zdf.hide();
                mKeyboardManager_ygsj.hide();
            }
        }
        return false;
    }

    /**
     * The isAdded guard drops data that arrives after the fragment has left its host, before any
     * resources or views are touched.
     */
    public void showQQData(UPMarketData data) {
        if (!isAdded()) {
            return;
        }
        // Missing data or detail arrays show "--" in both labels with color int -1, which is
        // opaque white in ARGB.
        if ((data == null) || (data.detail == null) || (data.detail.volumeArray == null) || (data.detail.priceArray == null)) {
            mCtpPrice.setText("--");
            mCtpPrice.setTextColor(-1);
            mCtpZf.setText("--");
            mCtpZf.setTextColor(-1);
        } else {
            // One rise/fall color, taken from changeValue, is used for both the price and the
            // change text.
            int color = ColorPalette.getRiseFallColor(getContext(), data.changeValue);
            mCtpPrice.setTextColor(color);
            mCtpPrice.setText(ColorPalette.formatPrice(data.nowPrice, data.precise));
            mCtpZf.setTextColor(color);
            mCtpZf.setText(MarketUtils.formatPercentOrDash(data.changeRatio, data.changeValue, data.nowPrice));
        }
    }

}
