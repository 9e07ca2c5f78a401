package com.velrodor.market.stock;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.stock.fragment.MarketThousandPerspFragment;
import com.velrodor.sdk.market.UPMarketData;

/**
 * Thousand-level order book of one stock ("data"), upright or, with "is_landscape", sideways.
 */
public class MarketThousandActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("is_landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.up_market_top_activity);
        UPMarketData data = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.up_market_activity_title)).setText(data == null ? null : data.name);
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setVisibility(View.GONE);
        // the fragment asks for data only while the thousand panel is the one shown
        MarketStockMinuteFragment.showContentIndex = MarketStockMinuteFragment.SHOW_THOUSAND_PERSP;
        if (savedInstanceState == null) {
            MarketThousandPerspFragment fragment = new MarketThousandPerspFragment();
            fragment.setData(data);
            fragment.setActiveState(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.up_market_fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
