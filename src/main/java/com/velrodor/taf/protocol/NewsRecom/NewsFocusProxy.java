package com.velrodor.taf.protocol.NewsRecom;

import android.content.Context;

/** Client side of the focus news servant: holds its context and servant name for the calls built on it. */
public class NewsFocusProxy {
    protected final Context context;
    protected final String servantName;

    public NewsFocusProxy(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public String getServantName() {
        return servantName;
    }
}
