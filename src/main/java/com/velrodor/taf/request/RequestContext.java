package com.velrodor.taf.request;

import android.content.Context;

import com.velrodor.taf.TAFManager;
import com.velrodor.taf.http.HttpRequest;
import com.velrodor.taf.http.TafHttpClient;
import com.velrodor.taf.network.TafCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.wup.WupPacket;

/**
 * One call of a function on a TAF servant. A subclass puts its arguments into the request packet
 * (buildRequest, or under its other names writeRequest / encodeRequest) and reads its result from
 * the response packet (parseResponse, readResponse or decodeResponse). The call goes as a WUP
 * packet over HTTP to the servant's address.
 */
public class RequestContext<T> {
    protected final Context context;
    private final String servantName;
    private final String funcName;
    private String address;
    private TafHttpClient client;
    private int timeout = 15000;

    public RequestContext(Context context, String servantName, String funcName) {
        this.context = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
        this.servantName = servantName;
        this.funcName = funcName;
    }

    /** A plain HTTP GET request for the given URL. */
    public static HttpRequest create(String url) {
        return HttpRequest.get(url);
    }

    public Context getContext() {
        return context;
    }

    public String getServantName() {
        return servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getFunctionName() {
        return funcName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWupAddress(String address) {
        this.address = address;
    }

    /** The address set on this call, else the one configured for its servant. */
    public String getAddress() {
        return address != null ? address : TAFManager.getAddress(context, servantName);
    }

    public void setClient(TafHttpClient client) {
        this.client = client;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void buildRequest(WupPacket packet) {
        writeRequest(packet);
    }

    public void writeRequest(WupPacket packet) {
        encodeRequest(packet);
    }

    public void encodeRequest(WupPacket packet) {
    }

    public T parseResponse(WupPacket packet) {
        return readResponse(packet);
    }

    public T readResponse(WupPacket packet) {
        return decodeResponse(packet);
    }

    public T decodeResponse(WupPacket packet) {
        return null;
    }

    private TafHttpClient client() {
        return client != null ? client : TafHttpClient.getDefault(context);
    }

    /** Sends the call and waits for its response; must not run on the main thread. */
    public TafResponse<T> execute() {
        return client().execute(this);
    }

    public TafResponse<T> send() {
        return execute();
    }

    /** Sends the call on the client's threads and tells the callback on the main thread. */
    public void enqueue(TafCallback<T> callback) {
        client().enqueue(this, callback);
    }
}
