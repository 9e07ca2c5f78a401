/*
 * Backs a RecyclerView of stock-related news rows with one data set per column, keyed by column
 * type, and only the column in mColumnType is counted, bound and redrawn. News enters through
 * setNewsListData or addNewsListData, and both pass it through wrapHandle, which trims each item
 * to a single stock and requests day-kline quotes for those stocks. Quote results land in mHQList
 * under a hash of market and code, and each holder's setStockData reads them back with the same
 * hash. Read article ids are loaded from NewsDbManager at construction and again after a row is
 * opened, and every holder uses them to pick the title color. The view type is the constructor's
 * news type, so one holder kind serves the whole list.
 */
package com.velrodor.optional.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.widget.TagDrawable;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.SystemUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.core.ui.span.TagSpan;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.core.util.ThreadUtils;
import com.velrodor.news.db.NewsDbManager;
import com.velrodor.optional.R;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.news.entity.StockItemInfo;
import com.velrodor.sdk.news.entity.TagItemInfo;
import com.velrodor.sdk.news.entity.UPNewsListInfo;
import com.velrodor.taf.util.MurmurHash32;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 自选资讯Adapter
 */
public class UPOptionalNewsAdapter extends RecyclerView.Adapter<UPOptionalNewsAdapter.BaseHolder> {

    /**
     * Starting column: getItemCount reports 0 until a list is stored under this key or
     * setColumnType picks another column.
     */
    public static final int COLUMN_NULL = -1;

    /**
     * One hasher shared by all adapters; it keeps state between reset and hash, so the three calls
     * in stockHashCode have to run together as one sequence.
     */
    private static final MurmurHash32 sMurmurHash32 = MurmurHash32.create();

    private final Context mContext;
    /**
     * Returned by getItemViewType for every position, so onCreateViewHolder builds the same holder
     * kind for all rows.
     */
    private final int mNewsType;

    /**
     * Asked in both quote callbacks whether a redraw is wanted; it is dereferenced there without a
     * null check.
     */
    private ActiveCallback mCallback;

    /**
     * Key used by getItemCount, onBindViewHolder, getStock, setStockData and the read-id redraw to
     * pick the column being shown.
     */
    private int mColumnType;

    /**
     * Per-column news lists; addNewsListData creates an empty list for a new column,
     * setNewsListData replaces the list outright.
     */
    private SparseArray<List<UPNewsListInfo>> mNewsList;
    /**
     * Per-column stock lists that getStock consults to prefer one stock when an item mentions
     * several.
     */
    private SparseArray<List<StockItemInfo>> mStockList;
    /**
     * Per-column quote caches; the inner key is stockHashCode(market, code) and the value is the
     * latest quote received for that stock.
     */
    private SparseArray<SparseArray<UPMarketData>> mHQList;
    /**
     * Stays null until the first NewsDbManager callback, and isRead treats null as unread, so
     * titles may bind first in the unread color.
     */
    private Set<String> mIsReadNewsIds;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param newsType 资讯类型
     */
    public UPOptionalNewsAdapter(Context context, int newsType, ActiveCallback callback) {
        mColumnType = COLUMN_NULL;

        mNewsList = new SparseArray<>(3);
        mStockList = new SparseArray<>(3);
        mHQList = new SparseArray<>();

        mContext = context;
        mNewsType = newsType;

        mCallback = callback;

        // Starts the asynchronous read-id load, and its callback redraws only if the current
        // column already has items.
        notifyIsReadDataSetChanged();
    }

    /**
     * 行情缓存的键：由市场和股票代码计算
     */
    private static int stockHashCode(int market, String stockCode) {
        // Writers (wrapHandle, updateHqData) and the reader (setStockData) all hash market before
        // code in this order; changing it in one place would make cached quotes unreachable.
        sMurmurHash32.reset();
        sMurmurHash32.putInt(market);
        sMurmurHash32.putString(stockCode);
        return sMurmurHash32.hash().asInt();
    }

