package com.velrodor.base.ui.recyclerview.touchhelper;

/** An adapter whose rows can be moved and swiped away. */
public interface ItemTouchHelperAdapter {
    /** @return true when the row was moved */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
