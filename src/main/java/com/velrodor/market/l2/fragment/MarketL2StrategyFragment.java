/*
 * Shows a sortable table of StockInfo2 strategy rows, configured by the type, sub type and title
 * given to newInstance. mType is sent as the single code and mSubType as the sort field of a
 * requestPeriodList call. The call runs on every onResume, guarded by mIsRequesting, and its
 * result is dropped once the fragment is no longer added. Columns 1 and 2 are inflated two-line
 * cells with title and subtitle views: column 1 shows counter.open over counter.low as percents,
 * and column 2 shows index as a date over counter.count as a time. Column 3 is a plain text status
 * taken from counter.kind. The default sort column is 1, and stopRefreshData does nothing.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.YmdFormatter;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.StockInfo2;
import com.velrodor.sdk.marketui.util.MarketColorUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MarketL2StrategyFragment extends MarketL2BaseFragment<StockInfo2> {
    /**
     * Sent as the single code of each request.
     */
    private int mType;
    private String mTitle;
    /**
     * Sent as the sort field of each request.
     */
    private int mSubType;

    public static MarketL2StrategyFragment newInstance(final int type, final int subType, final String title) {
        final MarketL2StrategyFragment fragment = new MarketL2StrategyFragment();
        fragment.mType = type;
        fragment.mTitle = title;
        fragment.mSubType = subType;
        return fragment;
    }

    @Override
    public String getFragmentTitle(final Context context) {
        return mTitle;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_strategy_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(final int index) {
        // Columns 0 to 3 weigh 1.6, 1.9, 1.6 and 1.5. These add up to exactly 6.6, so the four
        // columns span one screen width; any higher index gets zero width.
        float weight;
        switch (index) {
            case 0:
            case 2:
                weight = 1.6f;
                break;
            case 1:
                weight = 1.9f;
                break;
            case 3:
                weight = 1.5f;
                break;
            default:
                weight = 0f;
                break;
        }
        // On a 1080 px screen, column 1 gets (int)(1080 * 1.9 / 6.6) = (int)310.9 = 310 px.
        // Truncation can leave the row a few pixels short of the full width.
        final float fixedItemWeight = 6.6f;
        weight = weight / fixedItemWeight;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(final Context context, final ViewGroup parent, final int index) {
        final View textView;
        // Only these two indices use the two-line layout; updateView looks up its title and
        // subtitle by id.
        if (index == 1 || index == 2) {
            textView = LayoutInflater.from(context).inflate(R.layout.up_market_l2_strategy_item_view, parent, false);
        } else {
            textView = super.onCreateView(context, parent, index);
        }
        return textView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume. The width argument is not used by startRefreshData, so 0 is
        // passed.
        startRefreshData(0);
    }

    @Override
    public void sortData(final List<StockInfo2> data, final int column, final int order) {
        // A null list is left as it is.
        if (data == null) {
            return;
        }
        Collections.sort(data, new Comparator<StockInfo2>() {
            @Override
            public int compare(final StockInfo2 o1, final StockInfo2 o2) {
                int ret = 0;
                if (column == 1) {
                    ret = NumberComparator.compare(o1.counter.open, o2.counter.open);
                } else if (column == 2) {
                    // Builds one key so that index decides the order and counter.count breaks
                    // ties, as long as count stays below 10000. For example, index 5 with count
                    // 570 gives 50570, which beats index 4 with count 9000 (49000).
                    ret = NumberComparator.compare(o1.index * 10000 + o1.counter.count, o2.index * 10000 + o2.counter.count);
                } else if (column == 3) {
                    ret = NumberComparator.compare(o1.counter.kind, o2.counter.kind);
                }
                // An order of 1 sorts ascending. Any other value sorts descending.
                return order == 1 ? ret : -ret;
            }
        });
    }

    @Override
    public void startRefreshData(final int width) {
        // Skips the call while a request is pending, for example when resumes come quickly one
        // after another.
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        final MarketParams params = new MarketParams();
        params.setSingleCode(mType);
        params.setSortField(mSubType);
        MarketApi.requestPeriodList(getContext(), params, new MarketDataCallback() {
            @Override
            public void onResult(final MarketResult result) {
                // Cleared before the isAdded check, so a dropped result still allows the next
                // refresh.
                mIsRequesting = false;
                // Rows that arrive after the fragment has left its host are thrown away.
                if (isAdded()) {
                    setDataList(result.getStockInfos(), result.isDefaultMode());
                }
            }
        });
    }

    @Override
    public void updateFixedView(final TextView nameView, final TextView codeView, final TextView stopView, final StockInfo2 stockInfo) {
        nameView.setText(stockInfo.name);
        codeView.setText(stockInfo.code);
    }

    @Override
    public void updateView(final View view, final int index, final StockInfo2 stockInfo) {
        final Context context = getContext();
        if (index == 1) {
            final TextView tvTitle = view.findViewById(R.id.up_market_l2_strategy_item_title);
            final TextView tvSubTitle = view.findViewById(R.id.up_market_l2_strategy_item_subtitle);
            // A low of -1 is shown as "--" in the flat colour. Any other value is shown as a
            // percent coloured by its own sign.
            if (stockInfo.counter.low == -1) {
                tvSubTitle.setText("--");
                tvSubTitle.setTextColor(MarketColorUtil.getFlatColor(context));
            } else {
                tvSubTitle.setText(MarketUtils.formatChangePercent(stockInfo.counter.low, stockInfo.counter.low));
                tvSubTitle.setTextColor(MarketColorUtil.getChangeColor(context, stockInfo.counter.low));
            }
            // The title shows counter.open as a percent, coloured by its own sign.
            tvTitle.setText(MarketUtils.formatChangePercent(stockInfo.counter.open, stockInfo.counter.open));
            tvTitle.setTextColor(MarketColorUtil.getChangeColor(context, stockInfo.counter.open));
        } else if (index == 2) {
            final TextView tvTitle = view.findViewById(R.id.up_market_l2_strategy_item_title);
            final TextView tvSubTitle = view.findViewById(R.id.up_market_l2_strategy_item_subtitle);
            // The upper line is index formatted by YmdFormatter.formatYmd.
            tvTitle.setText(YmdFormatter.formatYmd(stockInfo.index));
            // counter.count is split into hours and minutes: 570 gives 9 and 30, shown as "09:30".
            // Locale.US keeps the digits ASCII.
            tvSubTitle.setText(String.format(Locale.US, "%02d:%02d", stockInfo.counter.count / 60, stockInfo.counter.count % 60));
        } else if (index == 3) {
            final TextView tvItem = (TextView) view;
            // Only a kind of 2 gets the established colour and text. Any other value is shown as
            // not established.
            final int status = stockInfo.counter.kind;
            tvItem.setTextColor(ContextCompat.getColor(context, status == 2 ?
                    R.color.up_market_l2_strategy_established_color : R.color.up_market_l2_strategy_not_established_color));
            tvItem.setText(status == 2 ?
                    R.string.up_market_l2_strategy_status_established : R.string.up_market_l2_strategy_status_not_established);
        }
    }

    @Override
    public int getDefaultSortColumnIndex() {
        // Rows are first sorted by column 1, counter.open.
        return 1;
    }

    @Override
    public boolean isMaskEnable() {
        return false;
    }

    /**
     * Does nothing, so a pending request still finishes and its isAdded check decides whether the
     * rows are used.
     */
    @Override
    public void stopRefreshData() {

    }
}
