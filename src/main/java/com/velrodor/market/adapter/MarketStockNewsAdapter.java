/*
 * Shows one stock's news, notice or report items in a list, picking the row layout and binding
 * from a list-type code fixed in the constructor: 3 gives report rows, 2 gives notice rows, and
 * any other value gives news rows. setNewsListData replaces the items and refreshes at once. It
 * then loads read ids from NewsDbManager and posts them through mHandler into mIsReadNewsIds. Each
 * bind uses that cache to pick read or unread colors. A click opens the item's url, marks it read
 * in the database and the cache the first time, and redraws the list.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.recyclerview.UPHeaderAndFooterAdapter;
import com.velrodor.base.ui.widget.TagDrawable;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.SystemUtils;
import com.velrodor.common.util.TimeFormatter;
import com.velrodor.common.widget.UPNewsTagView;
import com.velrodor.core.ui.span.KeyboardCallback;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.view.MarketStockNoticeHeaderView;
import com.velrodor.news.db.NewsDbManager;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.news.entity.TagItemInfo;
import com.velrodor.sdk.news.entity.UPNewsListInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 股票新闻列表通用adapter
 *
 */
public class MarketStockNewsAdapter extends UPHeaderAndFooterAdapter<RecyclerView.ViewHolder> {
    private static SimpleDateFormat mmdd = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private final Context mContext;
    private final ArrayList<UPNewsListInfo> mNewsList = new ArrayList<>();
    /**
     * Cache of read news ids, filled from the database by notifyIsReadDataSetChanged and extended
     * by clickItem; each bind looks ids up with a linear contains.
     */
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    private final int mListType;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * read-id result is applied and notified on that thread.
     */
    private final Handler mHandler = new Handler();
    private int mTagTextSize;
    private int mReadColor;
    private int mUnReadColor;
    /**
     * Market code used only by report rows: 2, or any foreign market, hides their importance tag.
     * It stays 0 until setSetCode is called.
     */
    private int mSetCode;
    /**
     * Created only when the list type is 2, so setOnTabSelectedListener does nothing for other
     * list types.
     */
    private MarketStockNoticeHeaderView mHeaderView;//标的公告列表头部要用到的tabView

