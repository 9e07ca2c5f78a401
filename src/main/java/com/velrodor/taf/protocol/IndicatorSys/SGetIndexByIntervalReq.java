/*
 * Request struct that serializes a client info block and eight scalar selectors to the Jce tag
 * stream and rebuilds them from it. writeTo emits the fields under tags 0 to 8 in declaration
 * order, and readFrom reads them back under the same tags. The client info is written only when
 * set, and readFrom decodes it through a shared template instance. Callers fill the public fields,
 * or use the full constructor, before writing.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByIntervalReq extends JceStruct {
    /**
     * Optional: when null, writeTo leaves tag 0 out of the stream entirely.
     */
    public ClientInfo stClientInfo = null;
    public int eType = 0;
    public short shtMarket = 0;
    public String sCode = "";
    public long uiStartNum = 0L;
    public int ushtNum = 0;
    /**
     * Starts at 1 rather than 0, and that initial value is what readFrom passes as the default
     * argument for tag 6.
     */
    public short shtTQ = 1;
    public int ePeriod = 0;
    public int iFormulaId = 0;

    /**
     * Shared template passed to read so the stream knows to decode tag 0 as a ClientInfo; this
     * class never writes into it.
     */
    static ClientInfo cache_stClientInfo = new ClientInfo();

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        if (stClientInfo != null) {
            jceOutputStream.write(stClientInfo, 0);
        }
        jceOutputStream.write(this.eType, 1);
        jceOutputStream.write(this.shtMarket, 2);
        jceOutputStream.write(this.sCode, 3);
        jceOutputStream.write(this.uiStartNum, 4);
        jceOutputStream.write(this.ushtNum, 5);
        jceOutputStream.write(this.shtTQ, 6);
        jceOutputStream.write(this.ePeriod, 7);
        jceOutputStream.write(this.iFormulaId, 8);
        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stClientInfo = ((ClientInfo) jceInputStream.read(cache_stClientInfo, 0, false));
        // Tags 1 to 5 are read with the flag set to true, while tags 0 and 6 to 8 use false. Keep
        // this split if tags are added, because writer and reader must agree on the tag layout.
        this.eType = jceInputStream.read(this.eType, 1, true);
        this.shtMarket = jceInputStream.read(this.shtMarket, 2, true);
        this.sCode = jceInputStream.readString(3, true);
        this.uiStartNum = jceInputStream.read(this.uiStartNum, 4, true);
        this.ushtNum = jceInputStream.read(this.ushtNum, 5, true);
        this.shtTQ = jceInputStream.read(this.shtTQ, 6, false);
        this.ePeriod = jceInputStream.read(this.ePeriod, 7, false);
        this.iFormulaId = jceInputStream.read(this.iFormulaId, 8, false);

        // The value endRead returns is stored back, so the next writeTo begins with the same
        // precision setting.
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    public SGetIndexByIntervalReq() {
    }

    /**
     * Assigns every argument directly, so the ClientInfo and String references are kept rather
     * than copied.
     */
    public SGetIndexByIntervalReq(ClientInfo stClientInfo, int eType, short shtMarket, String sCode, long uiStartNum, int ushtNum, short shtTQ, int ePeriod, int iFormulaId) {
        super();
        this.stClientInfo = stClientInfo;
        this.eType = eType;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.uiStartNum = uiStartNum;
        this.ushtNum = ushtNum;
        this.shtTQ = shtTQ;
        this.ePeriod = ePeriod;
        this.iFormulaId = iFormulaId;
    }
}
