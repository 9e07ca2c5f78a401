package com.velrodor.search.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stocks searched for, newest first, kept in preferences. Each entry is
 * "market_code_name_category"; a stock (market and code) is kept once.
 */
public class SearchHistoryManager {
    private static final String PREFS = "up_search_history";
    private static final String KEY = "history";
    private static final int MAX = 20;
    private static final Object LOCK = new Object();

    private final SharedPreferences prefs;

    private SearchHistoryManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SearchHistoryManager getInstance(Context context) {
        return new SearchHistoryManager(context);
    }

    public List<String> getAll() {
        synchronized (LOCK) {
            String value = prefs.getString(KEY, "");
            return TextUtils.isEmpty(value) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split("\n")));
        }
    }

    public void add(String entry) {
        if (TextUtils.isEmpty(entry)) {
            return;
        }
        entry = entry.replace("\n", " ");
        String key = stockKey(entry);
        synchronized (LOCK) {
            List<String> list = getAll();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(stockKey(list.get(i)), key)) {
                    list.remove(i);
                }
            }
            list.add(0, entry);
            while (list.size() > MAX) {
                list.remove(list.size() - 1);
            }
            save(list);
        }
    }

    public void remove(String entry) {
        synchronized (LOCK) {
            List<String> list = getAll();
            if (list.remove(entry)) {
                save(list);
            }
        }
    }

    public void clear() {
        synchronized (LOCK) {
            prefs.edit().remove(KEY).apply();
        }
    }

    private void save(List<String> list) {
        prefs.edit().putString(KEY, TextUtils.join("\n", list)).apply();
    }

    private static String stockKey(String entry) {
        String[] parts = entry.split("_");
        return parts.length >= 2 ? parts[0] + "_" + parts[1] : entry;
    }
}