    /**
     * 构造器
     *
     * @param context {@link Context}
     * @param listType 列表的类型，新闻、公告、研报
     */
    public MarketStockNewsAdapter(Context context, int listType) {
        this.mContext = context;
        this.mListType = listType;
        Resources resources = context.getResources();
        mTagTextSize = resources.getDimensionPixelSize(R.dimen.up_market_news_tag_text_size);
        mReadColor = ContextCompat.getColor(context, R.color.up_market_news_read_color);
        mUnReadColor = ContextCompat.getColor(context, R.color.up_common_text_primary_color);
        if (listType == 2) {//顶部带有tab的头布局,只用在标的的公告页面
            mHeaderView = new MarketStockNoticeHeaderView(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The holder type follows mListType, not viewType, so every row in one adapter has the
        // same layout; bindHolder casts by the same rule, and the two branches must be kept in
        // step or the casts fail.
        if (mListType == 3) {
            //研报列表
            return new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.up_market_stock_news_report_item, parent, false));
        } else if (mListType == 2) {
            //公告列表
            return new NoticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.up_market_stock_news_notice_item, parent, false));
        } else {
            //新闻列表
            return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.up_market_stock_news_new_item, parent, false));
        }
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // A position outside the data range gives null, and the row is left unbound.
        UPNewsListInfo info = getItem(position);
        if (null == info) {
            return;
        }
        if (mListType == 3) { // 研报
            ((ReportViewHolder) holder).bindView(info);
        } else if (mListType == 2) { // 公告
            ((NoticeViewHolder) holder).bindView(info);
        } else { // 新闻
            ((NewsViewHolder) holder).bindView(info);
        }
    }

    @Override
    public int getDataCount() {
        return mNewsList.size();
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setNewsListData(List<UPNewsListInfo> data) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until this is called again; null just empties the list.
        mNewsList.clear();
        if (null != data) {
            mNewsList.addAll(data);
        }
        notifyDataSetChanged();
        // Runs after the first refresh, so rows draw at once with the cached read state and are
        // redrawn again when the database answer arrives.
        notifyIsReadDataSetChanged();
    }

    /**
     * 设置公告头部tab的选中监听
     */
    public void setOnTabSelectedListener(MarketStockNoticeHeaderView.OnTabSelectedListener onTabSelectedListener) {
        if (mHeaderView != null) {
            mHeaderView.setOnTabSelectedListener(onTabSelectedListener);
        }
    }

    public void setSetCode(int setCode) {
        mSetCode = setCode;
    }

    /**
     * 新闻点击
     *
     * @param adapterPosition 列表位置
     */
    private void clickItem(int adapterPosition) {
        // getAdapterPosition can be -1 while a row is being removed; getItem then returns null and
        // the click is ignored.
        UPNewsListInfo info = getItem(adapterPosition);
        if (null == info) {
            return;
        }
        // Navigation happens on every click. The database write and the full redraw below happen
        // only the first time a given id is clicked.
        UrlRouter.navigate(mContext, info.toUrl);
        if (!mIsReadNewsIds.contains(info.newsId)) {
            NewsDbManager.getInstance(mContext).markRead(info.newsId);
            mIsReadNewsIds.add(info.newsId);
            // A full refresh repaints the clicked row's title, source and time in the read color.
            notifyDataSetChanged();
        }
    }

    private UPNewsListInfo getItem(int position) {
        // The bounds check guards every caller, both binding and clicks, against header offsets
        // and stale positions.
        if (position < 0 || position >= mNewsList.size()) {
            return null;
        }
        return mNewsList.get(position);
    }

    /**
     * 通知新闻是否已读
     */
    private void notifyIsReadDataSetChanged() {
        NewsDbManager.getInstance(mContext).getReadIds(new NewsDbManager.ReadIdsCallback() {
            @Override
            public void onResult(final List<String> readIds) {
                // The result is posted, not applied in place, so the list is only cleared and
                // filled on the handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The whole cache is replaced by the database result; null leaves it
                        // empty.
                        mIsReadNewsIds.clear();
                        if (readIds != null) {
                            mIsReadNewsIds.addAll(readIds);
                        }
                        // With no items there is nothing to repaint, so the notify is skipped.
                        if (!mNewsList.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置标签TagView
     *
     * @param tagView {@link UPNewsTagView}
     * @param tagInfo {@link com.velrodor.common.widget.UPNewsTagView.TagInfo}
     */
    private void setTagView(UPNewsTagView tagView, UPNewsTagView.TagInfo tagInfo) {
        // An empty tag text hides the view, and a recycled row keeps no stale tag.
        if (TextUtils.isEmpty(tagInfo.text)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTextColor(tagInfo.color);
            tagView.setText(tagInfo.text);
            Drawable drawable = tagView.getBackground();
            // Only a GradientDrawable background is tinted: it gets the tag color at alpha 26 out
            // of 255 behind the full-color text, with 2dp corners.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(tagInfo.color);
                ((GradientDrawable) drawable).setAlpha(26);
                ((GradientDrawable) drawable).setCornerRadius(ScreenUtils.dp2px(2.0F));
            }
        }
    }

    /**
     * 设置新闻时间
     *
     * @param tvTime  时间TextView
     * @param newInfo {@link UPNewsListInfo}
     */
    private void setTime(TextView tvTime, UPNewsListInfo newInfo) {
        // The formatted time is stored back into newInfo.extra, so later binds reuse it; an extra
        // that is already non-empty is shown as it is. The timestamp is in seconds and is scaled
        // to milliseconds in long arithmetic, and the flag is true for every list type except
        // notices.
        if (TextUtils.isEmpty(newInfo.extra)) {
            newInfo.extra = SystemUtils.formatTimeOptionalDay(newInfo.timestamp * 1000L, mListType != 2);
        }
        tvTime.setText(newInfo.extra);
    }

    /**
     * 设置新闻标题
     *
     * @param tvTitle {@link TextView} 标题TextView
     * @param newsInfo {@link UPNewsListInfo}
     */
    private void setTitle(TextView tvTitle, UPNewsListInfo newsInfo) {
        // Scans the tags: a type 1 tag sets type 1 with its value as publish and ends the scan;
        // type 2 sets type 2 and publish; type 3 sets type 2 and tip; later tags overwrite earlier
        // ones. Example: [type 3 value 4, type 2 value 6] gives type 2, publish 6, tip 4, while
        // [type 2 value 5, type 1 value 7] gives type 1, publish 7.
        int textType = 0;
        int textPublish = 0;
        int textTip = 0;
        if (newsInfo.tagList != null) {
            for (TagItemInfo info : newsInfo.tagList) {
                if (info.type == 1) {
                    textType = 1;
                    textPublish = info.value;
                    break;
                } else if (info.type == 2) {
                    textType = 2;
                    textPublish = info.value;
                } else if (info.type == 3) {
                    textType = 2;
                    textTip = info.value;
                }
            }
        }
        UPNewsTagView.TagInfo tag = UPNewsTagView.getTagInfo(mContext, textType, textPublish, textTip, true);
        if (TextUtils.isEmpty(tag.text)) {
            tvTitle.setText(newsInfo.title);
        } else {
            TagDrawable.Builder builder = TagDrawable.builder().beginConfig();
            builder.textSize(mTagTextSize);
            builder.textColor(Color.WHITE);
            TagDrawable tagDrawable = builder.endConfig().build(tag.text, tag.color);
            // The drawable's bounds are set from its intrinsic size so the span draws it at full
            // size.
            tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
            int labelStartPos = 0;
            int labelEndPos = 1;
            // The leading "0" is a placeholder that the span over [0, 1) draws as the tag image;
            // the space keeps the tag apart from the title.
            String title = "0 " + newsInfo.title;
            SpannableString spanStr = new SpannableString(title);
            KeyboardCallback callback = new KeyboardCallback(tagDrawable);
            spanStr.setSpan(callback, labelStartPos, labelEndPos, 1);
            tvTitle.setText(spanStr);
        }
        // The color is set after either branch, so tagged and plain titles both show the read
        // state.
        tvTitle.setTextColor(mIsReadNewsIds.contains(newsInfo.newsId) ? mReadColor : mUnReadColor);
    }

    /**
     * 研报列表ViewHolder
     */
    final class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv;
        private TextView sourceTv;
        private TextView timeTv;
        private TextView priceView;
        private UPNewsTagView tagView;

        ReportViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleTv = itemView.findViewById(R.id.up_market_news_common_title_tv);
            sourceTv = itemView.findViewById(R.id.up_market_news_common_source_tv);
            timeTv = itemView.findViewById(R.id.up_market_news_common_time_tv);
            tagView = itemView.findViewById(R.id.up_market_news_common_tag_view);
            priceView = itemView.findViewById(R.id.up_market_news_common_report_price);
        }

        /**
         * Report rows are the only rows whose title goes through setTitle, with its inline tag,
         * and whose time goes through the cached setTime.
         */
        void bindView(UPNewsListInfo listInfo) {
            setTitle(titleTv, listInfo);
            sourceTv.setText(listInfo.source);
            setTime(timeTv, listInfo);

            // For other markets the importance is the first type 3 tag's value, or -1 when there
            // is none; the tag is then always shown as type 2 with publish value 0.
            if (mSetCode == 2 || MarketUtils.isForeignMarket(mSetCode)) {
                tagView.setVisibility(View.GONE);
            } else {
                int highImportance = -1;
                if (listInfo.tagList != null) {
                    for (TagItemInfo info : listInfo.tagList) {
                        if (info.type == 3) {
                            highImportance = info.value;
                            break;
                        }
                    }
                }
                tagView.setVisibility(View.VISIBLE);
                tagView.setTagType(2, 0, highImportance);
            }
            // 价格区间
            boolean hasPrice = listInfo.priceRange != null && !NumberComparator.isZero(new double[]{listInfo.priceRange.expectedHigh});
            if (hasPrice) {
                String priceExpectedLow = NumberFormatter.format(listInfo.priceRange.expectedLow, 2);
                if (!NumberComparator.isEqual(listInfo.priceRange.expectedLow, listInfo.priceRange.expectedHigh)) {
                    priceExpectedLow += "~" + NumberFormatter.format(listInfo.priceRange.expectedHigh, 2);
                }
                priceView.setText(mContext.getString(R.string.up_market_news_stock_price, priceExpectedLow));
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // The raw adapter position is used here with no header offset, unlike notice rows.
            clickItem(getAdapterPosition());
        }
    }

    /**
     * 公告列表ViewHolder
     */
    final class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mNewsTitle;
        private UPNewsTagView mTag;
        private TextView mNewsTime;

        NoticeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mNewsTitle = itemView.findViewById(R.id.market_news_title);
            mTag = itemView.findViewById(R.id.market_tag);
            mNewsTime = itemView.findViewById(R.id.market_news_time);
        }

        public void bindView(UPNewsListInfo info) {
            if (info == null) {
                return;
            }
            mNewsTitle.setText(info.title);
            // Title and time both switch to the read color; unread times fall back to the notice
            // time color.
            mNewsTitle.setTextColor(mIsReadNewsIds.contains(info.newsId) ? mReadColor : mUnReadColor);
            mNewsTime.setText(TimeFormatter.formatTime(info.timestamp * 1000L));
            mNewsTime.setTextColor(mIsReadNewsIds.contains(info.newsId) ? mReadColor : ContextCompat.getColor(mContext, R.color.up_market_news_time_color));
            int textType = 0;
            int textPublish = 0;
            if (info.tagList != null) {
                for (TagItemInfo tagItemInfo : info.tagList) {
                    // Only the first type 1 tag counts; any other tag type is ignored for notices.
                    if (tagItemInfo.type == 1) {
                        textType = 1;
                        textPublish = tagItemInfo.value;
                        break;
                    }
                }
            }

            UPNewsTagView.TagInfo tag = UPNewsTagView.getTagInfo(mContext, textType, textPublish, 0, true);
            setTagView(mTag, tag);
        }

        @Override
        public void onClick(View view) {
            // The header count is subtracted to turn the adapter position into a data index: with
            // one header, adapter position 1 opens item 0.
            clickItem(getAdapterPosition() - getHeaderCount());
        }
    }

    /**
     * 新闻列表ViewHolder
     */
    final class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mNewsTitle;
        private UPNewsTagView mTag;
        private TextView mNewsSource;
        private TextView mNewsTime;

        NewsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mNewsTitle = itemView.findViewById(R.id.market_news_title);
            mTag = itemView.findViewById(R.id.market_tag);
            mNewsSource = itemView.findViewById(R.id.market_news_source);
            mNewsTime = itemView.findViewById(R.id.market_news_time);
        }

        void bindView(UPNewsListInfo info) {
            if (info == null) {
                return;
            }
            mNewsTitle.setText(info.title);
            mNewsTitle.setTextColor(mIsReadNewsIds.contains(info.newsId) ? mReadColor : mUnReadColor);
            mNewsSource.setText(info.source);
            mNewsSource.setVisibility(TextUtils.isEmpty(info.source) ? View.GONE : View.VISIBLE);
            mNewsSource.setTextColor(mIsReadNewsIds.contains(info.newsId) ? mReadColor : ContextCompat.getColor(mContext, R.color.up_market_news_source_color));

            int textType = 0;
            int textHot = 0;
            if (info.tagList != null) {
                for (TagItemInfo tagItemInfo : info.tagList) {
                    // Only the first type 2 tag counts for news rows.
                    if (tagItemInfo.type == 2) {
                        textType = 2;
                        textHot = tagItemInfo.value;
                        break;
                    }
                }
            }

            UPNewsTagView.TagInfo tag = UPNewsTagView.getTagInfo(mContext, textType, textHot, 0, true);
            setTagView(mTag, tag);

            // Must run after setTagView, which decides the tag's visibility. The margin is reset
            // to 0 when the tag is hidden, because holders are recycled.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mNewsSource.getLayoutParams();
            if (mTag.getVisibility() == View.VISIBLE) {
                params.leftMargin = ScreenUtils.dp2px(5.0F);
            } else {
                params.leftMargin = 0;
            }

            mNewsTime.setText(TimeFormatter.formatTime(info.timestamp * 1000L));
            mNewsTime.setTextColor(mIsReadNewsIds.contains(info.newsId) ? mReadColor : ContextCompat.getColor(mContext, R.color.up_market_news_source_color));
        }

        @Override
        public void onClick(View view) {
            clickItem(getAdapterPosition());
        }
    }
}
