package com.velrodor.ctptrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.ctptrade.utils.CtpTradeUtils;

/**
 * Small window to enter a new price for a pending order; the pending list re-places the order at it
 * (broadcast CtpTradeUtils.changePriceAction with extra "price").
 */
public class UPChangePriceWindActivity extends UPBaseActivity {
    private EditText mPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView name = new TextView(this);
        name.setText(in.getStringExtra("InstrumentID"));
        name.setTextSize(17);
        root.addView(name);
        TextView state = new TextView(this);
        state.setText(in.getStringExtra("state"));
        state.setTextColor(in.getIntExtra("textcolor", state.getCurrentTextColor()));
        root.addView(state);
        mPrice = new EditText(this);
        mPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        String limit = in.getStringExtra("LimitPrice");
        mPrice.setText(limit);
        if (limit != null) mPrice.setSelection(Math.min(limit.length(), in.getIntExtra("Precise", limit.length())));
        root.addView(mPrice);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText("改价");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }

    private void submit() {
        String price = mPrice.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (TextUtils.isEmpty(price) || value <= 0) {
            Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(CtpTradeUtils.changePriceAction);
        intent.putExtra("price", price);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finish();
    }
}
