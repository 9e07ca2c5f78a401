/*
 * Holds the same kind of record as StockByChg without the market value: code, name, trade time,
 * current price, change and percent change, serialized as tagged fields 1 to 7. Tags 1 to 3 are
 * required when reading and tags 4 to 7 are optional. writeTo always emits all seven.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SubjectByChg extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public int iTradeTime = 0;
    public float fNowPrice = 0.0F;
    public float fStockChg = 0.0F;
    public float fPercentChg = 0.0F;

    @Override
    public void writeTo(JceOutputStream out) {
        out.beginWrite(this._jce_double_precision_);
        // Tag numbers start at 1, not 0, and must match readFrom one for one; renumbering either
        // side breaks decoding of payloads written with the old numbers.
        out.write(this.shtSetcode, 1);
        out.write(this.sCode, 2);
        out.write(this.sName, 3);
        out.write(this.iTradeTime, 4);
        out.write(this.fNowPrice, 5);
        out.write(this.fStockChg, 6);
        out.write(this.fPercentChg, 7);
        out.endWrite();
    }

    @Override
    public void readFrom(JceInputStream in) {
        in.beginRead();
        // A missing tag 1, 2 or 3 makes the read fail because the last argument is true; the later
        // fields fall back to their current values.
        this.shtSetcode = in.read(this.shtSetcode, 1, true);
        this.sCode = in.readString(2, true);
        this.sName = in.readString(3, true);
        this.iTradeTime = in.read(this.iTradeTime, 4, false);
        this.fNowPrice = in.read(this.fNowPrice, 5, false);
        this.fStockChg = in.read(this.fStockChg, 6, false);
        this.fPercentChg = in.read(this.fPercentChg, 7, false);
        this._jce_double_precision_ = in.getDoublePrecision();
    }


    @Override
    public void display(StringBuilder builder, int level) {
    }

    public SubjectByChg() {
    }

    public SubjectByChg(short shtSetcode, String sCode, String sName, int iTradeTime, float fNowPrice, float fStockChg, float fPercentChg) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.iTradeTime = iTradeTime;
        this.fNowPrice = fNowPrice;
        this.fStockChg = fStockChg;
        this.fPercentChg = fPercentChg;
    }
}
