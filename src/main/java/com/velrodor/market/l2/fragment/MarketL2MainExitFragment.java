/*
 * Shows a sortable table of StockQuote rows fetched with MarketApi.requestTopList using single
 * code 3 and passed to setDataList. There is no in-flight guard here, so each startRefreshData
 * call sends its own request. Column 1 is nowPrice, column 2 is changeRatio, columns 3 and 4 are
 * first.count and first.volume, and columns 5 and 6 are the same two fields of second. The first
 * pair is drawn in the up colour and the second pair in the down colour; both colours are set when
 * the view is created.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.velrodor.sdk.marketui.util.MarketColorUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketL2MainExitFragment extends MarketL2BaseFragment<StockQuote> {
    @Override
    public String getFragmentTitle(final Context context) {
        return context.getString(R.string.up_market_l2_main_force_title);
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_l2_main_force_list_titles);
    }

    @Override
    public LayoutParams getTitleLayoutParams(final int index) {
        // Columns 0 and 2 weigh 4, column 1 weighs 3, column 3 weighs 3.5, and every other index
        // weighs 4.5. Columns 0 to 6 add up to 28, which is about 1.93 screen widths.
        float weight;
        switch (index) {
            case 0:
                weight = 4f;
                break;
            case 1:
                weight = 3f;
                break;
            case 2:
                weight = 4f;
                break;
            case 3:
                weight = 3.5f;
                break;
            default:
                weight = 4.5f;
                break;
        }
        // On a 1080 px screen, column 5 gets (int)(1080 * 4.5 / 14.5) = (int)335.2 = 335 px.
        final float fixedItemWeight = 14.5f;
        weight = weight / fixedItemWeight;
        return new LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight), LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(final Context context, final ViewGroup parent, final int index) {
        final TextView textView = (TextView) super.onCreateView(context, parent, index);
        // These colours are fixed at creation because updateView only sets text for columns 3 to
        // 6.
        if (index == 3 || index == 4) {
            textView.setTextColor(MarketColorUtil.getUpColor(context));
        } else if (index == 5 || index == 6) {
            textView.setTextColor(MarketColorUtil.getDownColor(context));
        }
        return textView;
    }

    @Override
    public void sortData(final List<StockQuote> data, final int column, final int order) {
        // A null list is left as it is.
        if (data == null) {
            return;
        }
        // Stable sort in place. Column 0 or any index above 6 leaves rows in their current order.
        Collections.sort(data, new Comparator<StockQuote>() {
            @Override
            public int compare(final StockQuote o1, final StockQuote o2) {
                int ret = 0;
                if (column == 1) {
                    ret = NumberComparator.compare(o1.nowPrice, o2.nowPrice);
                } else if (column == 2) {
                    ret = NumberComparator.compare(o1.changeRatio, o2.changeRatio);
                } else if (column == 3) {
                    // Counts are compared by plain int subtraction, so only the sign matters. For
                    // example, 12 against 5 gives 7, which is negated to -7 for a descending
                    // order.
                    ret = o1.first.count - o2.first.count;
                } else if (column == 4) {
                    ret = NumberComparator.compare(o1.first.volume, o2.first.volume);
                } else if (column == 5) {
                    ret = o1.second.count - o2.second.count;
                } else if (column == 6) {
                    ret = NumberComparator.compare(o1.second.volume, o2.second.volume);
                }
                // An order of 1 sorts ascending. Any other value sorts descending.
                return (order == 1 ? ret : -ret);
            }
        });
    }

    @Override
    public void startRefreshData(final int width) {
        final MarketParams params = new MarketParams();
        // Runs on every call, without checking mIsRequesting.
        params.setSingleCode(3);
        MarketApi.requestTopList(getContext(), params, new MarketDataCallback() {
            @Override
            public void onResult(final MarketResult result) {
                setDataList(result.getStockQuotes(), result.isDefaultMode());
            }
        });
    }

    @Override
    public void updateFixedView(final TextView nameView, final TextView codeView, final TextView stopView, final StockQuote stockQuote) {
        // stopView is not used by this table.
        nameView.setText(stockQuote.name);
        codeView.setText(stockQuote.code);
    }

    @Override
    public void updateView(final View view, final int index, final StockQuote stockQuote) {
        final Context context = getContext();
        final TextView tvItem = (TextView) view;
        if (index == 1) {
            tvItem.setText(NumberFormatter.format(stockQuote.nowPrice, 2));
            // The price takes its colour from changeRatio, the same value shown in column 2.
            tvItem.setTextColor(MarketColorUtil.getChangeColor(context, stockQuote.changeRatio));
        } else if (index == 2) {
            // Signed text of changeRatio, coloured by its sign.
            tvItem.setText(NumberFormatter.formatSigned(stockQuote.changeRatio, true));
            tvItem.setTextColor(MarketColorUtil.getChangeColor(context, stockQuote.changeRatio));
        } else if (index == 3) {
            // Counts are shown as plain integers; column 5 does the same for second.count.
            tvItem.setText(String.valueOf(stockQuote.first.count));
        } else if (index == 4) {
            // Volumes are shown unformatted through String.valueOf.
            tvItem.setText(String.valueOf(stockQuote.first.volume));
        } else if (index == 5) {
            tvItem.setText(String.valueOf(stockQuote.second.count));
        } else if (index == 6) {
            tvItem.setText(String.valueOf(stockQuote.second.volume));
        }
    }
}
