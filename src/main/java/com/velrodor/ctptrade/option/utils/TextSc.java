/*
 * A NestedScrollView that logs the action code of each touch event at error level as it is
 * dispatched, intercepted and handled. It then returns exactly what the parent implementation
 * returns, so scrolling behaviour is unchanged.
 */
package com.velrodor.ctptrade.option.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class TextSc extends NestedScrollView {
    public TextSc(@NonNull Context context) {
        super(context);
    }

    public TextSc(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSc(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("ontouch","dispatchTouchEvent"+ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("ontouch","onInterceptTouchEvent"+ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("ontouch","onTouchEvent"+ev.getAction());
        // The result is logged after the parent call, so the log records whether this view
        // consumed the event.
        boolean b = super.onTouchEvent(ev);
        Log.e("isflag",""+b);
        return b;
    }
}
