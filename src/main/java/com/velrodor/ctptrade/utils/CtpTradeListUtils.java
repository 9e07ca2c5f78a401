/*
 * Supplies the column layouts for the trade lists and the header text for each column. Each
 * get...Columns method returns an ordered list of R.id values giving the columns a table shows,
 * left to right. getColumnTitle maps any one of those ids to its title, so a caller builds a
 * header by passing each id of a list through it. Every id that any column list here returns has a
 * title branch in getColumnTitle. The two ...Titles methods only forward to position layouts.
 */
package com.velrodor.ctptrade.utils;

import android.content.Context;


import java.util.ArrayList;
import java.util.List;
import com.gooao.app.android.R;

/**
 * 交易列表的列定义及列标题工具类
 */
public class CtpTradeListUtils {
    /**
     * Resolves a title by comparing the id against each known column id in turn, top to bottom. A
     * null context or an unrecognised id yields an empty string, so the result is never null.
     */
    public static String getColumnTitle(Context context, int column) {
        // Checked first because the resource lookups below need the context; the literal branches
        // further down would not, yet they also get an empty string here.
        if (context == null) {
            return "";
        }

        // The first fourteen branches read their text from string resources, so these titles
        // follow the app's resource configuration.
        if (column == R.id.up_trade_panel_contract_name) {
            return context.getString(R.string.up_ctptrade_panel_contract_name);
        } else if (column == R.id.up_ctptrade_panel_long_and_short) {
            return context.getString(R.string.up_ctptrade_panel_long_and_short);
        } else if (column == R.id.up_ctptrade_panel_available_or_warehouse) {
            return context.getString(R.string.up_ctptrade_panel_available_or_warehouse);
        } else if (column == R.id.up_ctptrade_panel_ccyk) {
            return context.getString(R.string.up_ctptrade_panel_ccyk);
        } else if (column == R.id.up_ctptrade_panel_ccjj_text) {
            return context.getString(R.string.up_ctptrade_panel_ccjj_text);
        } else if (column == R.id.up_ctptrade_panel_yljc_text) {
            return context.getString(R.string.up_ctptrade_panel_yljc_text);
        } else if (column == R.id.up_ctptrade_panel_fybl_text) {
            return context.getString(R.string.up_ctptrade_panel_fybl_text);
        } else if (column == R.id.up_ctptrade_panel_bzj_text) {
            return context.getString(R.string.up_ctptrade_panel_bzj_text);
        } else if (column == R.id.up_ctptrade_panel_dsyk_text) {
            return context.getString(R.string.up_ctptrade_panel_dsyk_text);
        } else if (column == R.id.up_ctp_trade_operation_time_text) {
            return context.getString(R.string.up_ctp_trade_operation_time_text);
        } else if (column == R.id.up_ctp_trade_bank_account_text) {
            return context.getString(R.string.up_ctp_trade_bank_account_text);
        } else if (column == R.id.up_ctp_trade_amount_incurred_text) {
            return context.getString(R.string.up_ctp_trade_amount_incurred_text);
        } else if (column == R.id.up_ctp_tarde_currency_text) {
            return context.getString(R.string.up_ctp_tarde_currency_text);
        } else if (column == R.id.up_ctp_trade_status_text) {
            return context.getString(R.string.up_ctp_trade_status_text);
        } else if (column == R.id.up_ctptrade_panel_kpbz_text) {
            // From here on the titles are fixed Chinese literals that ignore the context and do
            // not come from resources.
            return "开平标志";
        } else if (column == R.id.up_ctptrade_panel_wtj_text) {
            return "委托价";
        } else if (column == R.id.up_ctptrade_panel_wtl_text) {
            return "委托量";
        } else if (column == R.id.up_ctptrade_panel_gdl_text) {
            return "挂单量";
        } else if (column == R.id.up_ctptrade_panel_zt_text) {
            return "状态";
        } else if (column == R.id.up_ctptrade_panel_cjj_text) {
            return "成交价";
        } else if (column == R.id.up_ctptrade_panel_ycj_text) {
            return "已成交";
        } else if (column == R.id.up_ctptrade_panel_ycd_text) {
            return "已撤单";
        } else if (column == R.id.up_ctptrade_panel_wtsj_text) {
            return "委托时间";
        } else if (column == R.id.up_ctptrade_panel_cjl_text) {
            return "成交量";
        } else if (column == R.id.up_ctptrade_panel_cjsj_text) {
            return "成交时间";
        } else if (column == R.id.up_ctp_trade_opening_fx_text) {
            return "方向";
        } else if (column == R.id.up_ctp_trade_opening_jyjg_text) {
            return "建议价格";
        } else if (column == R.id.up_ctp_trade_opening_sl_text) {
            return "数量";
        } else if (column == R.id.up_ctp_trade_opening_gg_text) {
            return "杠杆(倍)";
        } else if (column == R.id.up_ctp_trade_opening_cgsl_text) {
            return "持股数量(张)";
        } else if (column == R.id.up_ctp_trade_opening_xj_text) {
            return "现价";
        } else if (column == R.id.up_ctp_trade_opening_mj_text) {
            return "买价";
        } else if (column == R.id.up_ctp_trade_opening_ml_text) {
            return "买量";
        } else if (column == R.id.up_ctp_trade_opening_maijia_text) {
            return "卖价";
        } else if (column == R.id.up_ctp_trade_opening_mailiang_text) {
            return "卖量";
        } else if (column == R.id.up_ctp_trade_jjjg_text) {
            return "建议价格";
        } else if (column == R.id.up_ctp_trade_opening_zf_text) {
            return "涨幅";
        } else {
            return "";
        }
    }

