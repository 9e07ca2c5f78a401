package com.velrodor.ctptrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.data.SettlementConfirmData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the settlement statement of the last trading day; confirming it is required before trading.
 * Answers RESULT_OK once the front has recorded the confirmation.
 */
public class UPSettlementConfirmationActivity extends UPBaseActivity {
    public static final String EXTRA_DATA = "data";
    private Button mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_DATA);
        if (text == null || "zanwushuu".equals(text)) {
            text = "暂无结算单";
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("结算单确认");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        TextView content = new TextView(this);
        content.setText(text);
        content.setPadding(24, 12, 24, 12);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mConfirm = new Button(this);
        mConfirm.setText("确认结算单");
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void confirm() {
        mConfirm.setEnabled(false);
        String userId = TradeApi.getTradeServer(this, CtpTradeUtils.tradeType);
        Date now = new Date();
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
        TradeApi.insertOrder(this, CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, userId, date, time, 0, userId, "CNY",
                new ResponseCallback<SettlementConfirmData>() {
                    @Override
                    public void onResponse(Response<SettlementConfirmData> response) {
                        if (isFinishing()) return;
                        if (response.isErrorFree() && response.isStatusOk()) {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        } else {
                            mConfirm.setEnabled(true);
                            String msg = response.getMessage();
                            Toast.makeText(UPSettlementConfirmationActivity.this, TextUtils.isEmpty(msg) ? "结算单确认失败" : msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
