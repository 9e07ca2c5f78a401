/*
 * Lists every indicator from IndicatorFactory as a setting row and opens
 * MarketIndexSettingActivity for the row whose setting area is tapped. The chart mode, index
 * position and orientation arrive in the argument bundle and are copied into fields both in
 * newInstance and again in onCreate. Results from the setting screen are folded into a changed
 * flag, which survives state saving, and saveSettings turns that flag into a local broadcast.
 */
package com.velrodor.market.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.market.indicator.IndicatorFactory;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketFSViceIndexListFragment extends MarketTrendIndexListFragment implements MarketIndexListAdapter.SettingClickListener {
    /**
     * Matched in onActivityResult to tell replies from the setting screen apart from other
     * results.
     */
    private static final int REQUEST_CODE_INDEX = 1000;

    private MarketIndexListAdapter mAdapter;
    private ArrayList<Integer> mIndexIds;
    private ArrayList<MarketIndexSettingModel> mIndexes;
    private int mIndexPosition;
    private boolean mIsKline;
    private boolean mIsSettingChanged = false;
    private boolean mIsLandscape;

    public static MarketFSViceIndexListFragment newInstance(Bundle bundle) {
        MarketFSViceIndexListFragment fragment = new MarketFSViceIndexListFragment();
        fragment.setArguments(bundle);
        fragment.mIsKline = bundle.getBoolean("is_kline", false);
        fragment.mIndexPosition = bundle.getInt("index_position", 0);
        fragment.mIsLandscape = bundle.getBoolean("is_landscape", false);
        // Boxed id list copied into a mutable ArrayList; onCreate rebuilds it only while it is
        // still null, as after system recreation, where newInstance is not called.
        fragment.mIndexIds = new ArrayList<Integer>(Arrays.asList(IndicatorFactory.getIndicatorIdList(false)));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mIsKline = args.getBoolean("is_kline", false);
            mIndexPosition = args.getInt("index_position", 0);
            mIsLandscape = args.getBoolean("is_landscape", false);
        }
        if (mIndexIds == null) {
            mIndexIds = new ArrayList<Integer>(Arrays.asList(IndicatorFactory.getIndicatorIdList(false)));
        }
        if (savedInstanceState != null) {
            // Restoring the flag keeps a change made before recreation, so saveSettings still
            // broadcasts it.
            mIsSettingChanged = savedInstanceState.getBoolean("index_setting_changed", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("index_setting_changed", mIsSettingChanged);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_setting_fs_vice_index_list_fragment;
    }

    @Override
    public void initView(View view) {
        mAdapter = new MarketIndexListAdapter(getContext());
        mAdapter.setSettingClick(this);
        // initIndexes returns null for an empty id list, and setData ignores null, leaving the
        // list empty.
        mAdapter.setData(initIndexes());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.index_list_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        recyclerView.setAdapter(mAdapter);
        initSetting();
    }

    private void initSetting() {

    }

    private List<MarketIndexSettingModel> initIndexes() {
        if (mIndexIds == null || mIndexIds.isEmpty()) {
            return null;
        } else {
            mIndexes = new ArrayList<MarketIndexSettingModel>();
            for (int i = 0; i < mIndexIds.size(); i++) {
                // One model per id in list order, each built with the current chart mode and index
                // position.
                MarketIndexSettingModel indexSettingModel = IndicatorFactory.createSettingModel(getContext(),
                        false, mIsKline, mIndexPosition, mIndexIds.get(i));
                mIndexes.add(indexSettingModel);
            }
            return mIndexes;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INDEX && data != null) {
            // OR-assignment makes the flag sticky: once any visit reports a change, later visits
            // reporting false do not clear it.
            mIsSettingChanged |= data.getExtras().getBoolean("index_changed", false);
        }
    }

    @Override
    public void onSettingClick(MarketIndexSettingModel model, int position) {
        Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("index", model);
        bundle.putBoolean("is_kline", mIsKline);
        intent.putExtras(bundle);
        intent.putExtra("is_landscape", mIsLandscape);
        // The reply comes back through onActivityResult with REQUEST_CODE_INDEX.
        startActivityForResult(intent, REQUEST_CODE_INDEX);
    }

    @Override
    protected void saveSettings() {
        if (mIsSettingChanged) {
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get it.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_INDEX_SETTING_CHANGED"));
        }
    }

}
