/*
 * Shows the stocks of one optional group as a two-column grid of quotes. initView must run first,
 * because it creates the adapter, the empty view reference and the MarketClient that later calls
 * use. When a refresh starts, startRefreshData gets the group's stock list through
 * getOptionalList. It then shows either the empty view or name-and-code placeholders, requests
 * quotes, and on a usable result replaces the shared mDataList and hands it to the adapter.
 * stopRefreshData cancels the requests still pending on the MarketClient.
 */
package com.velrodor.optional.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.util.OptionalGroupManager;
import com.velrodor.optional.util.SharedPrefsUtils;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.List;

public class UPOptionalStocksColumnFragment extends UPOptionalBaseFragment {
    private TextView mLastHoldImportTimeView;
    /**
     * Compared with OptionalGroupManager.groupIds to decide where the stock list comes from and
     * whether the hold menu is shown; fixed for the fragment's lifetime.
     */
    private final int mGroupId;
    private RecyclerView mRecyclerView;
    private UPOptionalStocksColumnAdapter mAdapter;
    private MarketClient mMonitor;
    private UPEmptyView mEmptyView;
    private ArrayList<OptionalStock> mOptionalDatas;
    /**
     * The one list handed to the adapter; it is cleared and refilled in place, both with
     * placeholders and with quote results.
     */
    private List<UPMarketData> mDataList = new ArrayList();
    private ArrayList<UPOptionalData> mAllOptionalDatas;
    private View mHoldMenuLayout;
    private boolean mHoldDataChanged;
    private String mLastHoldImportTime;

    public UPOptionalStocksColumnFragment(int groupId) {
        mGroupId = groupId;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_stocks_column_fragment;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = (UPRefreshLayout) view.findViewById(R.id.up_opt_stocks_column_refresh_layout);
        setRefreshLayoutListener(mRefreshLayout);
        mEmptyView = (UPEmptyView) view.findViewById(R.id.up_opt_stocks_column_empty_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.up_opt_stocks_column_list);
        // Lists are created only when absent, so a view rebuilt on the same fragment keeps the
        // existing ones.
        if (mAllOptionalDatas == null) {
            mAllOptionalDatas = new ArrayList<>();
        }
        if (mOptionalDatas == null) {
            mOptionalDatas = new ArrayList<>();
        }
        // Only the hold group, groupIds[2], gets the import menu and the last-import label.
        if (isHoldGroup()) {
            mHoldMenuLayout = view.findViewById(R.id.up_optional_hold_menu_layout);
            mHoldMenuLayout.setBackgroundColor(Color.TRANSPARENT);
            view.findViewById(R.id.up_optional_import_hold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPrefsUtils.putPref(getContext(), "mImportFLag", "mImportFLag", 0);
                }
            });

