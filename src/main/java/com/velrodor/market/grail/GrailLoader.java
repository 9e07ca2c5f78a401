package com.velrodor.market.grail;

import android.content.Context;

import com.velrodor.core.util.HttpUtils;
import com.velrodor.market.grail.flow.GrailStockBrief;
import com.velrodor.taf.http.Response;
import com.velrodor.taf.request.RequestContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Southbound connect quota: the fund data page answers {"ghl","ghb","ssl","ssb"} (Shanghai and
 * Shenzhen inflow and balance, in 100 million). Each exchange becomes one brief: market 2 for
 * Shanghai, 4 for Shenzhen, type 1 when figures are there, code the balance, name the inflow.
 * The address is the "gooao.fund.url" system property, or the fund data page.
 */
public final class GrailLoader {
    private static final String FUND_DATA_URL = "https://fund.market.example/NetData.html";

    public interface Listener {
        void onResult(GrailResult result);
    }

    private GrailLoader() {
    }

    public static void subscribe(Context context, final Listener listener) {
        HttpUtils.sendRequest(RequestContext.create(System.getProperty("gooao.fund.url", FUND_DATA_URL)), new HttpUtils.Callback() {
            @Override
            public void onResponse(Response response) {
                GrailResult result;
                if (response != null && response.isSuccessful()) {
                    result = parse(response.getBodyString());
                } else {
                    result = new GrailResult(false, null);
                }
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });
    }

    static GrailResult parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            List<GrailStockBrief> list = new ArrayList<>(2);
            list.add(brief(json, 2, "ghb", "ghl"));
            list.add(brief(json, 4, "ssb", "ssl"));
            return new GrailResult(true, list);
        } catch (JSONException | NullPointerException e) {
            return new GrailResult(false, null);
        }
    }

    private static GrailStockBrief brief(JSONObject json, int market, String balanceKey, String inflowKey) {
        GrailStockBrief brief = new GrailStockBrief();
        brief.market = market;
        brief.code = json.optString(balanceKey, "");
        brief.name = json.optString(inflowKey, "");
        brief.type = json.has(balanceKey) && json.has(inflowKey) ? 1 : 0;
        return brief;
    }
}
