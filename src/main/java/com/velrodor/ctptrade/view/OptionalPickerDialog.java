package com.velrodor.ctptrade.view;

import android.content.Context;

import com.velrodor.ctptrade.tradingpanel.model.CtpShortCutItem;

import java.util.List;

/**
 * Bottom sheet listing the watch-list contracts to pick one for the trading panel.
 */
public class OptionalPickerDialog extends CtpTradeShortCutDialog {

    public OptionalPickerDialog(Context context) {
        super(context);
    }

    public void setItems(List<CtpShortCutItem> items, final OnItemSelectListener listener) {
        showShortCuts(items, new OnShortCutSelectedListener() {
            @Override
            public void onShortCutSelected(CtpShortCutItem shortcutItem) {
                if (listener != null) {
                    listener.onItemSelected(shortcutItem);
                }
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(CtpShortCutItem item);
    }
}
