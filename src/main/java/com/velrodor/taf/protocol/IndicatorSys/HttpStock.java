/*
 * Identifies one stock by a market number at tag 1 and a code string at tag 2. HttpPoolRsp uses it
 * as the element type of its stock array.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class HttpStock extends JceStruct {

    public HttpStock() {
    }

    public short market = 0;

    public String code = "";

    public HttpStock(short market, String code) {
        this.market = market;
        this.code = code;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // market is a short; a missing tag keeps the current value, which is 0 on a fresh object.
        market = _is.read(market, 1, false);
        code = _is.readString(2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(market, 1);
        // A null code is not written, so only the market tag appears in the output.
        if (code != null) {
            _os.write(code, 2);
        }
        _os.endWrite();
    }

}
