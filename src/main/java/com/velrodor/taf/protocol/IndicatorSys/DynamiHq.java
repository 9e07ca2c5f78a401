/*
 * Carries one record under tags 1 to 18, in field order: an int time, prices and amounts as
 * doubles, two long volumes, int counters, a short flag, four double arrays and an int base.
 * readFrom and writeTo walk the tags in the same sequence. The scalar fields are always written,
 * while the four arrays are skipped when null. The array prototypes are one-element double arrays
 * filled in the static block, giving read the element type for tags 14 to 17.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class DynamiHq extends JceStruct
{
  /**
   * Shared prototypes for tags 14 to 17. Each becomes a one-element array in the static block,
   * which runs at class load before any readFrom.
   */
  static double[] cache_vBuyPrice;
  static double[] cache_vBuyVol;
  static double[] cache_vSellPrice;
  static double[] cache_vSellVol;

  public int iTime = 0;
  public double fPreClose = 0.0D;
  public double fOpen = 0.0D;
  public double fHigh = 0.0D;
  public double fLow = 0.0D;
  public double fPrice = 0.0D;
  public long lVolume = 0L;
  public long lNowVolume = 0L;
  public double fAmount = 0.0D;
  public int iInside = 0;
  public int iOutside = 0;
  public double dTickDiff = 0.0D;
  public short shtInOutFlag = 0;

  public double[] vBuyPrice = null;
  public double[] vBuyVol = null;
  public double[] vSellPrice = null;
  public double[] vSellVol = null;

  public int iVolBase = 0;

  public DynamiHq()
  {
  }

  /**
   * The parameters follow tag order 1 to 18. For example, the 13th argument, shtInOutFlag, lands
   * on tag 13, and the four arrays land on tags 14 to 17.
   */
  public DynamiHq(int iTime, double fPreClose, double fOpen, double fHigh, double fLow, double fPrice, long lVolume, long lNowVolume, double fAmount, int iInside, int iOutside, double dTickDiff, short shtInOutFlag, double[] vBuyPrice, double[] vBuyVol, double[] vSellPrice, double[] vSellVol, int iVolBase)
  {
    this.iTime = iTime;
    this.fPreClose = fPreClose;
    this.fOpen = fOpen;
    this.fHigh = fHigh;
    this.fLow = fLow;
    this.fPrice = fPrice;
    this.lVolume = lVolume;
    this.lNowVolume = lNowVolume;
    this.fAmount = fAmount;
    this.iInside = iInside;
    this.iOutside = iOutside;
    this.dTickDiff = dTickDiff;
    this.shtInOutFlag = shtInOutFlag;
    this.vBuyPrice = vBuyPrice;
    this.vBuyVol = vBuyVol;
    this.vSellPrice = vSellPrice;
    this.vSellVol = vSellVol;
    this.iVolBase = iVolBase;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // Each scalar read passes the field's present value as the fallback along with its tag, so a
    // no-arg instance supplies 0 or 0.0.
    this.iTime = inputStream.read(this.iTime, 1, false);
    this.fPreClose = inputStream.read(this.fPreClose, 2, false);
    this.fOpen = inputStream.read(this.fOpen, 3, false);
    this.fHigh = inputStream.read(this.fHigh, 4, false);
    this.fLow = inputStream.read(this.fLow, 5, false);
    this.fPrice = inputStream.read(this.fPrice, 6, false);
    this.lVolume = inputStream.read(this.lVolume, 7, false);

    this.lNowVolume = inputStream.read(this.lNowVolume, 8, false);
    this.fAmount = inputStream.read(this.fAmount, 9, false);
    this.iInside = inputStream.read(this.iInside, 10, false);
    this.iOutside = inputStream.read(this.iOutside, 11, false);
    this.dTickDiff = inputStream.read(this.dTickDiff, 12, false);
    this.shtInOutFlag = inputStream.read(this.shtInOutFlag, 13, false);
    // The array reads pass the static prototypes, not the instance fields, so any array already
    // held by this object plays no part in the read.
    this.vBuyPrice = inputStream.read(cache_vBuyPrice, 14, false);
    this.vBuyVol = inputStream.read(cache_vBuyVol, 15, false);
    this.vSellPrice = inputStream.read(cache_vSellPrice, 16, false);
    this.vSellVol = inputStream.read(cache_vSellVol, 17, false);
    this.iVolBase = inputStream.read(this.iVolBase, 18, false);
    // Taken after tag 18, once every field has been read.
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Set before the first field is written, carrying over the value readFrom stored.
    outputStream.setDoublePrecision(this._jce_double_precision_);
    outputStream.write(this.iTime, 1);
    outputStream.write(this.fPreClose, 2);
    outputStream.write(this.fOpen, 3);
    outputStream.write(this.fHigh, 4);
    outputStream.write(this.fLow, 5);
    outputStream.write(this.fPrice, 6);
    outputStream.write(this.lVolume, 7);
    outputStream.write(this.lNowVolume, 8);
    outputStream.write(this.fAmount, 9);
    outputStream.write(this.iInside, 10);
    outputStream.write(this.iOutside, 11);
    outputStream.write(this.dTickDiff, 12);
    // shtInOutFlag is a short, so this call resolves to the short overload rather than the int
    // one.
    outputStream.write(this.shtInOutFlag, 13);
    // One local is reused for all four arrays, and each array is null-checked on its own. For
    // example, a null vBuyVol drops tag 15 while tags 14, 16 and 17 still go out.
    double[] array = this.vBuyPrice;
    if (array != null)
      outputStream.write(array, 14);
    array = this.vBuyVol;
    if (array != null)
      outputStream.write(array, 15);
    array = this.vSellPrice;
    if (array != null)
      outputStream.write(array, 16);
    array = this.vSellVol;
    if (array != null)
      outputStream.write(array, 17);
    // Written after the arrays even when all four were skipped, so tag 18 is always present.
    outputStream.write(this.iVolBase, 18);
    outputStream.finishWrite();
  }

  static
  {
    cache_vBuyPrice = new double[1];
    // One zero value fills index 0 of all four prototype arrays.
    double d = 0.0D;
    cache_vBuyPrice[0] = d;
    cache_vBuyVol = new double[1];
    cache_vBuyVol[0] = d;
    cache_vSellPrice = new double[1];
    cache_vSellPrice[0] = d;
    cache_vSellVol = new double[1];
    cache_vSellVol[0] = d;
  }
}
