/*
 * Wraps a single optional FormulaInfo array under tag 1, read through a one-slot prototype and
 * written only when it is non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class CalcTask
  extends JceStruct
{
  /**
   * One-slot prototype whose element is set in the static block right below. That block must stay
   * after this declaration so the array exists when index 0 is assigned.
   */
  static FormulaInfo[] cache_vFormulas = new FormulaInfo[1];

  public FormulaInfo[] vFormulas = null;

  static
  {
    FormulaInfo info = new FormulaInfo();
    cache_vFormulas[0] = info;
  }

  public CalcTask()
  {
  }

  public CalcTask(FormulaInfo[] vFormulas)
  {
    this.vFormulas = vFormulas;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    this.vFormulas = ((FormulaInfo[])inputStream.read(cache_vFormulas, 1, false));
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    FormulaInfo[] vFormulas = this.vFormulas;
    // A null vFormulas is not written, so a reader of this output finds no tag 1.
    if (vFormulas != null)
      outputStream.write(vFormulas, 1);
    outputStream.finishWrite();
  }
}
