/*
 * Returns a pool of stocks for one date, with the date as an int at tag 1 and an optional
 * HttpStock array at tag 2. The date is always written; the array is written only when it is
 * non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class HttpPoolRsp extends JceStruct {

    public HttpPoolRsp() {
    }

    public int date = 0;

    public HttpStock[] stock = null;

    public HttpPoolRsp(int date, HttpStock[] stock) {
        this.date = date;
        this.stock = stock;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        date = _is.read(date, 1, false);
        // cache_stock gives the element type, so the stream builds HttpStock entries.
        stock = (HttpStock[]) _is.read(cache_stock, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(date, 1);
        if (stock != null) {
            _os.write(stock, 2);
        }
        _os.endWrite();
    }

    /**
     * A one-element template array for the HttpStock list, static and shared.
     */
    static HttpStock[] cache_stock;
    static {
        cache_stock = new HttpStock[1];
        cache_stock[0] = new HttpStock();
    }

}
