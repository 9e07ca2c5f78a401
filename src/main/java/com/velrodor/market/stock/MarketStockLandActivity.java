package com.velrodor.market.stock;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;
import com.gooao.app.android.R;


/**
 * The stock pages turned sideways. Switching back returns the page shown under "default" to the
 * upright screen that opened this one.
 */
public class MarketStockLandActivity extends MarketStockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSwitchLandPort() {
        Intent result = new Intent();
        ViewPager pager = findViewById(R.id.up_market_view_pager);
        result.putExtra("default", pager != null ? pager.getCurrentItem() : getIntent().getIntExtra("default", 0));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void enterLandMode() {
        onSwitchLandPort();
    }
}
