package com.velrodor.ctpsearch.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velrodor.search.view.SearchFrameLayout;

/**
 * Content area of the contract search; reports touches so that the search keyboard can close.
 */
public class CtpSearchFrameLayout extends SearchFrameLayout {
    public CtpSearchFrameLayout(Context context) {
        super(context);
    }

    public CtpSearchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
