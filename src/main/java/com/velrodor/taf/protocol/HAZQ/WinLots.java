/*
 * Describes one entry of five strings, tagged 0 to 4 in declaration order: stock name, code,
 * price, amount and fund account. Price and amount are held as text rather than numbers, so any
 * arithmetic on them needs parsing first. Every field is optional on read and each is left out on
 * write when null. WinLotsRsp reads and writes an array of these under tag 2.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class WinLots extends JceStruct {
    public String stock_name = "";
    public String stock_code = "";
    public String stock_price = "";
    public String amount = "";
    public String fund_account = "";

    public WinLots() {
    }

    public WinLots(String stock_name, String stock_code, String stock_price, String amount, String fund_account) {
        this.stock_name = stock_name;
        this.stock_code = stock_code;
        this.stock_price = stock_price;
        this.amount = amount;
        this.fund_account = fund_account;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The tags here must match writeTo one for one. Renumbering in only one of the two methods
        // would put values into the wrong fields when data is read back.
        this.stock_name = jceInputStream.readString(0, false);
        this.stock_code = jceInputStream.readString(1, false);
        this.stock_price = jceInputStream.readString(2, false);
        this.amount = jceInputStream.readString(3, false);
        this.fund_account = jceInputStream.readString(4, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        if (this.stock_name != null) {
            jceOutputStream.write(this.stock_name, 0);
        }
        if (this.stock_code != null) {
            jceOutputStream.write(this.stock_code, 1);
        }
        if (this.stock_price != null) {
            jceOutputStream.write(this.stock_price, 2);
        }
        if (this.amount != null) {
            jceOutputStream.write(this.amount, 3);
        }
        if (this.fund_account != null) {
            jceOutputStream.write(this.fund_account, 4);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }
}
