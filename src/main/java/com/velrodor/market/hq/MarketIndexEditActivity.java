package com.velrodor.market.hq;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gooao.app.android.R;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.PrefUtils;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;

/**
 * Picks the indexes shown at the top of the HS market page from all HS indexes. The ones shown
 * now ("data") start checked. Saving keeps the choice in DATA_MARKET (INDEX_SETCODES, KEY_CODES,
 * KEY_NAMES, comma lists in list order) and sends it out as ACTION_INDEX_CHANGED with "data".
 */
public class MarketIndexEditActivity extends UPBaseActivity {
    private final ArrayList<CheckBox> mBoxes = new ArrayList<>();
    private ArrayList<UPMarketData> mAllIndexes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<UPMarketData> shown = getIntent().getParcelableArrayListExtra("data");
        mAllIndexes = MarketDataUtil.buildDataFromIds(getResources().getIntArray(MarketResIds.up_market_hs_all_index_setCodes),
                getResources().getStringArray(MarketResIds.up_market_hs_all_index_codes),
                getResources().getStringArray(MarketResIds.up_market_hs_all_index_names), 5);

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText(R.string.up_market_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText(R.string.up_market_index_edit_title);
        title.setGravity(Gravity.CENTER);
        TextView save = new TextView(this);
        save.setText(R.string.up_market_index_edit_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(save);
        root.addView(bar);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (UPMarketData index : mAllIndexes) {
            CheckBox box = new CheckBox(this);
            box.setText(index.name + "  " + index.code);
            box.setChecked(contains(shown, index));
            box.setPadding(pad, pad / 2, pad, pad / 2);
            mBoxes.add(box);
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private static boolean contains(ArrayList<UPMarketData> list, UPMarketData index) {
        if (list == null) {
            return false;
        }
        for (UPMarketData item : list) {
            if (item != null && item.market == index.market && TextUtils.equals(item.code, index.code)) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        ArrayList<UPMarketData> chosen = new ArrayList<>();
        for (int i = 0; i < mBoxes.size(); i++) {
            if (mBoxes.get(i).isChecked()) {
                chosen.add(mAllIndexes.get(i));
            }
        }
        if (chosen.isEmpty()) {
            return;
        }
        StringBuilder setCodes = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (UPMarketData index : chosen) {
            String sep = setCodes.length() > 0 ? "," : "";
            setCodes.append(sep).append(index.market);
            codes.append(sep).append(index.code);
            names.append(sep).append(index.name);
        }
        PrefUtils.putSharedValue(this, "DATA_MARKET", "INDEX_SETCODES", setCodes.toString());
        PrefUtils.putSharedValue(this, "DATA_MARKET", "KEY_CODES", codes.toString());
        PrefUtils.putSharedValue(this, "DATA_MARKET", "KEY_NAMES", names.toString());
        Intent intent = new Intent("ACTION_INDEX_CHANGED");
        intent.putParcelableArrayListExtra("data", chosen);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
