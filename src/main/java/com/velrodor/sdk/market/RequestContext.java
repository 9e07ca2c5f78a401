/*
 * Holds the parameters of one market request. codes and names are parallel lists, and codeKeys
 * holds a MarketDataCache.buildCacheKey for each pair so hasCode answers without scanning. addCode
 * and addCodes are the only methods that keep all three in step, and clear empties them together
 * with extraCodes. The other fields are plain values behind getters and setters, and clone copies
 * every one of them into the object newInstance returns.
 */
package com.velrodor.sdk.market;

import com.velrodor.sdk.market.dispatch.MarketDataCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 请求参数构建器
 */
public class RequestContext {
    /**
     * Index i of codes and index i of names describe one stock. A pair added twice appears twice
     * here but once in codeKeys, so getCodeSize counts duplicates.
     */
    private final List<Integer> codes = new ArrayList<>(1);
    private final List<String> names = new ArrayList<>(1);
    /**
     * Null until setSingleCode is called. getFirstCode returns 0 while it is null or empty, but
     * getCodeArray returns it as is, null included.
     */
    private int[] codeArray;
    private int offset = 0;
    private int pageSize = 0;
    private int period = 0;
    private boolean enabled = true;
    private int level = 1;
    private int startIndex = 0;
    private int endIndex = 0;
    private byte adjustType = 0;
    private byte scope = 0;
    private int multiplier = 1;
    private boolean allowOffline = false;
    private boolean trial = false;
    private boolean highPriority = false;
    private String extraKey = null;
    private Set<Integer> codeKeys = new HashSet<>();
    private int sortField = -1;
    private int requestCount = 0;
    private int minCount = 0;
    private int totalCount = 0;
    private boolean latestOnly = false;
    private String extraString = null;
    private boolean reverse = false;
    private List<Integer> extraCodes = new ArrayList<>(1);

    public RequestContext() {
        // -1 fails the miId >= 0 test, so the default instance starts with no code.
        this(-1, null);
    }

    public RequestContext(int miId, String code) {
        // Market 0 is added like any other; only negative ids skip the add, and their code
        // argument is then dropped.
        if (miId >= 0) {
            addCode(miId, code);
        }
    }

    public boolean isAllowOffline() {
        return allowOffline;
    }

    public int getCodeSize() {
        return codes.size();
    }

    public void clear() {
        // codeArray and all scalar settings survive a clear.
        codes.clear();
        names.clear();
        codeKeys.clear();
        extraCodes.clear();
    }

    public boolean hasCode(int miId, String code) {
        // Looks only at codeKeys, so a pair put in by changing the getCodes list directly is not
        // found.
        return codeKeys.contains(MarketDataCache.buildCacheKey(miId, code));
    }

    /**
     * 获取代码列表
     */
    public List<Integer> getCodes() {
        // Returns the live list. Changes made through it bypass codeKeys, so hasCode no longer
        // matches getCodes.
        return codes;
    }

    /**
     * 获取名称列表
     */
    public List<String> getNames() {
        return names;
    }

    public byte getAdjustType() {
        return adjustType;
    }

    public int getPeriod() {
        return period;
    }

    public void setStartIndex(int value) {
        startIndex = value;
    }

    public void setEndIndex(int value) {
        endIndex = value;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public void setSingleCode(int flags) {
        // Replaces any earlier array with a new one-element array.
        codeArray = new int[]{flags};
    }

    public void setCount(int value) {
        pageSize = value;
    }

    public byte getScope() {
        return scope;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public int getOffset() {
        return offset;
    }

    public int getSortField() {
        return sortField;
    }

    public int getFirstCode() {
        if (codeArray == null || codeArray.length == 0) {
            return 0;
        }
        return codeArray[0];
    }

    public int[] getCodeArray() {
        return codeArray;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isReverse() {
        return reverse;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public boolean isLatestOnly() {
        return latestOnly;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setLatestOnly(boolean value) {
        latestOnly = value;
    }

    public void setKeyed(boolean key, String value) {
        // highPriority and extraKey are always set together. MarketClient.requestDayKline reads
        // highPriority to decide whether to skip the poller.
        highPriority = key;
        extraKey = value;
    }

    public void setAdjustType(byte value) {
        adjustType = value;
    }

    public String getNameAt(int index) {
        // An index at or past getCodeSize yields null instead of throwing; a negative index still
        // reaches names.get and throws.
        return index < getCodeSize() ? names.get(index) : null;
    }

    public void addCode(int miId, String code) {
        codes.add(miId);
        names.add(code);
        codeKeys.add(MarketDataCache.buildCacheKey(miId, code));
    }

    public List<Integer> getExtraCodes() {
        return extraCodes;
    }

    public void setAllowOffline(boolean value) {
        allowOffline = value;
    }

    public void setScope(byte value) {
        scope = value;
    }

    public int getCodeAt(int index) {
        // Same bound as getNameAt, but returns 0 past the end.
        return index < getCodeSize() ? codes.get(index) : 0;
    }

    public void setDescending(boolean descending) {
        // Shares adjustType with setAdjustType: true stores 1 and false stores 0, and whichever is
        // called last wins.
        setAdjustType(descending ? (byte) 1 : 0);
    }

    public void setRetryCount(int value) {
        // Writes period, the value getPeriod returns.
        period = value;
    }

    protected RequestContext newInstance() {
        // clone calls this, so a subclass that overrides it gets a copy of its own type. clone
        // copies only the fields declared here.
        return new RequestContext();
    }

    @Override
    public RequestContext clone() {
        RequestContext copy = newInstance();
        if (!codes.isEmpty()) {
            copy.codes.addAll(codes);
        }
        if (!names.isEmpty()) {
            copy.names.addAll(names);
        }
        // The array is shared, not copied: writing an element through getCodeArray on either
        // object changes both. setSingleCode on one object replaces only that object's array.
        copy.codeArray = codeArray;
        copy.offset = offset;
        copy.pageSize = pageSize;
        copy.period = period;
        copy.level = level;
        copy.startIndex = startIndex;
        copy.endIndex = endIndex;
        copy.adjustType = adjustType;
        copy.scope = scope;
        copy.multiplier = multiplier;
        copy.highPriority = highPriority;
        copy.extraKey = extraKey;
        copy.codeKeys.addAll(codeKeys);
        copy.sortField = sortField;
        copy.requestCount = requestCount;
        copy.minCount = minCount;
        copy.totalCount = totalCount;
        copy.latestOnly = latestOnly;
        copy.trial = trial;
        copy.extraString = extraString;
        copy.allowOffline = allowOffline;
        copy.enabled = enabled;
        copy.reverse = reverse;
        copy.extraCodes.addAll(extraCodes);
        return copy;
    }

    public void setMultiplier(int value) {
        multiplier = value;
    }

    public void setLevel(int levelValue) {
        level = levelValue;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setSortField(int field) {
        sortField = field;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public int getLevel() {
        return level;
    }

    public String getExtraString() {
        return extraString;
    }

    public void addCodes(List<Integer> ids, List<String> codes2) {
        codes.addAll(ids);
        names.addAll(codes2);
        // ids and codes2 must have the same length. If codes2 is shorter, this loop throws after
        // both lists have already been appended.
        for (int i = 0; i < ids.size(); i++) {
            codeKeys.add(MarketDataCache.buildCacheKey(ids.get(i), codes2.get(i)));
        }
    }
}
