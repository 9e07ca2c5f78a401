package com.velrodor.taf.protocol.HQSys;

import android.content.Context;

/** The basic quote servant (hq_basichq and its configured replacements). */
public class BasicHqAgent extends HQSysProxy {
    public BasicHqAgent(Context context, String servantName) {
        super(context, servantName);
    }
}
