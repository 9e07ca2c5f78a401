/*
 * Carries one stock reference, a short market code plus a string code, and serializes it with the
 * market at tag 1 and the code at tag 2.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndexStockInfo extends JceStruct {
    public String sCode = "";
    public short shtMarket = (short) 0;

    public IndexStockInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        _os.a(this.shtMarket, 1);
        // The code is skipped when null. The no-argument constructor leaves it as an empty string,
        // but the two-argument one stores whatever it is given.
        if (this.sCode != null) {
            _os.a(this.sCode, 2);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.shtMarket = _is.a(this.shtMarket, 1, false);
        this.sCode = _is.a(2, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public IndexStockInfo(short shtMarket, String sCode) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
    }
}
