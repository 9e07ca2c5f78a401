package com.velrodor.market.grail;

import com.velrodor.market.grail.flow.FlowSummary;
import com.velrodor.market.grail.flow.XsjjDataPoint;

import java.util.List;

/**
 * The answer to one GrailDataRequester request; only the getter of the requested kind holds data.
 */
public class GrailTrendResult extends GrailResult {
    public GrailTrendResult(boolean ok, Object data) {
        super(ok, data);
    }

    public FlowSummary getDPFXData() {
        return data instanceof FlowSummary ? (FlowSummary) data : null;
    }

    /** Margin balance per day (100 million), oldest first. */
    @SuppressWarnings("unchecked")
    public List<Double> getRZRQData() {
        return data instanceof List ? (List<Double>) data : null;
    }

    /** Northbound net inflow per minute (100 million). */
    @SuppressWarnings("unchecked")
    public List<Double> getHSGTData() {
        return data instanceof List ? (List<Double>) data : null;
    }

    @SuppressWarnings("unchecked")
    public List<XsjjDataPoint> getXSJJData() {
        return data instanceof List ? (List<XsjjDataPoint>) data : null;
    }
}
