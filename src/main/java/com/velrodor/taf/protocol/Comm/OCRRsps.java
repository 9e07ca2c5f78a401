/*
 * Batch response envelope whose tag-3 byte array holds a nested serialization. readFrom and the
 * four-argument constructor decode those bytes by eType into StockOCRRsps for 1 or CommOCRRsps for
 * 0. writeTo re-encodes whichever typed payload is set, next to iCode at tag 0 and sMsg at tag 1.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OCRRsps extends JceStruct {
    static int cache_eType = 0;
    /**
     * Single-byte template that only tells the reader to decode tag 3 as a byte array. Its element
     * is set in the static block.
     */
    static byte[] cache_vtRsp = new byte[1];
    public int iCode = 0;
    public String sMsg = "";
    public int eType = 0;
    /**
     * Despite the singular names, these two fields hold the plural payload types StockOCRRsps and
     * CommOCRRsps.
     */
    public StockOCRRsps stockOCRRsp = null;
    public CommOCRRsps commOCRRsp = null;

    public OCRRsps() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // iCode and eType pass their current values as fallbacks for missing tags, leaving 0 on a
        // new instance.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        this.eType = jceInputStream.read(this.eType, 2, false);
        // This step relies on eType having been read first. For example, eType 0 with bytes
        // present fills commOCRRsp only. Any eType besides 0 and 1, or null bytes, leaves both
        // payloads null.
        byte[] tmp_cache_vtRsp = jceInputStream.read(cache_vtRsp, 3, false);
        if (tmp_cache_vtRsp != null) {
            if (this.eType == 1) {
                this.stockOCRRsp = new StockOCRRsps();
                this.stockOCRRsp.readFromBytes(tmp_cache_vtRsp);
            } else if (this.eType == 0) {
                this.commOCRRsp = new CommOCRRsps();
                this.commOCRRsp.readFromBytes(tmp_cache_vtRsp);
            }
        }
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.iCode, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        jceOutputStream.write(this.eType, 2);
        byte[] vtRsp = null;
        // The stock payload takes priority if both are set. eType is written as stored rather than
        // derived from the payload, so the two must agree for a reader to rebuild the same type.
        if (this.stockOCRRsp != null) {
            vtRsp = this.stockOCRRsp.toByteArray();
        } else if (this.commOCRRsp != null) {
            vtRsp = this.commOCRRsp.toByteArray();
        }
        // Tag 3 is omitted when neither payload is present.
        if (vtRsp != null) {
            jceOutputStream.write(vtRsp, 3);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Decodes raw tag-3 bytes by eType in the same way as readFrom. A null array leaves both
     * payloads null.
     */
    public OCRRsps(int iCode, String sMsg, int eType, byte[] vtRsp) {
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.eType = eType;
        if (vtRsp != null) {
            if (eType == 1) {
                this.stockOCRRsp = new StockOCRRsps();
                this.stockOCRRsp.readFromBytes(vtRsp);
            } else if (eType == 0) {
                this.commOCRRsp = new CommOCRRsps();
                this.commOCRRsp.readFromBytes(vtRsp);
            }
        }
    }

    static {
        cache_vtRsp[0] = 0;
    }
}
