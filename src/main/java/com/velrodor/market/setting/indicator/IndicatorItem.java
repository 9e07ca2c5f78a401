package com.velrodor.market.setting.indicator;

/**
 * One indicator of the user's indicator list: its id and its shown title.
 */
public class IndicatorItem {
    private final int indicatorId;
    private final String title;

    public IndicatorItem(int indicatorId, String title) {
        this.indicatorId = indicatorId;
        this.title = title;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public String getTitle() {
        return title;
    }
}
