/*
 * Holds one security's price movement (code, name, trade time, current price, change, percent
 * change and total market value) and serializes it as tagged fields 1 to 8. writeTo and readFrom
 * must give each field the same tag. Tags 1 to 3 are required on read, so a payload without any
 * one of them fails to decode, while tags 4 to 8 are optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockByChg extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public int iTradeTime = 0;
    public float fNowPrice = 0.0F;
    public float fStockChg = 0.0F;
    public float fPercentChg = 0.0F;
    public float fTotalMarketValue = 0.0F;

    @Override
    public void writeTo(JceOutputStream out) {
        out.beginWrite(this._jce_double_precision_);
        // Every field is written unconditionally, including both strings, so output from this
        // method carries all of tags 1 to 8.
        out.write(this.shtSetcode, 1);
        out.write(this.sCode, 2);
        out.write(this.sName, 3);
        out.write(this.iTradeTime, 4);
        out.write(this.fNowPrice, 5);
        out.write(this.fStockChg, 6);
        out.write(this.fPercentChg, 7);
        out.write(this.fTotalMarketValue, 8);
        out.endWrite();
    }

    @Override
    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.shtSetcode = in.read(this.shtSetcode, 1, true);
        this.sCode = in.readString(2, true);
        this.sName = in.readString(3, true);
        // Optional reads pass the field's current value as the value to keep when the tag is
        // missing; for example, a payload without tag 8 leaves fTotalMarketValue at 0.0F.
        this.iTradeTime = in.read(this.iTradeTime, 4, false);
        this.fNowPrice = in.read(this.fNowPrice, 5, false);
        this.fStockChg = in.read(this.fStockChg, 6, false);
        this.fPercentChg = in.read(this.fPercentChg, 7, false);
        this.fTotalMarketValue = in.read(this.fTotalMarketValue, 8, false);
        this._jce_double_precision_ = in.getDoublePrecision();
    }


    @Override
    public void display(StringBuilder builder, int level) {

    }

    public StockByChg() {
    }

    public StockByChg(short shtSetcode, String sCode, String sName, int iTradeTime, float fNowPrice, float fStockChg, float fPercentChg, float fTotalMarketValue) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.iTradeTime = iTradeTime;
        this.fNowPrice = fNowPrice;
        this.fStockChg = fStockChg;
        this.fPercentChg = fPercentChg;
        this.fTotalMarketValue = fTotalMarketValue;
    }
}