    /**
     * 添加一组资讯<code>newsList</code>
     *
     * @param newsList 一组资讯
     */
    public void addNewsListData(List<UPNewsListInfo> newsList, int flag, final int columnType) {
        // Get-or-create, so after this call getNewsListData(columnType) is non-null even when
        // newsList was null or empty.
        List<UPNewsListInfo> list = mNewsList.get(columnType);
        if (list == null) {
            list = new ArrayList<>();
            mNewsList.put(columnType, list);
        }
        if (newsList != null && !newsList.isEmpty()) {
            // wrapHandle rewrites each item's stock list in place and starts a quote request
            // before the items are merged.
            newsList = wrapHandle(columnType, newsList);
            // Flag 0 prepends and any other value appends: with [A, B] stored and [C] given, flag
            // 0 yields [C, A, B] and flag 1 yields [A, B, C].
            if (flag == 0) {
                list.addAll(0, newsList);
            } else {
                list.addAll(newsList);
            }
        }
        // Notifies even when columnType is not the shown column or nothing was added.
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Drops all per-column data but keeps mColumnType and the read-id set.
        mNewsList.clear();
        mStockList.clear();
        mHQList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<UPNewsListInfo> list = mNewsList.get(mColumnType);
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A constant per adapter, so recycling never crosses holder kinds.
        return mNewsType;
    }

    /**
     * 获取一组资讯
     *
     * @return 一组资讯
     */
    public List<UPNewsListInfo> getNewsListData(int columnType) {
        // May return null for a column that was never filled, or the very list the adapter holds,
        // which callers would then share.
        return mNewsList.get(columnType);
    }

