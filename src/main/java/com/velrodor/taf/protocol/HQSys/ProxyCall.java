package com.velrodor.taf.protocol.HQSys;

import android.content.Context;

import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * One remote call of a quote servant: sends the request under "stReq" and builds the result from
 * the return code and the "stRsp" struct.
 */
public class ProxyCall<R> extends RequestContext<R> {
    public interface Wrap<S extends JceStruct, R> {
        R wrap(int ret, S rsp);
    }

    private final JceStruct request;
    private final JceStruct prototype;
    private final Wrap wrap;

    public <S extends JceStruct> ProxyCall(Context context, String servantName, String funcName, JceStruct request, S prototype, Wrap<S, R> wrap) {
        super(context, servantName, funcName);
        this.request = request;
        this.prototype = prototype;
        this.wrap = wrap;
    }

    @Override
    public void writeRequest(WupPacket packet) {
        packet.put("stReq", request);
    }

    @SuppressWarnings("unchecked")
    @Override
    public R parseResponse(WupPacket packet) {
        int ret = packet.get("", 0);
        return (R) wrap.wrap(ret, prototype == null ? null : packet.get("stRsp", prototype));
    }
}
