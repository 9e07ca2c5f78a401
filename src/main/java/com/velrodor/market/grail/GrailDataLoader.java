package com.velrodor.market.grail;

import android.content.Context;

import com.velrodor.core.util.HttpUtils;
import com.velrodor.market.grail.flow.CapitalFlowAmount;
import com.velrodor.taf.http.Response;
import com.velrodor.taf.request.RequestContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Northbound connect money flow of the day: the flow page answers a JSON array, oldest first, of
 * {"netInflow","netOutflow"} in 100 million, each item read into a CapitalFlowAmount. The
 * address is the "gooao.hsgt.url" system property, or the flow page.
 */
public final class GrailDataLoader {
    private static final String HSGT_FLOW_URL = "https://fund.market.example/HsgtFlow.html";

    public interface Callback {
        void onResult(GrailResult result);
    }

    private GrailDataLoader() {
    }

    public static void requestHsgtFlow(Context context, final Callback callback) {
        HttpUtils.sendRequest(RequestContext.create(System.getProperty("gooao.hsgt.url", HSGT_FLOW_URL)), new HttpUtils.Callback() {
            @Override
            public void onResponse(Response response) {
                GrailResult result = response != null && response.isSuccessful()
                        ? parse(response.getBodyString()) : new GrailResult(false, null);
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    static GrailResult parse(String body) {
        try {
            JSONArray array = new JSONArray(body);
            List<CapitalFlowAmount> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                CapitalFlowAmount amount = new CapitalFlowAmount();
                if (item.has("netInflow")) {
                    amount.setNetInflow(item.getString("netInflow"));
                }
                if (item.has("netOutflow")) {
                    amount.setNetOutflow(item.getString("netOutflow"));
                }
                amount.rank = i;
                list.add(amount);
            }
            return new GrailResult(true, list);
        } catch (JSONException | NullPointerException e) {
            return new GrailResult(false, null);
        }
    }
}
