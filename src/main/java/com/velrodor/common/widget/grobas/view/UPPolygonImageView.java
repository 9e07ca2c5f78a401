package com.velrodor.common.widget.grobas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView clipped to a regular polygon (sides >= 3), or to a circle (sides 0, the default), e.g. for avatars. */
public class UPPolygonImageView extends AppCompatImageView {
    private final Path path = new Path();
    private int sides = 0;

    public UPPolygonImageView(Context context) {
        super(context);
    }

    public UPPolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSides(int sides) {
        this.sides = sides;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float cx = w / 2, cy = h / 2, r = Math.min(w, h) / 2;
        path.reset();
        if (sides >= 3) {
            for (int i = 0; i < sides; i++) {
                double a = -Math.PI / 2 + 2 * Math.PI * i / sides;
                float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        } else {
            path.addCircle(cx, cy, r, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
