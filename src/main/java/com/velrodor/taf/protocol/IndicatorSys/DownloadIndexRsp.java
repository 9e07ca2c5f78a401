/*
 * Response holding an optional array of IndexDetail under tag 1, read through a one-slot prototype
 * and written only when it is non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class DownloadIndexRsp
  extends JceStruct
{
  /**
   * Allocated here and filled in the static block below. Swapping their order would make the block
   * write into a null array and fail class initialisation.
   */
  static IndexDetail[] cache_vIndexDetail = new IndexDetail[1];

  public IndexDetail[] vIndexDetail = null;

  static
  {
    IndexDetail detail = new IndexDetail();
    cache_vIndexDetail[0] = detail;
  }

  public DownloadIndexRsp()
  {
  }

  public DownloadIndexRsp(IndexDetail[] vIndexDetail)
  {
    this.vIndexDetail = vIndexDetail;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    this.vIndexDetail = ((IndexDetail[])inputStream.read(cache_vIndexDetail, 1, false));
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    IndexDetail[] vIndexDetail = this.vIndexDetail;
    // An empty array is still written; only null leaves tag 1 out.
    if (vIndexDetail != null)
      outputStream.write(vIndexDetail, 1);
    outputStream.finishWrite();
  }
}
