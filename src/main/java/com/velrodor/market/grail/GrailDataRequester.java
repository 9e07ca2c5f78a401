package com.velrodor.market.grail;

import android.content.Context;

import com.velrodor.core.util.HttpUtils;
import com.velrodor.market.grail.flow.FlowSummary;
import com.velrodor.market.grail.flow.XsjjDataPoint;
import com.velrodor.taf.http.Response;
import com.velrodor.taf.request.RequestContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The grail page's JSON data: market analysis (dpfx: {"red","green","sel"}), margin balance
 * (rzrq) and northbound flow (hsgt) as arrays of numbers, and share unlocking (xsjj: objects
 * {"date","value","ringRatio","sumPrice"}). The base address is the "gooao.grail.url" system
 * property; each kind is its own path under it.
 */
public final class GrailDataRequester {
    private static final String BASE_URL = "https://grail.market.example/grail";

    public interface DataCallback {
        void onResponse(GrailTrendResult result);
    }

    private GrailDataRequester() {
    }

    public static void requestDPFX(Context context, DataCallback callback) {
        request("dpfx", callback);
    }

    public static void requestRZRQ(Context context, DataCallback callback) {
        request("rzrq", callback);
    }

    public static void requestHSGT(Context context, DataCallback callback) {
        request("hsgt", callback);
    }

    public static void requestXSJJ(Context context, DataCallback callback) {
        request("xsjj", callback);
    }

    private static void request(final String kind, final DataCallback callback) {
        String url = System.getProperty("gooao.grail.url", BASE_URL) + "/" + kind;
        HttpUtils.sendRequest(RequestContext.create(url), new HttpUtils.Callback() {
            @Override
            public void onResponse(Response response) {
                GrailTrendResult result = response != null && response.isSuccessful()
                        ? parse(kind, response.getBodyString()) : new GrailTrendResult(false, null);
                if (callback != null) {
                    callback.onResponse(result);
                }
            }
        });
    }

    static GrailTrendResult parse(String kind, String body) {
        try {
            if ("dpfx".equals(kind)) {
                JSONObject o = new JSONObject(body);
                return new GrailTrendResult(true, new FlowSummary(o.optString("red", null), o.optString("green", null), o.optString("sel", null)));
            }
            JSONArray array = new JSONArray(body);
            if ("xsjj".equals(kind)) {
                List<XsjjDataPoint> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    XsjjDataPoint p = new XsjjDataPoint();
                    p.date = o.optLong("date");
                    p.value = o.optDouble("value", 0);
                    p.ringRatio = o.optDouble("ringRatio", 0);
                    p.sumPrice = o.optString("sumPrice", "--");
                    list.add(p);
                }
                return new GrailTrendResult(true, list);
            }
            List<Double> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getDouble(i));
            }
            return new GrailTrendResult(true, list);
        } catch (Exception e) {
            return new GrailTrendResult(false, null);
        }
    }
}
