package com.velrodor.common.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.dispatch.CodeSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 选股页：按代码、名称或拼音首字母搜索，点选一只股票后以 "result" 列表返回
 */
public class UPStockPickActivity extends Activity {
    private final List<UPMarketData> results = new ArrayList<>();
    private ArrayAdapter<UPMarketData> adapter;
    private String filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = getIntent().getStringExtra(StockPickLauncher.EXTRA_FILTER);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("代码/名称/首字母");
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<UPMarketData>(this, android.R.layout.simple_list_item_1, results) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                UPMarketData data = getItem(position);
                view.setText(data.name + "  " + data.code);
                return view;
            }
        };
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<UPMarketData> picked = new ArrayList<>();
                picked.add(results.get(position));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(StockPickLauncher.EXTRA_RESULT, picked));
                finish();
            }
        });
    }

    void search(String keyword) {
        results.clear();
        if (!keyword.isEmpty()) {
            List<UPMarketData> found = CodeSearch.searchStocks(this, keyword, true, false, filter);
            if (found != null) {
                results.addAll(found);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
