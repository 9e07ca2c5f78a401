/*
 * Hosts one ranking list screen: it reads business, source type, title, set code and code from the
 * launching Intent, then sets the title and wires the back and search buttons. initFragment
 * chooses the list fragment, checking source type 5 first, then specific business ids, and
 * otherwise falling back to the general detail list, and puts it into the container.
 */
package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.list.MarketListAHDetailFragment;
import com.velrodor.market.list.MarketListConstituentFragment;
import com.velrodor.market.list.MarketListDetailFragment;
import com.velrodor.market.list.MarketListFXDetailFragment;
import com.velrodor.market.list.MarketListFundFlowFragment;
import com.velrodor.market.list.MarketListYYDetailFragment;

/**
 * 排行的二级页面
 *
 */

public class MarketTopActivity extends UPBaseActivity implements View.OnClickListener{

    /**
     * Stays 0 when the Intent lacks the business extra.
     */
    private int mBusiness = 0;
    private int mSrcType;
    private String mActivityTitle = null;

    /**
     * Together with mCode, used only to build the constituent list when the source type is 5.
     */
    private int mSetCode;

    private String mCode;

    @Override
    public void onClick(View v) {
        // Back closes the screen, and search opens the search page through UPRouter.
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        } else if (v.getId() == R.id.up_market_search_btn) {
            UPRouter.openSearch(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras missing from the Intent keep their defaults: business 0, source type 1, set code
        // 0, and null title and code.
        if (getIntent() != null) {
            mBusiness = getIntent().getIntExtra("business", 0);
            mSrcType = getIntent().getIntExtra("src_type", 1);
            mActivityTitle = getIntent().getStringExtra("title");
            mSetCode = getIntent().getIntExtra("setCode", 0);
            mCode = getIntent().getStringExtra("code");
        }
        // The layout must be set before the init steps, because they look up views inside it.
        setContentView(R.layout.up_market_top_activity);
        initActivityTitle();
        initView();
        initFragment();
    }

    private void initActivityTitle() {
        TextView activityTitleTV = findViewById(R.id.up_market_activity_title);
        activityTitleTV.setText(mActivityTitle);
    }

    private void initView() {
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);
    }

    private void initFragment() {
        MarketBaseFragment fragment;
        // Source type 5 takes priority over every business id.
        if (mSrcType == 5) {
            fragment = MarketListConstituentFragment.instance(mSetCode, mCode, mBusiness);
        }else if (mBusiness == 23 || mBusiness == 24) {
            fragment = MarketListFundFlowFragment.instance(mBusiness);
        } else if (mBusiness == 97) {
            fragment = MarketListYYDetailFragment.instance(mBusiness);
        } else if (mBusiness == 96 || mBusiness == 95) {
            fragment = MarketListFXDetailFragment.instance(mBusiness);
        } else if (mBusiness == 40) {
            fragment = MarketListAHDetailFragment.instance(mBusiness);
        } else{
            fragment = MarketListDetailFragment.instance(mBusiness, mSrcType);
        }
        fragment.setActiveState(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.up_market_fragment_container, fragment);
        // commitAllowingStateLoss lets the commit go through even after state was saved; if the
        // activity is recreated, onCreate runs again and replaces the fragment.
        transaction.commitAllowingStateLoss();
    }
}
