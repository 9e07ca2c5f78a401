package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView for quote numbers and codes: one line, monospaced digits. */
public class UPMarketTextView extends AppCompatTextView {
    public UPMarketTextView(Context context) {
        this(context, null);
    }

    public UPMarketTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setFontFeatureSettings("tnum");
        if (getTypeface() == null) {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
