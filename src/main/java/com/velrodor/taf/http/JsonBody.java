package com.velrodor.taf.http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.Charset;

/** A JSON request body, sent as UTF-8 with the JSON content type. */
public final class JsonBody {
    public static final String CONTENT_TYPE = "application/json; charset=utf-8";
    private final String json;

    public JsonBody(JSONObject object) {
        this.json = object == null ? "{}" : object.toString();
    }

    public JsonBody(JSONArray array) {
        this.json = array == null ? "[]" : array.toString();
    }

    public JsonBody(String json) {
        this.json = json == null ? "" : json;
    }

    public String getContentType() {
        return CONTENT_TYPE;
    }

    public byte[] getBytes() {
        return json.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String toString() {
        return json;
    }
}
