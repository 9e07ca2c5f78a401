package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** One-pixel line under each item but the last, inset by left/right pixels. */
public class UPDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int left;
    private final int right;
    private int height;
    private boolean footerDivider;

    public UPDividerItemDecoration(Context context) {
        this(context, 0, 0);
    }

    public UPDividerItemDecoration(Context context, int left) {
        this(context, left, 0);
    }

    public UPDividerItemDecoration(Context context, int left, int right) {
        this.left = left;
        this.right = right;
        this.height = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerHeight(int px) {
        height = Math.max(0, px);
    }

    /** Also draw a line under the last item. */
    public void setEnableFooterDivider(boolean enable) {
        footerDivider = enable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int l = parent.getPaddingLeft() + left;
        int r = parent.getWidth() - parent.getPaddingRight() - right;
        int n = parent.getChildCount();
        for (int i = 0; i < (footerDivider ? n : n - 1); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(l, top, r, top + height, paint);
        }
    }
}
