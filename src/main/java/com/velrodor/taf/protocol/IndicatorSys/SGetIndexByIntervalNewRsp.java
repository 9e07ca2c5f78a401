/*
 * Response holding one array of SIndexDataNew entries under number 1, the same shape as
 * QueryIndexStatusRsp with another element type. writeTo skips the array when it is null, as it is
 * after the default constructor.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByIntervalNewRsp extends JceStruct {
   /**
    * Created before the static block below, which fills slot 0 with a default SIndexDataNew.
    * readFrom passes this shared array as its first argument and casts the result back to
    * SIndexDataNew[].
    */
   static SIndexDataNew[] cache_vData = new SIndexDataNew[1];
   public SIndexDataNew[] vData;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.vData = (SIndexDataNew[])inputStream.a(cache_vData, 1, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      if(this.vData != null) {
         outputStream.a(this.vData, 1);
      }

      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public SGetIndexByIntervalNewRsp() {
      this.vData = null;
   }

   public SGetIndexByIntervalNewRsp(SIndexDataNew[] vData) {
      this.vData = null;
      this.vData = vData;
   }

   static {
      SIndexDataNew indexData = new SIndexDataNew();
      cache_vData[0] = indexData;
   }
}
