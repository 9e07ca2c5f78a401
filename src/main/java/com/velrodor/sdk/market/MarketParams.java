package com.velrodor.sdk.market;

import java.util.List;

/**
 * The parameters of one market data request: the stocks (market and code pairs) it is about and
 * the paging, sorting and kind settings the request builders read.
 */
public class MarketParams extends RequestContext {
    private int type = 0;
    private int requestCount = 0;
    private int sortColumn = -1;
    private int sortOrder = 0;
    private int sortType = 0;
    private int business = 0;
    private int businessType = 0;
    private int l2Tag = 0;
    private byte dataType = 0;
    private boolean autoRefresh = false;
    private boolean needDetail = false;
    private boolean needSecondQuote = false;
    private boolean withExtData = true;

    public MarketParams() {
        super();
    }

    public MarketParams(int market, String code) {
        super(market, code);
    }

    /** The same request parameters as a MarketParams: the given object itself if it is one. */
    public static MarketParams from(RequestContext context) {
        if (context == null || context instanceof MarketParams) {
            return (MarketParams) context;
        }
        MarketParams params = new MarketParams();
        params.addCodes(context.getCodes(), context.getNames());
        int[] kinds = context.getCodeArray();
        if (kinds != null && kinds.length > 0) {
            params.setSingleCode(kinds[0]);
        }
        params.getExtraCodes().addAll(context.getExtraCodes());
        params.setOffset(context.getOffset());
        params.setCount(context.getPageSize());
        params.setRetryCount(context.getPeriod());
        params.setLevel(context.getLevel());
        params.setStartIndex(context.getStartIndex());
        params.setEndIndex(context.getEndIndex());
        params.setAdjustType(context.getAdjustType());
        params.setScope(context.getScope());
        params.setMultiplier(context.getMultiplier());
        params.setAllowOffline(context.isAllowOffline());
        params.setKeyed(context.isHighPriority(), context.getExtraKey());
        params.setSortField(context.getSortField());
        params.setLatestOnly(context.isLatestOnly());
        return params;
    }

    @Override
    protected RequestContext newInstance() {
        return new MarketParams();
    }

    @Override
    public MarketParams clone() {
        MarketParams copy = (MarketParams) super.clone();
        copy.type = type;
        copy.requestCount = requestCount;
        copy.sortColumn = sortColumn;
        copy.sortOrder = sortOrder;
        copy.sortType = sortType;
        copy.business = business;
        copy.businessType = businessType;
        copy.l2Tag = l2Tag;
        copy.dataType = dataType;
        copy.autoRefresh = autoRefresh;
        copy.needDetail = needDetail;
        copy.needSecondQuote = needSecondQuote;
        copy.withExtData = withExtData;
        return copy;
    }

    public void addStock(int market, String code) {
        addCode(market, code);
    }

    public void setMarketCodes(List<Integer> markets, List<String> codes) {
        clear();
        addCodes(markets, codes);
    }

    /** The code (stock or block code) of the i-th stock. */
    public String getCode(int index) {
        return getNameAt(index);
    }

    public List<String> getCodeList() {
        return getNames();
    }

    public int getMarket(int index) {
        return getCodeAt(index);
    }

    /** The index (indicator) types asked for: the kind codes of the request. */
    public int[] getIndexTypes() {
        return getCodeArray();
    }

    /** The option markets whose underlyings are asked for. */
    public List<Integer> getOptionType() {
        return getCodes();
    }

    public int getSubType() {
        return getSortField();
    }

    public void setPeriod(int period) {
        setRetryCount(period);
    }

    public void setWantNum(int num) {
        setCount(num);
    }

    public void setStartPosition(int position) {
        setOffset(position);
    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int count) {
        requestCount = count;
        setCount(count);
    }

    public int getType() {
        return type;
    }

    /** The list type a list request asks for (fund, future and grail lists). */
    public void setType(int type) {
        this.type = type;
        setSingleCode(type);
    }

    public int getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(int column) {
        sortColumn = column;
        // the list builders read the sort column, order and list kind from these
        setStartIndex(column);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int order) {
        sortOrder = order;
        setEndIndex(order);
    }

    /** The sort order; in a ranking by list tag (the hot blocks) the sort type names its column instead. */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        if (l2Tag != 0) {
            setSortColumn(sortType);
        } else {
            setSortOrder(sortType);
        }
    }

    public void setBusiness(int business) {
        this.business = business;
        setSingleCode(business);
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
        setSingleCode(businessType);
    }

    /** The list a ranking asks for (4 the blocks). */
    public void setL2Tag(int tag) {
        l2Tag = tag;
        setSingleCode(tag);
    }

    public void setDataType(byte dataType) {
        this.dataType = dataType;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setNeedDetail(boolean needDetail) {
        this.needDetail = needDetail;
    }

    public void setNeedSecondQuote(boolean needSecondQuote) {
        this.needSecondQuote = needSecondQuote;
    }

    public void setWithExtData(boolean withExtData) {
        this.withExtData = withExtData;
    }
}
