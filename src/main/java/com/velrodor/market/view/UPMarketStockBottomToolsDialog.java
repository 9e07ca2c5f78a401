/*
 * A bottom dialog shows a four-column grid of tool entries, each identified by a string resource
 * id whose drawable, if any, comes from the static toolIcons map. updateTools picks the list
 * through buildToolList and hands it to the adapter. initViews creates that adapter, so it must
 * run before updateTools. Tapping an entry passes its string id to the ToolSelectListener and
 * closes the dialog; the cancel button only closes it.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.market.MarketSettings;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;

public class UPMarketStockBottomToolsDialog extends BaseBottomDialog implements View.OnClickListener {

    private StockToolsAdapter adapter;

    /**
     * May be null; then tapping an entry only closes the dialog.
     */
    private ToolSelectListener listener;

    /**
     * stringId is the R.string id of the tapped entry and is never 0.
     */
    public interface ToolSelectListener {
        void onToolSelected(int stringId);
    }

    public UPMarketStockBottomToolsDialog(Context context, ToolSelectListener l) {
        super(context);
        listener = l;
    }

    @Override
    int getLayoutId() {
        return R.layout.up_market_stock_tools_dialog_layout;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.up_market_stock_more_dialog_cancel) {
            dismissDialog();
        }
    }

    /**
     * The same static toolIcons map is passed on every call.
     */
    public void updateTools(UPMarketData marketData, int mode, boolean hasPlutoPermission) {
        adapter.setData(buildToolList(mode, hasPlutoPermission, marketData), toolIcons);
    }

    /**
     * action的stringId对应的icon图
     */
    private static final SparseIntArray toolIcons = new SparseIntArray();

    static {
        // Keyed by string resource id, with a drawable id as the value; an entry with no key here
        // is shown without an icon.
        toolIcons.put(R.string.up_market_entry_zndp, R.drawable.up_market_stock_tool_zndp);
        toolIcons.put(R.string.up_market_entry_znzg, R.drawable.up_market_stock_tool_znzg);
        toolIcons.put(R.string.up_market_entry_rzzj, R.drawable.up_market_stock_tool_rzzj);
        toolIcons.put(R.string.up_market_entry_bjfz, R.drawable.up_market_stock_tool_bjfz);
        toolIcons.put(R.string.up_market_entry_qhlr, R.drawable.up_market_stock_tool_qhlr);
        toolIcons.put(R.string.up_market_entry_qhpt, R.drawable.up_market_stock_tool_qhlr);// 图标与qhlr相同
        toolIcons.put(R.string.up_market_entry_hqsz, R.drawable.up_market_stock_tool_hqsz);
        toolIcons.put(R.string.up_market_entry_fxhq, R.drawable.up_market_stock_tool_fxhq);

        // 融资融券
        toolIcons.put(R.string.up_market_entry_credit_buy_dbmr, R.drawable.up_market_entry_credit_buy_dbmr);// 担保买入
        toolIcons.put(R.string.up_market_entry_credit_buy_rzmr, R.drawable.up_market_entry_credit_buy_rzmr);// 融资买入
        toolIcons.put(R.string.up_market_entry_credit_buy_mqhq, R.drawable.up_market_entry_credit_buy_mqhq);// 买券还券
        toolIcons.put(R.string.up_market_entry_credit_sell_dbmc, R.drawable.up_market_entry_credit_sell_dbmc);// 担保卖出
        toolIcons.put(R.string.up_market_entry_credit_sell_rqmc, R.drawable.up_market_entry_credit_sell_rqmc);// 融券卖出
        toolIcons.put(R.string.up_market_entry_credit_sell_mqhk, R.drawable.up_market_entry_credit_sell_mqhk);// 卖券还款

        // These four entries reuse the credit drawables: ptmr with dbmr, xymr with rzmr, ptmc with
        // dbmc and xymc with rqmc.
        toolIcons.put(R.string.up_market_entry_xsb_buy_ptmr, R.drawable.up_market_entry_credit_buy_dbmr);
        toolIcons.put(R.string.up_market_entry_xsb_buy_xymr, R.drawable.up_market_entry_credit_buy_rzmr);
        toolIcons.put(R.string.up_market_entry_xsb_sell_ptmc, R.drawable.up_market_entry_credit_sell_dbmc);
        toolIcons.put(R.string.up_market_entry_xsb_sell_xymc, R.drawable.up_market_entry_credit_sell_rqmc);
    }

    @Override
    protected void initViews(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.up_market_stock_tools_recycler_view);
        adapter = new StockToolsAdapter(context);
        // Four columns, so the seven-entry stock list fills one row of four and one of three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        root.findViewById(R.id.up_market_stock_more_dialog_cancel).setOnClickListener(this);
    }

    /**
     * 组合标签
     */
    private int[] buildToolList(int mode, boolean hasPlutoPermission, UPMarketData md) {
        // A null md returns the two default entries before mode is looked at, so mode is ignored
        // in that case.
        if (md == null) {
            return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
        }
        // Modes 1 to 4 win over any market check: 1 and 2 give three credit entries each, and 3
        // and 4 give two xsb entries each.
        if (mode == 1) {// 融资融券买
            return new int[]{R.string.up_market_entry_credit_buy_dbmr,
                    R.string.up_market_entry_credit_buy_rzmr,
                    R.string.up_market_entry_credit_buy_mqhq};
        } else if (mode == 2) {// 融资融券卖
            return new int[]{R.string.up_market_entry_credit_sell_dbmc, R.string.up_market_entry_credit_sell_rqmc,
                    R.string.up_market_entry_credit_sell_mqhk};
        } else if (mode == 3) {
            return new int[]{R.string.up_market_entry_xsb_buy_ptmr,
                    R.string.up_market_entry_xsb_buy_xymr};
        } else if (mode == 4) {
            return new int[]{R.string.up_market_entry_xsb_sell_ptmc,
                    R.string.up_market_entry_xsb_sell_xymc};
        }

        // For a credit-trade user the qhpt entry replaces qhlr in the lists below; both show the
        // same icon.
        boolean isTradeUser = MarketSettings.isCreditTrade(context);

        // The checks run in order and the first match wins, so a market that passes isStockMarket
        // never reaches the later setCode or category tests.
        if (MarketUtils.isStockMarket(md.category)) {// 股票
            return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_znzg, R.string.up_market_entry_rzzj,
                    R.string.up_market_entry_bjfz, isTradeUser ? R.string.up_market_entry_qhpt : R.string.up_market_entry_qhlr,
                    R.string.up_market_entry_hqsz, R.string.up_market_entry_fxhq};
        } else if (MarketUtils.isMatchingType(md.setCode, md.category)) {
            // Without hasPlutoPermission the fxhq entry is dropped; the setCode 47 branch below
            // does the same.
            if (!hasPlutoPermission) {
                return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
            }
            return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz, R.string.up_market_entry_fxhq};
        } else if (md.setCode == 2 || MarketUtils.isFundMarket(md.category) || md.category == 23) {
            return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz, R.string.up_market_entry_fxhq};
        } else if (md.category == 9 || md.category == 17) {
            // Category 9 or 17 with a futures-option subType leaves out the qhlr or qhpt entry
            // that other category 9 and 17 markets get.
            if (MarketUtils.isFuturesOption(md.subType)) {// 期货期权
                return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_bjfz,
                        R.string.up_market_entry_hqsz, R.string.up_market_entry_fxhq};
            } else {
                return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz, isTradeUser ? R.string.up_market_entry_qhpt : R.string.up_market_entry_qhlr, R.string.up_market_entry_fxhq};
            }
        } else if (md.setCode == 47) {
            if (hasPlutoPermission) {
                return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz, R.string.up_market_entry_fxhq};
            } else {
                return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
            }
        }
        // Anything unmatched falls back to the same two entries as a null md.
        return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
    }

    /**
     * Holds the chosen string ids and the icon map; each row is tagged with its string id, which
     * onClick reads back.
     */
    private class StockToolsAdapter extends RecyclerView.Adapter<StockToolsHolder> implements View.OnClickListener {
        private int[] titles;
        private SparseIntArray icons;
        /**
         * This context, from the constructor, is used for strings and drawables, while rows are
         * inflated with the dialog's own context.
         */
        private Context context;

        StockToolsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                // A tag of 0 or a missing listener sends nothing, but the dialog is dismissed in
                // every case.
                int tag = (int)view.getTag();
                if (tag != 0 && listener != null) {
                    listener.onToolSelected(tag);
                }
            }
            dismissDialog();
        }

        public void setData(int[]titles, SparseIntArray icons) {
            this.icons = icons;
            this.titles = titles;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public StockToolsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(UPMarketStockBottomToolsDialog.this.context)
                    .inflate(R.layout.up_market_stock_tools_dialog_item, viewGroup, false);
            itemView.setOnClickListener(this);
            return new StockToolsHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull StockToolsHolder holder, int i) {
            if (getItemCount() > i) {
                // 添加icon
                holder.tv.setText(context.getString(titles[i]));
                // A lookup with -1 as the default tells whether a drawable is mapped; if one is,
                // it is placed above the text.
                if (titles != null && titles.length > i && icons.get(titles[i], -1) != -1) {
                    holder.tv.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(icons.get(titles[i])), null, null);
                }
                holder.itemView.setTag(titles[i]);
            }
        }
    }

    private class StockToolsHolder extends RecyclerView.ViewHolder {
        TextView tv;

        StockToolsHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.up_market_tools_dialog_item);
        }
    }
}
