/*
 * Shows a ranked stock list chosen by list type and source type, with no fixed code, fetched
 * through startMonitorStockList. The source type fills the title and business-type maps in the
 * constructor: 2 for gz lists, 4 for hk lists, and anything else for HS lists. It also picks the
 * sort mapping and the cell binder, and source type 3 always sends business type 52. The request
 * and callback flow matches the constituent list: the monitor is created lazily, the toast shows
 * at most once per request, results go to setDataList, and the monitor stops when the fragment is
 * inactive or auto refresh is off. Fields are set only through instance() or the public
 * constructor.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.util.MarketDataUtils;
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
 * 行情中心打榜Fragment
 */
public class MarketListDetailFragment extends MarketListBaseFragment<UPMarketData> {

    /**
     * Maps a list type to its title array. Types missing from the map fall back to the rise titles
     * in getListTitles.
     */
    private final SparseIntArray mListTitlesIdMap = new SparseIntArray(7);
    /**
     * Maps a list type to the business type sent with each request. SparseIntArray.get returns 0
     * for a type that is not in the map.
     */
    private final SparseIntArray mBusinessMap = new SparseIntArray(4);

    private int mListType;      // 行情列表类型
    private boolean mAutoRefresh;
    /**
     * 30 from the public constructor; instance() overwrites it.
     */
    private int mRequestNumber;

    private boolean sIsToastNetError;
    private MarketClient mMonitor;

    /**
     * Set by instance(). It selects the sort mapping, the business type and the cell binder.
     */
    private int mSrcType;

