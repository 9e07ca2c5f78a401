/*
 * Records money flow at one time value, split into super, big, mid and small inflow and outflow
 * totals held as doubles. Every field is primitive, so writeTo always emits all nine: the time at
 * tag 1 and the in/out pairs at tags 2 to 9. readFrom reads them back in that same order.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MoneyFlow extends JceStruct {
    /**
     * Each size band has an In and an Out field on consecutive tags, with In on the even tag and
     * Out on the odd one: super 2/3, big 4/5, mid 6/7, small 8/9.
     */
    public double fBigIn = 0.0d;
    public double fBigOut = 0.0d;
    public double fMidIn = 0.0d;
    public double fMidOut = 0.0d;
    public double fSmallIn = 0.0d;
    public double fSmallOut = 0.0d;
    public double fSuperIn = 0.0d;
    public double fSuperOut = 0.0d;
    public int iTime = 0;

    public MoneyFlow() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The inherited _jce_double_precision_ value is passed to the stream before any tagged
        // field. readFrom reassigns it only after all nine tags are read.
        _os.a(this._jce_double_precision_);
        _os.a(this.iTime, 1);
        _os.a(this.fSuperIn, 2);
        _os.a(this.fSuperOut, 3);
        _os.a(this.fBigIn, 4);
        _os.a(this.fBigOut, 5);
        _os.a(this.fMidIn, 6);
        _os.a(this.fMidOut, 7);
        _os.a(this.fSmallIn, 8);
        _os.a(this.fSmallOut, 9);
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.iTime = _is.a(this.iTime, 1, false);
        this.fSuperIn = _is.a(this.fSuperIn, 2, false);
        this.fSuperOut = _is.a(this.fSuperOut, 3, false);
        this.fBigIn = _is.a(this.fBigIn, 4, false);
        this.fBigOut = _is.a(this.fBigOut, 5, false);
        this.fMidIn = _is.a(this.fMidIn, 6, false);
        this.fMidOut = _is.a(this.fMidOut, 7, false);
        this.fSmallIn = _is.a(this.fSmallIn, 8, false);
        this.fSmallOut = _is.a(this.fSmallOut, 9, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Arguments follow the tag order, so each band's In value comes before its Out value.
     */
    public MoneyFlow(int iTime, double fSuperIn, double fSuperOut, double fBigIn, double fBigOut, double fMidIn, double fMidOut, double fSmallIn, double fSmallOut) {
        this.iTime = iTime;
        this.fSuperIn = fSuperIn;
        this.fSuperOut = fSuperOut;
        this.fBigIn = fBigIn;
        this.fBigOut = fBigOut;
        this.fMidIn = fMidIn;
        this.fMidOut = fMidOut;
        this.fSmallIn = fSmallIn;
        this.fSmallOut = fSmallOut;
    }
}
