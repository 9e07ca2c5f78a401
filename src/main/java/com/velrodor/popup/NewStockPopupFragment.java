package com.velrodor.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.gooao.app.android.R;
import com.velrodor.market.indicator.PrefUtils;
import com.velrodor.stock.StockItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's new stocks (type 0) or the user's winning lots (type 1): one row per stock, shown once
 * a day (the day is recorded for type 0).
 */
public class NewStockPopupFragment extends PopupBaseFragment {
    public static final int TYPE_NEW_STOCK = 0;
    public static final int TYPE_WIN_LOTS = 1;

    private int mType;
    private List<StockItem> mItems = new ArrayList<>();

    public NewStockPopupFragment() {
    }

    public NewStockPopupFragment(int type, List<StockItem> items) {
        mType = type;
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // made again by the system (a rotation, a restored process): type and rows come back from the bundle
        if (savedInstanceState != null) {
            mType = savedInstanceState.getInt("type");
            mItems = (List<StockItem>) savedInstanceState.getSerializable("items");
        }
        View view = inflater.inflate(R.layout.new_stock_popup_fragment, container, false);
        ((TextView) view.findViewById(R.id.new_stock_popup_title)).setText(
                mType == TYPE_WIN_LOTS ? R.string.new_stock_popup_win_title : R.string.new_stock_popup_title);
        LinearLayout list = view.findViewById(R.id.new_stock_popup_list);
        for (StockItem item : mItems) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, 8, 0, 8);
            String value = mType == TYPE_WIN_LOTS ? item.amount : item.price;
            row.setText(item.stockName + "  " + item.stockCode + "  " + value);
            list.addView(row);
        }
        view.findViewById(R.id.new_stock_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        if (mType == TYPE_NEW_STOCK && getContext() != null) {
            PrefUtils.putSharedValue(getContext(), "DATA_MARKET", "SHOW_NEWSTOCK_TIME_STAMP", String.valueOf(System.currentTimeMillis()));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", mType);
        outState.putSerializable("items", new ArrayList<>(mItems));
    }

    public void safeShow(FragmentManager manager, String tag) {
        try {
            show(manager, tag);
        } catch (IllegalStateException e) {
            // state already saved: not shown
        }
    }
}
