/*
 * Holds a two-level map from an outer string key to an inner map of string keys to
 * SeriesIndexField, stored under tag 1. The static block builds a matching nested prototype,
 * giving read instances of the key and value types at both levels.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class CompactIndexField
  extends JceStruct
{
  static Map<String, Map<String, SeriesIndexField>> cache_series;

  public Map<String, Map<String, SeriesIndexField>> series = null;

  public CompactIndexField()
  {
  }

  public CompactIndexField(Map<String, Map<String, SeriesIndexField>> series)
  {
    this.series = series;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // The raw Map cast means the compiler does not check the nested key and value types of what
    // read returns.
    this.series = ((Map)inputStream.read((Object)cache_series, 1, false));
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    Map<String, Map<String, SeriesIndexField>> series = this.series;
    if (series != null)
      outputStream.write(series, 1);
    outputStream.finishWrite();
  }

  static
  {
    cache_series = new HashMap<>();
    Map<String, SeriesIndexField> fieldMap = new HashMap<>();
    SeriesIndexField seriesField = new SeriesIndexField();
    // One placeholder entry at each level. The whole nested map is static and shared by all
    // instances.
    fieldMap.put("", seriesField);
    cache_series.put("", fieldMap);
  }
}
