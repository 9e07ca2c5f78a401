/*
 * Request struct for the win-lots query, carrying cust_no as a string under tag 0.
 * HazqRequestFactory.WinLotsRequest puts it into the packet under "req". A null cust_no is omitted
 * on write, leaving a struct with no fields.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class WinLotsReq extends JceStruct {
    public String cust_no = "";

    public WinLotsReq() {
    }

    public WinLotsReq(String cust_no) {
        this.cust_no = cust_no;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.cust_no = jceInputStream.readString(0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        if (this.cust_no != null) {
            jceOutputStream.write(this.cust_no, 0);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }
}
