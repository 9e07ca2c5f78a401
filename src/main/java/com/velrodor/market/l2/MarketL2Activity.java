package com.velrodor.market.l2;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.l2.fragment.MarketL2FundFragment;
import com.velrodor.market.l2.fragment.MarketL2LightFragment;
import com.velrodor.market.l2.fragment.MarketL2MainExitFragment;
import com.velrodor.market.l2.fragment.MarketL2StrategyFragment;
import com.velrodor.market.l2.fragment.MarketL2TopLevelFragment;
import com.velrodor.market.l2.fragment.MarketL2TractorFragment;

/**
 * One L2 list page, opened by velrodor://market/l2?type=X: tractor, toplevel, mainexit, gold, die,
 * up, down, or strategy (with code, field and title).
 */
public class MarketL2Activity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        MarketBaseFragment fragment = createFragment(uri);
        if (fragment == null) {
            finish();
            return;
        }
        setContentView(R.layout.up_market_top_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText(fragment.getFragmentTitle(this));
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setVisibility(View.GONE);
        fragment.setActiveState(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.up_market_fragment_container, fragment).commitAllowingStateLoss();
    }

    static MarketBaseFragment createFragment(Uri uri) {
        String type = uri == null ? null : uri.getQueryParameter("type");
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case "tractor":
                return new MarketL2TractorFragment();
            case "toplevel":
                return new MarketL2TopLevelFragment();
            case "mainexit":
                return new MarketL2MainExitFragment();
            case "gold":
                return MarketL2FundFragment.newInstance(MarketL2FundFragment.TYPE_GOLD);
            case "die":
                return MarketL2FundFragment.newInstance(MarketL2FundFragment.TYPE_DIE);
            case "up":
                return MarketL2LightFragment.newInstance(MarketL2LightFragment.TYPE_UP);
            case "down":
                return MarketL2LightFragment.newInstance(MarketL2LightFragment.TYPE_DOWN);
            case "strategy":
                try {
                    return MarketL2StrategyFragment.newInstance(Integer.parseInt(uri.getQueryParameter("code")),
                            Integer.parseInt(uri.getQueryParameter("field")), uri.getQueryParameter("title"));
                } catch (Exception e) {
                    return null;
                }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
