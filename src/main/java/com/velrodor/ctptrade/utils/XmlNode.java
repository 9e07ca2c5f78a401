/*
 * Represents one parsed XML element: its raw content, its tag, an optional text body and its child
 * elements in the order they were added. groupChildrenByTag buckets the direct children by tag,
 * and setText records text only when it holds more than spaces and newlines.
 */
package com.velrodor.ctptrade.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * XML节点，保存标签、内容及子节点，子节点可按标签名分组.
 */
public class XmlNode {
    /**
     * Insertion order is kept, and groupChildrenByTag relies on it for the order inside each
     * bucket.
     */
    private ArrayList<XmlNode> children = new ArrayList<XmlNode>();
    private String content;
    private String tag;
    /**
     * Stays null until setText receives text that is not blank. toString prints this field, not
     * content.
     */
    private String text; // 文字内容

    XmlNode(String content, String tag) {
        this.content = content;
        this.tag = tag;
    }

    void addChild(XmlNode child) {
        children.add(child);
    }

    /**
     * Builds a new map on each call, grouping only direct children. A child with a null tag lands
     * under the null key.
     */
    HashMap<String, ArrayList<XmlNode>> groupChildrenByTag() {
        HashMap<String, ArrayList<XmlNode>> hashMap = new HashMap<>();
        Iterator<XmlNode> iterator = children.iterator();
        while (iterator.hasNext()) {
            XmlNode child = iterator.next();
            String tag = child.getTag();
            ArrayList<XmlNode> list = hashMap.get(tag);
            // The first child of each tag creates its bucket, and later children with the same tag
            // are appended in order.
            if (list == null) {
                list = new ArrayList<>();
                hashMap.put(tag, list);
            }
            list.add(child);
        }
        return hashMap;
    }

    String getTag() {
        return tag;
    }

    String getContent() {
        return content;
    }

    boolean hasChildren() {
        return children.size() > 0;
    }

    @Override
    public String toString() {
        return "Tag: " + tag + ", " + children.size() + " children, Content: " + text;
    }

    /**
     * Text made only of spaces and '\n' is ignored and leaves any earlier text in place. Tabs and
     * '\r' count as content, so "\t" is stored.
     */
    void setText(String text) {
        boolean isNotEmpty = false;
        if (text != null) {
            loop:
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                switch (ch) {
                    case ' ':
                    case '\n':
                        continue;
                    default:
                        isNotEmpty = true;
                        break loop;
                }
            }
        }
        if (isNotEmpty) {
            this.text = text;
        }
    }

    String getText() {
        return text;
    }
}
