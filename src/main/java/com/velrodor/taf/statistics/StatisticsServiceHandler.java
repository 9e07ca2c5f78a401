package com.velrodor.taf.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.velrodor.taf.TafService;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "statistics" service: keeps the records it is given (path "statistics" for counters and
 * values, "statisticsEvent" for page paths) and uploads them, with the user id, on "UPLOAD".
 */
public final class StatisticsServiceHandler extends TafService {
    private static final int MAX_RECORDS = 1000;
    private final List<Map<String, String>> records = new ArrayList<Map<String, String>>();
    private String uid = "";

    public StatisticsServiceHandler(Context context) {
        super(context);
    }

    static final class ReportCall extends RequestContext<Integer> {
        private final String uid;
        private final ArrayList<Map<String, String>> items;

        ReportCall(Context context, String uid, ArrayList<Map<String, String>> items) {
            super(context, "statistics", "report");
            this.uid = uid;
            this.items = items;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("uid", uid);
            packet.put("items", items);
        }

        @Override
        public Integer parseResponse(WupPacket packet) {
            return packet.get("", 0);
        }
    }

    @Override
    public Uri insert(String path, ContentValues values) {
        Map<String, String> record = new HashMap<String, String>();
        record.put("_path", path == null ? "" : path);
        for (String key : values.keySet()) {
            Object v = values.get(key);
            record.put(key, v == null ? "" : String.valueOf(v));
        }
        synchronized (records) {
            if (records.size() >= MAX_RECORDS) {
                records.remove(0);
            }
            records.add(record);
        }
        return null;
    }

    public int size() {
        synchronized (records) {
            return records.size();
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("SET_UID".equals(method)) {
            uid = arg == null ? "" : arg;
        } else if ("UPLOAD".equals(method)) {
            ArrayList<Map<String, String>> items;
            synchronized (records) {
                items = new ArrayList<Map<String, String>>(records);
            }
            if (!items.isEmpty()) {
                TafResponse<Integer> rsp = new ReportCall(context, uid, items).execute();
                if (rsp.isSuccessful() && rsp.data != null && rsp.data == 0) {
                    synchronized (records) {
                        records.removeAll(items);
                    }
                }
            }
        }
        Bundle result = new Bundle();
        result.putInt("count", size());
        return result;
    }
}
