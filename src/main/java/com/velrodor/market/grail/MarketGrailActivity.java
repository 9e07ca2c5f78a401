package com.velrodor.market.grail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.R;

/**
 * The grail (whole-market) page, velrodor://market/grail: market analysis, indexes, rise/fall
 * distribution, limit strength, money-making effect, margin, northbound flow, unlocking and the
 * fund-flow tree map.
 */
public class MarketGrailActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_top_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText("大盘");
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);
        if (savedInstanceState == null) {
            MarketGrailFragment fragment = new MarketGrailFragment();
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
