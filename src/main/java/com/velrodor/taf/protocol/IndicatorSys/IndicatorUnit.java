/*
 * One time point of an indicator series, a DateTime and its value as a string, at tags 1 and 2.
 * IndicatorSet holds an array of these.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndicatorUnit extends JceStruct {
    static DateTime cache_stDateTime;
    public String data = "";
    public DateTime stDateTime = null;

    public IndicatorUnit() {
    }

    static {
        // Shared prototype passed to the tag 1 read.
        cache_stDateTime = new DateTime();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        if (this.stDateTime != null) {
            _os.a(this.stDateTime, 1);
        }
        // A default instance has no DateTime, so it writes only tag 2, holding an empty string.
        if (this.data != null) {
            _os.a(this.data, 2);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.stDateTime = (DateTime) _is.a(cache_stDateTime, 1, false);
        this.data = _is.a(2, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public IndicatorUnit(DateTime stDateTime, String data) {
        this.stDateTime = stDateTime;
        this.data = data;
    }
}
