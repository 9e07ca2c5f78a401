package com.velrodor.ctptrade.utils;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads an XML document into JSON: attributes and child elements become keys, repeated elements
 * become arrays, and the elements on each added path are always arrays.
 */
public final class XmlQueryReader {

    private XmlQueryReader() {
    }

    public static final class XmlQueryBuilder {
        private final String xml;
        private final Set<String> listPaths = new HashSet<>();

        public XmlQueryBuilder(String xml) {
            this.xml = xml;
        }

        /** Marks every element below the root on this path (e.g. /root/a/b) as a list. */
        public XmlQueryBuilder addPath(String path) {
            String[] parts = path.split("/");
            StringBuilder prefix = new StringBuilder();
            for (int i = 1; i < parts.length; i++) {
                prefix.append('/').append(parts[i]);
                if (i > 1) listPaths.add(prefix.toString());
            }
            return this;
        }

        public JSONObject build() {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(xml));
                List<JSONObject> stack = new ArrayList<>();
                List<String> paths = new ArrayList<>();
                List<StringBuilder> texts = new ArrayList<>();
                JSONObject root = new JSONObject();
                stack.add(root);
                paths.add("");
                texts.add(new StringBuilder());
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        JSONObject node = new JSONObject();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            node.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        stack.add(node);
                        paths.add(paths.get(paths.size() - 1) + "/" + parser.getName());
                        texts.add(new StringBuilder());
                    } else if (event == XmlPullParser.TEXT) {
                        texts.get(texts.size() - 1).append(parser.getText());
                    } else if (event == XmlPullParser.END_TAG) {
                        JSONObject node = stack.remove(stack.size() - 1);
                        String path = paths.remove(paths.size() - 1);
                        String text = texts.remove(texts.size() - 1).toString().trim();
                        Object value = node;
                        if (node.length() == 0 && !text.isEmpty()) {
                            value = text;
                        } else if (!text.isEmpty()) {
                            node.put("content", text);
                        }
                        add(stack.get(stack.size() - 1), parser.getName(), value, listPaths.contains(path));
                    }
                }
                return root;
            } catch (Exception e) {
                throw new IllegalArgumentException("bad xml: " + e.getMessage(), e);
            }
        }

        private static void add(JSONObject parent, String name, Object value, boolean list) throws JSONException {
            Object old = parent.opt(name);
            if (old == null) {
                if (list) {
                    JSONArray array = new JSONArray();
                    array.put(value);
                    parent.put(name, array);
                } else {
                    parent.put(name, value);
                }
            } else if (old instanceof JSONArray) {
                ((JSONArray) old).put(value);
            } else {
                JSONArray array = new JSONArray();
                array.put(old);
                array.put(value);
                parent.put(name, array);
            }
        }
    }
}
