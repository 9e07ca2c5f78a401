/*
 * Shows a ranked list of the constituents of one market code: rows are fetched through a
 * MarketClient monitor, and each cell is filled by MarketListTextBinder. The set code and the list
 * type together choose the column titles, the server sort column, which header indexes can be
 * sorted, and the binder for each cell. instance() sets the fields directly and also writes them
 * into the arguments, so onCreate can rebuild them after the system recreates the fragment.
 * requestScrollData starts the monitor, its callback feeds setDataList, and stopRefreshData
 * cancels it by list type. mSortColumnIndex, mSortType, mFromPosition, mLoadByPage and
 * mIsActiveState are inherited and are shared by the request and its callback.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

/**
 * 行情中心打榜Fragment(指标股)
 */
public class MarketListConstituentFragment extends MarketListBaseFragment<UPMarketData> {

    /**
     * Maps a list type to the string-array resource of its column titles. It is filled only for
     * types 0, 21 and 3, either by the private constructor or by onCreate. The 7 is only an
     * initial capacity.
     */
    private final SparseIntArray mListTitlesIdMap = new SparseIntArray(7);

    private int mSetCode;       // 市场SetCode
    private String mCode;       // 代码
    private int mListType;      // 行情列表类型
    private boolean mAutoRefresh;
    /**
     * Page size sent to the server. It is 30 unless instance() or the arguments give another
     * value. It is also the cap that getTotalNum applies when paging is off.
     */
    private int mRequestNumber = 30;

    /**
     * Set once the network-error toast has been shown, so later results of the same request do not
     * show it again. Each new request clears it.
     */
    private boolean sIsToastNetError;
    /**
     * Created on the first request and reused after that. Until it exists, stopRefreshData does
     * nothing.
     */
    private MarketClient mMonitor;

    /**
     * Argument keys: instance() writes them and onCreate reads them back.
     */
    private static final String ARG_SET_CODE = "set_code";
    private static final String ARG_CODE = "code";
    private static final String ARG_LIST_TYPE = "list_type";
    private static final String ARG_REQUEST_NUMBER = "request_number";
    private static final String ARG_LOAD_BY_PAGE = "load_by_page";
    private static final String ARG_AUTO_REFRESH = "auto_refresh";

    /**
     * Used by the system when it recreates the fragment. onCreate restores the fields and the
     * title map from the arguments.
     */
    public MarketListConstituentFragment() {
    }

