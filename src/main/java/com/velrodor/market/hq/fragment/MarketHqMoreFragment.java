/*
 * Fills seven table sections with clickable titles, four to a row, and each title opens a
 * rise/fall list for the indicator id at the same position in its group. onCreate loads the title
 * arrays from resources, and initView, which reads them, pairs the i-th layout with the i-th title
 * array and the i-th id array. A click reads the title and id back from tags set on the view. The
 * screen has no live data, so its refresh hooks do nothing.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.IndicatorGroups;
import com.velrodor.market.indicator.MarketNavigator;

/**
 * 行情更多
 *
 */
public class MarketHqMoreFragment extends MarketBaseFragment implements View.OnClickListener {
    /**
     * Title arrays for each section, loaded in onCreate so initView can read them.
     */
    private String[] hsItems;
    private String[] cdrItems;
    private String[] fundItems;
    private String[] bondItems;
    private String[] hkItems;
    private String[] xsbItems;
    private String[] optionItems;
    private String[] globalItems;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_more_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_more_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // The order here must match the items and types arrays below, because all three are read
        // with the same index i.
        TableLayout[] layouts = new TableLayout[] {
                rootView.findViewById(R.id.up_market_more_hs_content),
                rootView.findViewById(R.id.up_market_more_cdr_content),
                rootView.findViewById(R.id.up_market_more_fund_content),
                rootView.findViewById(R.id.up_market_more_bond_content),
                rootView.findViewById(R.id.up_market_more_ggt_content),
                rootView.findViewById(R.id.up_market_more_xsb_content),
                rootView.findViewById(R.id.up_market_more_option_content)};

        String[][] items = new String[][] {
                hsItems, cdrItems, fundItems, bondItems, hkItems, xsbItems, optionItems};

        // types[i][j] is read at each title's position, so each id array needs at least as many
        // entries as its title array.
        int[][] types = new int[][] {
                IndicatorGroups.SIGNAL_IDS,
                IndicatorGroups.VOLUME_IDS,
                IndicatorGroups.OSCILLATOR_IDS,
                IndicatorGroups.TREND_IDS,
                IndicatorGroups.MOMENTUM_IDS,
                IndicatorGroups.RATIO_IDS,
                IndicatorGroups.SPECIAL_IDS
        };

        for (int i = 0; i < layouts.length; i++) {
            // Each section starts with a zero-height row of three 1-pixel spaces with 5dp side
            // margins, added before any titles.
            insertSpaceRow(layouts[i]);
            TableRow tableRow = null;
            for (int j = 0; j < items[i].length; j++) {
                // A new row starts every 4 titles, so 10 titles fill rows of 4, 4 and 2.
                if (j % 4 == 0) {
                    tableRow = new TableRow(getContext());
                    layouts[i].addView(tableRow);
                }
                // Inflated against the row so it gets row layout params, but it is not attached
                // until the addView below.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.up_market_more_fragment_item_view, tableRow, false);
                textView.setText(items[i][j]);
                textView.setTag(R.id.up_market_tag_title, items[i][j]);
                textView.setTag(R.id.up_market_tag_type, types[i][j]);
                textView.setOnClickListener(this);
                tableRow.addView(textView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both tags were set on the view in initView.
        String title = (String) v.getTag(R.id.up_market_tag_title);
        Integer type = (Integer) v.getTag(R.id.up_market_tag_type);

        MarketNavigator.openRiseFallList(getContext(), true, type, title);
    }

    @Override
    public void startRefreshData(int option) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, which reads these arrays to fill the tables.
        hsItems = getResources().getStringArray(MarketResIds.up_market_more_hs_titles);
        cdrItems = getResources().getStringArray(MarketResIds.up_market_more_cdr_titles);
        fundItems = getResources().getStringArray(MarketResIds.up_market_more_fund_titles);
        bondItems = getResources().getStringArray(MarketResIds.up_market_more_bond_titles);
        hkItems = getResources().getStringArray(MarketResIds.up_market_more_ggt_titles);
        xsbItems = getResources().getStringArray(MarketResIds.up_market_more_xsb_titles);
        optionItems = getResources().getStringArray(MarketResIds.up_market_more_option_titles);
    }

    private void insertSpaceRow(ViewGroup layout) {
        // Every Space shares one params object, so all three get the same 1-pixel width and
        // margins.
        TableRow tableRow = new TableRow(getContext());
        TableRow.LayoutParams params = new TableRow.LayoutParams(1, 0);
        params.setMargins(ScreenUtils.dp(5.0F), 0, ScreenUtils.dp(5.0F), 0);
        tableRow.addView(new Space(getContext()), params);
        tableRow.addView(new Space(getContext()), params);
        tableRow.addView(new Space(getContext()), params);
        layout.addView(tableRow);
    }
}
