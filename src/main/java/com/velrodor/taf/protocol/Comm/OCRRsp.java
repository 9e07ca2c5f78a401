/*
 * Response envelope whose tag-3 byte array holds a second, nested serialization. readFrom and the
 * four-argument constructor decode those bytes by eType into StockOCRRsp for 1 or CommOCRRsp for
 * 0. writeTo re-encodes whichever typed payload is set. iCode and sMsg travel alongside at tags 0
 * and 1.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OCRRsp extends JceStruct {
    static int cache_eType = 0;
    /**
     * A one-byte array used only as the template that tells the reader tag 3 is a byte array. The
     * static block fills in its single element.
     */
    static byte[] cache_vtRsp = new byte[1];
    public int iCode = 0;
    public String sMsg = "";
    public int eType = 0;
    public StockOCRRsp stockOCRRsp = null;
    public CommOCRRsp commOCRRsp = null;

    public OCRRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The current iCode and, below, eType are passed as fallbacks for their tags, so each
        // stays 0 on a new instance if its tag is missing.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        this.eType = jceInputStream.read(this.eType, 2, false);
        // eType must already be read at this point because it picks the payload type. For example,
        // eType 1 with bytes present fills stockOCRRsp and leaves commOCRRsp null. If eType is
        // anything other than 0 or 1, or the bytes come back null, both payloads stay null and the
        // bytes are dropped.
        byte[] tmp_cache_vtRsp = jceInputStream.read(cache_vtRsp, 3, false);
        if (tmp_cache_vtRsp != null) {
            if (this.eType == 1) {
                this.stockOCRRsp = new StockOCRRsp();
                this.stockOCRRsp.readFromBytes(tmp_cache_vtRsp);
            } else if (this.eType == 0) {
                this.commOCRRsp = new CommOCRRsp();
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
        // stockOCRRsp wins when both payloads are set. eType is written as stored, not derived
        // from which payload exists, so callers must keep eType and the set payload in agreement
        // for the bytes to decode into the same type.
        if (this.stockOCRRsp != null) {
            vtRsp = this.stockOCRRsp.toByteArray();
        } else if (this.commOCRRsp != null) {
            vtRsp = this.commOCRRsp.toByteArray();
        }
        // With neither payload set, tag 3 is left out entirely.
        if (vtRsp != null) {
            jceOutputStream.write(vtRsp, 3);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Takes the raw tag-3 bytes rather than a typed payload and decodes them by eType exactly as
     * readFrom does. Null bytes leave both payloads null.
     */
    public OCRRsp(int iCode, String sMsg, int eType, byte[] vtRsp) {
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.eType = eType;
        if (vtRsp != null) {
            if (eType == 1) {
                this.stockOCRRsp = new StockOCRRsp();
                this.stockOCRRsp.readFromBytes(vtRsp);
            } else if (eType == 0) {
                this.commOCRRsp = new CommOCRRsp();
                this.commOCRRsp.readFromBytes(vtRsp);
            }
        }
    }

    static {
        cache_vtRsp[0] = 0;
    }
}
