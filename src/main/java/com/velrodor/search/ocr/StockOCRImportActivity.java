package com.velrodor.search.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imports stocks into the watchlist from recognised text (e.g. the text of a holdings screenshot):
 * every code or name found in the code table is added; RESULT_OK when at least one was added.
 */
public class StockOCRImportActivity extends Activity implements View.OnClickListener {
    private static final Pattern TOKEN = Pattern.compile("[0-9A-Za-z]{2,8}|[\\u4E00-\\u9FA5A-Za-z*]{2,10}");

    private EditText input;
    private TextView resultView;
    private Button importButton;
    private final List<UPMarketData> found = new ArrayList<>();
    private int pending;
    private int added;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_search_ocr_import_activity);
        input = findViewById(R.id.up_search_ocr_input);
        importButton = findViewById(R.id.up_search_ocr_import);
        importButton.setOnClickListener(this);
        resultView = findViewById(R.id.up_search_ocr_result);
    }

    /**
     * Stocks named in the text, each once, in the order found.
     */
    public List<UPMarketData> recognize(String text) {
        Map<String, UPMarketData> result = new LinkedHashMap<>();
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            String token = m.group();
            List<UPMarketData> list = MarketApi.getQuoteListDetailed(this, token, false, false, null);
            if (list == null) {
                continue;
            }
            for (UPMarketData data : list) {
                if (TextUtils.equals(token, data.code) || TextUtils.equals(token, data.name)) {
                    result.put(data.market + "_" + data.code, data);
                    break;
                }
            }
        }
        return new ArrayList<>(result.values());
    }

    @Override
    public void onClick(View v) {
        found.clear();
        found.addAll(recognize(input.getText().toString()));
        if (found.isEmpty()) {
            resultView.setText(R.string.up_search_ocr_none);
            return;
        }
        importButton.setEnabled(false);
        pending = found.size();
        added = 0;
        for (UPMarketData data : found) {
            OptionalStockApi.addOptionalItem(this, data.market, data.code, data.name, new ResultCallback() {
                @Override
                public void onResult(int code) {
                    if (code == 0) {
                        added++;
                    }
                    if (--pending == 0) {
                        onImportDone();
                    }
                }
            });
        }
    }

    private void onImportDone() {
        importButton.setEnabled(true);
        resultView.setText(getString(R.string.up_search_ocr_done, added));
        if (added > 0) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
