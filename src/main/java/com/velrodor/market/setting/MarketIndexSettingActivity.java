package com.velrodor.market.setting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.stock.panel.IndexController;

/**
 * One indicator of the index settings ("index", a MarketIndexSettingModel): its name and what it
 * means, and a button to show it in the first vice pane of the minute or K-line chart
 * ("is_kline"). The result says under "index_changed" whether anything changed.
 */
public class MarketIndexSettingActivity extends UPBaseActivity {
    private boolean mChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("is_landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        final MarketIndexSettingModel model = getIntent().getParcelableExtra("index");
        final boolean isKLine = getIntent().getBooleanExtra("is_kline", false);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(this);
        name.setTextSize(18);
        name.setText(model == null ? "--" : model.name);
        TextView explain = new TextView(this);
        explain.setText(model == null ? "" : model.code);
        explain.setPadding(0, pad, 0, pad);
        Button asVice = new Button(this);
        asVice.setText(R.string.up_market_index_setting_as_vice);
        asVice.setEnabled(model != null);
        asVice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexController.saveViceIndex(MarketIndexSettingActivity.this, isKLine, 0, model.id);
                mChanged = true;
                finish();
            }
        });
        root.addView(name);
        root.addView(explain);
        root.addView(asVice);
        setContentView(root);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("index_changed", mChanged);
        setResult(RESULT_OK, data);
        super.finish();
    }
}
