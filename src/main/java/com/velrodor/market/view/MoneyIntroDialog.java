/*
 * Dialog explaining the four fund-size classes (small, middle, big, huge), using the Hong Kong/US
 * text variants when built with isHkUs true; clicking the acknowledge view closes it.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.market.R;

/**
 * 资金分类说明对话框
 *
 */
public class MoneyIntroDialog extends Dialog implements View.OnClickListener {
    /**
     * Read only in onCreate, which runs when the dialog is first shown, so it must come through
     * the constructor before show().
     */
    private boolean isHk = false;
    
    public MoneyIntroDialog(@NonNull Context context, boolean isHkUs) {
        super(context, R.style.UPCommonDialogStyle);
        isHk = isHkUs;
    }

    @Override
    public void onClick(View v) {
        // Registered only on the acknowledge view, so every click here closes the dialog.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_stock_money_intro_dialog);

        TextView tvSmallIntro = findViewById(R.id.up_market_stock_money_dialog_small_intro);
        TextView tvMiddleIntro = findViewById(R.id.up_market_stock_money_dialog_middle_intro);
        TextView tvBigIntro = findViewById(R.id.up_market_stock_money_dialog_big_intro);
        TextView tvHugeIntro = findViewById(R.id.up_market_stock_money_dialog_huge_intro);
        // Each text picks its _hk string resource when isHk is true and the default one otherwise.
        tvSmallIntro.setText(isHk ? R.string.up_market_stock_money_small_intro_hk : R.string.up_market_stock_money_small_intro);
        tvMiddleIntro.setText(isHk ? R.string.up_market_stock_money_middle_intro_hk : R.string.up_market_stock_money_middle_intro);
        tvBigIntro.setText(isHk ? R.string.up_market_stock_money_big_intro_hk : R.string.up_market_stock_money_big_intro);
        tvHugeIntro.setText(isHk ? R.string.up_market_stock_money_huge_intro_hk : R.string.up_market_stock_money_huge_intro);
        findViewById(R.id.up_market_stock_money_dialog_known).setOnClickListener(this);
    }
}
