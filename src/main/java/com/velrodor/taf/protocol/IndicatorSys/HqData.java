/*
 * Holds one bar of market data: a timestamp plus open, high, low, close, volume and amount, under
 * JCE tags 1 to 7. The timestamp is a nested DateTime struct read through a shared template. The
 * numbers are primitives, read with their current values as fallbacks and always written.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class HqData extends JceStruct {

    public HqData() {
    }

    public DateTime stDateTime = null;

    public double fOpen = 0.0D;

    public double fHigh = 0.0D;

    public double fLow = 0.0D;

    public double fClose = 0.0D;

    public long lVolume = 0L;

    public double fAmount = 0.0D;

    public HqData(DateTime stDateTime, double fOpen, double fHigh, double fLow, double fClose, long lVolume, double fAmount) {
        this.stDateTime = stDateTime;
        this.fOpen = fOpen;
        this.fHigh = fHigh;
        this.fLow = fLow;
        this.fClose = fClose;
        this.lVolume = lVolume;
        this.fAmount = fAmount;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The nested DateTime is decoded with cache_stDateTime as its type template.
        stDateTime = (DateTime) _is.read(cache_stDateTime, 1, false);
        fOpen = _is.read(fOpen, 2, false);
        fHigh = _is.read(fHigh, 3, false);
        fLow = _is.read(fLow, 4, false);
        fClose = _is.read(fClose, 5, false);
        lVolume = _is.read(lVolume, 6, false);
        fAmount = _is.read(fAmount, 7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null timestamp drops tag 1, so only the six numeric tags are written.
        if (stDateTime != null) {
            _os.write(stDateTime, 1);
        }
        _os.write(fOpen, 2);
        _os.write(fHigh, 3);
        _os.write(fLow, 4);
        _os.write(fClose, 5);
        _os.write(lVolume, 6);
        _os.write(fAmount, 7);
        _os.endWrite();
    }

    /**
     * The static template for DateTime decoding, shared by every instance.
     */
    static DateTime cache_stDateTime = new DateTime();

}
