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
    private UPWebViewFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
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
