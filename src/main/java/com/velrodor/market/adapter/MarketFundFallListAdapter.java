/*
 * Shows stock rows whose first row also carries a sortable title bar. The two header TextViews in
 * that bar share mTitleOnClickListener, which updates the sort state in mSortColumnIndex and
 * mSortType, redraws the sort icons and reports the new state with mAdapterTag to
 * mFundDataListener. mType, fixed at construction, decides whether the fourth column shows
 * lastPrice as a number or the change percentage or trade status. Data comes through setData, or
 * setDataRefresh, which also records the tag; taps on a row go to the inherited mListener with the
 * whole list.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金榜跌幅榜Adapter
 *
 */
public class MarketFundFallListAdapter extends MarketBaseRecyclerAdapter {
    private final Context mContext;
    private final ArrayList<UPMarketData> mDataList;
    /**
     * TYPE_TURNOVER_RATE doubles as the tag of the price header, while the change header is tagged
     * with the literal 2.
     */
    private static final int TYPE_CHANGE_RATIO = 0;
    private static final int TYPE_TURNOVER_RATE = 1;
    /**
     * Pixel sizes read once in the constructor and used by updateTextSize and the name column.
     */
    private int mLargerTextSize;
    private int mSmallerTextSize;
    private int mMiddleTextSize;
    /**
     * TYPE_TURNOVER_RATE makes the fourth column show lastPrice; any other value shows the change
     * text.
     */
    private int mType;
    /**
     * The header currently showing a sort icon, kept so its icon can be reset when another column
     * is chosen.
     */
    private TextView mSortColumnView;
    private int ITEM_VIEW_INDEX = 0;
    private int[] mReqType = new int[]{14, 15, 16, 17, 18, 19, 20, 21};
    /**
     * Passed back unchanged in onFundSortChanged; set through setDataRefresh.
     */
    private int mAdapterTag = 0;
    /**
     * 2 draws the descending icon, 1 the ascending icon, any other value the neutral icon.
     */
    protected int mSortType;
    protected int mSortColumnIndex;
    public OnFundDataListener mFundDataListener;
    private UPRefreshLayout mRefreshLayout;

    public MarketFundFallListAdapter(Context context) {
        this(context, TYPE_CHANGE_RATIO);
    }

