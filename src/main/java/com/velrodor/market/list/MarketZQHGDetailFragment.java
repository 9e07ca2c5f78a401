/*
 * Shows a list of quotes for one business code, with a fixed area for a flag value and the code
 * plus extra columns built from the list titles. instance stores the business code, page size,
 * paging and auto-refresh flags and sort type; requestScrollData then sends a time-share request
 * keyed by the business code and passes each result to setDataList. When auto refresh is off, the
 * request is cancelled after its first result. onCreateOtherView tags one view per title after the
 * first, and onBindOtherView finds them again by that tag. Rows are sorted by the digits in each
 * name, and no column can be sorted by tapping.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MarketZQHGDetailFragment extends MarketListBaseFragment<UPMarketData> {

    /**
     * Serves as the request params' code, as the request and cancel tag, and as the switch for
     * which summary value column 2 shows.
     */
    private int mBusiness;
    private MarketClient mMonitor;
    /**
     * Rows asked for per request; without paging it also caps the total that getTotalNum reports.
     */
    private int mRequestNumber;
    private boolean mAutoRefresh;
    /**
     * Parses summary.index as an eight-digit yyyyMMdd value, and the next format writes it back as
     * yyyy-MM-dd; a SimpleDateFormat is lenient by default, so out-of-range parts roll over
     * instead of failing.
     */
    private SimpleDateFormat mString2DateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private SimpleDateFormat mDate2DateStringFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Reset on each request, so at most one network toast is shown per request.
     */
    private boolean sIsToastNetError;

    /**
     * Without paging, 30 requested rows and a reported 45 give 30; with paging the 45 passes
     * through unchanged.
     */
    private int getTotalNum(int num) {
        return !mLoadByPage ? Math.min(num, mRequestNumber) : num;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_list_bond_zqhg_titles);
    }

    /**
     * Width is a fraction of the screen: 0.25 for columns 0 and 1, 0.20 for column 2 and 0.30 for
     * the rest, so a 1080 px screen gives column 2 216 px after the int cast. The division by 1.18
     * applies only when isMaskEnable returns true, which it never does here.
     */
    @Override
    public android.view.ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        float ratio = 0.25f;
        switch (index) {
            case 0:
            case 1:
                ratio = 0.25f;
                break;
            case 2:
                ratio = 0.20f;
                break;
            default:
                ratio = 0.30f;
                break;
        }
        if (isMaskEnable()) {
            ratio  = ratio/1.18f;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Starts at title 1, so no view is built here for title 0; each view is tagged with its title,
     * which means titles must differ for findViewWithTag to return the right view. Column 3 uses a
     * layout holding two texts.
     */
    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int size = mListTitles.length;
        for (int i = 1; i < size; i++) {
            View v;
            if (i == 3) {
                v = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_zqhg_double_text_view, layout, false);
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_text_view, layout, false);
            }
            v.setTag(mListTitles[i]);
            layout.addView(v, getTitleLayoutParams(i));
        }
        return layout;
    }

    /**
     * Asks for 30 rows at a time, with paging and auto refresh on.
     */
    public static MarketZQHGDetailFragment newInstance(int business) {
        return MarketZQHGDetailFragment.instance(business, 30, true, true);
    }

    public static MarketZQHGDetailFragment instance(int business, int number, boolean loadByPage, boolean autoRefresh) {
        MarketZQHGDetailFragment fragment = new MarketZQHGDetailFragment();
        fragment.mBusiness = business;
        fragment.mRequestNumber = number;
        fragment.mLoadByPage = loadByPage;
        fragment.mSortType = 2;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public void requestScrollData(int offset) {
        super.requestScrollData(offset);

        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }

        MarketParams params = new MarketParams();
        params.setEndIndex(2);
        // Without paging the offset is always 0, so each refresh reloads the first mRequestNumber
        // rows.
        params.setOffset(!mLoadByPage ? 0 : offset);
        params.setCount(mRequestNumber);
        params.setDescending(true);
        params.setSingleCode(mBusiness);
        sIsToastNetError = false;
        mMonitor.requestTimeShare(mBusiness, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A result that arrives after the fragment stops being active cancels the request
                // and is dropped.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                // The toast is shown only when the result failed and the device reports no
                // network.
                if(!sIsToastNetError && !result.isDefaultMode()){
                    if(!NetworkUtils.isNetworkAvailable(getContext())){
                        ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                        sIsToastNetError =true;
                    }
                }
                // The page index goes through getTotalNum as the total row count, and the data is
                // handed over even on failure, with the mode flag telling setDataList which case
                // it is.
                setDataList(result.getMarketData(), mFromPosition, getTotalNum(result.getPageIndex()), result.isDefaultMode());
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }

    /**
     * Uses mFromPosition rather than offset, so a refresh reloads the window already on screen.
     */
    @Override
    public void startRefreshData(int offset) {
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelRequest(mBusiness);
        }
    }

    @Override
    public boolean sortDataByRefreshData() {
        return false;
    }

    @Override
    public boolean isMaskEnable() {
        return false;
    }

    /**
     * No column accepts a sort tap; sortData sets the order instead.
     */
    @Override
    public boolean enableSort(int i) {
        return false;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 0;
    }

    /**
     * Columns 1 and up are found by their title tag; a null quote shows "--" in the primary text
     * colour, and otherwise column 3 goes to the two-text updateView and the others to the
     * single-view one.
     */
    @Override
    public void onBindOtherView(View view, UPMarketData marketData, int index) {
        int titleLen = mListTitles.length;
        for (int i = 1; i < titleLen; i++) {
            if (i == 3) {
                View targetView = view.findViewWithTag(mListTitles[i]);
                TextView zkTextView = (TextView) targetView.findViewById(R.id.up_market_zqhg_zkDays);
                TextView zjAvailableDateTextView = (TextView) targetView.findViewById(R.id.up_market_zqhg_zjAvailableDate);

                if (marketData == null) {
                    zkTextView.setText("--");
                    zkTextView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                    zjAvailableDateTextView.setText("--");
                    zjAvailableDateTextView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                } else {
                    updateView(zkTextView, zjAvailableDateTextView, i, marketData);
                }
            } else {
                TextView targetView = (TextView) view.findViewWithTag(mListTitles[i]);
                if (marketData == null) {
                    targetView.setText("--");
                    targetView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                } else {
                    updateView(targetView, i, marketData);
                }
            }
        }
    }

    /**
     * tv0 shows summary.flagA through a string resource, or "--" when the summary is null; tv2 is
     * never set.
     */
    @Override
    public void updateFixedView(TextView tv0, TextView tv1, TextView tv2, UPMarketData marketData) {
        if (marketData == null) {
            tv0.setText("--");
            tv1.setText("--");
        } else {
            UPMarketData.Summary summary = marketData.summary;
            tv0.setText(summary != null ? getString(R.string.up_market_zqhg_days, Short.valueOf(summary.flagA)) : "--");

            tv1.setText(marketData.code);
        }
    }

    /**
     * Only columns 1 and 2 are written here; other indices leave the view unchanged.
     */
    @Override
    public void updateView(View view, int index, UPMarketData data) {
        TextView tv = (TextView) view;
        Context context = getContext();
        switch (index) {
            case 1: {
                UPMarketData.Summary summary = data.summary;
                // Shows minValue rounded to three decimals, and 0.0 when the summary is null.
                MarketListTextBinder.setRoundedFlagText(tv, summary != null ? summary.minValue : 0.0, 3, false);
            }
            break;
            case 2: {
                // Measures both candidate texts, while the value shown depends on the business
                // code; a null summary measures as zero length.
                int maxValueLen = data.summary != null ? NumberFormatter.formatNumber(data.summary.maxValue/10d, 3, false).length() : 0;
                int avgValueLen = data.summary != null ? NumberFormatter.formatNumber(data.summary.avgValue*10d, 3, false).length() : 0;
                // long values get the smaller text size
                if(maxValueLen > 6|| avgValueLen > 6){
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.up_market_zqhg_text_size_normal));
                }
                // Business code 77 shows maxValue divided by 10 and every other code shows
                // avgValue times 10, so a maxValue of 25 shows as 2.5.
                if (mBusiness == 77) {
                    UPMarketData.Summary summary = data.summary;
                    MarketListTextBinder.setPrecisionAndColor(context, tv, summary != null ? summary.maxValue/10d : 0.0, 3, false);
                } else {
                    UPMarketData.Summary summary = data.summary;
                    MarketListTextBinder.setPrecisionAndColor(context, tv, summary != null ? summary.avgValue*10d : 0.0, 3, false);
                }
            }
            break;

        }
    }

    /**
     * Ignores sortType and index: each name has its non-digits removed and is parsed as an int, so
     * "AB014" sorts as 14. A name with no digits or too many fails to parse, and that pair is
     * treated as equal.
     */
    @Override
    public void sortData(List<UPMarketData> dataList, int sortType, int index) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // sorts by the digits contained in the name
        final Pattern pattern = Pattern.compile("[^0-9]");
        Collections.sort(dataList, new Comparator<UPMarketData>() {
            @Override
            public int compare(UPMarketData o1, UPMarketData o2) {
                try {
                    int diff = NumberComparator.compare(Integer.parseInt(pattern.matcher(o1.name).replaceAll("").trim()), Integer.parseInt(pattern.matcher(o2.name).replaceAll("").trim()));
                    return diff;
                } catch (Exception e) {
                    return 0;
                }
            }
        });
    }

    /**
     * Only index 3 is handled: the first text shows summary.flagB through a string resource, and
     * the second turns summary.index from yyyyMMdd into yyyy-MM-dd. A null summary fails inside
     * the try and leaves "--".
     */
    private void updateView(TextView zkTextView, TextView zjAvailableDateTextView, int index, UPMarketData marketData) {
        if (index == 3) {
            UPMarketData.Summary summary = marketData.summary;
            String zkDate = summary == null ? "--" : getString(R.string.up_market_zqhg_zk_days, Short.valueOf(summary.flagB));
            zkTextView.setText(zkDate);
            String temp = "--";

            try {
                String dateValue = String.valueOf(marketData.summary.index);
                temp = mDate2DateStringFormat.format(mString2DateFormat.parse(dateValue));
            } catch (Exception e) {
                // keeps "--" when the date is missing or can't be parsed
            }

            zjAvailableDateTextView.setText(temp);
        }
    }
}
