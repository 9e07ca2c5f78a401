/*
 * Shows a dialog that pages through up to five HTML notices, with a dot indicator, a title taken
 * from the current notice, and close, don't-show-again and next/confirm buttons. The notice list
 * is handed in through setNoticeData before the view is built, kept across recreation through the
 * saved-state bundle, and turned into page views once in initView. Page changes update the dots,
 * the title and the next button's label, and that label then decides whether the button advances
 * or dismisses.
 */
package com.velrodor.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.viewpager.UPViewPager;
import com.velrodor.htmltextview.HtmlTextView;
import com.velrodor.htmltextview.HtmlHttpImageGetter;
import com.velrodor.htmltextview.OnLinkClickListener;
import com.velrodor.market.indicator.PrefUtils;
import com.velrodor.sdk.news.entity.UPNewsListInfo;

import java.util.ArrayList;
import java.util.List;

public class NoticePopupFragment extends PopupBaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String NEWS_BEAN = "news_list";
    public static final String SHOW_NOTICE_TIME_STAMP = "SHOW_NOTICE_TIME_STAMP";

    private TextView mNoticeTitle;
    private UPViewPager mViewPager;
    private NoticePopupPagerAdapter mPagerAdapter;

    private LinearLayout mIndicator;
    private TextView mNoshow;
    private TextView mNext;
    private ImageView mClose;

    /**
     * Page views built once by initItemView. The adapter reads this list directly, so its size is
     * the page count.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * One indicator dot per page, in page order, so index i in this list matches pager position i.
     */
    private List<View> mDotView = new ArrayList<>();
    private ArrayList<UPNewsListInfo> mNewsList;

    /**
     * Serves the prebuilt views in mViews instead of creating pages. Each view is its own key,
     * which is why isViewFromObject compares by identity.
     */
    class NoticePopupPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }
    }

    /**
     * Adds count dots with the first one red, matching the pager's initial position 0; for count 3
     * the dots are red, gray, gray.
     */
    private void initDotView(int count) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.notice_popup_dot_red);
            } else {
                imageView.setBackgroundResource(R.drawable.notice_popup_dot_gray);
            }
            mIndicator.addView(imageView, layoutParams);
            mDotView.add(imageView);
        }
        // onPageSelected does not run for the initial page, so with a single page the button must
        // show the confirm label here or it would never get it.
        if (count == 1) {
            mNext.setText(getResources().getString(R.string.notice_popup_confrim));
        }
    }

    /**
     * Inflates one page per non-null notice, rendering its introduction as HTML with remote
     * images. A null or empty introduction gives an empty page, and no pages are built while the
     * fragment has no context.
     */
    private void initItemView(List<UPNewsListInfo> newsBeans) {
        Context context = getContext();
        for (UPNewsListInfo data : newsBeans) {
            if (data != null) {
                if (context != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.notice_popup_item_view, null);
                    HtmlTextView textView = view.findViewById(R.id.up_html_text_view);
                    String info = data.introduction;
                    if (TextUtils.isEmpty(info)) {
                        info = "";
                    }

                    // Link taps are handed to a listener that does nothing.
                    textView.setOnClickATagListener(new OnLinkClickListener() {
                        @Override
                        public void onLinkClick(View view, @Nullable String url) {

                        }
                    });
                    HtmlHttpImageGetter imageGetter = new HtmlHttpImageGetter(textView);
                    textView.setHtml(info, imageGetter);
                    mViews.add(view);
                }
            }
            // at most five pages are shown
            if (mViews.size() == 5) {
                break;
            }
        }
        // The adapter is already attached to the pager at this point, so it must be told that
        // mViews grew.
        mPagerAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        mNoticeTitle = view.findViewById(R.id.notice_title);
        // Fill-and-stroke with a 1.2 stroke width thickens the regular sans-serif title so it
        // looks bolder.
        mNoticeTitle.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        mNoticeTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        mNoticeTitle.getPaint().setStrokeWidth(1.2f);

        mViewPager = view.findViewById(R.id.notice_popup_viewpager);
        mIndicator = view.findViewById(R.id.notice_popup_indicator);
        mNoshow = view.findViewById(R.id.notice_popup_noshow);
        mNext = view.findViewById(R.id.notice_popup_next);
        mClose = view.findViewById(R.id.notice_popup_close);

        mPagerAdapter = new NoticePopupPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);

        mClose.setOnClickListener(this);
        mNoshow.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);

        // mNewsList may hold more than five items or null entries, so dots are counted from the
        // pages actually built.
        if (mNewsList != null && !mNewsList.isEmpty()) {
            initItemView(mNewsList);
            initDotView(mViews.size());
            setNewsTitle(0);
        }
    }

    /**
     * Indexes mNewsList directly. Out-of-range indexes leave the title unchanged, and a null
     * notice or an empty title sets an empty title.
     */
    private void setNewsTitle(int index) {
        if (mNewsList == null || index > mNewsList.size() - 1) {
            return;
        }
        UPNewsListInfo data = mNewsList.get(index);
        String title = "";
        if (data != null) {
            if (!TextUtils.isEmpty(data.title)) {
                title = data.title;
            }
        }
        mNoticeTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notice_popup_close:
                dismissPopup();
                break;
            case R.id.notice_popup_noshow:
                if (getContext() != null) {
                    // Stores the current time in milliseconds, as a string, under this key in the
                    // DATA_MARKET preferences before closing.
                    PrefUtils.putSharedValue(getContext(), "DATA_MARKET", SHOW_NOTICE_TIME_STAMP, String.valueOf(System.currentTimeMillis()));
                }
                dismissPopup();
                break;
            case R.id.notice_popup_next:
                TextView textView = (TextView) v;
                String text = textView.getText().toString();
                // The button's label tells whether it is on the last page: onPageSelected and
                // initDotView set the confirm text there, and then the button closes the dialog.
                if (getResources().getString(R.string.notice_popup_confrim).equals(text)) {
                    dismissPopup();
                    return;
                }
                int currIndex = mViewPager.getCurrentItem();
                // Advances one page, bounded by the dot count; with three pages, position 1 moves
                // to 2, and position 2 already shows confirm.
                if (currIndex < mDotView.size() - 1) {
                    mViewPager.setCurrentItem(++currIndex);
                }
                break;
        }
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.UPNoticePopupStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps do not close the dialog, so it is closed through its own buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation setNoticeData has not been called on the new instance, so the list
            // comes back from the bundle written in onSaveInstanceState.
            mNewsList = savedInstanceState.getParcelableArrayList(NEWS_BEAN);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.notice_popup_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the dot at the selected position is red; every other dot is reset to gray.
        for (int i = 0; i < mDotView.size(); i++) {
            if (position == i) {
                mDotView.get(i).setBackgroundResource(R.drawable.notice_popup_dot_red);
            } else {
                mDotView.get(i).setBackgroundResource(R.drawable.notice_popup_dot_gray);
            }
        }


        String cur = getResources().getString(R.string.notice_popup_next);
        // The last page swaps the label to confirm, and any other page restores next when the user
        // swipes back.
        if (position == mDotView.size() - 1) {
            cur = getResources().getString(R.string.notice_popup_confrim);
        }
        mNext.setText(cur);
        setNewsTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Save the current state of this fragment.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreateView reads back.
        outState.putParcelableArrayList(NEWS_BEAN, mNewsList);
    }

    public void safeShow(FragmentManager manager, String tag) {
        try {
            // show can throw IllegalStateException, for example once the host's state has been
            // saved. The exception is swallowed, so the popup is then simply not shown.
            show(manager, tag);
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    /**
     * Stores the caller's list reference and has no effect on pages already built, so it must be
     * called before onCreateView.
     */
    public void setNoticeData(ArrayList<UPNewsListInfo> newsBeans) {
        mNewsList = newsBeans;
    }
}
