package com.velrodor.market.subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.R;
import com.velrodor.sdk.market.model.Series;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the subject change list: time, subject with its ratio, change type and two lead stocks.
 */
public class MarketSubjectChangeAdapter extends RecyclerView.Adapter<MarketSubjectChangeAdapter.ChangeHolder> {
    private final List<Series> mList = new ArrayList<>();

    public void setData(List<Series> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChangeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.up_market_subject_change_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** The stage is a time as HHmmss (93000 -> "09:30"). */
    public static void setChangeTime(TextView view, int stage) {
        StringBuilder sb = new StringBuilder(String.valueOf(stage / 100));
        while (sb.length() < 4) {
            sb.insert(0, '0');
        }
        sb.insert(sb.length() - 2, ':');
        view.setText(sb.toString());
    }

    /** Level 3 rapid rise, 4 quick pull-back (rise colour), 5 quick fall (fall colour); others blank. */
    public static void setChangeType(Context context, TextView view, int level) {
        if (level == 3 || level == 4) {
            view.setText(level == 3 ? R.string.up_market_subject_change_type_rapidly_up : R.string.up_market_subject_change_type_quickly_backup);
            view.setTextColor(ContextCompat.getColor(context, R.color.up_common_rise_color));
        } else if (level == 5) {
            view.setText(R.string.up_market_subject_change_type_quickly_down);
            view.setTextColor(ContextCompat.getColor(context, R.color.up_common_fall_color));
        } else {
            view.setText(null);
            view.setTextColor(ContextCompat.getColor(context, R.color.up_common_equal_color));
        }
    }

    static class ChangeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView time, name, ratio, type, stock1Name, stock1Ratio, stock2Name, stock2Ratio;

        ChangeHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            time = v.findViewById(R.id.up_news_subject_change_time);
            name = v.findViewById(R.id.up_news_change_item_subject_name);
            ratio = v.findViewById(R.id.up_news_change_item_subject_ratio);
            type = v.findViewById(R.id.up_news_subject_change_type);
            stock1Name = v.findViewById(R.id.up_news_change_item_stock_1_name);
            stock1Ratio = v.findViewById(R.id.up_news_change_item_stock_1_ratio);
            stock2Name = v.findViewById(R.id.up_news_change_item_stock_2_name);
            stock2Ratio = v.findViewById(R.id.up_news_change_item_stock_2_ratio);
        }

        void bind(Series s) {
            Context context = itemView.getContext();
            itemView.setTag(s);
            setChangeTime(time, s.stage);
            name.setText(s.code);
            ratio.setText(NumberFormatter.formatRatio(s.price, true));
            ratio.setTextColor(ColorPalette.getTextColor(context, s.price));
            setChangeType(context, type, s.level);
            int n = s.members != null ? s.members.length : 0;
            stock1Name.setText(n > 0 ? s.members[0].unit : "--");
            stock1Ratio.setText(n > 0 ? NumberFormatter.formatRatio(s.members[0].value, true) : "--");
            stock2Name.setText(n > 1 ? s.members[1].unit : "--");
            stock2Ratio.setText(n > 1 ? NumberFormatter.formatRatio(s.members[1].value, true) : "--");
        }

        @Override
        public void onClick(View v) {
            Series s = (Series) v.getTag();
            if (s != null) {
                UPRouter.openStock(v.getContext(), s.count, s.name);
            }
        }
    }
}
