/*
 * Identifies a stock by a short set code under tag 1, a code string under tag 2 and a name string
 * under tag 3. StockFinData, StockIndicator, StockMoneyFlow, StockQt and StockTime all read and
 * write it as their tag 1 field.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockInfo extends JceStruct {

    public short shtSetcode = 0;

    /**
     * Defaults to an empty string, so a new instance still writes tag 2; only an explicit null
     * leaves it out.
     */
    public String sCode = "";

    public String sName = "";

    public StockInfo() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        shtSetcode = iS.read(shtSetcode, 1, false);
        // Strings go through readString with just a tag, so no cache field is needed for them.
        sCode = iS.readString(2, false);
        sName = iS.readString(3, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        oS.write(shtSetcode, 1);
        if (sCode != null) {
            oS.write(sCode, 2);
        }
        if (sName != null) {
            oS.write(sName, 3);
        }
        oS.c();

    }

    public StockInfo(short shtSetcode, String sCode, String sName) {
        super();
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
