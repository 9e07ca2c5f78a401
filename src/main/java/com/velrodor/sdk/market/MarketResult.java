/*
 * Holds the outcome of one market-data request: the Request it answers, a mode fixed at
 * construction, a finished flag, one shared page/count integer, and one slot per kind of payload.
 * A producer fills whichever slots it has through the setters, and the consumer reads them back
 * through the getters. Every slot starts null and stays null unless its setter runs, so readers
 * must null-check even getters without @Nullable. Setters keep the caller's reference as given, so
 * later changes to that list or object show through the getters. The handle methods take a payload
 * without storing it in any field.
 */
package com.velrodor.sdk.market;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.quote.QuoteSnapshot;
import com.velrodor.sdk.market.model.Bar;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Board;
import com.velrodor.sdk.market.model.CYQItem;
import com.velrodor.sdk.market.model.DailyBar;
import com.velrodor.sdk.market.model.EmptyPayload;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.market.model.Extension;
import com.velrodor.sdk.market.model.FundQuote;
import com.velrodor.sdk.market.model.Group;
import com.velrodor.sdk.market.model.Index;
import com.velrodor.sdk.market.model.IndexQuote;
import com.velrodor.sdk.market.model.Infos;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Lookup;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.NamedValue;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.market.model.Rank;
import com.velrodor.sdk.market.model.Ranking;
import com.velrodor.sdk.market.model.Sector;
import com.velrodor.sdk.market.model.Security;
import com.velrodor.sdk.market.model.Series;
import com.velrodor.sdk.market.model.StockInfo2;
import com.velrodor.sdk.market.model.StockQuote;
import com.velrodor.sdk.market.model.Stock2;
import com.velrodor.sdk.market.model.Tick;
import com.velrodor.sdk.market.model.Trade;
import com.velrodor.sdk.market.model.Trend;
import com.velrodor.sdk.market.model.MarketEntry;

import java.util.List;
import java.util.Map;

/**
 * Declared final, so no subclass can change how the slots are read or written.
 */
public final class MarketResult {

    /**
     * Public and final, so it is set once by a constructor and read directly without a getter; the
     * constructors do not check it, so it is null if null was passed.
     */
    public final Request session;

    /**
     * Single integer behind getPageIndex, getTotalCount and getTotalNum; it starts at 0, so all
     * three report 0 until setPageIndex is called.
     */
    private int pageIndex = 0;

    /**
     * Starts false and changes only through setFinished.
     */
    private boolean finished = false;

    /**
     * Read by getMarketData, getDataList and getFirstMarketData, which all see the same list
     * instance.
     */
    private List<UPMarketData> marketData;

    private List<Stock2> stocks;

    private List<Tick> ticks;

    private List<Trade> trades;

    private List<Board> boards;

    private List<Bar> bars;

    private List<Period> periods;

    private List<DailyBar> dailyBars;

    private List<Packet> packets;

    private List<Security> securities;

    private List<Index> indices;

    private List<Sector> sectors;

    private List<FundQuote> fundQuotes;

    private List<IndexQuote> indexQuotes;

    private List<com.velrodor.sdk.market.model.Summary> summaries;

    private List<StockQuote> stockQuotes;

    private List<Movement> movements;

    private List<StockInfo2> stockInfos;

    private List<Level2> level2s;

    private Trend trend;

    private Ranking ranking;

    private Depth depth;

    private Batch batch;

    private List<CYQItem> tags;

    private List<QuoteSnapshot> quotes;

    private List<MarketEntry> entries;

    /**
     * Keys are boxed Short, so a lookup must pass a short: map.get((short) 1) finds the entry,
     * while map.get(1) boxes to Integer and returns null.
     */
    private Map<Short, List<NamedValue>> groupedItems;

    /**
     * Fixed by the constructor, since no setter exists; 0 is the only value for which
     * isDefaultMode and isSuccessful return true.
     */
    private int mode;

    public MarketResult(Request session) {
        // Uses mode 0, so a result built this way reports isSuccessful() as true.
        this(session, 0);
    }

