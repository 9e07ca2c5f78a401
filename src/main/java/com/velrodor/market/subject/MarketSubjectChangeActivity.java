package com.velrodor.market.subject;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollLauncher;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.market.R;
import com.velrodor.market.subject.adapter.MarketSubjectChangeAdapter;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.model.Series;

import java.util.List;

/**
 * velrodor://market/subject: with type=change the subject changes of the day, polled every 5 s while
 * shown; otherwise the subject home (MarketSubjectFragment).
 */
public class MarketSubjectChangeActivity extends UPBaseActivity implements Handler.Callback, View.OnClickListener {
    private static final int MSG_POLL = 1;
    private final Handler mHandler = new Handler(this);
    private MarketSubjectChangeAdapter mAdapter;
    private View mEmptyView;
    private boolean mResumed;
    private boolean mChange;
    private int mPollGen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_subject_list_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText("题材异动");
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        mEmptyView = findViewById(R.id.up_market_subject_empty);
        RecyclerView list = findViewById(R.id.up_market_subject_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MarketSubjectChangeAdapter();
        list.setAdapter(mAdapter);
        Uri uri = getIntent().getData();
        String type = uri != null ? uri.getQueryParameter("type") : getIntent().getStringExtra("type");
        mChange = type == null && uri == null || "change".equals(type);
        if (!mChange) {
            ((TextView) findViewById(R.id.up_market_activity_title)).setText("题材");
            list.setVisibility(View.GONE);
            findViewById(R.id.up_market_fragment_container).setVisibility(View.VISIBLE);
            if (savedInstanceState == null) {
                MarketSubjectFragment fragment = new MarketSubjectFragment();
                fragment.setActiveState(true);
                getSupportFragmentManager().beginTransaction().replace(R.id.up_market_fragment_container, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mHandler.removeMessages(MSG_POLL);
        if (mChange) {
            mHandler.sendEmptyMessage(MSG_POLL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mPollGen++;
        mHandler.removeMessages(MSG_POLL);
    }

    @Override
    public boolean handleMessage(Message msg) {
        final int gen = mPollGen;
        MarketParams p = new MarketParams();
        p.setSingleCode(0);
        p.setCount(50);
        PollLauncher.requestChangeList(this, p, new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                if (!mResumed || isFinishing() || gen != mPollGen) {
                    return;
                }
                if (request.isSuccess()) {
                    List<Series> quotes = request.getQuotes();
                    mAdapter.setData(quotes);
                    mEmptyView.setVisibility(quotes == null || quotes.isEmpty() ? View.VISIBLE : View.GONE);
                }
                mHandler.sendEmptyMessageDelayed(MSG_POLL, 5000);
            }
        });
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        }
    }
}
