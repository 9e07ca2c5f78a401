/*
 * Lays out table rows, each with a center cell and two horizontal scroll strips, left and right,
 * that follow a shared reference scroll view. The left strip uses the reference offset as is, and
 * the right strip mirrors it from its far end. initLeftTitle and initRightTitle must run before
 * any holder is created, because onCreateViewHolder builds each strip's column views from those
 * arrays and tags every column with its title. At bind time the cells are found again by tag and
 * passed to MirrorCallback. A tap on either strip reports the row's data and position to
 * OnMirrorClickListener.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.widget.UPHScrollView;

import java.util.List;

/**
 * 镜像  适配器
 *
 */
public class MarketMirrorAdapter<T> extends RecyclerView.Adapter<MarketMirrorAdapter.MarketMirrorViewHolder> {

    private Context mContext;
    /**
     * Every row strip copies its horizontal offset, but only while the row is attached to the
     * window.
     */
    private UPHScrollView mReferenceScrollView;
    private LayoutInflater mInflater;
    private List<T> mDatas; //实际数据源

    /**
     * Titles also serve as view tags for finding cells at bind time. findViewWithTag returns the
     * first match, so titles should be distinct within one side.
     */
    private String[] mLeftTitles;           //左侧标题
    /**
     * These are fractions of the screen width, not LinearLayout weights: 0.25 on a 1080 px screen
     * gives a 270 px column.
     */
    private float[] mLeftWeights;           //左侧权重
    private int[] mLeftGravitys;           //左侧Gravity
    /**
     * A true entry builds a column of two stacked text views instead of one.
     */
    private boolean[] mLeftDouble;           //左侧是否 双标题

    private String[] mRightTitles;          //右侧标题
    private float[] mRightWeights;          //右侧权重
    private int[] mRightGravitys;          //右侧Gravity
    private boolean[] mRightDouble;          //右侧栏目双标题

    private View.OnClickListener mLeftOnClickListener;
    private View.OnClickListener mRightOnClickListener;
    private MirrorCallback<T> mCallback; //每个view数据装载回调


    /**
     * Declared raw, so onClickLeft and onClickRight receive items as plain Object.
     */
    private OnMirrorClickListener onMirrorClickListener;


