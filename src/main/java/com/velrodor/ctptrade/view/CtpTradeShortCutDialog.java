/*
 * Bottom dialog that shows shortcut items in a three-column grid and reports the tapped one to a
 * listener before closing. showShortCuts() stores the listener and builds a new adapter on each
 * call. It does not display the dialog, so show() from the base class must still be called.
 */
package com.velrodor.ctptrade.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.ctptrade.tradingpanel.model.CtpShortCutItem;
import com.velrodor.ctptrade.tradingpanel.pop.CtpOptionalShortCutAdapter;

import java.util.List;

public class CtpTradeShortCutDialog extends CtpTradeBaseDialog implements View.OnClickListener, CtpOptionalShortCutAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private CtpOptionalShortCutAdapter adapter;
    private OnShortCutSelectedListener listener;

    public CtpTradeShortCutDialog(Context context) {
        super(context);
    }

    private void initAdapter(List<CtpShortCutItem> shortCutsList) {
        adapter = new CtpOptionalShortCutAdapter(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(this);
        bindShortCuts(shortCutsList);
    }


    public void showShortCuts(List<CtpShortCutItem> shortCutsList, OnShortCutSelectedListener listener) {
        this.listener = listener;
        initAdapter(shortCutsList);
    }

    /**
     * Both the close button and the shadow area dismiss the dialog without notifying the listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_ctp_trade_optioanal_pop_close) {
            dismiss();
        } else if (v.getId() == R.id.up_common_share_shadow_view) {
            dismiss();
        }
    }

    private void bindShortCuts(List<CtpShortCutItem> shortCutsList) {
        adapter.setData(shortCutsList);
    }

    /**
     * Runs from the base constructor, so only view lookups and click wiring happen here; the
     * adapter exists only after showShortCuts() is called.
     */
    @Override
    void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        view.findViewById(R.id.up_common_share_shadow_view).setOnClickListener(this);
        view.findViewById(R.id.up_ctp_trade_optioanal_pop_close).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.up_ctp_trade_optional_shortcut_pop;
    }

    /**
     * Notifies the listener if one was given, then always dismisses, so any selection closes the
     * dialog.
     */
    @Override
    public void onItemClicked(CtpShortCutItem shortcutItem) {
        if (listener != null) {
            listener.onShortCutSelected(shortcutItem);
        }
        dismiss();
    }

    /**
     * Receives the item chosen in the grid.
     */
    public interface OnShortCutSelectedListener {
        void onShortCutSelected(CtpShortCutItem shortcutItem);
    }
}
