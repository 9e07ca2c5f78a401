/*
 * Request holding a header struct, business type, type, an IndexStockInfo stock, a start and end
 * date, a mode and a push flag, paired with numbers 0 to 7 in the same order by readFrom and
 * writeTo. The two struct fields, stHeader (0) and stock (3), are skipped by writeTo when null,
 * and both constructors start them as null. The six ints are passed on every call.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegStockIndexReq extends JceStruct {
   static IndexHeaderInfo cache_stHeader;
   static int cache_eBusType;
   /**
    * Built once in the static block like cache_stHeader and shared by every instance; readFrom
    * passes it as the first argument for number 3 and casts the result to IndexStockInfo.
    */
   static IndexStockInfo cache_stock;
   static int cache_mode;
   static int cache_ePushFlag;
   public IndexHeaderInfo stHeader;
   public int eBusType;
   public int iType;
   public IndexStockInfo stock;
   public int iStartDate;
   public int iEndDate;
   public int mode;
   public int ePushFlag;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.eBusType = inputStream.a(this.eBusType, 1, false);
      this.iType = inputStream.a(this.iType, 2, false);
      this.stock = (IndexStockInfo)inputStream.a(cache_stock, 3, false);
      this.iStartDate = inputStream.a(this.iStartDate, 4, false);
      this.iEndDate = inputStream.a(this.iEndDate, 5, false);
      this.mode = inputStream.a(this.mode, 6, false);
      this.ePushFlag = inputStream.a(this.ePushFlag, 7, false);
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
      // For a default instance stock is null, so the calls go from iType (2) straight to
      // iStartDate (4) and number 3 is left out.
      if(this.stock != null) {
         outputStream.a(this.stock, 3);
      }

      outputStream.a(this.iStartDate, 4);
      outputStream.a(this.iEndDate, 5);
      outputStream.a(this.mode, 6);
      outputStream.a(this.ePushFlag, 7);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public RegStockIndexReq() {
      this.stHeader = null;
      this.eBusType = 0;
      this.iType = 0;
      this.stock = null;
      this.iStartDate = 0;
      this.iEndDate = 0;
      // mode defaults to 1; all other ints start at 0.
      this.mode = 1;
      this.ePushFlag = 0;
   }

   public RegStockIndexReq(IndexHeaderInfo stHeader, int eBusType, int iType, IndexStockInfo stock, int iStartDate, int iEndDate, int mode, int ePushFlag) {
      this.stHeader = null;
      this.eBusType = 0;
      this.iType = 0;
      this.stock = null;
      this.iStartDate = 0;
      this.iEndDate = 0;
      this.mode = 1;
      this.ePushFlag = 0;
      this.stHeader = stHeader;
      this.eBusType = eBusType;
      this.iType = iType;
      this.stock = stock;
      this.iStartDate = iStartDate;
      this.iEndDate = iEndDate;
      this.mode = mode;
      this.ePushFlag = ePushFlag;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
      cache_eBusType = 0;
      cache_stock = new IndexStockInfo();
      cache_mode = 0;
      cache_ePushFlag = 0;
   }
}
