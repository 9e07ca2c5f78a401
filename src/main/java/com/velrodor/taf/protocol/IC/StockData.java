/*
 * Pairs a StockInfo with an HqData array and moves both through a Jce stream under tags 1 and 2.
 * readFrom and writeTo must give each field the same tag, or a round trip drops it. The static
 * prototypes are built once at class load and shared by every instance.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockData
  extends JceStruct
{
  /**
   * Shared prototype passed to read for tag 1 in place of the field's current value.
   */
  static StockInfo cache_stStock;

  static HqData[] cache_vHqData;

  public StockInfo stStock = null;

  public HqData[] vHqData = null;

  public StockData()
  {
  }

  public StockData(StockInfo stStock, HqData[] vHqData)
  {
    this.stStock = stStock;
    this.vHqData = vHqData;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    StockInfo cachedStock = cache_stStock;
    this.stStock = ((StockInfo)inputStream.read(cachedStock, 1, false));
    this.vHqData = ((HqData[])inputStream.read(cache_vHqData, 2, false));
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    StockInfo stStock = this.stStock;
    if (stStock != null)
      outputStream.write(stStock, 1);
    HqData[] vHqData = this.vHqData;
    if (vHqData != null)
      outputStream.write(vHqData, 2);
    outputStream.finishWrite();
  }

  static
  {
    cache_stStock = new StockInfo();
    // A one-element array whose entry gives read an instance of the element type for tag 2.
    cache_vHqData = new HqData[1];
    HqData data = new HqData();
    cache_vHqData[0] = data;
  }
}