    /**
     * Used by instance(), which sets the fields the title map does
     * not cover. Set code 47 gets the gz title arrays and every other set code gets the
     * rise/turnover arrays. Types 0 and 21 share one array and differ only in their starting sort
     * order.
     */
    private MarketListConstituentFragment(int setCode) {
        if (setCode == 47) {
            mListTitlesIdMap.put(0, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(21, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(3, MarketResIds.up_market_list_gz_turnover_titles);
        } else {
            mListTitlesIdMap.put(0, MarketResIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(21, MarketResIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(3, MarketResIds.up_market_list_turnover_titles);
        }
    }


    /**
     * Set code 47 uses the gz tables and every other set code uses the HS tables. Both turn the
     * header index in mSortColumnIndex into the sort column id sent with the request.
     */
    private int getSortColumn() {
        if (mSetCode == 47) {
            return getGZSortColumn();
        }
        return getHSSortColumn();
    }

    private int getGZSortColumn() {
        int index = mSortColumnIndex;
        // Only type 3 has its own gz table; every other type uses the general gz mapping.
        if (mListType == 3) {
            return MarketListTextBinder.getGZTurnoverSortColumn(index);
        }
        return MarketListTextBinder.getGZSortColumn(index);
    }

    private int getHSSortColumn() {
        int index = mSortColumnIndex;
        // Each listed type has its own header-to-column table. Any other type, including 0 and 21,
        // falls back to the rise table.
        if (mListType == 2) {
            return MarketListTextBinder.getUpSpeedSortColumn(index);
        }
        if (mListType == 3) {
            return MarketListTextBinder.getTurnoverSortColumn(index);
        }
        if (mListType == 4) {
            return MarketListTextBinder.getVolRatioSortColumn(index);
        }
        if (mListType == 5) {
            return MarketListTextBinder.getDealSortColumn(index);
        }
        if (mListType == 6) {
            return MarketListTextBinder.getHorseSortColumn(index);
        }
        if (mListType == 7) {
            return MarketListTextBinder.getNationalSortColumn(index);
        }
        if (mListType == 8) {
            return MarketListTextBinder.getWeightSortColumn(index);
        }
        if (mListType == 9) {
            return MarketListTextBinder.getGdrSortColumn(index);
        }
        if (mListType == 22) {
            return MarketListTextBinder.getSwingRatioSortColumn(index);
        }
        if (mListType == 102) {
            return MarketListTextBinder.getSubNewSortColumn(index);
        }
        if (mListType  == 26 ) {
            return MarketListTextBinder.getNczjSortColumn(index);
        }
        return MarketListTextBinder.getRiseSortColumn(index);
    }

    @SuppressWarnings("SameParameterValue")
    public static MarketListConstituentFragment instance(int setCode, String code, int type) {
        // Defaults: 30 rows per request, paging on, auto refresh on.
        return instance(setCode, code, type, 30, true, true);
    }


    public int getListType() {
        return mListType;
    }

    @SuppressWarnings("SameParameterValue")
    public static MarketListConstituentFragment instance(int setCode, String code, int type, int requestNumber,
                                                         boolean loadByPage, boolean autoRefresh) {
        // The private constructor fills only the title map; the fields below must still be set
        // here.
        MarketListConstituentFragment fragment = new MarketListConstituentFragment(setCode);
        fragment.mSetCode = setCode;
        fragment.mCode = code;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        fragment.mListType = type;
        // Every type starts with sort order 2 except type 21, which starts with 1. onCreate
        // repeats this rule when it restores the fragment.
        fragment.mSortType = 2;
        if (type == 21) {
            fragment.mSortType = 1;
        }
        // The same values are stored in the arguments so the public constructor plus onCreate can
        // rebuild them after recreation.
        Bundle args = new Bundle();
        args.putInt(ARG_SET_CODE, setCode);
        args.putString(ARG_CODE, code);
        args.putInt(ARG_LIST_TYPE, type);
        args.putInt(ARG_REQUEST_NUMBER, requestNumber);
        args.putBoolean(ARG_LOAD_BY_PAGE, loadByPage);
        args.putBoolean(ARG_AUTO_REFRESH, autoRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // An empty title map means the instance came from the public constructor. An instance
        // built by instance() already has its fields, and they are left as they are. The defaults
        // 30 and true match the short instance() overload.
        if (args != null && mListTitlesIdMap.size() == 0) {
            mSetCode = args.getInt(ARG_SET_CODE);
            mCode = args.getString(ARG_CODE);
            mListType = args.getInt(ARG_LIST_TYPE);
            mRequestNumber = args.getInt(ARG_REQUEST_NUMBER, 30);
            mLoadByPage = args.getBoolean(ARG_LOAD_BY_PAGE, true);
            mAutoRefresh = args.getBoolean(ARG_AUTO_REFRESH, true);
            mSortType = mListType == 21 ? 1 : 2;
            // A temporary instance is built only to reuse the constructor's set-code rule; its
            // entries are then copied into this map.
            SparseIntArray titles = new MarketListConstituentFragment(mSetCode).mListTitlesIdMap;
            for (int i = 0; i < titles.size(); i++) {
                mListTitlesIdMap.put(titles.keyAt(i), titles.valueAt(i));
            }
        }
        // The fields are restored before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean enableSort(int index) {
        // With set code 47, every column can be sorted.
        if (mSetCode == 47) {
            return true;
        }
        // For these types, header index 4 cannot be sorted. For 102, 0 and 21 it is index 3
        // instead. Every other index and type can be sorted.
        if (mListType == 2 || mListType == 3 || mListType == 4 || mListType == 5 || mListType == 22 || mListType  == 26 ) {
            if (index == 4) {
                return false;
            }
        } else if (mListType == 102) {//次新股
            if (index == 3) {
                return false;
            }
        } else if (mListType == 0 || mListType == 21) {
            if (index == 3) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        float factor;
        switch (position) {
            //总宽度 14.5
            case 0:
                factor = 4f;
                break;

            case 1:
                factor = 3.3f;
                break;

            case 2:
            case 3:
                factor = 4f;
                break;

            default:
                factor = mListType == 6 ? 5.4f : 4.5f;
                break;
        }
        // Width is the screen width times factor/14.5, truncated to an int. For example, on a 1080
        // px screen column 0 gets 1080*4/14.5 ≈ 297 px and column 1 gets 1080*3.3/14.5 ≈ 245 px.
        // Columns 4 and later use 4.5, or 5.4 for type 6.
        factor /= 14.5f;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * factor), ViewGroup.LayoutParams.MATCH_PARENT);
        return params;
    }


    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(mListTitlesIdMap.get(mListType));
    }


    @Override
    public void requestScrollData(int offset) {
        super.requestScrollData(offset);
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
        MarketParams params = new MarketParams(mSetCode, mCode);
        params.setSortColumn(getSortColumn());
        params.setSortOrder(mSortType);
        // With paging off, every request starts at row 0, so only the first mRequestNumber rows
        // are ever asked for.
        params.setStartPosition(mLoadByPage ? offset : 0);
        params.setRequestCount(mRequestNumber);
        // Cleared here so that each new request may show the toast once.
        sIsToastNetError = false;
        // The monitor is keyed by mListType, and stopRefreshData passes the same key to cancel it.
        // With auto refresh on, the callback can fire more than once.
        mMonitor.startMonitorConstituent(mListType, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // If the fragment is no longer active, a late result cancels the monitor instead
                // of updating the list.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                // The toast appears only when a result is not in default mode and the network is
                // unavailable, and at most once per request.
                if (!sIsToastNetError && !result.isDefaultMode() && !NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                    sIsToastNetError = true;
                }
                // The result's page index is passed as the total count. getTotalNum caps it when
                // paging is off.
                setDataList(result.getMarketData(), mFromPosition, getTotalNum(result.getPageIndex()), result.isDefaultMode());
                // Without auto refresh, the monitor stops after the first result, so the request
                // behaves as a single fetch.
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }


    @Override
    public void startRefreshData(int offset) {
        // The offset argument is ignored; a refresh always requests again from the current
        // mFromPosition.
        requestScrollData(mFromPosition);
    }


    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.stopMonitor(mListType);
        }
    }


    @Override
    public void updateFixedView(TextView nameText, TextView codeText, TextView desText, UPMarketData data) {
        // A null row shows dashes and hides the tag view.
        if (data == null) {
            nameText.setText("--");
            codeText.setText("--");
            desText.setVisibility(View.GONE);
        } else {
            nameText.setText(data.name);
            codeText.setText(data.code);
            updateStockTag(desText, data.sections);
        }
    }


    @Override
    public void updateView(View view, int position, UPMarketData data) {
        // The binder is chosen by the row's own a field, not by mSetCode: 47 goes to the gz
        // binders and any other value to the HS binders.
        if (data.a == 47) {
            updateGZView(view, position, data);
        } else {
            updateHSView(view, position, data);
        }
    }


    private void updateHSView(View view, int position, UPMarketData data) {
        // Every cell view is cast to TextView before binding.
        TextView textView = (TextView) view;
        Context context = getContext();
        if (mListType == 2) {
            MarketListTextBinder.bindUpSpeedView(textView, context, position, data);
        } else if (mListType == 3) {
            MarketListTextBinder.bindTurnoverView(textView, context, position, data);
        } else if (mListType == 4) {
            MarketListTextBinder.bindVolRatioView(textView, context, position, data);
        } else if (mListType == 5) {
            MarketListTextBinder.bindDealView(textView, context, position, data);
        } else if (mListType == 6) {
            MarketListTextBinder.bindHorseView(textView, context, position, data);
        } else if (mListType == 7) {
            MarketListTextBinder.bindNationalView(textView, context, position, data);
        } else if (mListType == 8) {
            MarketListTextBinder.bindWeightView(textView, context, position, data);
        } else if (mListType == 9) {
            MarketListTextBinder.bindGdrView(textView, context, position, data);
        } else if (mListType == 22) {
            MarketListTextBinder.bindSwingRatioView(textView, context, position, data);
        } else if (mListType == 102) {
            MarketListTextBinder.bindSubNewView(textView, context, position, data);
        } else if (mListType == 26) {
            MarketListTextBinder.bindNczjView(textView, context, position, data);
        } else {
            MarketListTextBinder.bindRiseView(textView, context, position, data);
        }
    }

    private void updateGZView(View view, int position, UPMarketData data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        if (mListType == 3) {
            MarketListTextBinder.bindGZTurnoverView(textView, context, position, data);
        } else {
            MarketListTextBinder.bindGZView(textView, context, position, data);
        }
    }

    @Override
    public void onItemLongClick(View view, List<UPMarketData> dataList, int position) {

    }

    /**
     * Left empty: row order comes from the sort column and sort order sent with each request.
     */
    @Override
    public void sortData(List<UPMarketData> dataList, int sortColumn, int sortType) {

    }

    /**
     * With paging on, the server total is used as is. With paging off, it is capped at the page
     * size: a total of 120 with mRequestNumber 30 gives 30, and a total of 12 stays 12.
     */
    private int getTotalNum(int total) {
        return mLoadByPage ? total : Math.min(total, mRequestNumber);
    }
}
