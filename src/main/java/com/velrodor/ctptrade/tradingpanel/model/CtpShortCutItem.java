/*
 * Immutable shortcut entry, filled once by its constructor and read through getters, with a
 * display title, a code, a count and a highlight flag.
 */
package com.velrodor.ctptrade.tradingpanel.model;

public class CtpShortCutItem {
    private String title;
    private String code;
    private boolean highlighted;
    private int count;

    /**
     * titleId is kept in count, so an item built with titleId 3 returns 3 from getCount.
     */
    public CtpShortCutItem(String title, int titleId, String code, boolean highlighted) {
        this.title = title;
        this.count = titleId;
        this.code = code;
        this.highlighted = highlighted;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
