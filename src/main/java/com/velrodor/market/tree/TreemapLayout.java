/*
 * Computes a squarified treemap. Each node gets an area from its weight, and nodes are sorted
 * largest first. squarify then keeps filling the shorter side of the remaining rectangle with a
 * strip of the next nodes. A strip grows while the mean aspect ratio of its cells drops; then it
 * is laid out, and the remaining rectangle shrinks past it. cursor and bounds are the mutable
 * state of that loop, so a second squarify call returns the list without changes.
 */
package com.velrodor.market.tree;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 行情板块树形图布局
 */
public class TreemapLayout {
    /**
     * Copy of the starting parent rectangle, used by addGap to tell outer edges from inner ones.
     */
    private RectF initialBounds;

    /**
     * The caller's parent node; its left and top advance as strips are placed, so the passed
     * object ends up as the space left over.
     */
    private MarketTreeNode bounds;

    /**
     * A separate list, so sorting does not reorder the caller's list; the node objects are shared
     * and receive area and coordinates.
     */
    private List<MarketTreeNode> nodes = new ArrayList<>();

    /**
     * Index of the first node not yet placed.
     */
    private int cursor = 0;

    public TreemapLayout(MarketTreeNode bounds, List<MarketTreeNode> nodes) {
        // With no bounds or no nodes the instance stays empty, and squarify returns an empty list.
        if (bounds == null || nodes == null || nodes.isEmpty()) { return; }

        this.bounds = bounds;
        this.nodes.addAll(nodes);

        initialBounds = new RectF(bounds);

        float initArea = bounds.width() * bounds.height();

        float totalWeight = 0f;
        for (MarketTreeNode node : nodes) {
            totalWeight += node.weight;
        }

        // Half the area is shared equally and half by weight. Example: a 400x200 view with 4 nodes
        // of weight 1,1,1,1 gives 10000 + 10000*1/4 = 12500 each. If all weights are zero the
        // whole area is shared equally.
        float adjustArea = initArea / 2;
        float averageArea = adjustArea / nodes.size();
        for (MarketTreeNode node : nodes) {
            node.area = (float)(averageArea + (totalWeight != 0f ? adjustArea * node.weight / totalWeight : averageArea));
        }

        Collections.sort(this.nodes);
    }

    /**
     * 计算水平方向上排列
     */
    private void layoutHorizontalRow(int rowLength) {
        // Row height is the row's total area divided by the full width, and each cell's width is
        // its area over that height, so the widths add up to the width. Example: width 100 and one
        // area of 20000 gives a 100x200 cell.
        float rowArea = sumArea(rowLength);
        float rectLeft = bounds.left;
        float rectTop = bounds.top;
        float rowHeight = rowArea / bounds.width();

        float rectRight;
        for (int i = cursor; i < cursor + rowLength; i++) {
            MarketTreeNode r = nodes.get(i);
            float rectWidth = r.area / rowHeight;
            rectRight = rectLeft + rectWidth;

            r.set(rectLeft, rectTop, rectRight, rectTop + rowHeight);
            addGap(r);
            rectLeft = rectRight;
        }

        cursor += rowLength;
        bounds.top += rowHeight;
    }

    private void layoutVerticalColumn(int colLength) {
        float rowArea = sumArea(colLength);
        float rectLeft = bounds.left, rectTop = bounds.top;
        float rowWidth = rowArea / bounds.height();

        float rectBottom;
        for (int i = cursor; i < cursor + colLength; i++) {
            MarketTreeNode r = nodes.get(i);
            float rectHeight = r.area / rowWidth;
            rectBottom = rectTop + rectHeight;

            r.set(rectLeft, rectTop, rectLeft + rowWidth, rectBottom);
            addGap(r);
            rectTop = rectBottom;
        }

        cursor += colLength;
        bounds.left += rowWidth;
    }

    /**
     * Moves the left and top edges 4 px inward unless they lie on the outer boundary, which leaves
     * a gap between neighbours; each cell loses that strip from its area.
     */
    private void addGap(MarketTreeNode r) {
        int offset = 4;

        if (r.left != initialBounds.left) {
            r.left += offset;
        }
        if (r.top != initialBounds.top) {
            r.top += offset;
        }
    }

    private float sumArea(int endExclusive) {
        float sum = 0;
        for (int i = cursor; i < cursor + endExclusive; i++) {
            sum += nodes.get(i).area;
        }
        return sum;
    }

    /**
     * Returns the mean, not the maximum, of the aspect ratios the next endExclusive unplaced nodes
     * would have as one row.
     */
    private float worstRatioHorizontal(int endExclusive) {
        float rowArea = sumArea(endExclusive);
        float rowHeight = rowArea / bounds.width();
        float sum = 0;
        for (int i = cursor; i < cursor + endExclusive; i++) {
            MarketTreeNode r = nodes.get(i);
            float rectWidth = r.area / rowHeight;
            sum += aspectRatio(rectWidth, rowHeight);
        }
        return sum / endExclusive;
    }

    /**
     * Always at least 1 for positive sides: a 100x200 cell gives 2.
     */
    private double aspectRatio(double w, double h) {
        if (w < h) {
            return h / w;
        }
        return w / h;
    }

    private float worstRatioVertical(int endExclusive) {
        float rowArea = sumArea(endExclusive);
        float rowWidth = rowArea / bounds.height();
        float sum = 0;
        for (int i = cursor; i < cursor + endExclusive; i++) {
            MarketTreeNode r = nodes.get(i);
            float rectHeight = r.area / rowWidth;
            sum += aspectRatio(rowWidth, rectHeight);
        }
        return sum / endExclusive;
    }

    /**
     * Example: a 400x200 view with four areas of 20000. Width is not below height, so a column is
     * tried: one node gives a 100x200 cell with ratio 2, and two give 200x100 cells, also ratio 2.
     * A tie stops growth, so the column of one is placed. The remaining 300x200 repeats this,
     * ending in four 100x200 strips.
     */
    public List<MarketTreeNode> squarify() {
        int total = nodes.size();
        while (cursor < total) {
            float boundsWidth = bounds.width(), boundsHeight = bounds.height();
            // Strips run along the longer side: a row across the top when the rectangle is taller
            // than wide, otherwise a column down the left, equal sides included.
            if (boundsWidth < boundsHeight) {
                // Layout row horizontally
                int rowLength = 0;
                float worstRatio = Float.MAX_VALUE;
                for (int i = 1; i <= total - cursor; i++) {
                    float r = worstRatioHorizontal(i);
                    // The first candidate is always accepted, so each pass places at least one
                    // node and the loop ends.
                    if (i == 1 || r < worstRatio) {
                        rowLength = i;
                        worstRatio = r;
                    } else {
                        break;
                    }
                }
                layoutHorizontalRow(rowLength);
            } else {
                // Layout column vertically
                int columnLength = 0;
                float worstRatio = Float.MAX_VALUE;
                for (int i = 1; i <= total - cursor; i++) {
                    float r = worstRatioVertical(i);
                    if (i == 1 || r < worstRatio) {
                        columnLength = i;
                        worstRatio = r;
                    } else {
                        break;
                    }
                }
                layoutVerticalColumn(columnLength); // layout that column
            }
        }
        return nodes;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("{\n");
        for (int i = 0; i < nodes.size(); i++) {
            s.append(nodes.get(i).toString());
            if (i != nodes.size() - 1) {
                s.append(",\n");
            }
        }
        s.append("\n}\n");
        return s.toString();
    }
}
