package com.velrodor.ctpsearch.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contracts picked from the contract search, newest first, at most 20.
 */
public class SearchHistoryStore {
    private static final int MAX = 20;
    private static SearchHistoryStore instance;
    private final SharedPreferences prefs;

    private SearchHistoryStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("up_ctp_search_history", Context.MODE_PRIVATE);
    }

    public static synchronized SearchHistoryStore getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryStore(context);
        }
        return instance;
    }

    public synchronized List<String> getAll() {
        String value = prefs.getString("history", "");
        return TextUtils.isEmpty(value) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split("\n")));
    }

    public synchronized void add(String entry) {
        if (TextUtils.isEmpty(entry)) return;
        entry = entry.replace("\n", " ");
        List<String> list = getAll();
        list.remove(entry);
        list.add(0, entry);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        prefs.edit().putString("history", TextUtils.join("\n", list)).apply();
    }

    public synchronized void clear() {
        prefs.edit().remove("history").apply();
    }
}