    public MarketFundFallListAdapter(Context context, int type) {
        // The initial state is column 2 descending, so on first bind the change header shows the
        // descending icon.
        mSortType = 2;
        mSortColumnIndex = 2;
        mContext = context;
        mDataList = new ArrayList<>();
        mType = type;

        mLargerTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_larger_text_size);
        mSmallerTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size);
    }

    public View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer set in onBindViewHolder: 1 for the price header, 2 for the
            // change header.
            int index = (Integer) view.getTag();
            TextView tv = mSortColumnView;
            TextView tvThis = (TextView) view;
            int oldColumnIndex = mSortColumnIndex;
            // Tapping the current column while descending gives ascending; any other tap gives
            // descending, e.g. column 2 at 2 becomes 1, tapping it again gives 2, and tapping
            // column 1 gives 2.
            mSortType = sortType(oldColumnIndex, index, mSortType);
            // Switching columns resets the old header's icon so only one column shows a direction.
            if (oldColumnIndex != index && tv != null) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
            }
            tvThis.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
            mSortColumnView = tvThis;
            mSortColumnIndex = index;
            // Fires on every header tap, with the new column, direction and current adapter tag.
            mFundDataListener.onFundSortChanged(mSortColumnIndex, mSortType, mAdapterTag);
        }
    };

    private Drawable getSortDrawable(int sortType) {
        if (sortType == 2) {
            return ContextCompat.getDrawable(mContext, R.drawable.up_common_icon_sort_descend);
        }
        if (sortType == 1) {
            return ContextCompat.getDrawable(mContext, R.drawable.up_common_icon_sort_ascend);
        }
        return ContextCompat.getDrawable(mContext, R.drawable.up_common_icon_sort_none);
    }

    private void updateTextSize(TextView textView) {
        // Based on the current text length: 11 or more characters give the smaller size, 9 or 10
        // the middle size, 8 or fewer the larger size, e.g. "12345.678" has 9 characters and gets
        // the middle size.
        if (textView.length() > 10) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mSmallerTextSize);
        } else if (textView.length() > 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mMiddleTextSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mLargerTextSize);
        }
    }

    @Override
    public UPMarketData getItem(int position) {
        // No bounds check; a position outside 0..size-1 throws from ArrayList.get.
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ArrayList<UPMarketData> getItemList() {
        return mDataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UPMarketData stockInfo = getItem(position);
        if (stockInfo == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates MyViewHolderExpan.
        MyViewHolderExpan tmpViewHolder = (MyViewHolderExpan) holder;
        // 绑定第一项时初始化排序标题栏
        if (position == 0) {
            // Handlers, tags and icons are reassigned each time position 0 binds, so whichever
            // holder sits there reflects the current sort state.
            tmpViewHolder.fundTitle.setVisibility(View.VISIBLE);
            tmpViewHolder.nowprice.setOnClickListener(this.mTitleOnClickListener);
            tmpViewHolder.nowprice.setTag(TYPE_TURNOVER_RATE);
            tmpViewHolder.changeRatio.setOnClickListener(this.mTitleOnClickListener);
            tmpViewHolder.changeRatio.setTag(2);
            tmpViewHolder.nowprice.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortColumnIndex == TYPE_TURNOVER_RATE ? mSortType : 0), null);
            tmpViewHolder.changeRatio.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortColumnIndex == 2 ? mSortType : 0), null);
            // Re-pointed because the header views belong to whichever holder is bound to position
            // 0.
            mSortColumnView = mSortColumnIndex == TYPE_TURNOVER_RATE ? tmpViewHolder.nowprice : tmpViewHolder.changeRatio;
            ITEM_VIEW_INDEX = 1;
        } else {
            // Needed because a recycled holder may have shown the title bar at position 0 before.
            tmpViewHolder.fundTitle.setVisibility(View.GONE);
        }
        //证券名称
        String stockTitleName = MarketDataUtils.getStockDisplayName(stockInfo).trim();
        // Counted after trimming: more than 7 characters gives the smaller size, otherwise the
        // default size, which is read from resources on every bind.
        if (stockTitleName.length() > 7) {
            tmpViewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else {
            tmpViewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size));

        }
        tmpViewHolder.tv1.setText(stockTitleName);

        //证券代码
        tmpViewHolder.tv2.setText(stockInfo.code);
        //现价
        tmpViewHolder.tv3.setText(ColorPalette.formatPrice(stockInfo.nowPrice, stockInfo.precise));
        //涨跌幅或者状态
        String changePercent = null;
        // Color from the sign of change; the price always uses it, and the fourth column uses it
        // only outside TYPE_TURNOVER_RATE.
        int upColor = ColorPalette.getTextColor(mContext, stockInfo.change);
        int tradeStatus;
        // In this mode lastPrice is shown through formatNumber in the primary text color instead
        // of the change color.
        if (mType == TYPE_TURNOVER_RATE) {
            tmpViewHolder.tv4.setText(NumberFormatter.formatNumber(stockInfo.lastPrice));
            tmpViewHolder.tv4.setTextColor(ContextCompat.getColor(mContext, R.color.up_common_text_primary_color));
        } else {
            tradeStatus = stockInfo.tradeStatus;
            // Trade status 3 shows MarketUtils status text in place of the percentage.
            if (tradeStatus == 3) {
                changePercent = MarketUtils.getTradeStatusText(mContext, tradeStatus);
                tmpViewHolder.tv4.setText(changePercent);
            } else {
                changePercent = MarketUtils.formatPercentOrDash(stockInfo.changeRatio, stockInfo.change, stockInfo.nowPrice);
                tmpViewHolder.tv4.setText(changePercent);
            }
            tmpViewHolder.tv4.setTextColor(upColor);
        }
        tmpViewHolder.tv3.setTextColor(upColor);
        // Run after setText, since updateTextSize measures the text already shown.
        updateTextSize(tmpViewHolder.tv3);
        updateTextSize(tmpViewHolder.tv4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.up_market_rise_fall_list_item_expan, parent, false);
        MyViewHolderExpan myViewHolder = new MyViewHolderExpan(view);
        // The holder doubles as the click listener for the whole row.
        view.setOnClickListener(myViewHolder);
        return myViewHolder;
    }

    public void setData(List<UPMarketData> data) {
        mDataList.clear();
        // A null argument leaves the list empty; every visible row is then rebound.
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setDataRefresh(int mAdapterTag, List<UPMarketData> data) {
        // The parameter shadows the field, so this. is needed to store it.
        this.mAdapterTag = mAdapterTag;
        setData(data);
    }

    public void setOnFundDataListener(OnFundDataListener fundDateListener) {
        mFundDataListener = fundDateListener;
    }

    /**
     * Returns 1 only when the tapped column is the current one and the current type is 2; every
     * other case gives 2.
     */
    protected int sortType(int columnIndex, int clickColumnIndex, int oldSortType) {
        return (columnIndex == clickColumnIndex && oldSortType == 2) ? 1 : 2;
    }

    /**
     * Each row holds its own copy of the title bar views, shown only in the row bound at position
     * 0.
     */
    private class MyViewHolderExpan extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tv1;
        final TextView tv2;
        final TextView tv3;
        final TextView tv4;
        final TextView name;
        final TextView nowprice;
        final TextView changeRatio;
        final LinearLayout fundTitle;

        MyViewHolderExpan(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.up_market_tv1);
            tv2 = itemView.findViewById(R.id.up_market_tv2);
            tv3 = itemView.findViewById(R.id.up_market_tv3);
            tv4 = itemView.findViewById(R.id.up_market_tv4);

            name = itemView.findViewById(R.id.up_market_name);
            nowprice = itemView.findViewById(R.id.up_market_now_price);
            changeRatio = itemView.findViewById(R.id.up_market_change_ratio);

            fundTitle = itemView.findViewById(R.id.up_market_fund_title);
        }

        @Override
        public void onClick(View v) {
            // The listener gets the position together with the full list so it can index that list
            // itself.
            int position = getAdapterPosition();
            if (mListener != null) {
                mListener.onItemClick(getItemList(), position);
            }
        }
    }

    public interface OnFundDataListener {
        /**
         * Receives the column tag (1 or 2), the direction (1 or 2) and the adapter tag after each
         * header tap.
         */
        void onFundSortChanged(int sortColumn, int sortType, int adapterTag);
    }
}
