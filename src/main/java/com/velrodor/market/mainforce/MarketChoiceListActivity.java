package com.velrodor.market.mainforce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;

/**
 * Main-contract list of one futures exchange, chosen on MarketChoiceActivity by its
 * "action_choice_sc" code.
 */
public class MarketChoiceListActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_top_activity);
        int business = getIntent().getIntExtra("action_choice_sc", 10);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText(getIntent().getStringExtra("action_choice_sc_title_intenr"));
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);
        if (savedInstanceState == null) {
            MarketChoiceFallFragment fragment = MarketChoiceFallFragment.newInstance(business);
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
