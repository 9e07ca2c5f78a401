/*
 * Shows a menu screen with a back button, a search entry and four choice buttons, all routed to
 * this activity's single onClick handler. Back closes the screen, search is handed to UPRouter,
 * and each choice button opens MarketChoiceListActivity carrying its own integer code and title
 * string.
 */
package com.velrodor.market.mainforce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.ScreenLightUtils;
import com.velrodor.common.util.UPRouter;

/**
 * 主力选股界面
 */
public class MarketChoiceActivity extends UPBaseActivity implements View.OnClickListener {

    /**
     * Relies on setContentView having run first, since every findViewById here looks up a view in
     * the inflated layout.
     */
    private void initView() {
        findViewById(R.id.up_market_choice_back).setOnClickListener(this);
        findViewById(R.id.up_market_choice_zjs_btn).setOnClickListener(this);
        findViewById(R.id.up_market_choice_sqs_btn).setOnClickListener(this);
        findViewById(R.id.up_market_choice_dss_btn).setOnClickListener(this);
        findViewById(R.id.up_market_choice_zss_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One intent is shared by the four choice branches, which differ only in the code (10 to
        // 13) under "action_choice_sc" and the string resource stored under the title key.
        Intent intent = new Intent(this, MarketChoiceListActivity.class);
        if (view.getId() == R.id.up_market_choice_back) {
            finish();
        } else if (view.getId() == R.id.up_market_choice_zjs_btn) {
            intent.putExtra("action_choice_sc", 10);
            intent.putExtra("action_choice_sc_title_intenr", getResources().getString(R.string.up_market_choice_sc_zjs));
            startActivity(intent);
        } else if (view.getId() == R.id.up_market_choice_sqs_btn) {
            intent.putExtra("action_choice_sc", 11);
            intent.putExtra("action_choice_sc_title_intenr", getResources().getString(R.string.up_market_choice_sc_sqs));
            startActivity(intent);
        } else if (view.getId() == R.id.up_market_choice_dss_btn) {
            intent.putExtra("action_choice_sc", 12);
            intent.putExtra("action_choice_sc_title_intenr", getResources().getString(R.string.up_market_choice_sc_dss));
            startActivity(intent);
        } else if (view.getId() == R.id.up_market_choice_zss_btn) {
            intent.putExtra("action_choice_sc", 13);
            intent.putExtra("action_choice_sc_title_intenr", getResources().getString(R.string.up_market_choice_sc_zss));
            startActivity(intent);
        } else if (view.getId() == R.id.up_market_search) {
            // Search does not use the prepared intent; UPRouter opens the search screen instead.
            UPRouter.openSearch(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ScreenLightUtils.applyKeepScreenOn(this);
        setContentView(R.layout.up_market_choice_activity);
        // Runs last so the layout views exist when listeners are attached.
        initView();
    }
}
