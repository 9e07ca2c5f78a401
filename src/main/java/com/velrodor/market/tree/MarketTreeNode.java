/*
 * Holds one market entry together with its treemap rectangle, since the node is itself a RectF.
 * TreemapLayout fills area from weight, sorts nodes with compareTo and writes their coordinates
 * through set. The item view reads the name, amount and change fields to draw text and choose the
 * color.
 */
package com.velrodor.market.tree;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * 行情板块树形图的节点
 */
public class MarketTreeNode extends RectF implements Comparable<MarketTreeNode> {
    // 代码
    public String code = "";

    public int setCode;

    // 名称
    public String name;

    // 价格
    public double price;
    // 涨跌
    public double change;
    // 涨跌幅
    public double changeRate;
    // 成交额
    public double amount;
    // 权重
    public double weight;

    // 节点层级
    public int level = 0;

    /**
     * Target area in square pixels, recomputed each time a TreemapLayout is built.
     */
    public float area;

    /**
     * The arguments are swapped, so sorting gives descending area: with areas 300 and 100, the 300
     * node comes first.
     */
    @Override
    public int compareTo(@NonNull MarketTreeNode o) {
        return Double.compare(o.area, area);
    }

    /**
     * TreemapLayout places nodes through this override, and the coordinates are stored by
     * RectF.set.
     */
    @Override
    public void set(float left, float top, float right, float bottom) {
        super.set(left, top, right, bottom);
        float width = width();
        float height = height();
        int result;
        if (width < height) {
            result = -1;
        } else if (width == height) {
            result = 0;
        } else {
            result = 1;
        }
    }

    public MarketTreeNode() {
    }

    public MarketTreeNode(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

}
