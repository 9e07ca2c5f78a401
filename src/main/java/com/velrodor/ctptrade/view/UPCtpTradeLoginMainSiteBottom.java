/*
 * Bottom dialog that lists the login servers held in CtpLoginUtils.servers and highlights the
 * selected one. Tapping a row selects that server, passes its front address to the listener and
 * closes the dialog. The adapter reads server data from CtpLoginUtils on every bind, so rows
 * reflect that shared state at bind time. The text sizes and the listener are assigned after the
 * base constructor has already run initView; they are read only when rows bind or are clicked.
 */
package com.velrodor.ctptrade.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.ctptrade.login.CtpLoginUtils;

public class UPCtpTradeLoginMainSiteBottom extends CtpTradeBaseDialog implements View.OnClickListener{
    private UPMaxHRecyclerView recyclerView;
    private IndexChooseAdapter adapter;
    private OnIndexChooseListener listener;
    private int selectedTextSize;
    private int normalTextSize;

    public UPCtpTradeLoginMainSiteBottom(Context context, OnIndexChooseListener listener) {
        super(context);
        normalTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_sdi_index_dialog_normal_tv_size);
        selectedTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_sdi_index_dialog_selected_tv_size);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_sdi_index_choose_close) {
            dismiss();
        }
    }

    @Override
    void initView(View view) {
        recyclerView = view.findViewById(R.id.up_ctp_trade_stock_index_recycler_view);
        // Caps the list at half the screen height minus the title height. For example, a 1920 px
        // screen with a 132 px title gives 960 - 132 = 828 px.
        int maxHeight = ScreenUtils.getScreenHeight(view.getContext()) / 2 - view.getContext().getResources().getDimensionPixelOffset(R.dimen.up_ctp_trade_dialog_title_height);
        recyclerView.setMaxHeight(maxHeight);
        adapter = new IndexChooseAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.up_market_sdi_index_choose_close).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.up_ctp_trade_login_main_seit_dialog_layout;
    }

    public interface OnIndexChooseListener {
        void title(String msg);
    }

    public interface OnSiteSelectedListener extends OnIndexChooseListener {
    }

    private class IndexChooseAdapter extends RecyclerView.Adapter<IndexChooseHolder> implements View.OnClickListener {

        @Override
        public int getItemCount() {
            // A null server list yields zero rows.
            return CtpLoginUtils.servers == null?0:CtpLoginUtils.servers.size();
        }

        /**
         * The tag is the row position set in onBindViewHolder; it is used both to select the
         * server and to look up the address passed to the listener.
         */
        @Override
        public void onClick(View v) {
            CtpLoginUtils.selectServer((int)v.getTag());
            if (listener != null) {
                listener.title(CtpLoginUtils.getServer2((int)v.getTag()).getFrontAddress());
            }
            dismiss();
        }

        @Override
        public void onBindViewHolder(@NonNull IndexChooseHolder holder, int position) {
            // The selected row is the one whose position equals CtpLoginUtils.getPosition(); it
            // gets the selected state and selectedTextSize. Every other row is reset to normal, so
            // a recycled view does not keep an old highlight.
            if (getItemCount() > position) {
                int currPosition = CtpLoginUtils.getPosition();
                holder.indexNameView.setText(CtpLoginUtils.getServer2(position).getFrontAddress());

                if(position==currPosition) {
                    holder.indexNameView.setSelected(true);
                    holder.indexNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                }
                else
                {
                    holder.indexNameView.setSelected(false);
                    holder.indexNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                }

                holder.itemView.setTag(position);
            }
        }

        @NonNull
        @Override
        public IndexChooseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.up_ctp_trade_index_dialog_item, parent, false);
            // Every item view shares the adapter as its click listener, which tells rows apart by
            // their tag.
            view.setOnClickListener(this);
            return new IndexChooseHolder(view);
        }
    }

    private class IndexChooseHolder extends RecyclerView.ViewHolder {
        TextView indexNameView;

        IndexChooseHolder(@NonNull View itemView) {
            super(itemView);
            indexNameView = itemView.findViewById(R.id.up_market_index_dialog_index_name);
        }
    }
}
