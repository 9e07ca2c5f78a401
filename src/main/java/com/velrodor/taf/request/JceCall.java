package com.velrodor.taf.request;

import android.content.Context;

import com.velrodor.taf.wup.WupPacket;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * A call whose request travels under "req"; subclasses read the return code (empty name) and
 * the body under "rsp" into their result.
 */
public abstract class JceCall<T> extends RequestContext<T> {
    protected final JceStruct req;

    protected JceCall(Context context, String servantName, String funcName, JceStruct req) {
        super(context, servantName, funcName);
        this.req = req;
    }

    @Override
    public void buildRequest(WupPacket packet) {
        if (req != null) {
            packet.put("req", req);
        }
    }
}
