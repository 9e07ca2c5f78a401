/*
 * Shows a sortable table of StockInfo2 rows whose title and data request depend on the mType value
 * set by newInstance. startRefreshData sends MarketApi.requestPeriodList with single code 17 for
 * TYPE_GOLD and 18 otherwise, and passes the rows to the inherited setDataList. The inherited
 * mIsRequesting flag makes sure only one request is pending at a time. getTitleLayoutParams,
 * onCreateView, sortData and updateView all use the same column index: columns 1 to 5 show
 * weights.bid, ask, mid, spread and imbalance. Column 0 has a width but no sort or cell branch;
 * the name and code come from updateFixedView.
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
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.StockInfo2;
import com.velrodor.sdk.marketui.util.MarketColorUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketL2FundFragment extends MarketL2BaseFragment<StockInfo2> {
    public static final int TYPE_GOLD = 0;
    public static final int TYPE_DIE = 1;
    /**
     * Only set through newInstance; its default of 0 is the same value as TYPE_GOLD.
     */
    private int mType;

    public static MarketL2FundFragment newInstance(final int type) {
        final MarketL2FundFragment fragment = new MarketL2FundFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    public String getFragmentTitle(final Context context) {
        if (mType == TYPE_GOLD) {
            return context.getString(R.string.up_market_l2_zjxf_gold_title);
        } else if (mType == TYPE_DIE) {
            return context.getString(R.string.up_market_l2_zjxf_die_title);
        }
        // Any mType other than the two constants gives no title.
        return null;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_l2_fund_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(final int index) {
        // Width weights per column. Columns 0 to 5 add up to 21.5, so together they are about 1.48
        // screen widths (21.5 / 14.5).
        float weight;
        switch (index) {
            case 0:
            case 3:
                weight = 4f;
                break;
            case 1:
                weight = 3f;
                break;
            case 2:
            case 4:
            case 5:
                weight = 3.5f;
                break;
            default:
                weight = 3f;
                break;
        }
        // Divisor that turns a weight into a fraction of the screen width. On a 1080 px screen,
        // column 0 gets (int)(1080 * 4 / 14.5) = (int)297.9 = 297 px.
        final float fixedItemWeight = 14.5f;
        weight = weight / fixedItemWeight;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(final Context context, final ViewGroup parent, final int index) {
        final TextView textView = (TextView) super.onCreateView(context, parent, index);
        // Columns 4 and 5 get the up colour once, when the view is created. updateView never
        // recolours them, so they keep it for every row.
        if (index == 4 || index == 5) {
            textView.setTextColor(MarketColorUtil.getUpColor(context));
        }
        return textView;
    }

    @Override
    public void sortData(final List<StockInfo2> data, final int column, final int order) {
        // A null list is left as it is. An empty list simply sorts to nothing.
        if (data == null) {
            return;
        }
        // Sorts the caller's list in place. Collections.sort is stable, so rows that compare equal
        // keep their order; that includes every row when the column is 0 or out of range, since
        // ret stays 0.
        Collections.sort(data, new Comparator<StockInfo2>() {
            @Override
            public int compare(final StockInfo2 o1, final StockInfo2 o2) {
                int ret = 0;
                if (column == 1) {
                    ret = NumberComparator.compare(o1.weights.bid, o2.weights.bid);
                } else if (column == 2) {
                    ret = NumberComparator.compare(o1.weights.ask, o2.weights.ask);
                } else if (column == 3) {
                    ret = NumberComparator.compare(o1.weights.mid, o2.weights.mid);
                } else if (column == 4) {
                    ret = NumberComparator.compare(o1.weights.spread, o2.weights.spread);
                } else if (column == 5) {
                    ret = NumberComparator.compare(o1.weights.imbalance, o2.weights.imbalance);
                }
                // An order of 1 sorts ascending. Any other value flips the sign and sorts
                // descending.
                return (order == 1 ? ret : -ret);
            }
        });
    }

    @Override
    public void startRefreshData(final int width) {
        // Drops the call while a request is pending. The flag is only cleared in onResult.
        if (mIsRequesting) {
            return;
        }
        // Any mType other than TYPE_GOLD, not only TYPE_DIE, requests code 18.
        final int code = (mType == TYPE_GOLD ? 17 : 18);
        mIsRequesting = true;
        final MarketParams params = new MarketParams();
        params.setSingleCode(code);
        MarketApi.requestPeriodList(getContext(), params, new MarketDataCallback() {
            @Override
            public void onResult(final MarketResult result) {
                // The flag is cleared before the list is handed over, so setDataList or later code
                // may start the next refresh.
                mIsRequesting = false;
                setDataList(result.getStockInfos(), result.isDefaultMode());
            }
        });
    }

    @Override
    public void updateFixedView(final TextView nameView, final TextView codeView, final TextView stopView, final StockInfo2 stockInfo) {
        // stopView is not used by this table.
        nameView.setText(stockInfo.name);
        codeView.setText(stockInfo.code);
    }

    @Override
    public void updateView(final View view, final int index, final StockInfo2 stockInfo) {
        final TextView tvItem = (TextView) view;
        final Context context = getContext();
        if (index == 1) {
            // Shows the value with two decimals.
            tvItem.setText(NumberFormatter.format(stockInfo.weights.bid, 2));
            // The price takes its colour from the change value in weights.ask, not from its
            // own sign.
            tvItem.setTextColor(MarketColorUtil.getChangeColor(context, stockInfo.weights.ask));
        } else if (index == 2) {
            // Percent text built from weights.ask, coloured by the sign of that same value.
            tvItem.setText(MarketUtils.formatChangePercent(stockInfo.weights.ask, stockInfo.weights.ask));
            tvItem.setTextColor(MarketColorUtil.getChangeColor(context, stockInfo.weights.ask));
        } else if (index == 3) {
            // Zero counts as down: only a positive mid gets the up colour.
            tvItem.setTextColor(stockInfo.weights.mid > 0 ? MarketColorUtil.getUpColor(context) : MarketColorUtil.getDownColor(context));
            // Fixed form with one decimal, e.g. mid 12.34 is shown to one place.
            tvItem.setText(NumberFormatter.formatFixed(stockInfo.weights.mid, 1));
        } else if (index == 4) {
            // A percent sign is appended after the two-decimal formatting; column 5 does the same
            // for imbalance.
            tvItem.setText(NumberFormatter.format(stockInfo.weights.spread, 2).concat("%"));
        } else if (index == 5) {
            tvItem.setText(NumberFormatter.format(stockInfo.weights.imbalance, 2).concat("%"));
        }
    }
}
