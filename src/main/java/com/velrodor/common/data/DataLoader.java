package com.velrodor.common.data;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.common.dataCenter.entity.UPStockGeneInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectBlockInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.taf.protocol.DataCenter.StockInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the data centre (subjects, new issues, stock themes, industry block, stock genes): JSON over
 * HTTP from the base address in the system property "velrodor.datacenter.url" or the SharedPreferences
 * value "datacenter_url" (file "up_app_config"), default http://datacenter.example:9900/datacenter.
 * Every request answers once on the main thread; a failed one with ret -1.
 */
public final class DataLoader {
    public static final String DEFAULT_BASE_URL = "http://datacenter.example:9900/datacenter";
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    private static final Handler main = new Handler(Looper.getMainLooper());

    private interface Parser {
        void parse(Object data, StockCountResult result) throws Exception;
    }

    private DataLoader() {
    }

    public static String getBaseUrl(Context context) {
        String url = System.getProperty("velrodor.datacenter.url");
        if ((url == null || url.isEmpty()) && context != null) {
            url = context.getApplicationContext().getSharedPreferences("up_app_config", Context.MODE_PRIVATE)
                    .getString("datacenter_url", null);
        }
        return url == null || url.isEmpty() ? DEFAULT_BASE_URL : url;
    }

    /** Number of new stocks and new bonds open for subscription today. */
    public static void load(Context context, DataCallback callback) {
        request(context, "api/newstock/count", null, callback, new Parser() {
            @Override
            public void parse(Object data, StockCountResult result) {
                JSONObject o = (JSONObject) data;
                result.data = new StockCountResult.Data();
                result.data.newStockNum = o.optInt("newStockNum");
                result.data.newBondNum = o.optInt("newBondNum");
            }
        });
    }

    /** Theme tags of the stocks related to code. */
    public static void loadStockCount(Context context, String code, DataCallback callback) {
        request(context, "api/stock/themes", new String[]{"code", code}, callback, new Parser() {
            @Override
            public void parse(Object data, StockCountResult result) throws Exception {
                JSONArray a = (JSONArray) data;
                List<StockInfo> list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    StockInfo info = new StockInfo();
                    info.sStockCode = o.optString("code");
                    info.iMarket = o.optInt("market");
                    info.sRelaDesc = o.optString("desc");
                    info.stTag = new HashMap<>();
                    JSONObject tags = o.optJSONObject("tags");
                    if (tags != null) {
                        for (Iterator<String> it = tags.keys(); it.hasNext(); ) {
                            String k = it.next();
                            info.stTag.put(Integer.parseInt(k), tags.getString(k));
                        }
                    }
                    list.add(info);
                }
                result.stockInfos = list;
            }
        });
    }

    /** The industry block of a stock. */
    public static void requestBlockInfo(Context context, int setCode, String code, DataCallback callback) {
        request(context, "api/stock/block", new String[]{"setCode", String.valueOf(setCode), "code", code}, callback, new Parser() {
            @Override
            public void parse(Object data, StockCountResult result) {
                UPSubjectBlockInfo info = new UPSubjectBlockInfo();
                JSONObject industry = ((JSONObject) data).optJSONObject("industry");
                if (industry != null) {
                    info.industryInfo = stock(industry);
                }
                result.blockInfo = info;
            }
        });
    }

    /** Subjects (hot concepts) from start, at most num, each with its leading stocks. */
    public static void requestSubjectList(Context context, int start, int num, DataCallback callback) {
        request(context, "api/subject/list", new String[]{"start", String.valueOf(start), "num", String.valueOf(num)}, callback, new Parser() {
            @Override
            public void parse(Object data, StockCountResult result) throws Exception {
                JSONArray a = (JSONArray) data;
                List<UPSubjectInfo> list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    UPSubjectInfo s = new UPSubjectInfo();
                    s.setCode = o.optInt("setCode");
                    s.code = o.optString("code");
                    s.name = o.optString("name");
                    JSONArray stocks = o.optJSONArray("stocks");
                    s.stockInfos = new UPSubjectStockInfo[stocks == null ? 0 : stocks.length()];
                    for (int j = 0; j < s.stockInfos.length; j++) {
                        s.stockInfos[j] = stock(stocks.getJSONObject(j));
                    }
                    list.add(s);
                }
                result.subjectList = list;
            }
        });
    }

    /** Limit-up and main-force statistics of a stock over the last year. */
    public static void requestStockGene(Context context, int setCode, String code, DataCallback callback) {
        request(context, "api/stock/gene", new String[]{"setCode", String.valueOf(setCode), "code", code}, callback, new Parser() {
            @Override
            public void parse(Object data, StockCountResult result) {
                JSONObject o = (JSONObject) data;
                StockCountResult.Data d = new StockCountResult.Data();
                JSONObject zt = o.optJSONObject("zt");
                if (zt != null) {
                    d.ztGene = new UPStockGeneInfo.ZTGene();
                    d.ztGene.yearZTCount = zt.optInt("yearCount");
                    d.ztGene.yearMaxZTDays = zt.optInt("yearMaxDays");
                }
                JSONObject m = o.optJSONObject("main");
                if (m != null) {
                    d.mainGene = new UPStockGeneInfo.MainGene();
                    d.mainGene.yearLhbCount = m.optInt("lhb");
                    d.mainGene.yearDzjyCount = m.optInt("dzjy");
                    d.mainGene.yearZjcjCount = m.optInt("zjcj");
                    d.mainGene.yearYjcjCount = m.optInt("yjcj");
                }
                result.data = d;
            }
        });
    }

    private static UPSubjectStockInfo stock(JSONObject o) {
        UPSubjectStockInfo s = new UPSubjectStockInfo();
        s.setCode = o.optInt("setCode");
        s.code = o.optString("code");
        s.name = o.optString("name");
        return s;
    }

    private static void request(Context context, String path, String[] query, final DataCallback callback, final Parser parser) {
        Uri.Builder b = Uri.parse(getBaseUrl(context)).buildUpon().appendEncodedPath(path);
        if (query != null) {
            for (int i = 0; i + 1 < query.length; i += 2) {
                b.appendQueryParameter(query[i], query[i + 1] == null ? "" : query[i + 1]);
            }
        }
        final String url = b.build().toString();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final StockCountResult result = new StockCountResult();
                try {
                    JSONObject body = new JSONObject(get(url));
                    result.ret = body.optInt("ret", -1);
                    result.message = body.optString("msg", null);
                    if (result.ret == 0) {
                        parser.parse(body.opt("data"), result);
                    }
                } catch (Exception e) {
                    result.ret = -1;
                    result.message = String.valueOf(e.getMessage());
                }
                if (callback != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                            callback.onResponse(result);
                        }
                    });
                }
            }
        });
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("http " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    bos.write(buf, 0, n);
                }
                return bos.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
