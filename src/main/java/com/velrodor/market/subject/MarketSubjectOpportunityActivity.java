package com.velrodor.market.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.data.DataCallback;
import com.velrodor.common.data.DataLoader;
import com.velrodor.common.data.StockCountResult;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.R;
import com.velrodor.market.subject.adapter.MarketSubjectListAdapter;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All "latest opportunity" subjects with their member stocks and quotes.
 */
public class MarketSubjectOpportunityActivity extends UPBaseActivity implements View.OnClickListener, MarketSubjectListAdapter.OnItemClickListener {
    private static final int TAG_HQ = 1;
    private MarketSubjectListAdapter mAdapter;
    private MarketClient mMonitor;
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_subject_list_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText("最新机会");
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        mEmptyView = findViewById(R.id.up_market_subject_empty);
        RecyclerView list = findViewById(R.id.up_market_subject_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MarketSubjectListAdapter(this);
        list.setAdapter(mAdapter);
        mMonitor = new MarketClient(this);
        load();
    }

    private void load() {
        DataLoader.requestSubjectList(this, 0, 30, new DataCallback() {
            @Override
            public void onResponse(StockCountResult result) {
                if (isFinishing()) {
                    return;
                }
                List<UPSubjectInfo> list = result.getSubjectList();
                mAdapter.setData(list);
                mEmptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                if (list == null || list.isEmpty()) {
                    return;
                }
                MarketParams p = new MarketParams();
                for (UPSubjectInfo info : list) {
                    p.addCode(info.setCode, info.code);
                    if (info.stockInfos != null) {
                        for (UPSubjectStockInfo s : info.stockInfos) {
                            p.addCode(s.setCode, s.code);
                        }
                    }
                }
                mMonitor.requestKline(TAG_HQ, p, new MarketDataCallback() {
                    @Override
                    public void onResult(MarketResult r) {
                        if (r.getMarketData() == null || isFinishing()) {
                            return;
                        }
                        Map<String, UPMarketData> map = new HashMap<>();
                        for (UPMarketData d : r.getMarketData()) {
                            map.put(d.code, d);
                        }
                        mAdapter.setHq(map);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMonitor.cancelRequest(TAG_HQ);
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        List<Integer> markets = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (UPSubjectInfo info : mAdapter.getData()) {
            markets.add(info.setCode);
            codes.add(info.code);
        }
        UPRouter.openStockList(this, markets, codes, position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        }
    }
}
