package com.velrodor.market.money;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.list.MarketListConstituentFragment;

/**
 * Constituents of a block picked on the fund-flow tree map ("name", "setcode", "code").
 */
public class MarketZJFYConstituentActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_top_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);
        if (savedInstanceState == null) {
            MarketListConstituentFragment fragment = MarketListConstituentFragment.instance(
                    getIntent().getIntExtra("setcode", 0), getIntent().getStringExtra("code"), 0);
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
