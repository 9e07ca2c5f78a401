package com.velrodor.market.money;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.R;
import com.velrodor.market.list.MarketListFundFlowFragment;

import java.util.Arrays;

/**
 * Fund-flow ranking (velrodor://market/fundflow?type=...): type "block", "industry", "concept" or
 * "region" lists blocks (list 24), any other type the stocks (list 23).
 */
public class MarketFundFlowActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_top_activity);
        Uri uri = getIntent().getData();
        String type = uri != null ? uri.getQueryParameter("type") : getIntent().getStringExtra("type");
        boolean block = Arrays.asList("block", "industry", "concept", "region").contains(type);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText(block ? "板块资金流" : "资金流向");
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);
        if (savedInstanceState == null) {
            MarketListFundFlowFragment fragment = MarketListFundFlowFragment.instance(block ? 24 : 23);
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
