package com.velrodor.base.ui.recyclerview.touchhelper;

/** A row told when it is picked up for a drag and when it is let go. */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
