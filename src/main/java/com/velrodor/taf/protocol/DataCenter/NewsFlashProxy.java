package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.protocol.HQSys.ProxyCall;

/** Client side of the "NewsFlashProxy" servant calls: builds each call from its request struct. */
public class NewsFlashProxy {
    protected final Context context;
    protected final String servantName;

    public NewsFlashProxy(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

}
