/*
 * Response carrying eBusType, iType and mode, an array of StockIndexItem entries and a total count
 * iTotalNum, paired with numbers 1 to 5 by readFrom and writeTo. vData is the only field writeTo
 * may skip, which it does when the array is null, as it is after the default constructor.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegPoolRsp extends JceStruct {
   static int cache_eBusType = 0;
   static int cache_mode = 0;
   /**
    * Static initializers run in textual order, so this one-slot array exists before the static
    * block places a default StockIndexItem in slot 0. readFrom passes the filled array as its
    * first argument.
    */
   static StockIndexItem[] cache_vData = new StockIndexItem[1];
   public int eBusType;
   public int iType;
   public int mode;
   public StockIndexItem[] vData;
   public int iTotalNum;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.eBusType = inputStream.a(this.eBusType, 1, false);
      this.iType = inputStream.a(this.iType, 2, false);
      this.mode = inputStream.a(this.mode, 3, false);
      this.vData = (StockIndexItem[])inputStream.a(cache_vData, 4, false);
      this.iTotalNum = inputStream.a(this.iTotalNum, 5, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      outputStream.a(this.eBusType, 1);
      outputStream.a(this.iType, 2);
      outputStream.a(this.mode, 3);
      if(this.vData != null) {
         outputStream.a(this.vData, 4);
      }

      outputStream.a(this.iTotalNum, 5);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public RegPoolRsp() {
      this.eBusType = 0;
      this.iType = 0;
      // mode defaults to 1, and the other ints default to 0.
      this.mode = 1;
      this.vData = null;
      this.iTotalNum = 0;
   }

   public RegPoolRsp(int eBusType, int iType, int mode, StockIndexItem[] vData, int iTotalNum) {
      this.eBusType = 0;
      this.iType = 0;
      this.mode = 1;
      this.vData = null;
      this.iTotalNum = 0;
      this.eBusType = eBusType;
      this.iType = iType;
      this.mode = mode;
      this.vData = vData;
      this.iTotalNum = iTotalNum;
   }

   static {
      StockIndexItem item = new StockIndexItem();
      cache_vData[0] = item;
   }
}
