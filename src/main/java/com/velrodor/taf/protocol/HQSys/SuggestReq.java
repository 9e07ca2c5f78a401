/*
 * Carries a request made of a header, an input string, a maximum count, a market list, an
 * all-market flag, a return type, an integer map and three filter lists, serialized as optional
 * tags 0 to 9. writeTo always emits the count, the flag and the return type, and emits the
 * object-typed fields only when they are non-null. readFrom decodes each structured tag against a
 * static template of the matching type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SuggestReq extends JceStruct {
    /**
     * Static templates, one per structured field, tell the reader which struct, element and map
     * types to build; all instances share them.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int[] cache_vMarkets;
    static int cache_eRetType;
    static Map<Integer, Integer> cache_mAdd;
    static int[] cache_vecReqType;
    static MarketTypeFilt[] cache_vecMktType;
    static TypeFilt[] cache_vecType;

    public HeaderInfo stHeader = null;
    public String sInput = "";
    /**
     * The defaults 7 and true are sent by a new request unless the caller changes them, and
     * readFrom keeps them when tag 2 or tag 4 is absent.
     */
    public int iMaxNum = 7;
    public int[] vMarkets = null;
    public boolean bAllMarket = true;
    public int eRetType = 0;
    public Map<Integer, Integer> mAdd = null;
    public int[] vecReqType = null;
    public MarketTypeFilt[] vecMktType = null;
    public TypeFilt[] vecType = null;

    @Override
    public void writeTo(JceOutputStream out) {
        // The precision flag passed here is the one readFrom last stored, so a decoded request is
        // re-encoded with the same double-precision setting.
        out.beginWrite(this._jce_double_precision_);
        if (null != this.stHeader) {
            out.write(this.stHeader, 0);
        }

        if (null != this.sInput) {
            out.write(this.sInput, 1);
        }

        out.write(this.iMaxNum, 2);
        if (null != this.vMarkets) {
            out.write(this.vMarkets, 3);
        }

        out.write(this.bAllMarket, 4);
        out.write(this.eRetType, 5);
        if (null != this.mAdd) {
            out.write(this.mAdd, 6);
        }

        if (null != this.vecReqType) {
            out.write(this.vecReqType, 7);
        }

        if (null != this.vecMktType) {
            out.write(this.vecMktType, 8);
        }

        if (null != this.vecType) {
            out.write(this.vecType, 9);
        }

        out.endWrite();
    }

    @Override
    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.stHeader = (HeaderInfo)in.read(cache_stHeader, 0, false);
        this.sInput = in.readString(1, false);
        this.iMaxNum = in.read(this.iMaxNum, 2, false);
        this.vMarkets = in.read(cache_vMarkets, 3, false);
        this.bAllMarket = in.read(this.bAllMarket, 4, false);
        this.eRetType = in.read(this.eRetType, 5, false);
        this.mAdd = (Map)in.read((Object)cache_mAdd, 6, false);
        this.vecReqType = in.read(cache_vecReqType, 7, false);
        this.vecMktType = (MarketTypeFilt[])in.read(cache_vecMktType, 8, false);
        this.vecType = (TypeFilt[])in.read(cache_vecType, 9, false);
        this._jce_double_precision_ = in.getDoublePrecision();
    }


    @Override
    public void display(StringBuilder builder, int level) {

    }

    public SuggestReq() {
    }

    public SuggestReq(HeaderInfo stHeader, String sInput, int iMaxNum, int[] vMarkets, boolean bAllMarket, int eRetType, Map<Integer, Integer> mAdd, int[] vecReqType, MarketTypeFilt[] vecMktType, TypeFilt[] vecType) {
        this.stHeader = stHeader;
        this.sInput = sInput;
        this.iMaxNum = iMaxNum;
        this.vMarkets = vMarkets;
        this.bAllMarket = bAllMarket;
        this.eRetType = eRetType;
        this.mAdd = mAdd;
        this.vecReqType = vecReqType;
        this.vecMktType = vecMktType;
        this.vecType = vecType;
    }

    static {
        // Each template holds one sample element only to fix the decoded types; for example,
        // cache_mAdd maps 0 to 0 so that tag 6 decodes with Integer keys and values.
        cache_vMarkets = new int[]{0};
        cache_eRetType = 0;
        cache_mAdd = new HashMap<Integer, Integer>();
        cache_mAdd.put(0, 0);
        cache_vecReqType = new int[]{0};
        cache_vecMktType = new MarketTypeFilt[]{new MarketTypeFilt()};
        cache_vecType = new TypeFilt[]{new TypeFilt()};
    }
}
