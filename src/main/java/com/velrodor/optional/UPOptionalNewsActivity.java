package com.velrodor.optional;

import android.os.Bundle;
import android.view.View;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.optional.fragment.UPOptionalNewsFragment;

/**
 * Watchlist news (velrodor://optional/news?tab=news, the 资讯 badge of the watchlist page): the
 * 资讯 list (type 19) of the watchlist's stocks.
 */
public class UPOptionalNewsActivity extends UPBaseActivity implements View.OnClickListener {
    private UPOptionalNewsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_optional_news_activity);
        findViewById(R.id.up_optional_news_back).setOnClickListener(this);
        fragment = UPOptionalNewsFragment.instance(19);
        getSupportFragmentManager().beginTransaction().replace(R.id.up_optional_news_container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment loads lazily: it fetches the news when it becomes active while started.
        fragment.setActiveState(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_optional_news_back) {
            finish();
        }
    }
}
