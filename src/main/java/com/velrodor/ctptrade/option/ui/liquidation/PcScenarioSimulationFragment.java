/*
 * Lets the user enter two values, each kept between -100 and 500 with up to two decimals, and
 * shows the simulation result the server returns for them. Each field has its own KeyboardManager,
 * opened from onTouch, whose function keys either close it or flip the value's sign. A TextWatcher
 * on each field trims bad input, enables or disables a pair of step images and calls getSims. Four
 * click targets step the fields by 0.01 through zfAdd, zfLess, bdAdd and bdLess, and showContent
 * writes leverage, hedge and profit/loss into three TextViews.
 */
package com.velrodor.ctptrade.option.ui.liquidation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.google.gson.Gson;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.core.util.ThreadUtils;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.option.model.PlCalcReauestBean;
import com.velrodor.ctptrade.option.model.SimularCalcResultModel;
import com.velrodor.ctptrade.strategy.StrategyApi;
import com.velrodor.ctptrade.strategy.StrategyCallback;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.ctptrade.utils.TradeViewUtils;

import java.util.List;

/**
 * 盘中测算.
 */

public class PcScenarioSimulationFragment extends CtpTradeBaseFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Result views, written only by showContent.
     */
    private TextView up_pc_ggbs;
    private TextView tv_pc_cgsl;
    private TextView up_pc_ykje;
    /**
     * Keyboard bound to mBdEd, while mZfkey below serves mZdEd; onTouch keeps only one of them
     * shown.
     */
    private KeyboardManager mBdkey;
    private KeyboardManager mZfkey;
    private EditText mZdEd;
    private EditText mBdEd;
    /**
     * Enabled or disabled by the mZdEd TextWatcher at the 500 and -100 limits; the pair below is
     * driven the same way by the mBdEd watcher.
     */
    private ImageView mBd_reduce_img;
    private ImageView mBd_add_img;
    private ImageView mbdl_reduce_img;
    private ImageView mbdl_add_img;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.pc_scenarionsim_farmgent;
    }

    @Override
    public void initView(View view) {
        up_pc_ggbs = (TextView) view.findViewById(R.id.up_pc_ggbs);//杠杆倍数
        tv_pc_cgsl = (TextView) view.findViewById(R.id.tv_pc_cgsl);//持仓数量
        up_pc_ykje = (TextView) view.findViewById(R.id.up_pc_ykje);//盈亏金额
        view.findViewById(R.id.up_pc_price_left_price).setOnClickListener(this);
        view.findViewById(R.id.up_pc_price_right_price).setOnClickListener(this);
        view.findViewById(R.id.up_pc_bd_left_price).setOnClickListener(this);
        view.findViewById(R.id.up_pc_bd_right_price).setOnClickListener(this);
        mZdEd = (EditText) view.findViewById(R.id.up_ctp_trade_kcfa_zdf_tv);
        mBdEd = (EditText) view.findViewById(R.id.up_ctp_trade_pc_bd_ed);
        mBd_reduce_img = (ImageView) view.findViewById(R.id.up_pc_bd_reducle_img);
        mBd_add_img = (ImageView) view.findViewById(R.id.up_pc_bd_add_img);
        mbdl_reduce_img = (ImageView) view.findViewById(R.id.up_pc_bdl_reducle_img);
        mbdl_add_img = (ImageView) view.findViewById(R.id.up_pc_bdl_add_img);
        // Keyboard setup needs the EditTexts found above and the host activity's window, so it
        // runs before the first request.
        initKeyboard();
        initData();
    }

    private void initData() {
        // The first request uses 1.0 for both values before anything is typed; the step methods
        // put 1.01 or 0.99 into an empty field, one 0.01 step either side of this value.
        getSims(1.0, 1.0);
    }

    private void initKeyboard() {
        // Both managers use the activity's window; each is bound to its EditText later, in
        // onTouch.
        mZfkey = new KeyboardManager(getContext(), getActivity().getWindow());
        mBdkey = new KeyboardManager(getContext(), getActivity().getWindow());
        mZdEd.setOnTouchListener(this);
        mBdEd.setOnTouchListener(this);
        mBdkey.setOnKeyClickListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onFunctionKeyClick(int key) {
                // Key 9 drops focus and calls getOffsett with false, pairing with the true call
                // onTouch makes when this keyboard opens.
                if (key == 9) {
                    mBdEd.clearFocus();
                    getOffsett(getContext(), mBdEd, false);
                } else if (key == 20) {
                    // sign key: toggles the sign of the entered value
                    String value = mBdEd.getText().toString().trim();
                    // An empty field gets a lone "-" so a negative number can be typed next; a
                    // lone "-" fails to parse and stays as it is.
                    if (TextUtils.isEmpty(value)) {
                        mBdEd.setText("-");
                    } else {
                        try {
                            double vales = -Double.parseDouble(value);
                            int pt = TradeFormatter.decimalPlaces(value);
                            // The negated value is kept only if it is at least -100, so "150"
                            // stays unchanged while "-150" becomes 150 and "5.5" becomes -5.5,
                            // with the precision taken from TradeFormatter.decimalPlaces of the
                            // old text.
                            if (vales >= -100) {
                                mBdEd.setText(NumberFormatter.formatWithPrecision(vales, pt));
                            }
                        } catch (Exception e) {

                        }
                    }
                    // setText moves the cursor, so it is put back at the end of the new text.
                    mBdEd.setSelection(mBdEd.getText().length());
                }
            }

            @Override
            public void onValueKeyClick(String key) {
            }
        });
        mZfkey.setOnKeyClickListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onFunctionKeyClick(int key) {
                // Same handling as the mBdkey listener, applied to mZdEd.
                if (key == 9) {
                    mZdEd.clearFocus();
                    getOffsett(getContext(), mZdEd, false);
                } else if (key == 20) {
                    String value = mZdEd.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        mZdEd.setText("-");
                    } else {
                        try {
                            double vales = -Double.parseDouble(value);
                            int pt = TradeFormatter.decimalPlaces(value);
                            if (vales >= -100) {
                                mZdEd.setText(NumberFormatter.formatWithPrecision(vales, pt));
                            }
                        } catch (Exception e) {

                        }
                    }
                    mZdEd.setSelection(mZdEd.getText().length());
                }
            }

            @Override
            public void onValueKeyClick(String key) {
            }
        });
        mZdEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Index of the decimal point, taken before any deletion; a leading "." is removed
                // so the text never starts with it.
                int fh = s.toString().trim().indexOf(".");
                if (fh == 0) {
                    s.delete(fh, fh + 1);
                }
                if (s.length() != 0) {
                    try {
                        int fuhao = s.toString().trim().indexOf("-");
                        // A lone "-" is left for the user to continue typing, and "-." loses its
                        // point, leaving "-".
                        if (fuhao == 0 && s.length() == 1) {
                            return;
                        } else if (fuhao == 0 && fh == 1) {
                            s.delete(fh, fh + 1);
                        }
                        int ForMat = TradeFormatter.decimalPlaces(s.toString().trim());
                        // Input with more than two decimals loses its last character, so "1.234"
                        // becomes "1.23"; each deletion on the Editable makes this watcher run
                        // again on the shorter text.
                        if (ForMat > 2) {
                            s.delete(s.length() - 1, s.length());
                        }
                        double v = Double.parseDouble(s.toString());
                        // At 500 or above the add image is disabled and at -100 or below the
                        // reduce image is, matching the range the step methods keep.
                        if (v >= 500) {
                            mBd_add_img.setEnabled(false);
                        } else {
                            mBd_add_img.setEnabled(true);
                        }
                        if (v <= -100) {
                            mBd_reduce_img.setEnabled(false);
                        } else {
                            mBd_reduce_img.setEnabled(true);
                        }
                        // Values past the range lose their last digit, e.g. "5001" becomes "500"
                        // and "-1005" becomes "-100".
                        if (v > 500) {
                            s.delete(s.length() - 1, s.length());
                        } else if (v < -100) {
                            s.delete(s.length() - 1, s.length());
                        }
                        mZdEd.setSelection(mZdEd.getText().length());
                        String bd = mBdEd.getText().toString().trim();
                        String zd = mZdEd.getText().toString().trim();
                        // Once mZdEd is non-empty a request goes out with both fields' current
                        // text; any parse failure in this block ends in the empty catch.
                        if (!TextUtils.isEmpty(zd)) {
                            getSims(Double.parseDouble(zd), Double.parseDouble(bd));
                        }
                    } catch (Exception e) {

                    }

                }
            }
        });
        mBdEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the mZdEd watcher, but the limits toggle mbdl_add_img and
                // mbdl_reduce_img.
                int fh = s.toString().trim().indexOf(".");
                if (fh == 0) {
                    s.delete(fh, fh + 1);
                }
                if (s.length() != 0) {
                    try {
                        int fuhao = s.toString().trim().indexOf("-");
                        if (fuhao == 0 && s.length() == 1) {
                            return;
                        } else if (fuhao == 0 && fh == 1) {
                            s.delete(fh, fh + 1);
                        }
                        int ForMat = TradeFormatter.decimalPlaces(s.toString().trim());
                        if (ForMat > 2) {
                            s.delete(s.length() - 1, s.length());
                        }
                        double v = Double.parseDouble(s.toString());
                        if (v >= 500) {
                            mbdl_add_img.setEnabled(false);
                        } else {
                            mbdl_add_img.setEnabled(true);
                        }
                        if (v <= -100) {
                            mbdl_reduce_img.setEnabled(false);
                        } else {
                            mbdl_reduce_img.setEnabled(true);
                        }
                        if (v > 500) {
                            s.delete(s.length() - 1, s.length());
                        } else if (v < -100) {
                            s.delete(s.length() - 1, s.length());
                        }
                        mBdEd.setSelection(mBdEd.getText().length());
                        String bd = mBdEd.getText().toString().trim();
                        String zd = mZdEd.getText().toString().trim();
                        if (!TextUtils.isEmpty(zd)) {
                            getSims(Double.parseDouble(zd), Double.parseDouble(bd));
                        }
                    } catch (Exception e) {

                    }


                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The left and right price targets step mZdEd down or up, and the bd pair does the same
        // for mBdEd.
        if (v.getId() == R.id.up_pc_price_left_price) {
            zfLess();
        } else if (v.getId() == R.id.up_pc_price_right_price) {
            zfAdd();
        } else if (v.getId() == R.id.up_pc_bd_left_price) {
            bdLess();
        } else if (v.getId() == R.id.up_pc_bd_right_price) {
            bdAdd();
        }
    }

    /**
     * Raises mZdEd by 0.01 without going past 500, e.g. "2.50" becomes "2.51", while an empty
     * field becomes "1.01".
     */
    private void zfAdd() {
        try {
            String icon = mZdEd.getText().toString().trim();
            String ltIcon = mBdEd.getText().toString().trim();
            if (TextUtils.isEmpty(icon)) {
                mZdEd.setText(NumberFormatter.formatWithPrecision(1.01d, 2));
                if (!TextUtils.isEmpty(ltIcon)) {
                    getSims(Double.parseDouble(icon), 1.01);
                }
            } else {
                Double mp = Double.parseDouble(icon);
                // A step that would pass 500 is ignored; setText also fires the field's
                // TextWatcher, which sends its own request.
                if (mp + 0.01 <= 500) {
                    Double ms = mp + 0.01;
                    mZdEd.setText(NumberFormatter.formatWithPrecision(ms, 2));
                    if (!TextUtils.isEmpty(ltIcon)) {
                        getSims(ms, Double.parseDouble(ltIcon));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Lowers mZdEd by 0.01, never below -100, and an empty field becomes "0.99".
     */
    private void zfLess() {
        try {
            String icon = mZdEd.getText().toString().trim();
            String ltIcon = mBdEd.getText().toString().trim();
            if (TextUtils.isEmpty(icon)) {
                mZdEd.setText(NumberFormatter.formatWithPrecision(0.99d, 2));
                if (!TextUtils.isEmpty(ltIcon)) {
                    getSims(Double.parseDouble(icon), 0.99);
                }
            } else {
                Double mp = Double.parseDouble(icon);
                if (mp - 0.01 >= -100) {
                    Double ms = mp - 0.01;
                    mZdEd.setText(NumberFormatter.formatWithPrecision(ms, 2));
                    if (!TextUtils.isEmpty(ltIcon)) {
                        getSims(ms, Double.parseDouble(ltIcon));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Mirror of zfAdd for mBdEd, whose value goes into getSims as the second argument.
     */
    private void bdAdd() {
        try {
            String icon = mBdEd.getText().toString().trim();
            String ltIcon = mZdEd.getText().toString().trim();
            if (TextUtils.isEmpty(icon)) {
                mBdEd.setText(NumberFormatter.formatWithPrecision(1.01d, 2));
                if (!TextUtils.isEmpty(ltIcon)) {
                    getSims(Double.parseDouble(ltIcon), 1.01);
                }
            } else {
                Double mp = Double.parseDouble(icon);
                if (mp + 0.01 <= 500) {
                    Double ms = mp + 0.01;
                    mBdEd.setText(NumberFormatter.formatWithPrecision(ms, 2));
                    if (!TextUtils.isEmpty(ltIcon)) {
                        getSims(Double.parseDouble(ltIcon), ms);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Mirror of zfLess for mBdEd.
     */
    private void bdLess() {
        try {
            String icon = mBdEd.getText().toString().trim();
            String ltIcon = mZdEd.getText().toString().trim();
            if (TextUtils.isEmpty(icon)) {
                mBdEd.setText(NumberFormatter.formatWithPrecision(0.99d, 2));
                if (!TextUtils.isEmpty(ltIcon)) {
                    getSims(Double.parseDouble(ltIcon), 0.99);
                }
            } else {
                Double mp = Double.parseDouble(icon);
                if (mp - 0.01 >= -100) {
                    Double ms = mp - 0.01;
                    mBdEd.setText(NumberFormatter.formatWithPrecision(ms, 2));
                    if (!TextUtils.isEmpty(ltIcon)) {
                        getSims(Double.parseDouble(ltIcon), ms);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends tp and ap with the calculation parameter list from CtpTradeHelper; with a null or
     * empty list no request is made and the result views keep their text.
     */
    private void getSims(double tp, double ap) {
        List<PlCalcReauestBean.ParamBean.ListBean> list = CtpTradeHelper.getCalcParamList();
        if (list == null || list.size() == 0) {
            return;
        }
        StrategyApi.requestSimularCalcList(list, tp, ap, 255, new StrategyCallback() {

            @Override
            public void onError(String error) {
                // onError shows the error text as a toast straight from the callback.
                showToast(error);

            }

            @Override
            public void onSuccess(String result) {
                // The result is handled on the UI thread and only while the fragment is attached,
                // so views are not touched after it is removed.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            Gson gson = new Gson();
                            SimularCalcResultModel model = gson.fromJson(result, SimularCalcResultModel.class);
                            // Error code 0 means the data is shown; any other code shows its
                            // message as a toast.
                            if (model.getErr().getCode() == 0) {
                                showContent(model.getData());
                            } else {
                                showToast(model.getErr().getMsg());
                            }
                        }
                    }
                });

            }
        });


    }

    /**
     * Leverage is written with two decimals and "倍", hedge as received, and profit/loss as the
     * formatted amount, "元", then the ratio with two decimals and "%" in brackets.
     */
    private void showContent(SimularCalcResultModel.DataBean data) {
        String lvs = NumberFormatter.formatWithPrecision(data.getLever(), 2) + "倍";
        up_pc_ggbs.setText(lvs);
        String hds = data.getHedge();
        tv_pc_cgsl.setText(hds);
        String pls = TradeViewUtils.formatAmount(data.getPl(), true) + "元";
        String plrs = "(" + NumberFormatter.formatWithPrecision(data.getPlRatio(), 2) + "%" + ")";
        String pls_ = pls + plrs;
        up_pc_ykje.setText(pls_);
        // The colour is chosen by TradeViewUtils comparing the profit/loss with 0.0.
        int t = TradeViewUtils.getRiseFallColor(getContext(), data.getPl(), 0.0);
        up_pc_ykje.setTextColor(t);
    }

    @Override
    public void startRefreshData(int delay) {
    }

    @Override
    public void stopRefreshData() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only one keyboard is shown at a time: the other is hidden and this field is attached.
        // getOffsett runs with true only when the keyboard is being opened, not when it is already
        // showing.
        if (v.equals(mZdEd)) {
            mBdkey.hide();
            mZfkey.attachEditText(mZdEd);
            if (!mZfkey.isShowing()) {
                getOffsett(getContext(), mZdEd, true);
            }
            mZfkey.show(16);
        } else if (v.equals(mBdEd)) {
            mZfkey.hide();
            mBdkey.attachEditText(mBdEd);
            if (!mBdkey.isShowing()) {
                getOffsett(getContext(), mBdEd, true);
            }
            mBdkey.show(16);
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it itself.
        return false;
    }
}
