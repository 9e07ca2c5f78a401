package com.velrodor.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPStateImageView;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;

/**
 * One stock row of the search result: name, code, kind, and a button that adds the stock to (or
 * removes it from) the watchlist.
 */
public class SearchStockViewHolder extends SearchBaseViewHolder<UPMarketData> implements View.OnClickListener {
    private final Context context;
    private final StockClickListener listener;
    private final TextView nameView;
    private final TextView codeView;
    private final TextView categoryView;
    private final View addView;
    private final View removeView;
    private UPMarketData data;

    public SearchStockViewHolder(Context context, View itemView, StockClickListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        nameView = itemView.findViewById(R.id.up_search_list_stock_item_name);
        codeView = itemView.findViewById(R.id.up_search_list_stock_item_code);
        categoryView = itemView.findViewById(R.id.up_search_list_stock_item_category);
        addView = itemView.findViewById(R.id.up_search_list_stock_item_add_optional);
        removeView = itemView.findViewById(R.id.up_search_list_stock_item_remove_optional);
        View flag = itemView.findViewById(R.id.up_search_list_stock_iszlbd);
        if (flag != null) {
            flag.setVisibility(View.INVISIBLE);
        }
        itemView.setOnClickListener(this);
        addView.setOnClickListener(this);
        removeView.setOnClickListener(this);
    }

    @Override
    public void bindView(UPMarketData data) {
        this.data = data;
        nameView.setText(data.name);
        codeView.setText(data.code);
        String category = MarketDataUtils.getCategoryName(context, data.market, data.category);
        if (TextUtils.isEmpty(category)) {
            categoryView.setVisibility(View.INVISIBLE);
        } else {
            categoryView.setText(category);
            categoryView.setTextColor(MarketDataUtils.getCategoryTextColor(context, data.category));
            categoryView.setBackgroundResource(MarketDataUtils.getCategoryBackground(data.category));
            categoryView.setVisibility(View.VISIBLE);
        }
        showState(OptionalStockApi.hasOptionalItem(context, data.market, data.code));
    }

    /**
     * Toast of a stock just added; tapping it opens the dialog that puts the stock into groups.
     */
    private void showGroupToast(final UPMarketData item, int text) {
        View toast = View.inflate(context, R.layout.up_search_stock_add_opt_toast_layout, null);
        ((TextView) toast.findViewById(R.id.up_search_sdi_add_opt_result)).setText(text);
        toast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UPSearchEditOptGroupDialog(context, item, (UPStateImageView) addView, (UPStateImageView) removeView).show();
            }
        });
        ToastHelper.makeText(context, context.getString(text), Toast.LENGTH_SHORT).show(toast, true, true);
    }

    private void showState(boolean inOptional) {
        addView.setVisibility(inOptional ? View.GONE : View.VISIBLE);
        removeView.setVisibility(inOptional ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (data == null) {
            return;
        }
        final UPMarketData item = data;
        if (v == addView) {
            OptionalStockApi.addOptionalItem(context, item.market, item.code, item.name, new ResultCallback() {
                @Override
                public void onResult(int result) {
                    int text = R.string.up_search_add_optional_success;
                    if (result == -1) {
                        text = R.string.up_search_add_optional_failed;
                    } else if (result == -2) {
                        text = R.string.up_search_add_optional_more_than_limit;
                    }
                    if (item == data) {
                        showState(result == 0);
                    }
                    if (result == 0 && UserApi.isUserValid(context)) {
                        showGroupToast(item, text);
                    } else {
                        ToastHelper.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (v == removeView) {
            OptionalStockApi.removeOptionalItem(context, item.market, item.code, new ResultCallback() {
                @Override
                public void onResult(int result) {
                    ToastHelper.makeText(context, result == 0 ? R.string.up_search_remove_optional_success
                            : R.string.up_search_remove_optional_failed, Toast.LENGTH_SHORT).show();
                    if (item == data) {
                        showState(result != 0);
                    }
                }
            });
        } else if (listener != null) {
            listener.onStockItemClick(item);
        }
    }
}
