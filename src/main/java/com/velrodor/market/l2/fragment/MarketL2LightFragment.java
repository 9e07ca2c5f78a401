/*
 * Shows a sortable table of StockInfo2 rows from the tally fields; the title and request code
 * depend on the mType value set by newInstance. startRefreshData sends requestPeriodList with
 * single code 19 for TYPE_UP and 20 otherwise, guarded by the inherited mIsRequesting flag, and
 * passes the rows to setDataList. Columns 1 to 9 map in order to tally.open, close, ups, downs,
 * flats, holds, adds, cuts and trades, both in sortData and in updateView. Columns 6 to 9 are
 * KeyboardCallback star views set through setStarNumber, and the rest are the base TextViews.
 * onCreateView and updateView must therefore agree on which indices get which view class.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.l2.view.KeyboardCallback;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.StockInfo2;
import com.velrodor.sdk.marketui.util.MarketColorUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketL2LightFragment extends MarketL2BaseFragment<StockInfo2> {
    public static final int TYPE_UP = 0;
    public static final int TYPE_DOWN = 1;
    /**
     * Only set through newInstance; its default of 0 is the same value as TYPE_UP.
     */
    private int mType;

    public static MarketL2LightFragment newInstance(final int type) {
        final MarketL2LightFragment fragment = new MarketL2LightFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    public String getFragmentTitle(final Context context) {
        if (mType == TYPE_UP) {
            return context.getString(R.string.up_market_l2_sdtj_up_title);
        } else if (mType == TYPE_DOWN) {
            return context.getString(R.string.up_market_l2_sdtj_down_title);
        }
        // Any mType other than the two constants gives no title.
        return null;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_l2_light_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(final int index) {
        // Columns 0 and 4 weigh 4, column 1 weighs 3, and every other index weighs 3.5.
        float weight;
        switch (index) {
            case 0:
            case 4:
                weight = 4f;
                break;
            case 1:
                weight = 3f;
                break;
            default:
                weight = 3.5f;
                break;
        }
        // On a 1080 px screen, column 4 gets (int)(1080 * 4 / 14) = (int)308.6 = 308 px.
        final float fixedItemWeight = 14f;
        weight = weight / fixedItemWeight;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(final Context context, final ViewGroup parent, final int index) {
        // Indices 6 to 9 are built here instead of in the base class: right aligned, with the base
        // item padding on the right only. updateView casts exactly these indices to
        // KeyboardCallback, so the two switches must change together or the cast fails.
        final View view;
        switch (index) {
            case 6:
            case 7:
            case 8:
            case 9:
                final KeyboardCallback starView = new KeyboardCallback(context);
                starView.setGravity(Gravity.RIGHT);
                starView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.up_market_base_item_padding), 0);
                view = starView;
                break;
            default:
                view = super.onCreateView(context, parent, index);
                break;
        }
        return view;
    }

    @Override
    public void sortData(final List<StockInfo2> data, final int column, final int order) {
        // A null list is left as it is.
        if (data == null) {
            return;
        }
        // Stable sort in place. Column 0 or any index above 9 leaves ret at 0 and keeps the
        // current order.
        Collections.sort(data, new Comparator<StockInfo2>() {
            @Override
            public int compare(final StockInfo2 o1, final StockInfo2 o2) {
                int ret = 0;
                if (column == 1) {
                    ret = NumberComparator.compare(o1.tally.open, o2.tally.open);
                } else if (column == 2) {
                    ret = NumberComparator.compare(o1.tally.close, o2.tally.close);
                } else if (column == 3) {
                    ret = NumberComparator.compare(o1.tally.ups, o2.tally.ups);
                } else if (column == 4) {
                    ret = NumberComparator.compare(o1.tally.downs, o2.tally.downs);
                } else if (column == 5) {
                    ret = NumberComparator.compare(o1.tally.flats, o2.tally.flats);
                } else if (column == 6) {
                    ret = NumberComparator.compare(o1.tally.holds, o2.tally.holds);
                } else if (column == 7) {
                    ret = NumberComparator.compare(o1.tally.adds, o2.tally.adds);
                } else if (column == 8) {
                    ret = NumberComparator.compare(o1.tally.cuts, o2.tally.cuts);
                } else if (column == 9) {
                    ret = NumberComparator.compare(o1.tally.trades, o2.tally.trades);
                }
                // An order of 1 sorts ascending. Any other value sorts descending.
                return (order == 1 ? ret : -ret);
            }
        });
    }

    @Override
    public void startRefreshData(final int width) {
        // Skips the call while a request is pending. The flag is only reset in onResult.
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        // Any mType other than TYPE_UP requests code 20.
        final int code = (mType == TYPE_UP ? 19 : 20);
        final MarketParams params = new MarketParams();
        params.setSingleCode(code);
        MarketApi.requestPeriodList(getContext(), params, new MarketDataCallback() {
            @Override
            public void onResult(final MarketResult result) {
                // The flag is cleared before handing the rows on, so the next refresh is allowed.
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
        final Context context = getContext();
        // Each branch casts on its own because indices 6 to 9 hold KeyboardCallback views, not
        // base TextViews.
        if (index == 1) {
            final TextView tvItem = (TextView) view;
            // Shows the value with two decimals.
            tvItem.setText(NumberFormatter.format(stockInfo.tally.open, 2));
            // The price is coloured by the change value in tally.close.
            tvItem.setTextColor(MarketColorUtil.getChangeColor(context, stockInfo.tally.close));
        } else if (index == 2) {
            final TextView tvItem = (TextView) view;
            // Percent text built from tally.close, coloured by the sign of that same value.
            tvItem.setText(MarketUtils.formatChangePercent(stockInfo.tally.close, stockInfo.tally.close));
            tvItem.setTextColor(MarketColorUtil.getChangeColor(context, stockInfo.tally.close));
        } else if (index == 3) {
            // time is stored as HHmm / Hmm, shown as HH:mm
            final StringBuilder sb = new StringBuilder(String.valueOf(stockInfo.tally.ups));
            // Expects ups to have three or four digits. For example, 930 becomes "930", is padded
            // to "0930" and gets a colon at position 2 to give "09:30"; 1415 becomes "14:15".
            if (sb.length() == 3) {
                sb.insert(0, "0");
            }
            ((TextView) view).setText(sb.insert(2, ":").toString());
        } else if (index == 4) {
            // The label depends on both mType and tally.downs. A value of exactly 1 picks the
            // first string, and any other value picks the second.
            final int strId;
            if (mType == TYPE_UP) {
                strId = (stockInfo.tally.downs == 1 ? R.string.up_market_l2_sdtj_up_warning : R.string.up_market_l2_sdtj_rocket_warning);
            } else {
                // Applies when mType is anything other than TYPE_UP.
                strId = (stockInfo.tally.downs == 1 ? R.string.up_market_l2_sdtj_down_warning : R.string.up_market_l2_sdtj_high_down_warning);
            }
            ((TextView) view).setText(strId);
        } else if (index == 5) {
            ((TextView) view).setText(String.valueOf(stockInfo.tally.flats));
        } else if (index == 6) {
            ((KeyboardCallback) view).setStarNumber(stockInfo.tally.holds);
        } else if (index == 7) {
            ((KeyboardCallback) view).setStarNumber(stockInfo.tally.adds);
        } else if (index == 8) {
            ((KeyboardCallback) view).setStarNumber(stockInfo.tally.cuts);
        } else if (index == 9) {
            ((KeyboardCallback) view).setStarNumber(stockInfo.tally.trades);
        }
    }
}
