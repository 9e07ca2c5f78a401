/*
 * Single record of a market, code, date, time, name and sixteen double-valued slots, serialized to
 * the Jce tag stream in a fixed order. writeTo assigns tags 1 through 21 in field order, and
 * readFrom reads the same tags with the false flag on every field. The two String fields are the
 * only ones guarded against null on write; numeric fields are written unconditionally. Instances
 * come either from the no-argument constructor, which leaves the defaults, or from the 21-argument
 * constructor.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SIndexData extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public int iDate = 0;
    /**
     * f1 to f16 map one-to-one onto tags 4 to 19, so fN is always written under tag N + 3; for
     * example, f10 uses tag 13.
     */
    public double f1 = 0;
    public double f2 = 0;
    public double f3 = 0;
    public double f4 = 0;
    public double f5 = 0;
    public double f6 = 0;
    public double f7 = 0;
    public double f8 = 0;
    public double f9 = 0;
    public double f10 = 0;
    public double f11 = 0;
    public double f12 = 0;
    public double f13 = 0;
    public double f14 = 0;
    public double f15 = 0;
    public double f16 = 0;
    /**
     * Must stay on tag 20 even if double slots are added, since readFrom matches fields by tag
     * number, not by position.
     */
    public int iTime = 0;
    public String sName = "";

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        jceOutputStream.write(this.shtMarket, 1);
        // A null sCode writes nothing for tag 2, rather than an empty string.
        if (sCode != null) {
            jceOutputStream.write(this.sCode, 2);
        }
        jceOutputStream.write(this.iDate, 3);
        jceOutputStream.write(this.f1, 4);
        jceOutputStream.write(this.f2, 5);
        jceOutputStream.write(this.f3, 6);
        jceOutputStream.write(this.f4, 7);
        jceOutputStream.write(this.f5, 8);
        jceOutputStream.write(this.f6, 9);
        jceOutputStream.write(this.f7, 10);
        jceOutputStream.write(this.f8, 11);
        jceOutputStream.write(this.f9, 12);
        jceOutputStream.write(this.f10, 13);
        jceOutputStream.write(this.f11, 14);
        jceOutputStream.write(this.f12, 15);
        jceOutputStream.write(this.f13, 16);
        jceOutputStream.write(this.f14, 17);
        jceOutputStream.write(this.f15, 18);
        jceOutputStream.write(this.f16, 19);
        jceOutputStream.write(this.iTime, 20);
        if (sName != null) {
            jceOutputStream.write(this.sName, 21);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        // Strings are decoded with readString, which takes no default-value argument, unlike the
        // numeric reads that pass in the current field.
        this.sCode = jceInputStream.readString(2, false);
        this.iDate = jceInputStream.read(this.iDate, 3, false);
        this.f1 = jceInputStream.read(this.f1, 4, false);
        this.f2 = jceInputStream.read(this.f2, 5, false);
        this.f3 = jceInputStream.read(this.f3, 6, false);
        this.f4 = jceInputStream.read(this.f4, 7, false);
        this.f5 = jceInputStream.read(this.f5, 8, false);
        this.f6 = jceInputStream.read(this.f6, 9, false);
        this.f7 = jceInputStream.read(this.f7, 10, false);
        this.f8 = jceInputStream.read(this.f8, 11, false);
        this.f9 = jceInputStream.read(this.f9, 12, false);
        this.f10 = jceInputStream.read(this.f10, 13, false);
        this.f11 = jceInputStream.read(this.f11, 14, false);
        this.f12 = jceInputStream.read(this.f12, 15, false);
        this.f13 = jceInputStream.read(this.f13, 16, false);
        this.f14 = jceInputStream.read(this.f14, 17, false);
        this.f15 = jceInputStream.read(this.f15, 18, false);
        this.f16 = jceInputStream.read(this.f16, 19, false);
        this.iTime = jceInputStream.read(this.iTime, 20, false);
        this.sName = jceInputStream.readString(21, false);

        // Stores the precision value from endRead so a later writeTo starts with it.
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {

    }

    /**
     * Parameters follow field and tag order, so argument n (counting from 1) lands on tag n; for
     * example, the twentieth argument, iTime, becomes tag 20.
     */
    public SIndexData(short shtMarket, String sCode, int iDate, double f1, double f2, double f3, double f4, double f5, double f6, double f7, double f8, double f9, double f10, double f11, double f12, double f13, double f14, double f15, double f16, int iTime,
                      String sName) {
        super();
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iDate = iDate;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
        this.f9 = f9;
        this.f10 = f10;
        this.f11 = f11;
        this.f12 = f12;
        this.f13 = f13;
        this.f14 = f14;
        this.f15 = f15;
        this.f16 = f16;
        this.iTime = iTime;
        this.sName = sName;
    }

    public SIndexData() {
    }
}