    /**
     * Switching column only redraws; no quotes are requested, so the new column shows whatever its
     * cache holds.
     */
    public void setColumnType(int columnType) {
        if (mColumnType != columnType) {
            mColumnType = columnType;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置一组资讯<code>newsList</code>
     *
     * @param newsList 一组资讯
     */
    public void setNewsListData(List<UPNewsListInfo> newsList, final int columnType) {
        // Empties this column's quote cache before the new list is stored, so quotes of the old
        // list are dropped and wrapHandle's request refills it.
        SparseArray<UPMarketData> hqList = mHQList.get(columnType);
        if (hqList == null) {
            mHQList.put(columnType, new SparseArray<UPMarketData>());
        } else {
            hqList.clear();
        }
        newsList = wrapHandle(columnType, newsList);
        // Stores the caller's list object, which may be null; getItemCount and onBindViewHolder
        // treat null as empty.
        mNewsList.put(columnType, newsList);
        if (mColumnType == columnType) {
            notifyDataSetChanged();
        }
    }

    /**
     * Read by getStock during wrapHandle, so it affects only items wrapped afterwards; items
     * already trimmed keep the stock chosen earlier.
     */
    public void setStockList(int columnType, List<StockItemInfo> list) {
        mStockList.put(columnType, list);
        if (mColumnType == columnType) {
            notifyDataSetChanged();
        }
    }

    /**
     * Refreshes quotes for the first updateCount items of the shown column: with 30 items and
     * updateCount 10, only items 0 to 9 are scanned; zero or a negative count scans none and
     * returns early.
     */
    public void updateHqData(final int updateCount) {
        // Captured so the callback files results under the column that was asked for, even if the
        // user switches columns before it returns.
        final int columnType = mColumnType;
        List<UPNewsListInfo> list = mNewsList.get(columnType);
        if (list == null || list.isEmpty()) {
            return;
        }

        SparseArray<StockItemInfo> stockArray = new SparseArray<>();
        for (int i = 0, min = Math.min(list.size(), updateCount); i < min; ++i) {
            UPNewsListInfo info = list.get(i);
            List<StockItemInfo> stockList = info.stockList;
            if (stockList == null || stockList.isEmpty()) {
                continue;
            }
            // Index 0 is the only stock left after wrapHandle trimmed the list.
            StockItemInfo stock = stockList.get(0);
            // Keying by hash removes duplicates, so ten items about the same stock add one code to
            // the request.
            stockArray.put(stockHashCode(stock.market, stock.code), stock);
        }
        if (stockArray.size() == 0) {
            return;
        }

        MarketParams params = new MarketParams();
        for (int i = 0; i < stockArray.size(); i++) {
            StockItemInfo stock = stockArray.valueAt(i);
            params.addCode(stock.market, stock.code);
        }
        MarketApi.requestDayKline(mContext, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Failed or empty responses leave the cache untouched, so earlier quotes keep
                // showing.
                if (!result.isSuccessful()) {
                    return;
                }
                List<UPMarketData> marketDataList = result.getDataList();
                if (marketDataList == null || marketDataList.isEmpty()) {
                    return;
                }
                // Merges into the existing cache: stocks not in this response keep their old
                // quote, and those in it are overwritten by key.
                SparseArray<UPMarketData> hqList = mHQList.get(columnType);
                if (hqList == null) {
                    hqList = new SparseArray<>();
                }
                for (UPMarketData marketData : marketDataList) {
                    hqList.put(stockHashCode(marketData.market, marketData.code), marketData);
                }
                mHQList.put(columnType, hqList);
                // Quotes are stored either way; the redraw happens only while the host reports
                // active and the column is still shown, otherwise the next bind picks them up.
                if (mCallback.isActive() && columnType == mColumnType) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder baseHolder, int position) {
        List<UPNewsListInfo> list = mNewsList.get(mColumnType);
        UPNewsListInfo data = null;
        // Out-of-range positions bind null, and every holder renders placeholders for null data.
        if (list != null && position >= 0 && position < list.size()) {
            data = list.get(position);
        }
        baseHolder.bindData(data);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 19: 资讯, 20: 公告, 21: 研报
        if (viewType == 19) {
            return new NewsHolder(inflater.inflate(R.layout.up_optional_news_item_view, parent, false));
        } else if (viewType == 20) {
            return new NoticeHolder(inflater.inflate(R.layout.up_optional_notice_item_view, parent, false));
        } else if (viewType == 21) {
            return new ResearchHolder(inflater.inflate(R.layout.up_optional_research_item_view, parent, false));
        }
        // Any other view type falls back to the news layout.
        return new NewsHolder(inflater.inflate(R.layout.up_optional_news_item_view, parent, false));
    }

    /**
     * 优先选取当前栏目股票列表中包含的股票，否则取第一只
     */
    private StockItemInfo getStock(List<StockItemInfo> stockList) {
        // With [S1, S2] and S2 in the column's stock list the result is S2; with no match it is
        // S1. Matching relies on StockItemInfo's equals through contains.
        if (stockList == null || stockList.isEmpty()) {
            return null;
        }
        StockItemInfo stock = stockList.get(0);
        List<StockItemInfo> selectedStocks = mStockList.get(mColumnType);
        if (selectedStocks != null && !selectedStocks.isEmpty()) {
            for (StockItemInfo stockTmp : stockList) {
                if (selectedStocks.contains(stockTmp)) {
                    stock = stockTmp;
                    break;
                }
            }
        }
        return stock;
    }

    private boolean isRead(String artId) {
        // False until the read ids have loaded, and false for ids not in the set.
        return mIsReadNewsIds != null && !mIsReadNewsIds.isEmpty() && mIsReadNewsIds.contains(artId);
    }

    private void notifyIsReadDataSetChanged() {
        // Asynchronous: the callback replaces the whole set with a fresh copy of the ids returned,
        // then posts a redraw through ThreadUtils.
        NewsDbManager.getInstance(mContext).getReadIds(new NewsDbManager.ReadIdsCallback() {
            @Override
            public void onResult(List<String> list) {
                mIsReadNewsIds = new HashSet<>(list);
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        List list = mNewsList.get(mColumnType);
                        // Skips the redraw when the shown column is empty, as there is nothing to
                        // recolor.
                        if (list != null && !list.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * 每条资讯只保留一只股票，并请求这些股票的行情
     */
    private List<UPNewsListInfo> wrapHandle(final int column, List<UPNewsListInfo> list) {
        // Returns the same list instance it was given; items with a null stock list are skipped,
        // and an empty one stays empty because getStock returns null.
        if (list != null && !list.isEmpty()) {
            SparseArray<StockItemInfo> stockArray = new SparseArray<>();
            for (UPNewsListInfo info : list) {
                List<StockItemInfo> stockList = info.stockList;
                if (stockList == null) {
                    continue;
                }
                StockItemInfo stock = getStock(stockList);
                // Cleared only after getStock has picked from it; clearing first would make
                // getStock see an empty list and return null. Example: [S1, S2, S3] with S3
                // preferred becomes [S3].
                info.stockList.clear();
                if (stock == null) {
                    continue;
                }
                info.stockList.add(stock);
                stockArray.put(stockHashCode(stock.market, stock.code), stock);
            }
            // No request is sent when no item carries a stock.
            if (stockArray.size() == 0) {
                return list;
            }

            MarketParams params = new MarketParams();
            for (int i = 0; i < stockArray.size(); i++) {
                StockItemInfo stock = stockArray.valueAt(i);
                params.addCode(stock.market, stock.code);
            }
            MarketApi.requestDayKline(mContext, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (!result.isSuccessful()) {
                        return;
                    }
                    List<UPMarketData> marketDataList = result.getDataList();
                    if (marketDataList == null || marketDataList.isEmpty()) {
                        return;
                    }
                    // Same merge as in updateHqData; results are kept under the column being
                    // wrapped, not necessarily the shown one.
                    SparseArray<UPMarketData> hqList = mHQList.get(column);
                    if (hqList == null) {
                        hqList = new SparseArray<>();
                    }
                    for (UPMarketData marketData : marketDataList) {
                        hqList.put(stockHashCode(marketData.market, marketData.code), marketData);
                    }
                    mHQList.put(column, hqList);
                    // Redraws only if the host is active and this column is shown, so quotes for a
                    // background column wait for the next bind.
                    if (mCallback.isActive() && column == mColumnType) {
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return list;
    }

    /**
     * 自选资讯Holder
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the stock strip shared by all three row layouts; each layout must provide these
         * ids.
         */
        private TextView mStockName;
        private TextView mStockCode;
        private TextView mPrice;
        private TextView mRate;

        /**
         * Resolved once per holder so each bind does not look the colors up again.
         */
        private int mReadColor;
        private int mUnReadColor;

        /**
         * The item view's context, used for resources and colors; navigation on click uses the
         * adapter's mContext instead.
         */
        protected Context context;

        /**
         * 构造函数
         *
         * @param itemView item显示View
         */
        BaseHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            mStockName = itemView.findViewById(R.id.up_news_optional_stock_name);
            mStockCode = itemView.findViewById(R.id.up_news_optional_stock_code);
            mPrice = itemView.findViewById(R.id.up_news_optional_price);
            mRate = itemView.findViewById(R.id.up_news_optional_rate);

            mReadColor = ContextCompat.getColor(context, R.color.up_common_text_secondary_2_color);
            mUnReadColor = ContextCompat.getColor(context, R.color.up_common_text_primary_color);
        }

        /**
         * 获取已读颜色
         *
         * @return 已读颜色
         */
        int getReadColor() {
            return mReadColor;
        }

        /**
         * 获取未读颜色
         *
         * @return 未读颜色
         */
        int getUnReadColor() {
            return mUnReadColor;
        }

        /**
         * 绑定数据
         *
         * @param data Holder对应的数据
         */
        public abstract void bindData(UPNewsListInfo data);

        void setStockData(StockItemInfo item) {
            // A null stock shows "--" and blanks code, price and rate, so a recycled holder shows
            // nothing from its previous row.
            if (item == null) {
                mStockName.setText("--");
                mStockCode.setText(null);
                mPrice.setText(null);
                mRate.setText(null);
                return;
            }
            mStockName.setText(item.name);
            mStockCode.setText(item.code);
            // Looks in the shown column's cache with the same hash used when storing quotes.
            SparseArray<UPMarketData> hqList = mHQList.get(mColumnType);
            UPMarketData data = hqList == null ? null : hqList.get(stockHashCode(item.market, item.code));
            if (data != null) {
                double price = data.nowPrice;
                double rate = data.changeRatio;
                // One color from the change ratio tints both price and rate; price is formatted to
                // two decimals.
                int color = ColorPalette.getChangeColor(context, rate);
                mPrice.setText(NumberFormatter.format(price, 2));
                mPrice.setTextColor(color);
                mRate.setText(NumberFormatter.formatRate(rate, true));
                mRate.setTextColor(color);
            } else {
                // Without a quote both fields are cleared so stale numbers from a recycled row do
                // not stay.
                mPrice.setText(null);
                mRate.setText(null);
            }
        }
    }

    /**
     * 研报 Holder
     */
    public class ResearchHolder extends BaseHolder implements View.OnClickListener {
        private TextView mTitle;
        private TextView mTagRate;
        private TextView mTarget;
        private TextView mSource;
        private TextView mTime;
        private View mContainer;

        private StockItemInfo mStock;
        private UPNewsListInfo mData;

        private int mTagSize;
        /**
         * Kept only when the resource is a GradientDrawable; otherwise the rate tag is shown
         * without the outlined background.
         */
        private GradientDrawable mDrawable;

        /**
         * 构造函数
         *
         * @param itemView item布局view
         */
        ResearchHolder(View itemView) {
            super(itemView);

            // Both the stock strip and the whole row use this holder as listener; onClick tells
            // them apart by view id.
            itemView.findViewById(R.id.up_news_optional_stock_layout).setOnClickListener(this);
            mTitle = itemView.findViewById(R.id.up_news_optional_title);
            mContainer = itemView.findViewById(R.id.up_news_optional_container);
            mTagRate = itemView.findViewById(R.id.up_news_optional_tag_rate);
            mTarget = itemView.findViewById(R.id.up_news_optional_target);
            mSource = itemView.findViewById(R.id.up_news_optional_source);
            mTime = itemView.findViewById(R.id.up_news_optional_time);

            itemView.setOnClickListener(this);

            Resources resources = context.getResources();
            mTagSize = resources.getDimensionPixelSize(R.dimen.up_optional_news_tag_text_size);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.up_optional_news_notice_tag_bg);
            if (drawable instanceof GradientDrawable) {
                mDrawable = (GradientDrawable) drawable;
            }
        }

        @Override
        public void bindData(UPNewsListInfo data) {
            // Saved for onClick, which opens whatever was bound last.
            mData = data;
            List<StockItemInfo> stockList = data != null ? data.stockList : null;
            mStock = (stockList == null || stockList.isEmpty()) ? null : stockList.get(0);

            setStockData(mStock);

            Resources resources = context.getResources();
            String tag = null;
            int tagColor = Color.BLACK;
            String rate = null;
            int rateColor = Color.BLACK;
            if (data != null && data.tagList != null) {
                // Each type 2 entry sets the title tag and each type 3 entry sets the rating tag;
                // if several entries match, the last one wins, and values not handled leave the
                // earlier result.
                for (TagItemInfo info : data.tagList) {
                    if (info.type == 2) {
                        if (info.value == 1) {
                            tag = resources.getString(R.string.up_optional_news_tag_buy);
                            tagColor = ContextCompat.getColor(context, R.color.up_common_rise_color);
                        } else if (info.value == 2) {
                            tag = resources.getString(R.string.up_optional_news_tag_increase);
                            tagColor = ContextCompat.getColor(context, R.color.up_common_news_tag_good_color);
                        } else if (info.value == 3) {
                            tag = resources.getString(R.string.up_optional_news_tag_neutral);
                            tagColor = ContextCompat.getColor(context, R.color.up_common_equal_color);
                        } else if (info.value == 4) {
                            tag = resources.getString(R.string.up_optional_news_tag_reduce);
                            tagColor = ContextCompat.getColor(context, R.color.up_common_fall_color);
                        } else if (info.value == 5) {
                            tag = resources.getString(R.string.up_optional_news_tag_sell);
                            tagColor = ContextCompat.getColor(context, R.color.up_common_fall_color);
                        }
                    } else if (info.type == 3) {
                        if (info.value == 5) {
                            rate = resources.getString(R.string.up_optional_news_tag_rate_maiden);
                            rateColor = ContextCompat.getColor(context, R.color.up_common_rise_color);
                        } else if (info.value == 1) {
                            rate = resources.getString(R.string.up_optional_news_tag_rate_increase);
                            rateColor = ContextCompat.getColor(context, R.color.up_common_rise_color);
                        } else if (info.value == 2) {
                            rate = resources.getString(R.string.up_optional_news_tag_rate_keep);
                            rateColor = ContextCompat.getColor(context, R.color.up_common_text_secondary_2_color);
                        } else if (info.value == 3) {
                            rate = resources.getString(R.string.up_optional_news_tag_rate_down);
                            rateColor = ContextCompat.getColor(context, R.color.up_common_fall_color);
                        }
                    }
                }
            }

            String title = data == null ? null : data.title;
            // Placeholder keeps the row from collapsing when the title is missing.
            title = TextUtils.isEmpty(title) ? "--" : title;
            if (TextUtils.isEmpty(tag)) {
                mTitle.setText(title);
            } else {
                TagDrawable.Builder builder = TagDrawable.builder().newBuilder();
                builder.setTextSize(mTagSize);
                builder.setTextColor(Color.WHITE);
                TagDrawable drawable = builder.build().create(tag, tagColor);
                // Sizes the tag to its intrinsic width and height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                // The first character is a placeholder that the span covers (range 0 to 1), so the
                // tag drawable appears in its place and the space separates it from the title.
                SpannableString spanStr = new SpannableString("0 " + title);
                TagSpan imgSpan = new TagSpan(drawable);
                spanStr.setSpan(imgSpan, 0, 1, 1);
                mTitle.setText(spanStr);
            }

            if (data != null) {
                // Gray for ids already opened, primary text color otherwise; null data counts as
                // unread.
                mTitle.setTextColor(isRead(data.id) ? getReadColor() : getUnReadColor());
            } else {
                mTitle.setTextColor(getUnReadColor());
            }

            if (TextUtils.isEmpty(rate)) {
                mTagRate.setVisibility(View.GONE);
            } else {
                mTagRate.setText(rate);
                mTagRate.setTextColor(rateColor);
                if (mDrawable != null) {
                    // Re-strokes the background with a 1-pixel border in the rating color on every
                    // bind, so the outline always matches the text.
                    mDrawable.setStroke(1, rateColor);
                    mTagRate.setBackgroundDrawable(mDrawable);
                }
                mTagRate.setVisibility(View.VISIBLE);
            }

            // Missing data or target gives 0 for both bounds. Example: low 10 and high 12 show the
            // interval string; 10 and 10 show the single price; 12 and 10, or 0 and 0, hide the
            // view; 0 and 12 still show an interval.
            float priceInterval1 = data == null || data.targetPrice == null ? 0 : data.targetPrice.low;
            float priceInterval2 = data == null || data.targetPrice == null ? 0 : data.targetPrice.high;
            if (priceInterval1 > priceInterval2 || (priceInterval1 == 0 && priceInterval2 == 0)) {
                mTarget.setVisibility(View.GONE);
            } else {
                if (priceInterval1 == priceInterval2) {
                    mTarget.setText(resources.getString(R.string.up_optional_news_target_price, priceInterval1));
                    mTarget.setVisibility(View.VISIBLE);
                } else {
                    mTarget.setText(resources.getString(R.string.up_optional_news_target_price_interval, priceInterval1, priceInterval2));
                    mTarget.setVisibility(View.VISIBLE);
                }
            }

            // The container is hidden only when both the rating tag and the target line are
            // hidden, so no empty row is left.
            if (mTagRate.getVisibility() == View.GONE && mTarget.getVisibility() == View.GONE) {
                mContainer.setVisibility(View.GONE);
            } else {
                mContainer.setVisibility(View.VISIBLE);
            }

            String source = data == null ? null : data.source;
            mSource.setText(TextUtils.isEmpty(source) ? "-" : source);

            // publishTime is in seconds; the long literal makes the product a long, so the
            // milliseconds do not overflow int.
            String time = data == null ? null : SystemUtils.formatTime(data.publishTime * 1000L);
            mTime.setText(TextUtils.isEmpty(time) ? "-" : time);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.up_news_optional_stock_layout) {
                if (mStock != null) {
                    UPRouter.openStock(mContext, mStock.market, mStock.code);
                }
            } else {
                if (mData != null) {
                    UrlRouter.openUrl(mContext, mData.url);
                    // Records the read only once, then reloads the id set, whose callback redraws
                    // so the title turns gray.
                    if (!isRead(mData.id)) {
                        NewsDbManager.getInstance(mContext).markRead(mData.id);
                        notifyIsReadDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 公告 Holder
     */
    public class NoticeHolder extends BaseHolder implements View.OnClickListener {
        private TextView mTitle;
        private TextView mSummary;
        private View mComment;
        private TextView mSubTag;
        private TextView mTime;

        private StockItemInfo mStock;
        private UPNewsListInfo mData;

        private int mTagSize;

        /**
         * 构造函数
         *
         * @param itemView item布局view
         */
        NoticeHolder(View itemView) {
            super(itemView);

            itemView.findViewById(R.id.up_news_optional_stock_layout).setOnClickListener(this);
            mTitle = itemView.findViewById(R.id.up_news_optional_title);
            mSummary = itemView.findViewById(R.id.up_news_optional_summary);
            mComment = itemView.findViewById(R.id.up_news_optional_comment);
            mSubTag = itemView.findViewById(R.id.up_news_optional_subtag);
            mTime = itemView.findViewById(R.id.up_news_optional_time);

            itemView.setOnClickListener(this);

            Resources resources = context.getResources();
            mTagSize = resources.getDimensionPixelSize(R.dimen.up_optional_news_tag_text_size);
        }

        @Override
        public void bindData(UPNewsListInfo data) {
            mData = data;
            List<StockItemInfo> stockList = data != null ? data.stockList : null;
            mStock = (stockList == null || stockList.isEmpty()) ? null : stockList.get(0);

            setStockData(mStock);

            Resources resources = context.getResources();
            String tag = null;
            int tagColor = Color.BLACK;
            String subTag = null;
            if (data != null && data.tagList != null) {
                for (TagItemInfo info : data.tagList) {
                    // Type 1 entries choose the title tag from two handled values and type 6
                    // entries supply the sub-tag text; the last matching entry of each type wins.
                    if (info.type == 1) {
                        if (info.value == 2) {
                            tag = resources.getString(R.string.up_optional_news_tag_good);
                            tagColor = ContextCompat.getColor(context, R.color.up_common_rise_color);
                        } else if (info.value == 4) {
                            tag = resources.getString(R.string.up_optional_news_tag_bad);
                            tagColor = ContextCompat.getColor(context, R.color.up_common_fall_color);
                        }
                    } else if (info.type == 6) {
                        subTag = info.name;
                    }
                }
            }
            // The comment marker shows only when the tag map has a non-null entry under this key.
            boolean hasComment = (data != null && data.tagMap != null && data.tagMap.get(14) != null);

            String title = data == null ? null : data.title;
            title = TextUtils.isEmpty(title) ? "--" : title;
            if (TextUtils.isEmpty(tag)) {
                mTitle.setText(title);
            } else {
                TagDrawable.Builder builder = TagDrawable.builder().newBuilder();
                builder.setTextSize(mTagSize);
                builder.setTextColor(Color.WHITE);
                TagDrawable drawable = builder.build().create(tag, tagColor);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                SpannableString spanStr = new SpannableString("0 " + title);
                TagSpan imgSpan = new TagSpan(drawable);
                spanStr.setSpan(imgSpan, 0, 1, 1);
                mTitle.setText(spanStr);
            }

            if (data != null) {
                mTitle.setTextColor(isRead(data.id) ? getReadColor() : getUnReadColor());
            } else {
                mTitle.setTextColor(getUnReadColor());
            }

            String summary = data == null ? null : data.summary;
            // An empty summary removes its view instead of leaving a blank line.
            if (TextUtils.isEmpty(summary)) {
                mSummary.setVisibility(View.GONE);
            } else {
                mSummary.setText(summary);
                mSummary.setVisibility(View.VISIBLE);
            }

            if (hasComment) {
                mComment.setVisibility(View.VISIBLE);
            } else {
                mComment.setVisibility(View.GONE);
            }

            // Hidden when no type 6 tag was found or its name is empty.
            if (TextUtils.isEmpty(subTag)) {
                mSubTag.setVisibility(View.GONE);
            } else {
                mSubTag.setText(subTag);
                mSubTag.setVisibility(View.VISIBLE);
            }

            String time = data == null ? null : SystemUtils.formatTime(data.publishTime * 1000L);
            mTime.setText(TextUtils.isEmpty(time) ? "-" : time);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.up_news_optional_stock_layout) {
                if (mStock != null) {
                    UPRouter.openStock(mContext, mStock.market, mStock.code);
                }
            } else {
                if (mData != null) {
                    UrlRouter.openUrl(mContext, mData.url);
                    // Same read handling as the other holders: mark once, then reload ids to
                    // recolor the title.
                    if (!isRead(mData.id)) {
                        NewsDbManager.getInstance(mContext).markRead(mData.id);
                        notifyIsReadDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 资讯 Holder
     */
    public class NewsHolder extends BaseHolder implements View.OnClickListener {
        private TextView mTitle;
        private TextView mSource;
        private TextView mTime;

        private StockItemInfo mStock;
        private UPNewsListInfo mData;

        /**
         * 构造函数
         *
         * @param itemView item布局view
         */
        NewsHolder(View itemView) {
            super(itemView);

            itemView.findViewById(R.id.up_news_optional_stock_layout).setOnClickListener(this);
            mTitle = itemView.findViewById(R.id.up_news_optional_title);
            mSource = itemView.findViewById(R.id.up_news_optional_source);
            mTime = itemView.findViewById(R.id.up_news_optional_time);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(UPNewsListInfo data) {
            mData = data;
            List<StockItemInfo> stockList = data != null ? data.stockList : null;
            mStock = (stockList == null || stockList.isEmpty()) ? null : stockList.get(0);

            setStockData(mStock);

            String title = data == null ? null : data.title;
            // The news row has no tag span, so the title is set as plain text with the same
            // placeholder rule.
            mTitle.setText(TextUtils.isEmpty(title) ? "--" : title);

            if (data != null) {
                mTitle.setTextColor(isRead(data.id) ? getReadColor() : getUnReadColor());
            } else {
                mTitle.setTextColor(getUnReadColor());
            }

            String source = data == null ? null : data.source;
            mSource.setText(TextUtils.isEmpty(source) ? "-" : source);

            String time = data == null ? null : SystemUtils.formatTime(data.publishTime * 1000L);
            mTime.setText(TextUtils.isEmpty(time) ? "-" : time);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.up_news_optional_stock_layout) {
                if (mStock != null) {
                    UPRouter.openStock(mContext, mStock.market, mStock.code);
                }
            } else {
                if (mData != null) {
                    UrlRouter.openUrl(mContext, mData.url);
                    if (!isRead(mData.id)) {
                        NewsDbManager.getInstance(mContext).markRead(mData.id);
                        notifyIsReadDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Checked in both quote callbacks; returning false stores quotes without redrawing, and the
     * callback given to the constructor must be non-null by the time quotes arrive.
     */
    public interface ActiveCallback {

        boolean isActive();
    }

}
