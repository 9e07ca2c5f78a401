package com.velrodor.market.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.recyclerview.touchhelper.DragStartListener;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.R;
import com.velrodor.market.adapter.MarketMyIndicatorAddListAdapter;
import com.velrodor.market.adapter.MarketMyIndicatorListAdapter;
import com.velrodor.market.db.ConfigStore;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.setting.indicator.IndicatorItem;
import com.velrodor.sdk.marketui.utils.IndexNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My K-line indicators (velrodor://market/indicator): the chosen indicators in their order (drag to
 * reorder, delete; 101 and 102 stay), and the others to add. The order is kept in the market config
 * as comma-separated ids and announced with ACTION_INDEX_SETTING_CHANGED.
 */
public class MarketMyIndicatorActivity extends UPBaseActivity implements View.OnClickListener, DragStartListener {
    static final String KEY_MY_INDICATORS = "my_indicator_ids";
    private MarketMyIndicatorListAdapter mMyAdapter;
    private MarketMyIndicatorAddListAdapter mAddAdapter;
    private ItemTouchHelper mTouchHelper;
    private final List<IndicatorItem> mMine = new ArrayList<>();

    /** The saved ids, or every K-line indicator when nothing was saved. */
    public static List<Integer> getMyIndicatorIds(Context context) {
        List<Integer> ids = new ArrayList<>();
        String saved = ConfigStore.getInstance(context).getConfig(KEY_MY_INDICATORS);
        if (!TextUtils.isEmpty(saved)) {
            for (String s : saved.split(",")) {
                try {
                    ids.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (ids.isEmpty()) {
            ids.addAll(Arrays.asList(IndicatorFactory.getIndicatorIdList(true)));
        }
        return ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_my_indicator_activity);
        ((TextView) findViewById(R.id.up_market_activity_title)).setText("我的指标");
        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_my_indicator_add_btn).setOnClickListener(this);

        RecyclerView myList = findViewById(R.id.up_market_my_indicator_list);
        myList.setLayoutManager(new LinearLayoutManager(this));
        mMyAdapter = new MarketMyIndicatorListAdapter(this, this);
        myList.setAdapter(mMyAdapter);
        mTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return mMyAdapter.canDropOver(from, to) && mMyAdapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        mTouchHelper.attachToRecyclerView(myList);
        mMyAdapter.setOnMoveChange(new MarketMyIndicatorListAdapter.MoveListener() {
            @Override
            public void move(List<IndicatorItem> after) {
                save(after);
            }
        });
        mMyAdapter.setOnDelectChange(new MarketMyIndicatorListAdapter.DeleteListener() {
            @Override
            public void delete(List<IndicatorItem> after) {
                save(after);
                refreshAddList();
            }
        });

        RecyclerView addList = findViewById(R.id.up_market_my_indicator_add_list);
        addList.setLayoutManager(new LinearLayoutManager(this));
        mAddAdapter = new MarketMyIndicatorAddListAdapter(this);
        addList.setAdapter(mAddAdapter);

        for (int id : getMyIndicatorIds(this)) {
            mMine.add(new IndicatorItem(id, IndexNames.getIndexName(this, id)));
        }
        mMyAdapter.setData(mMine);
        refreshAddList();
        mMyAdapter.setOnSetting(new MarketMyIndicatorListAdapter.SettingListener() {
            @Override
            public void setting(IndicatorItem item) {
                openSetting(item, true);
            }
        });
        mAddAdapter.setOnSetting(new MarketMyIndicatorAddListAdapter.OnIndicatorSettingListener() {
            @Override
            public void setting(IndicatorItem item) {
                openSetting(item, false);
            }
        });
    }

    private void openSetting(IndicatorItem item, boolean selected) {
        Intent intent = new Intent(this, MarketIndexSettingActivity.class);
        intent.putExtra("index", IndicatorFactory.createSettingModel(this, selected, true, 0, item.getIndicatorId()));
        intent.putExtra("is_kline", true);
        startActivity(intent);
    }

    private void refreshAddList() {
        List<Integer> mine = new ArrayList<>();
        for (IndicatorItem item : mMine) {
            mine.add(item.getIndicatorId());
        }
        List<IndicatorItem> others = new ArrayList<>();
        for (int id : IndicatorFactory.getIndicatorIdList(true)) {
            if (!mine.contains(id)) {
                others.add(new IndicatorItem(id, IndexNames.getIndexName(this, id)));
            }
        }
        mAddAdapter.getAllSelectData().clear();
        mAddAdapter.setData(others);
        findViewById(R.id.up_market_my_indicator_add_content).setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void save(List<IndicatorItem> list) {
        if (list != mMine) {
            mMine.clear();
            mMine.addAll(list);
        }
        StringBuilder sb = new StringBuilder();
        for (IndicatorItem item : mMine) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item.getIndicatorId());
        }
        ConfigStore.getInstance(this).putConfig(KEY_MY_INDICATORS, sb.toString());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_INDEX_SETTING_CHANGED"));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        } else if (v.getId() == R.id.up_market_my_indicator_add_btn) {
            List<IndicatorItem> selected = new ArrayList<>(mAddAdapter.getAllSelectData());
            if (selected.isEmpty()) {
                return;
            }
            mMine.addAll(selected);
            mMyAdapter.setData(new ArrayList<>(mMine));
            save(mMine);
            refreshAddList();
        }
    }
}
