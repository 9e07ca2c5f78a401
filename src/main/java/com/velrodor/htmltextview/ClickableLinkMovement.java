/*
 * Turns touches on a TextView into clicks on ClickableSpans: a press selects the span under the
 * finger and a release fires its onClick. Other touch actions, and presses outside any span, go to
 * the platform Touch handler for scrolling. getInstance hands out one shared instance, created on
 * first use.
 */
package com.velrodor.htmltextview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovement extends LinkMovementMethod {

    static ClickableLinkMovement instance;

    /**
     * 单例模式，方便使用
     */
    public static ClickableLinkMovement getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovement();
        }
        return instance;
    }

    /**
     * 重写onTouchEvent，实现点击事件
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            // 既不是按下也不是抬起，交给原来处理
            return Touch.onTouchEvent(widget, buffer, event);
        }

        // 发生一个点击事件，然后获取这个点击在TextView的位置
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Moves from view to layout coordinates by removing padding and adding scroll, so a tap at
        // y=120 with top padding 20 and scrollY 300 maps to layout y 400.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-width range returns the spans covering the tapped offset; when several overlap,
        // only the first one returned is used.
        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

        // 如果没有点击span那么link为空,如果点击了span那么长度不为0
        if (link.length != 0) {
            if (action == MotionEvent.ACTION_UP) {
                link[0].onClick(widget);
            } else if (action == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
            }
            return true;
        } else {
            // Returning false after passing the event on lets the view handle touches that miss
            // every span.
            Selection.removeSelection(buffer);
            Touch.onTouchEvent(widget, buffer, event);
            return false;
        }
    }
}
