package com.velrodor.market.hq.fragment.abnormal;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.Bar;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * Short-term moves (dxjl) of one market scope, newest first: 2 all, 1 Shanghai, 0 Shenzhen.
 */
public class MarketDXJLAbnormalListFragment extends MarketBaseFragment {
    private static final int TAG_DXJL = 1;
    private static final SparseIntArray TYPE_TEXT = new SparseIntArray();

    static {
        int[] types = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 14, 15, 16, 17, 22, 23, 24, 25, 26, 27};
        int[] texts = {R.string.up_market_dxjl_super_buy, R.string.up_market_dxjl_super_sell, R.string.up_market_dxjl_up_stop,
                R.string.up_market_dxjl_down_stop, R.string.up_market_dxjl_open_up_stop, R.string.up_market_dxjl_open_down_stop,
                R.string.up_market_dxjl_post_large_buy, R.string.up_market_dxjl_post_large_sell, R.string.up_market_dxjl_super_large_buy,
                R.string.up_market_dxjl_super_large_sell, R.string.up_market_dxjl_large_buy_in, R.string.up_market_dxjl_lagrge_sell_out,
                R.string.up_market_dxjl_buy_fen_dan, R.string.up_market_dxjl_sell_fen_dan, R.string.up_market_dxjl_rocket_rush,
                R.string.up_market_dxjl_quick_buckup, R.string.up_market_dxjl_high_diving, R.string.up_market_dxjl_quick_down,
                R.string.up_market_dxjl_cancel_buy, R.string.up_market_dxjl_cancel_sell};
        for (int i = 0; i < types.length; i++) {
            TYPE_TEXT.put(types[i], texts[i]);
        }
    }

    private int mType;
    private MarketClient mMonitor;
    private final DxjlAdapter mAdapter = new DxjlAdapter();
    private View mEmptyView;

    public static MarketDXJLAbnormalListFragment newInstance(int type) {
        MarketDXJLAbnormalListFragment fragment = new MarketDXJLAbnormalListFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mType == 1 ? "沪市" : mType == 0 ? "深市" : "全部";
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_dxjl_list_fragment;
    }

    @Override
    public void initView(View rootView) {
        mType = getArguments().getInt("type");
        mMonitor = new MarketClient(getContext());
        mEmptyView = rootView.findViewById(R.id.up_market_dxjl_empty);
        RecyclerView list = rootView.findViewById(R.id.up_market_dxjl_recycler);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
    }

    @Override
    public void startRefreshData(int type) {
        super.startRefreshData(type);
        MarketParams params = new MarketParams();
        params.setCount(50);
        if (mType == 0 || mType == 1) {
            params.addCode(mType, "");
        }
        mMonitor.startMonitorDxjl(TAG_DXJL, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (!isAdded() || !result.isSuccessful()) {
                    return;
                }
                List<Bar> bars = new ArrayList<>();
                if (result.getBars() != null) {
                    for (Object o : result.getBars()) {
                        Bar bar = (Bar) o;
                        if (mType == 2 || bar.index == mType) {
                            bars.add(bar);
                        }
                    }
                }
                mAdapter.setData(bars);
                mEmptyView.setVisibility(bars.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        if (mMonitor != null) {
            mMonitor.stopMonitor(TAG_DXJL);
        }
    }

    /** Buy-side types and rocket/rebound/cancel-sell use the rise colour, their counterparts the fall colour. */
    static int getTypeColor(Context context, int type) {
        int colorId;
        switch (type) {
            case 0: case 2: case 4: case 6: case 8: case 14: case 16: case 22: case 23: case 27:
                colorId = R.color.up_common_rise_color;
                break;
            case 1: case 3: case 5: case 7: case 9: case 15: case 17: case 24: case 25: case 26:
                colorId = R.color.up_common_fall_color;
                break;
            default:
                colorId = R.color.up_common_equal_color;
        }
        return ContextCompat.getColor(context, colorId);
    }

    /** Limit types show the price, speed types the change, order types the hands. */
    static String getValueText(Context context, Bar bar) {
        switch (bar.trades) {
            case 2: case 3: case 4: case 5:
                return context.getString(R.string.up_optional_dxjl_now_price, ColorPalette.formatNumber(bar.open, 2));
            case 22: case 23: case 24: case 25:
                return MarketUtils.formatChangePercent(bar.high, bar.high);
            case 0: case 1: case 6: case 7: case 8: case 9: case 14: case 15: case 16: case 17: case 26: case 27:
                return context.getString(R.string.up_optional_dxjl_order_hands, ColorPalette.formatNumber(bar.close, 0));
            default:
                return "--";
        }
    }

    static String formatTime(int hhmmss) {
        String s = String.valueOf(hhmmss);
        while (s.length() < 6) {
            s = "0" + s;
        }
        return s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
    }

    private static class DxjlAdapter extends RecyclerView.Adapter<DxjlHolder> {
        private final List<Bar> mList = new ArrayList<>();

        void setData(List<Bar> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DxjlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DxjlHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.up_market_dxjl_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DxjlHolder holder, int position) {
            holder.bind(mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    private static class DxjlHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView time, name, type, value;

        DxjlHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            time = v.findViewById(R.id.up_market_dxjl_time);
            name = v.findViewById(R.id.up_market_dxjl_name);
            type = v.findViewById(R.id.up_market_dxjl_type);
            value = v.findViewById(R.id.up_market_dxjl_value);
        }

        void bind(Bar bar) {
            Context context = itemView.getContext();
            itemView.setTag(bar);
            int color = getTypeColor(context, bar.trades);
            time.setText(formatTime(bar.volume));
            name.setText(bar.name);
            int textId = TYPE_TEXT.get(bar.trades);
            type.setText(textId != 0 ? context.getString(textId) : "--");
            type.setTextColor(color);
            value.setText(getValueText(context, bar));
            value.setTextColor(color);
        }

        @Override
        public void onClick(View v) {
            Bar bar = (Bar) v.getTag();
            if (bar != null) {
                UPRouter.openStock(v.getContext(), bar.index, bar.code);
            }
        }
    }
}
