package com.velrodor.market.grail.flow;

/**
 * The market analysis line: rising and falling counts and the one-word judgement.
 */
public class FlowSummary {
    private final String mRedText;
    private final String mGreenText;
    private final String mSelText;

    public FlowSummary(String redText, String greenText, String selText) {
        mRedText = redText != null ? redText : "--";
        mGreenText = greenText != null ? greenText : "--";
        mSelText = selText != null ? selText : "--";
    }

    public String getRedText() {
        return mRedText;
    }

    public String getGreenText() {
        return mGreenText;
    }

    public String getSelText() {
        return mSelText;
    }
}
