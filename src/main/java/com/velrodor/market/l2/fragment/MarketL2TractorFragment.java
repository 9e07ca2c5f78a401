/*
 * Shows a list of StockQuote rows with a name and code column followed by columns 1–8.
 * startRefreshData asks MarketApi.requestTractor for quotes, and the callback hands them to
 * setDataList. The base class then fills each row through updateFixedView and updateView. Columns
 * 3–5 read from data.first and columns 6–8 from data.second. The views for these two groups are
 * tinted with the rise and fall colors when they are created. sortData orders the rows by the same
 * column-to-field mapping that updateView uses.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.StockQuote;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketL2TractorFragment extends MarketL2BaseFragment<StockQuote> {

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_l2_tractor_title);
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_l2_tractor_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        float weight;
        switch (index) {
            default:
                weight = 4.5f;
                break;
            case 3:
                weight = 3.5f;
                break;
            case 1:
                weight = 3.0f;
                break;
            case 0:
            case 2:
                weight = 4.0f;
                break;
        }
        // Each column's width is its weight out of 14.5, applied to the screen width. Columns 0
        // and 2 weigh 4.0, column 1 weighs 3.0, column 3 weighs 3.5 and every other index weighs
        // 4.5. On a 1080 px screen, column 0 gets (int)(1080 × 4.0 / 14.5) = 297 px and column 4
        // gets 335 px, because the cast truncates.
        weight /= 14.5f;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight),
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent, int index) {
        TextView view = (TextView) super.onCreateView(context, parent, index);
        // The views for columns 3–5 get the rise color and those for 6–8 the fall color, once,
        // when they are created. Other indexes keep whatever color the superclass set. updateView
        // recolors only columns 1 and 2.
        switch (index){
            case 3:
            case 4:
            case 5:
                view.setTextColor(ColorPalette.getRiseColor(context));
                break;
            case 6:
            case 7:
            case 8:
                view.setTextColor(ColorPalette.getFallColor(context));
                break;
        }
        return view;
    }

    @Override
    public void updateFixedView(TextView view1, TextView view2, TextView view3, StockQuote data) {
        // Only the name and code are shown; the third view is left as it is.
        view1.setText(data.name);
        view2.setText(data.code);
    }

    @Override
    public void updateView(View view, int index, StockQuote data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        // Column 1 shows the price with two decimals and column 2 shows the signed data.low, and
        // both are colored by the sign of data.low. Columns 3–5 and 6–8 show amount as a plain
        // integer, first as is, and second with one decimal, taken from data.first and data.second
        // respectively. Any other index leaves the view unchanged.
        if(index == 1){
            textView.setText(NumberFormatter.formatDecimal(data.price, 2));
            textView.setTextColor(ColorPalette.getChangeColor(context, data.low));
        } else if(index == 2){
            textView.setText(NumberFormatter.formatSigned(data.low, true));
            textView.setTextColor(ColorPalette.getChangeColor(context, data.low));
        } else if(index == 3){
            textView.setText(String.valueOf(data.first.amount));
        } else if(index == 4){
            textView.setText(String.valueOf(data.first.first));
        } else if(index == 5){
            textView.setText(NumberFormatter.formatFixed(data.first.second, 1));
        } else if(index == 6){
            textView.setText(String.valueOf(data.second.amount));
        } else if(index == 7){
            textView.setText(String.valueOf(data.second.first));
        } else if(index == 8){
            textView.setText(NumberFormatter.formatFixed(data.second.second, 1));
        }
    }

    @Override
    public void sortData(List<StockQuote> dataList, final int sortColumn, final int sortType) {
        // A null list is ignored. The comparator compares the field shown in sortColumn. A
        // sortType of 1 keeps the ascending result and any other value negates it, giving
        // descending order. For a column outside 1–8, every pair compares equal, and since
        // Collections.sort is stable the rows keep their order.
        if(dataList == null){
            return;
        }
        // 排序
        Collections.sort(dataList, new Comparator<StockQuote>() {
            @Override
            public int compare(StockQuote data1, StockQuote data2) {
                int result = 0;
                if (sortColumn == 1) {
                    result = NumberComparator.compare(data1.price, data2.price);
                } else if (sortColumn == 2) {
                    result = NumberComparator.compare(data1.low, data2.low);
                } else if (sortColumn == 3) {
                    result = data1.first.amount - data2.first.amount;
                } else if (sortColumn == 4){
                    result = NumberComparator.compare(data1.first.first, data2.first.first);
                } else if (sortColumn == 5){
                    result = NumberComparator.compare(data1.first.second, data2.first.second);
                } else if (sortColumn == 6){
                    result = data1.second.amount - data2.second.amount;
                } else if (sortColumn == 7){
                    result = NumberComparator.compare(data1.second.first, data2.second.first);
                } else if (sortColumn == 8){
                    result = NumberComparator.compare(data1.second.second, data2.second.second);
                }
                return (sortType == 1) ? result : -result;
            }
        });
    }

    @Override
    public void startRefreshData(int timestamp) {
        // The timestamp argument is not used. Each call builds fresh params with setSingleCode(1).
        // When MarketApi calls onResult, the returned quotes and the result's default-mode flag go
        // to setDataList.
        MarketParams params = new MarketParams();
        params.setSingleCode(1);
        MarketApi.requestTractor(getContext(), params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                setDataList(result.getStockQuotes(), result.isDefaultMode());
            }
        });
    }
}
