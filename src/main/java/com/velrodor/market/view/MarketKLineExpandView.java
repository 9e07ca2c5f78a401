package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gooao.app.android.R;


/**
 * The K-line operation strip: zoom in, zoom out, move left, move right and turn the screen. When
 * folded only the fold button shows. A tap reports the id of the button.
 */
public class MarketKLineExpandView extends LinearLayout implements View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(long id);
    }

    private static final int[] IDS = {R.id.up_market_kline_scale_large, R.id.up_market_kline_scale_small,
            R.id.up_market_kline_move_left, R.id.up_market_kline_move_right, R.id.up_market_kline_orientation};
    private static final String[] LABELS = {"+", "-", "<", ">", "⟲"};

    private final TextView mToggle;
    private final View[] mButtons = new View[IDS.length];
    private OnItemClickListener mListener;
    private boolean mExpand;

    public MarketKLineExpandView(Context context) {
        this(context, null);
    }

    public MarketKLineExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < IDS.length; i++) {
            TextView button = new TextView(context);
            button.setId(IDS[i]);
            button.setText(LABELS[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(16);
            button.setOnClickListener(this);
            mButtons[i] = button;
            addView(button, new LayoutParams(size, size));
        }
        mToggle = new TextView(context);
        mToggle.setGravity(Gravity.CENTER);
        mToggle.setTextSize(16);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsExpand(!mExpand);
            }
        });
        addView(mToggle, new LayoutParams(size, size));
        setIsExpand(false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setIsExpand(boolean expand) {
        mExpand = expand;
        for (View button : mButtons) {
            button.setVisibility(expand ? VISIBLE : GONE);
        }
        mToggle.setText(expand ? "»" : "«");
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v.getId());
        }
    }
}