            mLastHoldImportTimeView = (TextView) view.findViewById(R.id.up_optional_last_import_hold_time);
            String lastImportTime = SharedPrefsUtils.getPref(getContext(), "UP_OPTIONAL_DATA", "hold_datas_last_import_time", "");
            // The stored time defaults to an empty string, so the label stays hidden until a time
            // has been saved under hold_datas_last_import_time.
            if (TextUtils.isEmpty(lastImportTime)) {
                mLastHoldImportTimeView.setVisibility(View.GONE);
            } else {
                mLastHoldImportTimeView.setText(getString(R.string.up_optional_hold_import_time, lastImportTime));
                mLastHoldImportTimeView.setVisibility(View.VISIBLE);
            }
            mHoldMenuLayout.setVisibility(View.VISIBLE);
        }

        mAdapter = new UPOptionalStocksColumnAdapter(getContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRecyclerView.setAdapter(mAdapter);
        // Every quote request and cancelAll in this fragment goes through this one client.
        mMonitor = new MarketClient(getContext());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isHoldGroup();
    }

    @Override
    public void startRefreshData(int errorCode) {
        // May be null: getOptionalList returns null when a market-filtered group finds group 0
        // empty.
        List<OptionalStock> list = getOptionalList();
        // Runs before the empty check so the empty view and the cleared grid show even when the
        // method returns early.
        updateDataListByOptionals(list);
        if (list == null || list.isEmpty()) {
            stopRefreshData();
            stopRefreshLayout();
            return;
        }
        // Codes are added to the request by market and code, in the order of the optional list.
        MarketParams param = getCurrentStockParam(list);
        param.setAllowOffline(true);
        mMonitor.requestPlate(0,param, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // The callback can arrive after the fragment is detached; returning then avoids
                // touching the views or resources of a detached fragment.
                if (!isAdded()) {
                    return;
                }
                // The refresh indicator stops on any result, but rows are replaced only for a
                // default-mode result with data; otherwise the placeholders or previous quotes
                // stay.
                stopRefreshLayout();
                if (result.isDefaultMode() && result.getMarketData() != null) {
                    mDataList.clear();
                    mDataList.addAll(result.getMarketData());
                    mAdapter.setDataList(mDataList);
                }
            }
        });

    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        // Cancels the requests that startRefreshData started on this client.
        mMonitor.cancelAll();
    }

    private MarketParams getCurrentStockParam(@NonNull List<OptionalStock> stocks) {
        MarketParams param = new MarketParams();
        for (OptionalStock os : stocks) {
            param.addCode(os.market, os.code);
        }
        return param;
    }


    private List<OptionalStock> getOptionalList() {
        // Only whether markets is zero matters below: 1 or 8 marks the two market-filtered groups,
        // and 0 marks any other group.
        int markets = 0;
        if (mGroupId == OptionalGroupManager.groupIds[0]) {
            markets = 1;
        } else if (mGroupId == OptionalGroupManager.groupIds[1]) {
            markets = 8;
        } else {
            markets = 0;
        }
        // The hold group is read from locally stored hold data, not from the group API, and
        // markets is ignored.
        if(isHoldGroup()){
            List<OptionalStock> holdStocks = new ArrayList<>();
            List<UPOptionalData> holdDatas = OptionalGroupManager.getHoldDatas(getContext());
            for (UPOptionalData data : holdDatas){
                holdStocks.add(data.optionalData);
            }
            return holdStocks;
        }else {
            // A group id other than groupIds[0] and groupIds[1], such as a user group, is loaded
            // directly by its own id.
            if (markets == 0) {
                return OptionalGroupManager.getStocksInGroup(getContext(), mGroupId);
            } else {
                // Filtered groups load group id 0 and keep the stocks whose market isStockInGroup
                // accepts. For example, with mGroupId equal to groupIds[1], a stock of market 16
                // is kept and one of market 1 is dropped.
                List<OptionalStock> optionalStocks = OptionalGroupManager.getStocksInGroup(getContext(), 0);
                if (optionalStocks != null && !optionalStocks.isEmpty()) {
                    List<OptionalStock> stocks = new ArrayList<>();
                    for (int i = 0; i < optionalStocks.size(); i++) {
                        OptionalStock os = optionalStocks.get(i);
                        if (OptionalGroupManager.isStockInGroup(mGroupId, os.market)) {
                            stocks.add(os);
                        }
                    }
                    return stocks;
                } else {
                    // An empty group 0 yields null here, while the direct path gives an empty
                    // list; the caller treats both the same.
                    return null;
                }
            }
        }

    }

    private String getUserUID() {
        UPUser user = UserApi.getUser(getContext());
        return user != null ? user.getAccount() : "";
    }

    private boolean isHoldGroup(){
        return mGroupId == OptionalGroupManager.groupIds[2];
    }

    /**
     * Shows the empty view for a null or empty list. Otherwise it fills mDataList with
     * placeholders only when mDataList is empty, so rows already holding quotes are kept until the
     * next quote result replaces them.
     */
    private void updateDataListByOptionals(List<OptionalStock> optionals) {
        if (optionals == null || optionals.isEmpty()) {
            // The icon is hidden, and the title text depends on whether this is the hold group.
            TextView titleView = (TextView) mEmptyView.findViewById(R.id.up_common_empty_title);
            View iconView = mEmptyView.findViewById(R.id.up_common_empty_icon);
            iconView.setVisibility(View.GONE);
            if(isHoldGroup()) {
                titleView.setText(getString(R.string.up_optional_no_hold_data));

            }else{
                titleView.setText(getString(R.string.up_optional_no_opt_data));
            }

            mDataList.clear();
            mEmptyView.setVisibility(View.VISIBLE);
            mAdapter.setDataList(mDataList);
        } else {
            if(mDataList.isEmpty()){
                for (OptionalStock os : optionals) {
                    // Placeholders carry only market, name and code, so the grid shows rows before
                    // quotes arrive.
                    UPMarketData quote = new UPMarketData();
                    quote.market = os.market;
                    quote.name = os.name;
                    quote.code = os.code;
                    mDataList.add(quote);
                }
                mAdapter.setDataList(mDataList);
            }
            mEmptyView.setVisibility(View.GONE);
        }

    }


}
