package com.velrodor.market.mainforce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketIdRes;
import com.velrodor.market.MarketLayoutRes;

/**
 * Main-contract list of one futures exchange, chosen on MarketChoiceActivity by its
 * "action_choice_sc" code.
 */
public class MarketChoiceListActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayoutRes.up_market_top_activity);
        int business = getIntent().getIntExtra("action_choice_sc", 10);
        ((TextView) findViewById(MarketIdRes.up_market_activity_title)).setText(getIntent().getStringExtra("action_choice_sc_title_intenr"));
        findViewById(MarketIdRes.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketIdRes.up_market_search_btn).setOnClickListener(this);
        if (savedInstanceState == null) {
            MarketChoiceFallFragment fragment = MarketChoiceFallFragment.newInstance(business);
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
