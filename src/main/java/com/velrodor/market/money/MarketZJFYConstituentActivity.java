package com.velrodor.market.money;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketIdRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.list.MarketListConstituentFragment;

/**
 * Constituents of a block picked on the fund-flow tree map ("name", "setcode", "code").
 */
public class MarketZJFYConstituentActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayoutRes.up_market_top_activity);
        ((TextView) findViewById(MarketIdRes.up_market_activity_title)).setText(getIntent().getStringExtra("name"));
        findViewById(MarketIdRes.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketIdRes.up_market_search_btn).setOnClickListener(this);
        if (savedInstanceState == null) {
            MarketListConstituentFragment fragment = MarketListConstituentFragment.instance(
                    getIntent().getIntExtra("setcode", 0), getIntent().getStringExtra("code"), 0);
            fragment.setActiveState(true);
            getSupportFragmentManager().beginTransaction().replace(MarketIdRes.up_market_fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketIdRes.up_market_back_btn) {
            finish();
        } else if (v.getId() == MarketIdRes.up_market_search_btn) {
            UPRouter.openSearch(this);
        }
    }
}
