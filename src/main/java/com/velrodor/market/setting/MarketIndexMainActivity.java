package com.velrodor.market.setting;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.base.ui.widget.UPTabLayout;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.R;

/**
 * Market chart settings (velrodor://market/setting?type=...&island=...): the minute main chart
 * settings and the minute vice indicators, as two tabs; each tab saves its changes when left.
 */
public class MarketIndexMainActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean landscape = getIntent().getBooleanExtra("is_landscape", false);
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.up_market_index_main_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText("行情设置");
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        Bundle vice = new Bundle();
        vice.putBoolean("is_kline", false);
        vice.putBoolean("is_landscape", landscape);
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getSupportFragmentManager());
        MarketFSMainIndexListFragment main = MarketFSMainIndexListFragment.newInstance(landscape);
        MarketFSViceIndexListFragment viceFragment = MarketFSViceIndexListFragment.newInstance(vice);
        main.setActiveState(true);
        viceFragment.setActiveState(true);
        adapter.addFragment("分时主图", main);
        adapter.addFragment("分时副图", viceFragment);
        ViewPager pager = findViewById(R.id.up_market_view_pager);
        pager.setAdapter(adapter);
        UPTabLayout tabs = findViewById(R.id.up_market_tab_layout);
        tabs.setupWithViewPager(pager);
        Uri uri = getIntent().getData();
        if (uri != null && "vice".equals(uri.getQueryParameter("type"))) {
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        }
    }
}
