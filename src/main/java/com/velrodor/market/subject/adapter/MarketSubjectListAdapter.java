package com.velrodor.market.subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.user.api.OptionalStockApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subjects ("latest opportunities") with their member stocks; quotes come in through updateHq.
 */
public class MarketSubjectListAdapter extends RecyclerView.Adapter<MarketSubjectListAdapter.MarketSubjectListViewHolder> {
    private final List<UPSubjectInfo> mList = new ArrayList<>();
    private final OnItemClickListener mListener;
    private Map<String, UPMarketData> mHq;

    public MarketSubjectListAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<UPSubjectInfo> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<UPSubjectInfo> getData() {
        return mList;
    }

    public void setHq(Map<String, UPMarketData> hq) {
        mHq = hq;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MarketSubjectListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.up_market_subject_list_item, parent, false);
        return new MarketSubjectListViewHolder(0, v, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketSubjectListViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.mIndex = position + 1;
        holder.bindView(context, mList.get(position));
        if (mHq != null) {
            holder.updateHq(context, mHq);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder);
    }

    public static class MarketSubjectListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int mIndex;
        private final OnItemClickListener mListener;
        private final TextView mIndexView, mName, mRatio, mOptional;
        private final TextView[] mStockNames = new TextView[3];
        private final TextView[] mStockRatios = new TextView[3];

        public MarketSubjectListViewHolder(int index, View itemView, OnItemClickListener listener) {
            super(itemView);
            mIndex = index;
            mListener = listener;
            itemView.setOnClickListener(this);
            mIndexView = itemView.findViewById(R.id.up_market_subject_list_index);
            mName = itemView.findViewById(R.id.up_market_subject_list_name);
            mRatio = itemView.findViewById(R.id.up_market_subject_list_ratio);
            mOptional = itemView.findViewById(R.id.up_market_subject_list_optional);
            mStockNames[0] = itemView.findViewById(R.id.up_market_subject_list_stock_1_name);
            mStockNames[1] = itemView.findViewById(R.id.up_market_subject_list_stock_2_name);
            mStockNames[2] = itemView.findViewById(R.id.up_market_subject_list_stock_3_name);
            mStockRatios[0] = itemView.findViewById(R.id.up_market_subject_list_stock_1_ratio);
            mStockRatios[1] = itemView.findViewById(R.id.up_market_subject_list_stock_2_ratio);
            mStockRatios[2] = itemView.findViewById(R.id.up_market_subject_list_stock_3_ratio);
        }

        /** A null subject hides the row; its tag is what the click reads. */
        public void bindView(Context context, UPSubjectInfo info) {
            itemView.setTag(info);
            if (info == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            mIndexView.setText(String.valueOf(mIndex));
            mName.setText(info.name);
            mRatio.setText("--");
            for (int i = 0; i < mStockNames.length; i++) {
                UPSubjectStockInfo s = info.stockInfos != null && i < info.stockInfos.length ? info.stockInfos[i] : null;
                mStockNames[i].setText(s == null ? null : s.name);
                mStockRatios[i].setText(s == null ? null : "--");
            }
            updateOptional(context);
        }

        /** Shows the watchlist mark when one of the subject's stocks is in the watchlist. */
        public void updateOptional(Context context) {
            UPSubjectInfo info = (UPSubjectInfo) itemView.getTag();
            boolean has = false;
            if (info != null && info.stockInfos != null && context != null) {
                for (UPSubjectStockInfo s : info.stockInfos) {
                    if (OptionalStockApi.isOptional(context, s.setCode, s.code)) {
                        has = true;
                        break;
                    }
                }
            }
            mOptional.setVisibility(has ? View.VISIBLE : View.GONE);
        }

        /** Quotes are keyed by code; the subject and each member show their change ratio. */
        public void updateHq(Context context, Map<String, UPMarketData> hq) {
            UPSubjectInfo info = (UPSubjectInfo) itemView.getTag();
            if (info == null) {
                return;
            }
            UPMarketData d = hq.get(info.code);
            if (d != null) {
                mRatio.setText(NumberFormatter.formatRatio(d.changeRatio, true));
                mRatio.setTextColor(ColorPalette.getTextColor(context, d.changeRatio));
            }
            for (int i = 0; i < mStockNames.length; i++) {
                if (info.stockInfos == null || i >= info.stockInfos.length) {
                    break;
                }
                UPMarketData s = hq.get(info.stockInfos[i].code);
                if (s != null) {
                    mStockRatios[i].setText(NumberFormatter.formatRatio(s.changeRatio, true));
                    mStockRatios[i].setTextColor(ColorPalette.getTextColor(context, s.changeRatio));
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null && v.getTag() != null) {
                mListener.onItemClick(getAdapterPosition() >= 0 ? getAdapterPosition() : mIndex - 1, this);
            }
        }
    }
}
