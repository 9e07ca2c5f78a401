package com.velrodor.taf.core;

import com.velrodor.taf.TAFManager;

/** Makes sure the TAF server setting is in place before the first TAF request (idempotent). */
public final class TafEnvironment {
    private static volatile boolean sInited;

    private TafEnvironment() {
    }

    public static synchronized void init() {
        if (sInited) {
            return;
        }
        if (System.getProperty(TAFManager.SERVER_PROPERTY) == null) {
            System.setProperty(TAFManager.SERVER_PROPERTY, TAFManager.DEFAULT_SERVER);
        }
        sInited = true;
    }

    public static boolean isInited() {
        return sInited;
    }
}
