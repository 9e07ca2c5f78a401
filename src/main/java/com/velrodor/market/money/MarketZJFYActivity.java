package com.velrodor.market.money;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.R;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.tree.MarketTreeChartView;
import com.velrodor.market.tree.MarketTreeItemView;
import com.velrodor.market.tree.MarketTreeNode;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fund-flow tree map (velrodor://market/zjfy?type=industry|concept|region): the blocks of the type
 * with the largest main net money, each sized by the absolute amount; a block opens its
 * constituents.
 */
public class MarketZJFYActivity extends UPBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, MarketTreeItemView.OnItemClickListener {
    private static final int TAG_ZJFY = 1;
    private MarketClient mMonitor;
    private MarketTreeChartView mChartView;
    private int mType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_zjfy_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText("资金风云");
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        mChartView = findViewById(R.id.up_market_zjfy_tree_view);
        mChartView.setOnItemClick(this);
        mMonitor = new MarketClient(this, 5000);
        Uri uri = getIntent().getData();
        String type = uri != null ? uri.getQueryParameter("type") : getIntent().getStringExtra("type");
        mType = "concept".equals(type) ? 2 : "region".equals(type) ? 3 : 1;
        RadioGroup group = findViewById(R.id.up_market_zjfy_type_group);
        group.check(mType == 2 ? R.id.up_market_zjfy_type_concept : mType == 3 ? R.id.up_market_zjfy_type_region : R.id.up_market_zjfy_type_industry);
        group.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        request();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMonitor.cancelRequest(TAG_ZJFY);
    }

    private void request() {
        // the blocks of the type (1 industry, 2 concept, 3 region) as a sorted list, by main net money
        MarketParams params = new MarketParams();
        params.setSingleCode(mType);
        params.setSortColumn(23);
        params.setSortOrder(2);
        params.setWantNum(30);
        mMonitor.requestKline(TAG_ZJFY, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (!result.isDefaultMode() || result.getMarketData() == null || isFinishing()) {
                    return;
                }
                List<MarketTreeNode> nodes = new ArrayList<>();
                for (UPMarketData item : result.getMarketData()) {
                    MarketTreeNode node = new MarketTreeNode();
                    node.name = item.name;
                    node.setCode = item.setCode;
                    node.code = item.code;
                    if (item.params != null) {
                        node.amount = item.params.valueF;
                        node.weight = Math.abs(node.amount);
                    }
                    node.price = item.price;
                    node.change = item.change;
                    node.changeRate = item.changeRatio;
                    nodes.add(node);
                }
                mChartView.setData(nodes);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mType = checkedId == R.id.up_market_zjfy_type_concept ? 2 : checkedId == R.id.up_market_zjfy_type_region ? 3 : 1;
        mMonitor.cancelRequest(TAG_ZJFY);
        request();
    }

    @Override
    public void onItemClick(MarketTreeNode node) {
        MarketNavigator.openConstituentList(this, node);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        }
    }
}
