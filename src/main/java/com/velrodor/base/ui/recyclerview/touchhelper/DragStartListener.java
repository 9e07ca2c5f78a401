package com.velrodor.base.ui.recyclerview.touchhelper;

import androidx.recyclerview.widget.RecyclerView;

/** Asked to start dragging a row (e.g. when its drag handle is touched). */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
