package com.velrodor.base.ui.recyclerview.touchhelper;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows can be moved and swiped away. */
public interface ItemTouchHelperAdapter {
    /** @return true when the row was moved */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    /** Whether current may be dropped over target. */
    default boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }
}
