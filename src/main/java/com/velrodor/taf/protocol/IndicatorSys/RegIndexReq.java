/*
 * Request holding a header struct plus five ints (eBusType, iType, mode, ePushFlag, iDate), paired
 * with numbers 0 to 5 in the same order by readFrom and writeTo. Only stHeader can be null, and it
 * is the only field writeTo may skip; the five ints are passed on every call.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegIndexReq extends JceStruct {
   static IndexHeaderInfo cache_stHeader;
   static int cache_eBusType;
   static int cache_mode;
   static int cache_ePushFlag;
   public IndexHeaderInfo stHeader;
   public int eBusType;
   public int iType;
   public int mode;
   public int ePushFlag;
   public int iDate;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      // Each int read below takes the field's current value as its first argument, so for a
      // default instance these are all 0 except mode, which is 1.
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.eBusType = inputStream.a(this.eBusType, 1, false);
      this.iType = inputStream.a(this.iType, 2, false);
      this.mode = inputStream.a(this.mode, 3, false);
      this.ePushFlag = inputStream.a(this.ePushFlag, 4, false);
      this.iDate = inputStream.a(this.iDate, 5, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      if(this.stHeader != null) {
         outputStream.a(this.stHeader, 0);
      }

      outputStream.a(this.eBusType, 1);
      outputStream.a(this.iType, 2);
      outputStream.a(this.mode, 3);
      outputStream.a(this.ePushFlag, 4);
      outputStream.a(this.iDate, 5);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public RegIndexReq() {
      this.stHeader = null;
      this.eBusType = 0;
      this.iType = 0;
      // mode defaults to 1 while every other int here defaults to 0; the six-argument constructor
      // sets the same defaults before overwriting each field with its argument.
      this.mode = 1;
      this.ePushFlag = 0;
      this.iDate = 0;
   }

   public RegIndexReq(IndexHeaderInfo stHeader, int eBusType, int iType, int mode, int ePushFlag, int iDate) {
      this.stHeader = null;
      this.eBusType = 0;
      this.iType = 0;
      this.mode = 1;
      this.ePushFlag = 0;
      this.iDate = 0;
      this.stHeader = stHeader;
      this.eBusType = eBusType;
      this.iType = iType;
      this.mode = mode;
      this.ePushFlag = ePushFlag;
      this.iDate = iDate;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
      cache_eBusType = 0;
      cache_mode = 0;
      cache_ePushFlag = 0;
   }
}