    /**
     * Each column getter builds a new list on every call through an anonymous ArrayList subclass
     * whose initializer adds the ids. A caller may therefore reorder or trim its list without
     * affecting any other caller. List order is the on-screen column order; filled orders have
     * five columns.
     */
    public static List<Integer> getFilledOrderColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_trade_panel_contract_name);
                add(R.id.up_ctptrade_panel_kpbz_text);
                add(R.id.up_ctptrade_panel_cjj_text);
                add(R.id.up_ctptrade_panel_cjl_text);
                add(R.id.up_ctptrade_panel_cjsj_text);
            }
        };
    }

    /**
     * Five columns, and the only layout here that does not begin with
     * up_trade_panel_contract_name.
     */
    public static List<Integer> getCapitalFlowColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_ctp_trade_operation_time_text);
                add(R.id.up_ctp_trade_bank_account_text);
                add(R.id.up_ctp_trade_amount_incurred_text);
                add(R.id.up_ctp_tarde_currency_text);
                add(R.id.up_ctp_trade_status_text);
            }
        };
    }

    /**
     * Shares its first two columns with getFilledOrderColumns and then differs in the last three.
     */
    public static List<Integer> getEntrustColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_trade_panel_contract_name);
                add(R.id.up_ctptrade_panel_kpbz_text);
                add(R.id.up_ctptrade_panel_wtj_text);
                add(R.id.up_ctptrade_panel_wtl_text);
                add(R.id.up_ctptrade_panel_gdl_text);
            }
        };
    }

    /**
     * The widest layout at twelve columns. up_ctp_trade_opening_zf_text sits right after the xj
     * column, before the mj, ml, maijia and mailiang columns; only this list order decides
     * placement, not the order of branches in getColumnTitle.
     */
    public static List<Integer> getOpeningColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_trade_panel_contract_name);
                add(R.id.up_ctp_trade_opening_fx_text);
                add(R.id.up_ctp_trade_opening_jyjg_text);
                add(R.id.up_ctp_trade_opening_sl_text);
                add(R.id.up_ctp_trade_opening_gg_text);
                add(R.id.up_ctp_trade_opening_cgsl_text);
                add(R.id.up_ctp_trade_opening_xj_text);
                add(R.id.up_ctp_trade_opening_zf_text);
                add(R.id.up_ctp_trade_opening_mj_text);
                add(R.id.up_ctp_trade_opening_ml_text);
                add(R.id.up_ctp_trade_opening_maijia_text);
                add(R.id.up_ctp_trade_opening_mailiang_text);
            }
        };
    }

    /**
     * Eight columns, identical to getLongShortPositionColumns except that the second column is
     * up_ctp_trade_opening_fx_text rather than up_ctptrade_panel_long_and_short.
     */
    public static List<Integer> getPositionColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_trade_panel_contract_name);
                add(R.id.up_ctp_trade_opening_fx_text);
                add(R.id.up_ctptrade_panel_available_or_warehouse);
                add(R.id.up_ctptrade_panel_ccjj_text);
                add(R.id.up_ctptrade_panel_ccyk);
                add(R.id.up_ctptrade_panel_yljc_text);
                add(R.id.up_ctptrade_panel_fybl_text);
                add(R.id.up_ctptrade_panel_bzj_text);
            }
        };
    }

    /**
     * Four-column reduced form of the opening layout. Its third id is up_ctp_trade_jjjg_text, not
     * the jyjg id used by getOpeningColumns.
     */
    public static List<Integer> getSimpleOpeningColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_trade_panel_contract_name);
                add(R.id.up_ctp_trade_opening_fx_text);
                add(R.id.up_ctp_trade_jjjg_text);
                add(R.id.up_ctp_trade_opening_sl_text);
            }
        };
    }

    /**
     * Eight columns, with the status column placed second, right after the contract name.
     */
    public static List<Integer> getOrderStatusColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_trade_panel_contract_name);
                add(R.id.up_ctptrade_panel_zt_text);
                add(R.id.up_ctptrade_panel_kpbz_text);
                add(R.id.up_ctptrade_panel_wtj_text);
                add(R.id.up_ctptrade_panel_wtl_text);
                add(R.id.up_ctptrade_panel_ycj_text);
                add(R.id.up_ctptrade_panel_ycd_text);
                add(R.id.up_ctptrade_panel_wtsj_text);
            }
        };
    }

    /**
     * Matches getPositionColumns column for column except the second, which uses
     * up_ctptrade_panel_long_and_short.
     */
    public static List<Integer> getLongShortPositionColumns() {
        return new ArrayList<Integer>() {
            {
                add(R.id.up_trade_panel_contract_name);
                add(R.id.up_ctptrade_panel_long_and_short);
                add(R.id.up_ctptrade_panel_available_or_warehouse);
                add(R.id.up_ctptrade_panel_ccjj_text);
                add(R.id.up_ctptrade_panel_ccyk);
                add(R.id.up_ctptrade_panel_yljc_text);
                add(R.id.up_ctptrade_panel_fybl_text);
                add(R.id.up_ctptrade_panel_bzj_text);
            }
        };
    }

    public static List<Integer> getOptionPositionTitles() {
        // Gives a fresh list from getPositionColumns, so option positions show the fx column
        // second.
        return getPositionColumns();
    }

    public static List<Integer> getPositionTitles() {
        // Gives a fresh list from getLongShortPositionColumns, which differs from the option
        // layout only in its second column.
        return getLongShortPositionColumns();
    }
}
