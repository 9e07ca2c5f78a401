/*
 * Shows a position list with one fixed left column and a row of further columns, on top of the
 * sticky-list base fragment. Column ids come from CtpTradeListUtils.getPositionTitles. The first
 * id becomes the fixed column and every later id becomes a cell in onCreateOtherView. All columns
 * are sized by getTitleLayoutParams as a share of screen width, and initView fills the list with
 * 100 placeholder strings through setDataList.
 */
package com.velrodor.ctptrade.option.ui.liquidation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gooao.app.android.R;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.view.CtpTradeFixedStickyFixedBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆仓测算的持仓列表.
 */

public class LiquiDationCCListFragment extends CtpTradeFixedStickyFixedBaseFragment<String> {


    @Override
    public List<Integer> getListTitles() {
        return CtpTradeListUtils.getPositionTitles();
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int titleId) {
        // Each column gets a share of screen width: contract name 0.3, long/short 0.15, every
        // other id 0.25. On a 1080 px wide screen that gives 324, 162 and 270 px, and the int cast
        // drops any fraction.
        float ffs = 0F;
        if (titleId == R.id.up_trade_panel_contract_name) {
            ffs += 0.3F;
        } else if (titleId == R.id.up_ctptrade_panel_long_and_short) {
            ffs += 0.15F;
        } else if (titleId == R.id.up_ctptrade_panel_ccjj_text) {
            ffs = 0.25F;
        } else if (titleId == R.id.up_ctptrade_panel_yljc_text) {
            ffs = 0.25F;
        } else {
            ffs = 0.25F;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ffs), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Placeholder rows "zk0" to "zk99" are handed to the base class as the data list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            list.add("zk" + i);
        }
        setDataList(list);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parentView) {
        View fixedView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parentView, false);
        // The fixed column is sized from the first title id, the same id that onCreateOtherView
        // skips.
        ViewGroup.LayoutParams lp = getTitleLayoutParams(mListTitles.get(0));
        fixedView.setLayoutParams(lp);
        return fixedView;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout mainContent = new LinearLayout(context);
        mainContent.setOrientation(LinearLayout.HORIZONTAL);
        mainContent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        List<Integer> list = getListTitles();
        int count = list.size();
        // Starts at 1 because index 0 is the fixed column; each cell is tagged with its title id
        // and gets the same width as its header.
        int length = 1;
        while (length < count) {
            View view;
            if (list.get(length) == R.id.up_ctptrade_panel_long_and_short) {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_panel_dk_layout, mainContent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, mainContent,
                        false);
            }
            view.setTag(list.get(length));
            ViewGroup.LayoutParams lp = getTitleLayoutParams(list.get(length));
            mainContent.addView(view, lp);
            length++;
        }
        return mainContent;
    }

    @Override
    public void sortData(List<String> dataList, int sortId, int sortType) {

    }


}
