package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.sdk.market.UPMarketData;

/**
 * Rise/fall ranking page: "business" picks the list, "title" names it, "data" is the stock it
 * belongs to when opened from one.
 */
public class MarketRiseFallActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_top_activity);
        int business = getIntent().getIntExtra("business", 0);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);
        if (savedInstanceState == null) {
            MarketRiseFallFragment fragment = MarketRiseFallFragment.newInstance(business);
            UPMarketData data = getIntent().getParcelableExtra("data");
            if (data != null) {
                fragment.setData(data);
            }
            fragment.setActiveState(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.up_market_fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        } else if (v.getId() == R.id.up_market_search_btn) {
            UPRouter.openSearch(this);
        }
    }
}
