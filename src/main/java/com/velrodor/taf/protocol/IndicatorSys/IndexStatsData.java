/*
 * Holds one set of index statistics (a date, a type, a business-type code and an integer-keyed
 * string map) and moves it to and from a JCE stream. writeTo passes each field with a numeric tag,
 * and readFrom reads the same tags back, so a tag must be changed in both methods together.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class IndexStatsData extends JceStruct {
    static int cache_eBusType;
    static Map<Integer, String> cache_mData;
    public int iDate = 0;
    public int iType = 0;
    public Map<Integer, String> mData = null;
    public int eBusType = 0;

    public IndexStatsData() {
    }

    static {
        // One-entry Integer-to-String map, built once when the class loads and passed to the tag 4
        // read as its template.
        cache_mData = new HashMap<>();
        cache_mData.put(Integer.valueOf(0), "");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        _os.a(this.eBusType, 1);
        _os.a(this.iType, 2);
        _os.a(this.iDate, 3);
        // A null map is left out of the output, while the three int fields are always written,
        // even when zero.
        if (this.mData != null) {
            _os.a(this.mData, 4);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readFrom calls _is.b() before any field and reassigns _jce_double_precision_ only after
        // the last tag. writeTo does the opposite: it passes that value first and ends with
        // _os.c().
        _is.b();
        this.eBusType = _is.a(this.eBusType, 1, false);
        this.iType = _is.a(this.iType, 2, false);
        this.iDate = _is.a(this.iDate, 3, false);
        this.mData = (Map) _is.a((Object) cache_mData, 4, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public IndexStatsData(int eBusType, int iType, int iDate, Map<Integer, String> mData) {
        this.eBusType = eBusType;
        this.iType = iType;
        this.iDate = iDate;
        this.mData = mData;
    }
}
