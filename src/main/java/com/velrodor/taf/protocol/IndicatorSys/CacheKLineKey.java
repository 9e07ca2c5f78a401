/*
 * Key made of a StockInfo under tag 1 and an int period type under tag 2. The stock is optional on
 * the wire, while the period type is written even when it is 0.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class CacheKLineKey
  extends JceStruct
{
  static StockInfo cache_stStock;

  static int cache_ePeriodType = 0;

  public StockInfo stStock = null;

  public int ePeriodType = 0;

  public CacheKLineKey()
  {
  }

  public CacheKLineKey(StockInfo stStock, int ePeriodType)
  {
    this.stStock = stStock;
    this.ePeriodType = ePeriodType;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // Reads tag 1 through the shared StockInfo prototype built in the static block; the tag
    // numbers here must match those in writeTo.
    this.stStock = ((StockInfo)inputStream.read(cache_stStock, 1, false));
    this.ePeriodType = inputStream.read(this.ePeriodType, 2, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    StockInfo stStock = this.stStock;
    if (stStock != null)
      outputStream.write(stStock, 1);
    // Written without a check because an int cannot be null.
    outputStream.write(this.ePeriodType, 2);
    outputStream.finishWrite();
  }

  static
  {
    cache_stStock = new StockInfo();
  }
}
