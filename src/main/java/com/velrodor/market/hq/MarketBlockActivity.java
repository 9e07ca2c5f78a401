/*
 * Shows a tabbed pager of block lists, with one MarketBlockFragment for each title in a
 * string-array resource and types 4, 2, 1, 3 in tab order. onCreate reads the requested block type
 * from a URI query parameter or from an int extra. It maps that type to the tab that shows it
 * before building the layout, so the pager opens on that tab. The back button finishes the
 * activity, and the search button opens search through UPRouter.
 */
package com.velrodor.market.hq;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.UPTabLayout;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketResIds;

/**
 * 市场详情页面的板块
 */
public class MarketBlockActivity extends UPBaseActivity implements View.OnClickListener  {
    private int mDefaultItem = 0;
    private UPTabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * The data URI takes precedence over the extra: "industry" gives 1, "concept" 2 and "region"
     * 3, and any other or missing parameter gives 4. Without a URI, the "type" extra is used, with
     * 4 as its default.
     */
    private int parseBlockType(Intent intent) {
        int type;
        if(intent.getData() != null) {
            String strType = intent.getData().getQueryParameter("type");
            if("industry".equals(strType)){
                type = 1;
            }else if("region".equals(strType)){
                type = 3;
            }else if("concept".equals(strType)) {
                type = 2;
            }else {
                type = 4;
            }
        } else {
            type = intent.getIntExtra("type", 4);
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() != null) {
            int type = parseBlockType(getIntent());
            // Maps the type to its position in the types array of initTabAndViewPager, so type 1
            // selects tab 2. Type 4 or any unknown value keeps tab 0.
            if(type == 2) {
                mDefaultItem = 1;
            } else if(type == 1) {
                mDefaultItem = 2;
            } else if(type == 3) {
                mDefaultItem = 3;
            }
        }

        setContentView(R.layout.up_market_block_activity);

        initView();
    }

    private void initView() {
        mTabLayout = findViewById(R.id.up_market_tab_layout);
        mViewPager = findViewById(R.id.up_market_view_pager);

        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);

        initTabAndViewPager();
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter pagerAdapter = new UPCommonPagerAdapter(getSupportFragmentManager());
        String[] titles = getResources().getStringArray(MarketResIds.up_market_block_more_titles);
        // titles[i] is paired with types[i], so the title array must not hold more than four
        // entries or the loop runs past this array.
        final int[] types = new int[]{4, 2, 1, 3};
        for (int i = 0; i < titles.length; i++) {
            pagerAdapter.addFragment(titles[i], MarketBlockFragment.instance(types[i]));
        }
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        // Must come after setAdapter, because the pager has no pages to select before then.
        mViewPager.setCurrentItem(mDefaultItem);
        mTabLayout.setupWithViewPager(mViewPager);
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