    private MarketListDetailFragment(int srcType) {
        // Source type 2: every listed type uses the gz titles and is its own business type.
        if (srcType == 2) {
            mListTitlesIdMap.put(93, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(71, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(72, MarketResIds.up_market_list_gz_titles);

            mListTitlesIdMap.put(68, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(69, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(70, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(94, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(100, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(101, MarketResIds.up_market_list_gz_titles);

            mListTitlesIdMap.put(73, MarketResIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(74, MarketResIds.up_market_list_gz_titles);

            mBusinessMap.put(93, 93);
            mBusinessMap.put(71, 71);
            mBusinessMap.put(72, 72);

            mBusinessMap.put(68, 68);
            mBusinessMap.put(69, 69);
            mBusinessMap.put(70, 70);
            mBusinessMap.put(94, 94);
            mBusinessMap.put(100, 100);
            mBusinessMap.put(101, 101);

            mBusinessMap.put(73, 73);
            mBusinessMap.put(74, 74);


        } else if(srcType == 4){
            // Source type 4: every type uses the hk titles, but the business types are remapped,
            // for example 33 to 5 and 35 to 28.
            mListTitlesIdMap.put(32, MarketResIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(33, MarketResIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(34, MarketResIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(35, MarketResIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(36, MarketResIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(37, MarketResIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(38, MarketResIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(39, MarketResIds.up_market_list_hk_titles);

            mBusinessMap.put(32, 0);
            mBusinessMap.put(33, 5);
            mBusinessMap.put(34, 6);
            mBusinessMap.put(35, 28);
            mBusinessMap.put(36, 26);
            mBusinessMap.put(37, 27);
            mBusinessMap.put(38, 83);
            mBusinessMap.put(39, 84);
        } else {
            // HS lists: types 0 and 21 share the rise titles, and each other type has its own.
            // Only 6, 7, 8, 9, 102 and 103 get business-type entries; the rest send 0.
            mListTitlesIdMap.put(0, MarketResIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(21, MarketResIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(22, MarketResIds.up_market_list_swing_ratio_titles);
            mListTitlesIdMap.put(2, MarketResIds.up_market_list_upspeed_titles);
            mListTitlesIdMap.put(3, MarketResIds.up_market_list_turnover_titles);
            mListTitlesIdMap.put(4, MarketResIds.up_market_list_vol_ratio_titles);
            mListTitlesIdMap.put(5, MarketResIds.up_market_list_deal_titles);

            mListTitlesIdMap.put(6, MarketResIds.up_market_list_horse_titles);
            mListTitlesIdMap.put(7, MarketResIds.up_market_list_national_titles);
            mListTitlesIdMap.put(8, MarketResIds.up_market_list_weight_titles);
            mListTitlesIdMap.put(9, MarketResIds.up_market_list_gdr_titles);

            mListTitlesIdMap.put(102, MarketResIds.up_market_list_hs_sub_new_titles);
            mListTitlesIdMap.put(26, MarketResIds.up_market_list_nczj_titles);
            mListTitlesIdMap.put(103, MarketResIds.up_market_list__hs_new_stocks_titles);

            mBusinessMap.put(6, 41);
            mBusinessMap.put(7, 42);
            mBusinessMap.put(8, 43);
            mBusinessMap.put(9, 81);

            mBusinessMap.put(103, 103);
            mBusinessMap.put(102, 102);
        }

    }


    private int getSortColumn() {
        // Only source type 2 uses the gz mapping, with a single table for every list type. Source
        // type 4 and all others go through the HS tables by list type.
        if (mSrcType == 2) {
            return getGZSortColumn();
        }
        return getHSSortColumn();
    }

    private int getGZSortColumn() {
        int index = mSortColumnIndex;
        return MarketListTextBinder.getGZSortColumn(index);
    }

    /**
     * Same chain as the constituent list, plus type 103 with its own table. Any type not listed
     * falls back to the rise table.
     */
    private int getHSSortColumn() {
        int index = mSortColumnIndex;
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
        if (mListType == 103) {
            return MarketListTextBinder.getNewStockSortColumn(index);
        }
        return MarketListTextBinder.getRiseSortColumn(index);
    }

    private int getBusinessType() {
        // Source type 3 always sends 52 and ignores the map. Otherwise the map decides: source
        // type 4 with type 35 sends 28, and an HS list of type 3 has no entry and sends 0.
        if (mSrcType == 3) {
            return 52;
        }
        return mBusinessMap.get(mListType);
    }

    public MarketListDetailFragment() {
        // Default page size when the fragment is built without instance().
        mRequestNumber = 30;
    }

    public static MarketListDetailFragment instance(int type, int srcType) {
        // Defaults: 30 rows per request, paging on, auto refresh on.
        return instance(type, srcType, 30, true, true);
    }

    @SuppressWarnings("SameParameterValue")
    public static MarketListDetailFragment instance(int type, int srcType, int requestNumber,
                                                         boolean loadByPage, boolean autoRefresh) {
        // The constructor fills both maps from srcType before the fields below are assigned.
        MarketListDetailFragment fragment = new MarketListDetailFragment(srcType);
        fragment.mListType = type;
        fragment.mSrcType = srcType;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        // Every type starts with sort order 2 except type 21, which starts with 1.
        fragment.mSortType = 2;
        if (type == 21) {
            fragment.mSortType = 1;
        }
        return fragment;
    }


    public int getListType() {
        return mListType;
    }


    @Override
    public boolean enableSort(int index) {
        // These rules apply to every source type; there is no exemption for gz lists here. For
        // these types, header index 4 cannot be sorted, and for 102, 0 and 21 it is index 3.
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
                factor = 3.1f;
                break;
            case 2:
                factor = 3.5f;
                // Type 26 widens column 2 and narrows column 3. On a 1080 px screen, column 2 is
                // 1080*3.7/14.5 ≈ 275 px instead of about 260 px.
                if (mListType  == 26 ) {
                    factor = 3.7f;
                }
                break;
            case 3:
                factor = 3.8f;
                if (mListType  == 26 ) {
                    factor = 3.6f;
                }
                break;
            default:
                factor = mListType == 6 ? 5.4f : 4.5f;
                break;
        }
        // Width is the screen width times factor/14.5, truncated to an int. Columns 4 and later
        // use 4.5, or 5.4 for type 6.
        factor /= 14.5f;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * factor), ViewGroup.LayoutParams.MATCH_PARENT);
        return params;
    }


    @Override
    public String[] getListTitles() {
        // A missing key gives 0, which is replaced by the rise titles. For example, source type 4
        // with type 0 still gets headers.
        int tmpType = mListTitlesIdMap.get(mListType);
        if(tmpType == 0){
            tmpType = MarketResIds.up_market_list_rise_titles;
        }
        return getResources().getStringArray(tmpType);
    }


    @Override
    public void requestScrollData(int offset) {
        super.requestScrollData(offset);
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
        MarketParams params;
        // Type 32 builds its params with 2 and an empty code. Every other type uses the
        // no-argument params and relies on the business type below.
        if (mListType == 32) {
            params = new MarketParams(2,"");
        } else {
            params = new MarketParams();
        }
        params.setSortColumn(getSortColumn());
        params.setSortOrder(mSortType);
        // With paging off, every request starts at row 0.
        params.setStartPosition(mLoadByPage ? offset : 0);
        params.setRequestCount(mRequestNumber);
        params.setWithExtData(false);
        params.setBusinessType(getBusinessType());
        // Cleared so that each request may show the network toast once.
        sIsToastNetError = false;
        // The monitor is keyed by mListType, and stopRefreshData cancels with the same key.
        mMonitor.startMonitorStockList(mListType, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // If the fragment is inactive, a late result stops the monitor instead of updating
                // views.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                if (!sIsToastNetError && !result.isDefaultMode() && !NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                    sIsToastNetError = true;
                }
                // The page index is passed as the total count. getTotalNum caps it when paging is
                // off.
                setDataList(result.getMarketData(), mFromPosition, getTotalNum(result.getPageIndex()), result.isDefaultMode());
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }


    @Override
    public void startRefreshData(int offset) {
        // The offset is ignored; a refresh repeats the request from mFromPosition.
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
        if (data == null) {
            nameText.setText("--");
            codeText.setText("--");
            desText.setVisibility(View.GONE);
        } else {
            // The trimmed display name picks the text size by length: more than 7 characters uses
            // the minimum size, 5 to 7 uses normal, and 4 or fewer uses the default. A 6-character
            // name gets the normal size. The code text is always set to the normal size.
            String name = MarketDataUtils.getStockDisplayName(data).trim();
            if (name.length() > 7) {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_name_text_size_min));
            } else if (name.length() > 4) {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_name_text_size_normal));
            } else {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_name_text_size_default));
            }
            nameText.setText(name);
            codeText.setText(data.code);
            codeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_name_text_size_normal));
            updateStockTag(desText, data.sections);
        }
    }


    @Override
    public void updateView(View view, int position, UPMarketData data) {
        // The binder is chosen by source type, not by the row: 2 uses gz, 4 uses hk, and anything
        // else uses the HS binders by list type.
        if (mSrcType == 2) {
            updateGZView(view, position, data);
        } else if (mSrcType == 4){
            updateHKView(view, position,data);
        }else {
            updateHSView(view, position, data);
        }
    }


    private void updateHSView(View view, int position, UPMarketData data) {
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
        } else if (mListType == 103) {
            MarketListTextBinder.bindNewStockView(textView, context, position, data);
        } else {
            MarketListTextBinder.bindRiseView(textView, context, position, data);
        }
    }

    private void updateGZView(View view, int position, UPMarketData data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        MarketListTextBinder.bindGZView(textView, context, position, data);
    }

    private void updateHKView(View view, int position, UPMarketData data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        MarketListTextBinder.bindHKView(textView, context, position, data);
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
     * Paging on keeps the server total. Paging off caps it at mRequestNumber, so 120 becomes 30
     * with the default page size.
     */
    private int getTotalNum(int total) {
        return mLoadByPage ? total : Math.min(total, mRequestNumber);
    }
}
