/*
 * Response holding an array of StockFormulaRsp under tag 1 and an array of output field names
 * under tag 2. Both arrays are optional in each direction: readFrom passes false for them and
 * writeTo leaves out a null array. The static block fills the one-slot prototype arrays before
 * either method can run.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class BatchStockFormulaRsp
  extends JceStruct
{
  /**
   * Allocated here and filled in the static block below, which must stay after this declaration.
   * If the block moved above it, the block would write index 0 of a null array and class
   * initialisation would fail.
   */
  static StockFormulaRsp[] cache_vecStockIndicatorSet = new StockFormulaRsp[1];

  static String[] cache_vecOutPutField;

  public StockFormulaRsp[] vecStockIndicatorSet = null;

  public String[] vecOutPutField = null;

  static
  {
    StockFormulaRsp rsp = new StockFormulaRsp();
    cache_vecStockIndicatorSet[0] = rsp;
    cache_vecOutPutField = new String[1];
    // A string element gives read the element type for the tag 2 array.
    cache_vecOutPutField[0] = "";
  }

  public BatchStockFormulaRsp()
  {
  }

  public BatchStockFormulaRsp(StockFormulaRsp[] vecStockIndicatorSet, String[] vecOutPutField)
  {
    this.vecStockIndicatorSet = vecStockIndicatorSet;
    this.vecOutPutField = vecOutPutField;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    this.vecStockIndicatorSet = ((StockFormulaRsp[])inputStream.read(cache_vecStockIndicatorSet, 1, false));
    this.vecOutPutField = inputStream.read(cache_vecOutPutField, 2, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    StockFormulaRsp[] vecStockIndicatorSet = this.vecStockIndicatorSet;
    if (vecStockIndicatorSet != null)
      outputStream.write(vecStockIndicatorSet, 1);
    String[] vecOutPutField = this.vecOutPutField;
    if (vecOutPutField != null)
      outputStream.write(vecOutPutField, 2);
    outputStream.finishWrite();
  }
}