    public MarketResult(Request session, int mode) {
        // Only the request and mode are stored; every payload slot stays null and pageIndex stays
        // 0 until the setters run.
        this.session = session;
        this.mode = mode;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isDefaultMode() {
        return mode == 0;
    }

    /**
     * Success depends only on mode: no payload slot and not the finished flag are consulted, so a
     * result built with mode 0 and holding no data still counts as successful, while new
     * MarketResult(req, 3) never does.
     */
    public boolean isSuccessful() {
        return isDefaultMode();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * This one value is also what getTotalCount and getTotalNum return.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** The total item count the server reported (kept in the page index). */
    public int getTotalCount() {
        return pageIndex;
    }

    /**
     * Same value as getPageIndex and getTotalCount: after setPageIndex(25), all three return 25.
     */
    public int getTotalNum() {
        return pageIndex;
    }

    /**
     * Like the other handle methods below, this returns without reading its argument or writing
     * any field, so calling it changes nothing the getters return.
     */
    public void handleCode(int code) {
    }

    public void handleExtension(Extension extension) {
    }

    public void handleFlag(int flags) {
    }

    public void handleInfos(Infos infos) {
    }

    public void handleEmptyPayload(EmptyPayload payload) {
    }

    public void handleLevelMap(SparseArray<List<StockInfo2>> levelMap) {
    }

    /**
     * Fills the quotes slot, which is separate from the stockQuotes, indexQuotes and fundQuotes
     * slots.
     */
    public void setQuotes(List<QuoteSnapshot> quotes) {
        this.quotes = quotes;
    }

    @Nullable
    public List<QuoteSnapshot> getQuotes() {
        return quotes;
    }

    public void setEntries(List<MarketEntry> entries) {
        this.entries = entries;
    }

    @Nullable
    public List<MarketEntry> getEntryList() {
        return entries;
    }

    public List<MarketEntry> getEntries() {
        return entries;
    }

    public void setMarketData(List<UPMarketData> marketData) {
        this.marketData = marketData;
    }

    /**
     * Delegates to getMarketData, so both return the same list or both return null.
     */
    @Nullable
    public List<UPMarketData> getDataList() {
        return getMarketData();
    }

    public List<UPMarketData> getMarketData() {
        return marketData;
    }

    @Nullable
    public UPMarketData getFirstMarketData() {
        // Returns null both when no list was set and when the list is empty, so null does not tell
        // those cases apart; for a stored list [a, b] it returns a.
        return marketData != null && marketData.size() > 0 ? marketData.get(0) : null;
    }

    public void setStocks(List<Stock2> stocks) {
        this.stocks = stocks;
    }

    public List<Stock2> getStocks() {
        return stocks;
    }

    public void setTicks(List<Tick> ticks) {
        this.ticks = ticks;
    }

    @Nullable
    public List<Tick> getTicks() {
        return ticks;
    }

    public void setTrades(List<Trade> trades) {
        this.trades = trades;
    }

    @Nullable
    public List<Trade> getTrades() {
        return trades;
    }

    public void setTrend(Trend trend) {
        this.trend = trend;
    }

    @Nullable
    public Trend getTrend() {
        return trend;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    @Nullable
    public Ranking getRanking() {
        return ranking;
    }

    public void setDepth(Depth depth) {
        this.depth = depth;
    }

    @Nullable
    public Depth getDepth() {
        return depth;
    }

    public void setTags(List<CYQItem> tags) {
        this.tags = tags;
    }

    @Nullable
    public List<CYQItem> getTags() {
        return tags;
    }

    /**
     * The parameter is named quotes but fills stockQuotes; the quotes field is only written by
     * setQuotes.
     */
    public void setStockQuotes(List<StockQuote> quotes) {
        stockQuotes = quotes;
    }

    @Nullable
    public List<StockQuote> getStockQuotes() {
        return stockQuotes;
    }

    /**
     * Writes indexQuotes only; getStockQuotes and getQuotes are unaffected.
     */
    public void setIndexQuotes(List<IndexQuote> quotes) {
        indexQuotes = quotes;
    }

    @Nullable
    public List<IndexQuote> getIndexQuotes() {
        return indexQuotes;
    }

    public void setFundQuotes(List<FundQuote> quotes) {
        fundQuotes = quotes;
    }

    @Nullable
    public List<FundQuote> getFundQuotes() {
        return fundQuotes;
    }

    public void setLevel2s(List<Level2> level2s) {
        this.level2s = level2s;
    }

    @Nullable
    public List<Level2> getLevel2s() {
        return level2s;
    }

    public void setBoards(List<Board> boards) {
        this.boards = boards;
    }

    @Nullable
    public List<Board> getBoards() {
        return boards;
    }

    public void setBars(List<Bar> bars) {
        this.bars = bars;
    }

    @Nullable
    public List<Bar> getBars() {
        return bars;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    @Nullable
    public List<Period> getPeriods() {
        return periods;
    }

    public void setDailyBars(List<DailyBar> dailyBars) {
        this.dailyBars = dailyBars;
    }

    @Nullable
    public List<DailyBar> getDailyBars() {
        return dailyBars;
    }

    public void setPackets(List<Packet> packets) {
        this.packets = packets;
    }

    @Nullable
    public List<Packet> getPackets() {
        return packets;
    }

    public void setSecurities(List<Security> securities) {
        this.securities = securities;
    }

    @Nullable
    public List<Security> getSecurities() {
        return securities;
    }

    public void setIndices(List<Index> indices) {
        this.indices = indices;
    }

    @Nullable
    public List<Index> getIndices() {
        return indices;
    }

    public void setSectors(List<Sector> sectors) {
        this.sectors = sectors;
    }

    @Nullable
    public List<Sector> getSectors() {
        return sectors;
    }

    /**
     * The map is stored as given, so key boxing rules apply to later reads, as noted on the field.
     */
    public void setGroupedItems(Map<Short, List<NamedValue>> groupedItems) {
        this.groupedItems = groupedItems;
    }

    @Nullable
    public Map<Short, List<NamedValue>> getGroupedItems() {
        return groupedItems;
    }

    public void setStockInfos(List<StockInfo2> stockInfos) {
        this.stockInfos = stockInfos;
    }

    @Nullable
    public List<StockInfo2> getStockInfos() {
        return stockInfos;
    }

    public void setBatch(Batch batch) {
        this.batch = batch;
    }

    @Nullable
    public Batch getBatch() {
        return batch;
    }

    public void setSummaries(List<com.velrodor.sdk.market.model.Summary> summaries) {
        this.summaries = summaries;
    }

    @Nullable
    public List<com.velrodor.sdk.market.model.Summary> getSummaries() {
        return summaries;
    }

    public void setMovements(List<Movement> movements) {
        this.movements = movements;
    }

    @Nullable
    public List<Movement> getMovements() {
        return movements;
    }

    /**
     * Receives ranks without storing them, so getRanking is unaffected.
     */
    public void handleRankList(List<Rank> ranks) {
    }

    public void handleBoardSeries(List<Series> series) {
    }

    public void handleGroups(List<Group> groups) {
    }

    public void handleLookups(List<Lookup> lookups) {
    }
}
