package com.velrodor.common.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velrodor.common.UrlRouter;

/** The in-app browser page: velrodor://web/main?url=... (or the "url" extra) in a UPWebViewFragment. */
public class UPWebViewActivity extends AppCompatActivity {
    private static final String CONTAINER_ID_KEY = "container_id";

    private UPWebViewFragment mFragment;
    private int mContainerId = View.NO_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(CONTAINER_ID_KEY, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        setContentView(container);
        Fragment existing = getSupportFragmentManager().findFragmentByTag("web");
        if (existing instanceof UPWebViewFragment) {
            mFragment = (UPWebViewFragment) existing;
            return;
        }
        String url = getIntent().getStringExtra(UPWebViewFragment.URL_KEY);
        Uri data = getIntent().getData();
        if (url == null && data != null) {
            url = data.getQueryParameter("url");
        }
        Bundle args = new Bundle();
        args.putString(UPWebViewFragment.URL_KEY, url);
        mFragment = new UPWebViewFragment();
        mFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), mFragment, "web").commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID_KEY, mContainerId);
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null && mFragment.goBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        UrlRouter.sendResult(getIntent());
        super.finish();
    }
}