    public MarketMirrorAdapter(Context context, UPHScrollView referenceScrollView) {
        mReferenceScrollView = referenceScrollView;
        mContext = context;
        mInflater = LayoutInflater.from(context);

        // The row position comes from the tag that onBindViewHolder puts on the strip's first
        // child, which is the view this listener is attached to.
        mLeftOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (onMirrorClickListener != null) onMirrorClickListener.onClickLeft(mDatas.get(position), position);

            }
        };

        mRightOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (onMirrorClickListener != null) onMirrorClickListener.onClickRight(mDatas.get(position), position);
            }
        };

    }

    /**
     * Each line gets weight 1, so the two lines of a double column split the column's spare height
     * evenly.
     */
    private LinearLayout.LayoutParams getDoubleTitleLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        return params;
    }

    /**
     * Width is the screen width times the fraction, truncated to int, and the height fills the
     * row.
     */
    private ViewGroup.LayoutParams getTitleLayoutParams(final float weight) {
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(mContext) * weight), ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Builds a single horizontal strip inside the container on the first pass of the loop. The
     * weights, doubleTitles and gravitys arrays must each be at least as long as titles.
     */
    private void initTitleView(UPHScrollView container, @SuppressWarnings("unused") boolean isLeft, String[] titles, float[] weights, boolean[] doubleTitles, int[] gravitys) {
        // Clears whatever the inflated layout placed inside the scroll view before adding the
        // generated strip.
        container.removeAllViews();
        LinearLayout parent = null;
        for (int i = 0; i < titles.length; i++) {
            if (parent == null) {
                parent = new LinearLayout(mContext);
                parent.setOrientation(LinearLayout.HORIZONTAL);
                parent.setBackgroundResource(R.drawable.up_common_card_item_selector);
                container.addView(parent);
            }
            String title = titles[i];
            boolean isDouble = doubleTitles[i];
            int gravity  = gravitys[i];
            if (isDouble) {
                LinearLayout doubleLayout = new LinearLayout(mContext);
                doubleLayout.setOrientation(LinearLayout.VERTICAL);
                // The upper line aligns to the bottom and the lower line to the top, so the two
                // lines meet at the middle. Neither gets text here, which is left to the callback.
                doubleLayout.addView(onCreateDoubleTitleTextView(title, Gravity.BOTTOM | gravity, R.dimen.up_market_mirror_item_double_top_size), getDoubleTitleLayoutParams());
                doubleLayout.addView(onCreateDoubleTitleTextView(title, Gravity.TOP | gravity, R.dimen.up_market_mirror_item_double_bottom_size), getDoubleTitleLayoutParams());
                // A view's own tag is checked before its children's, so a lookup by this title
                // returns the vertical layout rather than either text view.
                doubleLayout.setTag(title);
                parent.addView(doubleLayout, getTitleLayoutParams(weights[i]));
            } else {
                parent.addView(onCreateTextView(title, gravity), getTitleLayoutParams(weights[i]));
            }
        }
    }

    private View onCreateDoubleTitleTextView(String title, int gravity, @DimenRes int textSize){
        // With a null parent the layout's root params are dropped, and the caller supplies params
        // through addView.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.up_market_l2_column_text_view, null);
        textView.setTag(title);
        textView.setPadding(0, 0, 0, 0);
        textView.setGravity(gravity);

        //设置普通状态下字体颜色
        final Resources resources = mContext.getResources();
        textView.setTextColor(resources.getColor(R.color.up_market_options_mirror_nomal_item_color));
        // The double-line size is rounded to whole pixels, while the single-line size uses the
        // float dimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSize));

        //清除文字四周的图标
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return textView;
    }

    private View onCreateTextView(String title, int gravity){
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.up_market_l2_column_text_view, null);
        textView.setTag(title);
        textView.setPadding(0, 0, 0, 0);
        textView.setGravity(gravity);


        //设置普通状态下字体颜色
        final Resources resources = mContext.getResources();
        textView.setTextColor(resources.getColor(R.color.up_market_options_mirror_nomal_item_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.up_market_mirror_item_normal_text_size));
        //清除文字四周的图标
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return textView;
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The arrays are kept by reference and read only when holders are created, so later changes
     * reach only newly created rows.
     */
    public void initLeftTitle(String[] titles, float[] weights, int[] gravitys, boolean[] isDoubles) {
        mLeftTitles = titles;
        mLeftWeights = weights;
        mLeftDouble = isDoubles;
        mLeftGravitys = gravitys;
    }

    public void initRightTitle(String[] titles, float[] weights, int[] gravitys, boolean[] isDoubles) {
        mRightTitles = titles;
        mRightWeights = weights;
        mRightDouble = isDoubles;
        mRightGravitys = gravitys;
    }

    public void setCallback(MirrorCallback<T> callback) {
        mCallback = callback;
    }

    /**
     * Keeps the caller's list itself, so outside changes to it need another notify to show up.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnMirrorClickListener(OnMirrorClickListener onMirrorClickListener) {
        this.onMirrorClickListener = onMirrorClickListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull MarketMirrorViewHolder holder, int position) {
        // With no callback, a bound row gets no cell data, no position tags and no click
        // listeners.
        if (mCallback != null) {
            T data = mDatas.get(position);
            // The loop index is the column index, and that is what the callback receives as its
            // position argument.
            for (int i = 0; i < mLeftTitles.length; i++) {
                String title = mLeftTitles[i];
                View columnView = holder.mLeftScrollView.findViewWithTag(title);
                //此处将即将装载数据的view交给接口进行外部装载
                mCallback.onBindLeftView(columnView, i, title, data);
            }
            mCallback.onBindCenterView(holder.mCenterTitle, data);
            for (int i = 0; i < mRightTitles.length; i++) {
                String title = mRightTitles[i];
                View columnView = holder.mRightScrollView.findViewWithTag(title);
                //此处将即将装载数据的view交给接口进行外部装载
                mCallback.onBindRightsView(columnView, i, title, data);
            }
            //设置tag
            holder.mLeftScrollView.getChildAt(0).setTag(position);
            holder.mRightScrollView.getChildAt(0).setTag(position);
            // Tags and listeners are reset on every bind so that a recycled row reports its
            // current position.
            holder.mLeftScrollView.getChildAt(0).setOnClickListener(mLeftOnClickListener);
            holder.mRightScrollView.getChildAt(0).setOnClickListener(mRightOnClickListener);
        }
    }

    @NonNull
    @Override
    public MarketMirrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.up_market_mirror_column_item, parent, false);

        TextView tv_center = (TextView) view.findViewById(R.id.up_market_column_center);

        final UPHScrollView leftScrollView = (UPHScrollView) view.findViewById(R.id.up_market_column_left);

        final UPHScrollView rightScrollView = (UPHScrollView) view.findViewById(R.id.up_market_column_right);
        // Both strips are built from the title arrays, so those arrays must be set before the
        // first holder is created.
        initTitleView(leftScrollView, true, mLeftTitles, mLeftWeights, mLeftDouble, mLeftGravitys);
        initTitleView(rightScrollView, false, mRightTitles, mRightWeights, mRightDouble, mRightGravitys);
        //还原位置
        leftScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Removes itself, so the offset is applied once, on the first layout, when the
                // strip has real sizes.
                leftScrollView.removeOnLayoutChangeListener(this);
                leftScrollView.scrollTo(mReferenceScrollView.getScrollX(), 0);
            }
        });
        //还原位置
        rightScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                rightScrollView.removeOnLayoutChangeListener(this);
                // The offset counts back from the right end: content 900 px, viewport 600 px and
                // reference 0 give 300, the far right; reference 100 gives 200.
                rightScrollView.scrollTo(rightScrollView.getChildAt(0).getMeasuredWidth() - rightScrollView.getWidth() - mReferenceScrollView.getScrollX(), 0);
            }
        });

        //左右两栏与参照滚动栏联动
        // Only while the row is on screen: a row the recycler drops stays off the reference. A row
        // back on screen takes up the reference's offset it missed meanwhile.
        final LeftScrollListener leftListener = new LeftScrollListener(leftScrollView);
        // One pair of listeners per row, so attach and detach add and remove exactly this row's
        // pair.
        final RightScrollListener rightListener = new RightScrollListener(rightScrollView);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mReferenceScrollView.addOnScrollChangedListener(leftListener);
                mReferenceScrollView.addOnScrollChangedListener(rightListener);
                // Jumps straight to the reference offset instead of animating. Before the first
                // layout the measured width can still be zero, which is why the one-shot layout
                // listeners apply the same offsets again.
                leftScrollView.scrollTo(mReferenceScrollView.getScrollX(), 0);
                rightScrollView.scrollTo(rightScrollView.getChildAt(0).getMeasuredWidth() - rightScrollView.getWidth() - mReferenceScrollView.getScrollX(), 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mReferenceScrollView.removeOnScrollChangedListener(leftListener);
                mReferenceScrollView.removeOnScrollChangedListener(rightListener);
            }
        });
        return new MarketMirrorViewHolder(view, tv_center, leftScrollView, rightScrollView);
    }

    /**
     * Moves the left strip smoothly to the same x as the reference.
     */
    private class LeftScrollListener implements UPHScrollView.OnScrollChangedListener {
        private UPHScrollView scrollView;

        LeftScrollListener(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int x, int y, int oldX, int oldY) {
                this.scrollView.smoothScrollTo(x, y);
        }
    }

    private class RightScrollListener implements UPHScrollView.OnScrollChangedListener {

        private UPHScrollView scrollView;

        RightScrollListener(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int x, int y, int oldX, int oldY) {
            // Mirrors the reference: content width minus viewport width minus the reference x, as
            // in the layout listener.
            this.scrollView.smoothScrollTo(scrollView.getChildAt(0).getMeasuredWidth() - scrollView.getWidth() - x, y);
        }
    }


    public static class MarketMirrorViewHolder extends RecyclerView.ViewHolder {
        public TextView mCenterTitle;
        public UPHScrollView mLeftScrollView;
        public UPHScrollView mRightScrollView;

        public MarketMirrorViewHolder(View itemView, TextView center, UPHScrollView left, UPHScrollView right) {
            super(itemView);
            mCenterTitle = center;
            mLeftScrollView = left;
            mRightScrollView = right;
        }
    }

    /**
     * For a double column the view passed is the vertical layout holding both lines, not a
     * TextView.
     */
    public interface MirrorCallback<T> {

        void onBindLeftView(View leftView, int position, String columnTitle, T data);

        void onBindRightsView(View rightView, int position, String rowTitle, T data);

        void onBindCenterView(View centerView, T data);
    }

    public interface OnMirrorClickListener<T>{

        void onClickLeft(T data, int position);

        void onClickRight(T data, int position);
    }

}
