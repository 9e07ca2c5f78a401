package com.velrodor.ctpsearch.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

/**
 * One contract of the search result: name, code, kind, and the add-to-watch-list button.
 */
public class SearchCtpStockViewHolder extends SearchBaseViewHolder<UPMarketData> implements View.OnClickListener {
    private final Context context;
    private final OnChartItemClickListener listener;
    private final TextView nameView;
    private final TextView codeView;
    private final TextView categoryView;
    private final View addView;
    private final View removeView;
    private UPMarketData data;

    public SearchCtpStockViewHolder(Context context, View itemView, OnChartItemClickListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        nameView = itemView.findViewById(R.id.up_search_list_stock_item_name);
        codeView = itemView.findViewById(R.id.up_search_list_stock_item_code);
        categoryView = itemView.findViewById(R.id.up_search_list_stock_item_category);
        addView = itemView.findViewById(R.id.up_search_list_stock_item_add_optional);
        removeView = itemView.findViewById(R.id.up_search_list_stock_item_remove_optional);
        View flag = itemView.findViewById(R.id.up_search_list_stock_iszlbd);
        if (flag != null) flag.setVisibility(View.INVISIBLE);
        itemView.setOnClickListener(this);
        addView.setOnClickListener(this);
        removeView.setVisibility(View.GONE);
    }

    @Override
    public void bindView(UPMarketData data) {
        this.data = data;
        nameView.setText(data.name);
        codeView.setText(data.code);
        String category = MarketDataUtils.getCategoryName(context, data.market, data.type);
        if (TextUtils.isEmpty(category)) {
            categoryView.setVisibility(View.INVISIBLE);
        } else {
            categoryView.setText(category);
            categoryView.setTextColor(MarketDataUtils.getCategoryTextColor(context, data.type));
            categoryView.setBackgroundResource(MarketDataUtils.getCategoryBackground(data.type));
            categoryView.setVisibility(View.VISIBLE);
        }
        addView.setVisibility(OptionalStockApi.hasOptionalItem(context, data.market, data.code) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (data == null) return;
        final UPMarketData item = data;
        if (v == addView) {
            OptionalStockApi.addOptionalItem(context, item.market, item.code, item.name, new ResultCallback() {
                @Override
                public void onResult(int result) {
                    int text = result == 0 ? R.string.up_search_add_optional_success
                            : result == -2 ? R.string.up_search_add_optional_more_than_limit : R.string.up_search_add_optional_failed;
                    ToastHelper.makeText(context, text, Toast.LENGTH_SHORT).show();
                    if (item == data && result == 0) addView.setVisibility(View.GONE);
                }
            });
        } else if (listener != null) {
            listener.onStockItemClick(item);
        }
    }
}
