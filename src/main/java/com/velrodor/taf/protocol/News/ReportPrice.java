package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The expected price range of a research report. */
public final class ReportPrice extends JceStruct {
    public float fLowExpePrice = 0.0f;
    public float fHighExpePrice = 0.0f;

    public ReportPrice() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        fLowExpePrice = is.read(fLowExpePrice, 0, false);
        fHighExpePrice = is.read(fHighExpePrice, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(fLowExpePrice, 0);
        os.write(fHighExpePrice, 1);
        os.endWrite();
    }
}
