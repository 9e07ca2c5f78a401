/*
 * Drives a market-subject screen that shows a trend chart, a row of hot entries, five latest
 * subject rows with their quotes, and three recent change entries. startRefreshData starts every
 * feed. The change list and the lead-change data run as self-rescheduling Handler loops keyed by
 * message codes. The hot row, the minute series and the subject quotes go through a MarketClient
 * under request tags, so stopRefreshData has to clear both kinds. Results are written into fixed
 * arrays of view holders built in initView, so initView must run before any refresh, and the
 * subject-list callback fills the shared quote map and the failure flag that later updates and
 * onNetworkAvailable read.
 */
package com.velrodor.market.subject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.common.data.DataCallback;
import com.velrodor.common.data.DataLoader;
import com.velrodor.common.data.StockCountResult;
import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollLauncher;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.render.SubjectTrendRender;
import com.velrodor.market.subject.adapter.MarketSubjectChangeAdapter;
import com.velrodor.market.subject.adapter.MarketSubjectListAdapter;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.market.model.Series;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketSubjectFragment extends MarketBaseFragment implements View.OnClickListener, Handler.Callback, MarketSubjectListAdapter.OnItemClickListener {
    /**
     * Each value is used either as a Handler message code (TAG_LEAD_CHANGE, TAG_CHANGE_LIST) or as
     * a MarketClient request tag (the other three), so the values must stay distinct within each
     * use.
     */
    private static final int TAG_MINUTE = 0;
    private static final int TAG_LEAD_CHANGE = 1;
    private static final int TAG_HOT_CONCEPT = 2;
    private static final int TAG_OPPORTUNITY = 3;
    private static final int TAG_CHANGE_LIST = 4;

    /**
     * Fixed instrument that the trend view draws. Its market and name feed the minute and
     * lead-change requests, and it is set once in initView.
     */
    private UPMarketData mData;

    /**
     * Fixed-size slots filled in initView. The bind and update methods loop over the full array
     * length, so the array length, not the data size, decides how many rows exist.
     */
    private MarketSubjectListAdapter.MarketSubjectListViewHolder[] mSubjectListViewHolders;
    private HotViewHolder[] mHotViewHolders;
    private ChangeViewHolder[] mChangeViewHolders;
    private View mOpportunityContentView;
    private View mChangeContentView;
    private Handler mHandler;

    private UPMarketUIStockTrendView mTrendView;

    /**
     * Last hot list that was bound, kept so a hot item click can build the full list to open.
     */
    private List<UPMarketData> mHotDataList;
    /**
     * Accumulated minute periods. It is null until the first result, and each later result is
     * merged into it rather than replacing it.
     */
    private List<Period> mMinuteDataList;

    private MarketClient mMonitor;
    /**
     * Set when the subject list comes back null and cleared when it comes back non-null.
     * onNetworkAvailable retries only while it is set.
     */
    private boolean mRequestFailed;

    /**
     * Quotes for the subject rows, keyed by code. It is rebuilt from each quote response and
     * reused to paint rows right after a fresh subject list arrives.
     */
    private Map<String, UPMarketData> mMarketMap = new HashMap<>();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_subject_fragment;
    }

    @Override
    public void initView(View contentView) {
        // The trend view and the minute and lead-change requests all read this one instance, so
        // its fields must be set before setData and before any refresh.
        mData = new UPMarketData();
        mData.market = 1;
        mData.name = "000001";
        mData.type = 2;
        mMonitor = new MarketClient(getContext());

        contentView.findViewById(R.id.up_news_subject_title_change).setOnClickListener(this);
        contentView.findViewById(R.id.up_news_subject_title_hot).setOnClickListener(this);
        contentView.findViewById(R.id.up_news_subject_title_last_opportunity).setOnClickListener(this);
        contentView.findViewById(R.id.up_market_subject_help).setOnClickListener(this);

        //最新机会
        mSubjectListViewHolders = new MarketSubjectListAdapter.MarketSubjectListViewHolder[5];
        // The first constructor argument runs from 1 to 5 in slot order. All five holders share
        // this fragment as click listener, which routes clicks to onItemClick.
        mSubjectListViewHolders[0] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(1, contentView.findViewById(R.id.up_news_subject_lastest_item_1), this);
        mSubjectListViewHolders[1] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(2, contentView.findViewById(R.id.up_news_subject_lastest_item_2), this);
        mSubjectListViewHolders[2] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(3, contentView.findViewById(R.id.up_news_subject_lastest_item_3), this);
        mSubjectListViewHolders[3] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(4, contentView.findViewById(R.id.up_news_subject_lastest_item_4), this);
        mSubjectListViewHolders[4] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(5, contentView.findViewById(R.id.up_news_subject_lastest_item_5), this);

        //市场热点概念
        mHotViewHolders = new HotViewHolder[3];
        mHotViewHolders[0] = new HotViewHolder(contentView.findViewById(R.id.up_news_subject_hot_item_1));
        mHotViewHolders[1] = new HotViewHolder(contentView.findViewById(R.id.up_news_subject_hot_item_2));
        mHotViewHolders[2] = new HotViewHolder(contentView.findViewById(R.id.up_news_subject_hot_item_3));

        //题材异动
        mChangeViewHolders = new ChangeViewHolder[3];
        mChangeViewHolders[0] = new ChangeViewHolder(contentView.findViewById(R.id.up_news_subject_change_item_1));
        mChangeViewHolders[1] = new ChangeViewHolder(contentView.findViewById(R.id.up_news_subject_change_item_2));
        mChangeViewHolders[2] = new ChangeViewHolder(contentView.findViewById(R.id.up_news_subject_change_item_3));

        UPRefreshLayout refreshLayout = contentView.findViewById(R.id.up_news_subject_refresh_layout);
        // Pulling is disabled here, and setRefreshLayoutListener still receives the layout.
        refreshLayout.setEnabled(false);

        setRefreshLayoutListener(refreshLayout);

        mOpportunityContentView = contentView.findViewById(R.id.up_news_subject_lastest_content);
        mChangeContentView = contentView.findViewById(R.id.up_news_subject_change_content);
        // The Handler uses this fragment as its callback, so the delayed messages from both
        // polling loops land in handleMessage.
        mHandler = new Handler(this);

        mTrendView = contentView.findViewById(R.id.up_home_subject_trend_view);
        mTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));
        mTrendView.setRenders(new SubjectTrendRender(getContext(), mTrendView, 1), new AbstractChartRenderer[0]);
        mTrendView.setData(mData);
        // The chart area spans the full screen width, and its height is the trend view height
        // dimension minus its bottom padding; for example 600 px minus 40 px gives a rect 560 px
        // tall.
        Rect rt = new Rect(0, 0, ScreenUtils.getScreenWidth(getContext()),
                getResources().getDimensionPixelSize(R.dimen.up_market_subject_trend_view_height) -
                        getResources().getDimensionPixelSize(R.dimen.up_market_subject_trend_view_padding_bottom));
        mTrendView.setRenderRect(0, rt);
    }

    @Override
    public void onClick(View v) {
        // Each section header and the help icon map to a separate destination, and any other view
        // is ignored.
        if (v.getId() == R.id.up_news_subject_title_hot) {
            UPRouter.openBlock(getContext(), "concept");
        } else if (v.getId() == R.id.up_news_subject_title_last_opportunity) {
            startActivity(new Intent(getContext(), MarketSubjectOpportunityActivity.class));
        } else if (v.getId() == R.id.up_news_subject_title_change) {
            UPRouter.openSubject(getContext(), "change");
        } else if (v.getId() == R.id.up_market_subject_help) {
            UrlRouter.openUrl(getContext(), "http://docs.broker.example:9900/help/202009/dsjtc/dsjtc.html");
        }
    }

    @Override
    public void onNetworkAvailable() {
        // Only a null subject-list result sets the flag, so a screen that loaded fine does not
        // restart all feeds on every network change. Type 3 skips the optional-state update that
        // only type 1 triggers.
        if (mRequestFailed) {
            startRefreshData(3);
        }
    }

    @Override
    public void startRefreshData(int type) {
        // Type 1 also refreshes each subject row's optional state before the feeds restart, while
        // any other type goes straight to the feeds.
        if (type == 1) {
            updateOptional();
        }
        startRefreshChange();
        startRefreshHot();
        startRefreshSubjectList();
        startRefreshLeadChange();
        startRefreshMinute();
        // This runs right after the requests are sent, not when they finish, so the refresh
        // indicator stops without waiting for data.
        stopRefreshLayout();
    }

    @Override
    public void stopRefreshData() {
        // Monitor tags and Handler codes are cleared separately. Removing the messages stops the
        // two loops only between polls, because a callback still pending reschedules when it
        // responds while the fragment is visible.
        mMonitor.cancelRequest(TAG_HOT_CONCEPT);
        mMonitor.cancelRequest(TAG_OPPORTUNITY);
        mMonitor.cancelRequest(TAG_MINUTE);
        mHandler.removeMessages(TAG_CHANGE_LIST);
        mHandler.removeMessages(TAG_LEAD_CHANGE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Polling loop: each response, whether it succeeded or not, schedules the next poll 5000
        // ms later. When the fragment is not visible the callback returns early without
        // rescheduling, which ends the loop until startRefreshData runs again.
        if (msg.what == TAG_CHANGE_LIST) {
            MarketParams p = new MarketParams();
            p.setSingleCode(0);
            p.setCount(3);
            PollLauncher.requestChangeList(getContext(), p, new MarketResultCallback() {
                @Override
                public void onResponse(PollRequest request) {
                    if(!isVisibleToUser()){
                        return;
                    }
                    List<Series> quotes = request.getQuotes();
                    // A failed response leaves the section as it was, and only a successful empty
                    // list hides it.
                    if (request.isSuccess()) {
                        if (quotes != null && !quotes.isEmpty()) {
                            mChangeContentView.setVisibility(View.VISIBLE);
                            updateSubjectChangeView(getContext(), quotes);
                        } else {
                            mChangeContentView.setVisibility(View.GONE);
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(TAG_CHANGE_LIST, 5000);
                }
            });
        } else if (msg.what == TAG_LEAD_CHANGE) {
            // Uses the chart's market with an empty code and turns retries off; the loop re-polls
            // every 5000 ms anyway.
            MarketParams params = new MarketParams(mData.market, "");
            params.setRetryCount(0);
            PollLauncher.requestLeadChange(getContext(), params, new MarketResultCallback() {
                @Override
                public void onResponse(PollRequest request) {
                    if(!isVisibleToUser()){
                        return;
                    }
                    if (request.isSuccess()) {
                        // Stocks from the response are passed to the trend view as custom data
                        // alongside the minute series.
                        mTrendView.setCustomData(request.getStocks());
                    }
                    mHandler.sendEmptyMessageDelayed(TAG_LEAD_CHANGE, 5000);
                }
            });
        }
        // Returning true marks every message as handled, including codes that match neither
        // branch.
        return true;
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // Builds the list of bound subjects in slot order and skips slots whose tag is null. The
        // index is the clicked holder's slot in the array, or 0 when no slot matches; for example,
        // a click on the third holder with all five bound opens the list at index 2.
        List<Integer> marketList = new ArrayList<>(3);
        List<String> codeList = new ArrayList<>(3);
        int index = 0;
        for (int i = 0; i < mSubjectListViewHolders.length; i++) {
            UPSubjectInfo info = (UPSubjectInfo) mSubjectListViewHolders[i].itemView.getTag();
            if (info != null) {
                marketList.add(info.setCode);
                codeList.add(info.code);
            }
            if (mSubjectListViewHolders[i] == holder) {
                index = i;
            }
        }
        UPRouter.openStockList(getContext(), marketList, codeList, index);
    }

    // Index of the last minute point, so the next request continues from there
    private int getStartNo(List<Period> periods) {
        // Example: if the last period holds 241 items the next offset is 240, so the request
        // starts again at that last point. Null or empty data starts from 0.
        if (periods == null || periods.isEmpty()) {
            return 0;
        }
        Period p = periods.get(periods.size() - 1);
        if (p.items == null || p.items.length == 0) {
            return 0;
        }
        return p.items.length - 1;
    }

    private void startRefreshChange() {
        // Removing any pending message first keeps a fresh start from queuing a second copy of the
        // poll.
        mHandler.removeMessages(TAG_CHANGE_LIST);
        mHandler.sendEmptyMessage(TAG_CHANGE_LIST);
    }

    private void startRefreshHot() {
        // Asks for three entries in descending order, and only default-mode results update the
        // row.
        MarketParams params = new MarketParams(0, null);
        params.setSingleCode(2);
        params.setStartIndex(1);
        params.setEndIndex(2);
        params.setCount(3);
        params.setDescending(true);
        mMonitor.requestTimeShare(TAG_HOT_CONCEPT, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    updateHotView(result.getMarketData());
                }
            }
        });
    }

    private void startRefreshLeadChange() {
        mHandler.removeMessages(TAG_LEAD_CHANGE);
        mHandler.sendEmptyMessage(TAG_LEAD_CHANGE);
    }

    private void startRefreshMinute() {
        // The offset comes from the data already held, so the first request uses 0 and later
        // requests resume at the last point.
        MarketParams params = new MarketParams(mData.market, mData.name);
        params.setOffset(getStartNo(mMinuteDataList));
        mMonitor.requestRank(TAG_MINUTE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    // The merged list replaces the field and is drawn at once, and then the
                    // callback limit is set to the new last index.
                    mMinuteDataList = MarketDataUtil.mergeSeries(mMinuteDataList, result.getPeriods(), 1);
                    mTrendView.setRenderData(1, mMinuteDataList);
                    mMonitor.setCallbackLimit(TAG_MINUTE, getStartNo(mMinuteDataList));
                }
            }
        });
    }

    private void startRefreshSubjectList() {
        DataLoader.requestSubjectList(getContext(), 0, 5, new DataCallback() {
            @Override
            public void onResponse(StockCountResult result) {
                // The rows are bound before the null check. updateSubjectListView itself ignores
                // null, so a failed load keeps the old rows on screen.
                List<UPSubjectInfo> list = result.getSubjectList();
                updateSubjectListView(list);
                if (list == null) {
                    mRequestFailed = true;
                    return;
                }
                mRequestFailed = false;
                // The cached quote map paints the new rows at once, before fresh quotes arrive. On
                // the first load the map is empty, so nothing is drawn.
                mOpportunityContentView.setVisibility(View.VISIBLE);
                updateSubjectListHqView(mMarketMap);

                // One request covers every subject code plus the codes of each subject's stocks,
                // so a single response fills quotes for all rows.
                MarketParams p = new MarketParams();
                p.setDescending(true);
                for (UPSubjectInfo pair : list) {
                    p.addCode(pair.setCode, pair.code);
                    UPSubjectStockInfo[] subjectStockInfos = pair.stockInfos;
                    if (subjectStockInfos != null) {
                        for (UPSubjectStockInfo stock : subjectStockInfos) {
                            p.addCode(stock.setCode, stock.code);
                        }
                    }
                }
                mMonitor.requestKline(TAG_OPPORTUNITY, p, new MarketDataCallback() {
                    @Override
                    public void onResult(MarketResult result) {
                        // The map is rebuilt only when data came back. It is keyed by code, so a
                        // later entry with the same code overwrites an earlier one.
                        if (result.getMarketData() != null) {
                            mMarketMap.clear();
                            for (UPMarketData data : result.getMarketData()) {
                                mMarketMap.put(data.code, data);
                            }
                            updateSubjectListHqView(mMarketMap);
                        }
                    }
                });
            }
        });
    }

    private void updateOptional() {
        // Each of the five holders is updated, whether or not it is bound.
        for (MarketSubjectListAdapter.MarketSubjectListViewHolder holder : mSubjectListViewHolders) {
            holder.updateOptional(getContext());
        }
    }

    private void updateHotView(List<UPMarketData> dataList) {
        Context context = getContext();
        // Null data or a detached fragment (null context) leaves the row untouched and keeps the
        // previous list for clicks.
        if (dataList == null || context == null) {
            return;
        }
        mHotDataList = dataList;
        // Holders beyond the list size receive null and hide, so with two entries the third slot
        // disappears.
        for (int i = 0; i < mHotViewHolders.length; i++) {
            UPMarketData data = null;
            if (i < dataList.size()) {
                data = dataList.get(i);
            }
            mHotViewHolders[i].bind(context, data);
        }
    }

    private void updateSubjectChangeView(Context context, List<Series> quotes) {
        // The caller passes only a non-empty list. Slots past its end get null and are hidden.
        for (int i = 0; i < mChangeViewHolders.length; i++) {
            Series series = null;
            if (i < quotes.size()) {
                series = quotes.get(i);
            }
            mChangeViewHolders[i].bind(context, series);
        }
    }

    private void updateSubjectListHqView(Map<String, UPMarketData> dataList) {
        Context context = getContext();
        // An empty map or a missing context means there is nothing to draw. Otherwise every holder
        // receives the whole map.
        if (dataList.isEmpty() || context == null) {
            return;
        }
        for (MarketSubjectListAdapter.MarketSubjectListViewHolder holder : mSubjectListViewHolders) {
            holder.updateHq(context, dataList);
        }
    }

    private void updateSubjectListView(List<UPSubjectInfo> subjects) {
        Context context = getContext();
        // Null subjects or no context leave all rows as they were. Otherwise slots past the list
        // size are bound with null.
        if (subjects == null || context == null) {
            return;
        }
        for (int i = 0; i < mSubjectListViewHolders.length; i++) {
            UPSubjectInfo subjectInfo = null;
            if (i < subjects.size()) {
                subjectInfo = subjects.get(i);
            }
            mSubjectListViewHolders[i].bindView(context, subjectInfo);
        }
    }

    /**
     * The tag on itemView carries the bound data, and a click reads it back from there.
     */
    private class HotViewHolder implements View.OnClickListener {
        View itemView;
        TextView codeName;
        TextView codeRatio;
        TextView stockCodeName;
        TextView stockCodeRatio;

        private HotViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setOnClickListener(this);
            codeName = itemView.findViewById(R.id.up_news_subject_hot_code_name);
            codeRatio = itemView.findViewById(R.id.up_news_subject_hot_code_ratio);
            stockCodeName = itemView.findViewById(R.id.up_news_subject_hot_stock_code_name);
            stockCodeRatio = itemView.findViewById(R.id.up_news_subject_hot_stock_code_ratio);
        }

        @Override
        public void onClick(View v) {
            // A hidden item has a null tag and does nothing. Otherwise the opened list is the
            // whole hot list, at the index of the entry that isSameStock matches with the clicked
            // one, or 0 if none matches.
            UPMarketData data = (UPMarketData) v.getTag();
            if (data != null) {
                List<Integer> markets = new ArrayList<>(3);
                List<String> codes = new ArrayList<>(3);
                int index = 0;
                for (int i = 0; i < mHotDataList.size(); i++) {
                    UPMarketData d = mHotDataList.get(i);
                    markets.add(d.market);
                    codes.add(d.code);
                    if (MarketDataUtils.isSameStock(d, data)) {
                        index = i;
                    }
                }
                UPRouter.openStockList(getContext(), markets, codes, index);
            }
        }

        private void bind(Context context, UPMarketData data) {
            // The tag is set even for null, so a hidden item cannot open data it showed earlier.
            itemView.setTag(data);
            if (data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            codeName.setText(data.name);
            codeRatio.setText(NumberFormatter.formatRatio(data.changeRatio, true));
            codeRatio.setTextColor(ColorPalette.getTextColor(context, data.changeRatio));
            // The second line shows the display text for remark2. The ratio column repeats that
            // text when remark2 is empty and otherwise shows rawLow formatted as a ratio.
            String text = ColorPalette.getDisplayText(data.remark2);
            stockCodeName.setText(text);
            stockCodeRatio.setText(TextUtils.isEmpty(data.remark2) ? text : NumberFormatter.formatRatio(data.rawLow, true));
        }
    }

    /**
     * Unlike HotViewHolder, this holder writes the tag only when a series is bound, so a hidden
     * item keeps its last series.
     */
    private class ChangeViewHolder implements View.OnClickListener {
        View itemView;
        TextView time;
        TextView subjectName;
        TextView subjectRatio;
        TextView changeType;
        TextView stock1Name;
        TextView stock1Ratio;
        TextView stock2Name;
        TextView stock2Ratio;

        ChangeViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setOnClickListener(this);
            time = itemView.findViewById(R.id.up_news_subject_change_time);
            subjectName = itemView.findViewById(R.id.up_news_change_item_subject_name);
            subjectRatio = itemView.findViewById(R.id.up_news_change_item_subject_ratio);
            changeType = itemView.findViewById(R.id.up_news_subject_change_type);
            stock1Name = itemView.findViewById(R.id.up_news_change_item_stock_1_name);
            stock1Ratio = itemView.findViewById(R.id.up_news_change_item_stock_1_ratio);
            stock2Name = itemView.findViewById(R.id.up_news_change_item_stock_2_name);
            stock2Ratio = itemView.findViewById(R.id.up_news_change_item_stock_2_ratio);
        }

        void bind(Context context, Series series) {
            if (series == null) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                itemView.setTag(series);
                MarketSubjectChangeAdapter.setChangeTime(time, series.stage);
                subjectName.setText(series.code);
                subjectRatio.setText(NumberFormatter.formatRatio(series.price, true));
                subjectRatio.setTextColor(ColorPalette.getTextColor(context, series.price));
                MarketSubjectChangeAdapter.setChangeType(context, changeType, series.level);
                // Null members count as zero.
                int membersCount = series.members != null ? series.members.length : 0;
                // Rows with fewer than two members clear the stock names and ratios they lack.
                if (membersCount > 0) {
                    stock1Name.setText(series.members[0].unit);
                    stock1Ratio.setText(NumberFormatter.formatRatio(series.members[0].value, true));
                } else {
                    stock1Name.setText("");
                    stock1Ratio.setText("");
                }
                if (membersCount > 1) {
                    stock2Name.setText(series.members[1].unit);
                    stock2Ratio.setText(NumberFormatter.formatRatio(series.members[1].value, true));
                } else {
                    stock2Name.setText("");
                    stock2Ratio.setText("");
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Opens the stock identified by the series' count and name fields. Nothing happens
            // without a tag or a context.
            Series series = (Series) v.getTag();
            Context context = getContext();
            if (series == null || context == null) {
                return;
            }
            UPRouter.openStock(context, series.count, series.name);
        }
    }
}
