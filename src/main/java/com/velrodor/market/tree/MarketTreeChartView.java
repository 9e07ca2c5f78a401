/*
 * Positions one child item view per market node inside this frame, using rectangles computed by
 * TreemapLayout. Both setData and onSizeChanged clear layoutValid and call relayout. relayout runs
 * the squarify pass only once a non-empty list and a non-zero size are both known, then requests
 * layout. onMeasure and onLayout do nothing until that pass has run; after it, they first match
 * the child count to the node count, then measure and place child i at node i's rectangle and hand
 * it that node.
 */
package com.velrodor.market.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 行情板块Treemap视图
 */
public class MarketTreeChartView extends FrameLayout {
    /**
     * Holds the caller's list until relayout replaces it with the list squarify returns, which is
     * sorted by descending area, so child order follows that sorted order.
     */
    private List<MarketTreeNode> nodes;

    /**
     * hasData and hasSize record the two inputs relayout needs; layoutValid turns true only after
     * a squarify pass over the current data and size, and it gates onMeasure and onLayout.
     */
    private boolean hasData = false;
    private boolean hasSize = false;
    private boolean layoutValid = false;

    private MarketTreeItemView.OnItemClickListener listener;

    public MarketTreeChartView(@NonNull Context context) {
        super(context);
    }

    public MarketTreeChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketTreeChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!layoutValid) {
            return;
        }

        // Child i is paired with node i, so there must be exactly as many children as nodes
        // before indexing; extra children from a longer earlier list are removed.
        addMissingItemViews();

        int nodeCount = nodes.size();
        for (int i = 0; i < nodeCount; i++) {
            MarketTreeItemView itemView = (MarketTreeItemView) getChildAt(i);
            MarketTreeNode node = nodes.get(i);
            itemView.setData(node);
            // Node coordinates are floats and are cut to whole pixels here; addGap has already
            // moved inner edges 4 px inward, which leaves the visible gaps between items.
            itemView.layout((int) node.left, (int) node.top, (int) node.right, (int) node.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!layoutValid) {
            return;
        }

        addMissingItemViews();

        int nodeCount = nodes.size();
        for (int i = 0; i < nodeCount; i++) {
            MarketTreeItemView itemView = (MarketTreeItemView) getChildAt(i);
            MarketTreeNode node = nodes.get(i);
            itemView.measure((int) node.width(), (int) node.height());
        }
    }

    /**
     * A zero width or height disables layout until a later non-zero size arrives; otherwise the
     * nodes are laid out again for the new size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        hasSize = w > 0 && h > 0;
        layoutValid = false;
        relayout();
    }

    /**
     * Only item views created later in addMissingItemViews receive this listener, and existing
     * children keep the one they were given, so set it before the first data arrives.
     */
    public void setOnItemClick(MarketTreeItemView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MarketTreeNode> nodes) {
        this.nodes = nodes;
        // A null or empty list clears hasData, so relayout does nothing; the old children are
        // removed.
        hasData = nodes != null && !nodes.isEmpty();
        if (!hasData) {
            removeAllViews();
        }
        layoutValid = false;
        relayout();
    }

    /**
     * Brings the child count to nodes.size() by adding new item views at the end or removing the
     * surplus from the end. Example: 5 children and 3 nodes removes the children at index 3 and 4.
     * removeViewsInLayout is used because this runs inside measure and layout.
     */
    private void addMissingItemViews() {
        int childCount = getChildCount();
        final int nodeCount = nodes.size();
        if (childCount < nodeCount) {
            for (int i = 0; i < nodeCount - childCount; i++) {
                MarketTreeItemView itemView = new MarketTreeItemView(getContext());
                itemView.setOnItemClick(listener);
                addView(itemView);
            }
        } else if (childCount > nodeCount) {
            removeViewsInLayout(nodeCount, childCount - nodeCount);
        }
    }

    /**
     * The parent rectangle spans the whole view from (0,0) to the current width and height. The
     * TreemapLayout constructor recomputes every node's area from its weight, so each call gives a
     * fresh layout for the present size.
     */
    private void relayout() {
        if (hasSize && hasData) {
            MarketTreeNode parent = new MarketTreeNode(0, 0, getWidth(), getHeight());
            nodes = new TreemapLayout(parent, nodes).squarify();
            layoutValid = true;
            requestLayout();
        }
    }

}
