package com.alvoto.ctp.info;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    public static final Logger instance = new Logger();
    private static final int MAX = 100;
    private final List<String> records = new ArrayList<>();

    private Logger() {
    }

    public synchronized void log(String tag, String msg) {
        Log.w(tag, msg);
        if (records.size() >= MAX) records.remove(0);
        records.add(tag + ": " + msg);
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }
}
