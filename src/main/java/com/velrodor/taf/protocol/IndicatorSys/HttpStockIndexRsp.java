/*
 * Returns indicator data for one stock: a market and code like HttpStock, followed by a series of
 * HttpIndexData rows at tag 3. All three tags are optional on read, and code and data are skipped
 * on write when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class HttpStockIndexRsp extends JceStruct {

    public HttpStockIndexRsp() {
    }

    public short market = 0;

    public String code = "";

    public HttpIndexData[] data = null;

    public HttpStockIndexRsp(short market, String code, HttpIndexData[] data) {
        this.market = market;
        this.code = code;
        this.data = data;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        market = _is.read(market, 1, false);
        code = _is.readString(2, false);
        // The one-element template makes the stream decode each row as an HttpIndexData, and each
        // row then reads its own map.
        data = (HttpIndexData[]) _is.read(cache_data, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(market, 1);
        if (code != null) {
            _os.write(code, 2);
        }
        if (data != null) {
            _os.write(data, 3);
        }
        _os.endWrite();
    }

    /**
     * The shared type template for the row array.
     */
    static HttpIndexData[] cache_data;
    static {
        cache_data = new HttpIndexData[1];
        cache_data[0] = new HttpIndexData();
    }

}
