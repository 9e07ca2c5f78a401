/*
 * Flat record of four text values for one stock (name, code, close price and market date), carried
 * under field numbers 0 to 3. readFrom assigns them in that order and writeTo emits them in the
 * same order, so each field must keep the same number on both sides. NewStockRsp carries arrays of
 * these records.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewStock extends JceStruct {
    public String stock_name = "";
    public String stock_code = "";
    public String close_price = "";
    public String market_date = "";

    public NewStock() {
    }

    public final void readFrom(JceInputStream jceinputstream) {
        jceinputstream.b();
        stock_name = jceinputstream.a(0, false);
        stock_code = jceinputstream.a(1, false);
        close_price = jceinputstream.a(2, false);
        market_date = jceinputstream.a(3, false);
        _jce_double_precision_ = jceinputstream.a();
    }

    public final void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(_jce_double_precision_);
        // A field set to null, for example through the four-argument constructor, is left out of
        // the output rather than written as an empty string.
        if(stock_name != null)
            jceoutputstream.a(stock_name, 0);
        if(stock_code != null)
            jceoutputstream.a(stock_code, 1);
        if(close_price != null)
            jceoutputstream.a(close_price, 2);
        if(market_date != null)
            jceoutputstream.a(market_date, 3);
        jceoutputstream.c();
    }

    public NewStock(String stock_name, String stock_code, String close_price, String market_date) {
        this.stock_name = stock_name;
        this.stock_code = stock_code;
        this.close_price = close_price;
        this.market_date = market_date;
    }

    public void display(StringBuilder builder, int i) {
    }
}
