/*
 * Request holding a header struct, a pid, a start and end date and a push flag, sent through the
 * JCE streams by readFrom and writeTo. The numbers are 0, 1, 2, 3 and 5; no field uses 4, so
 * adding a field at 4 or moving ePushFlag must change both methods alike. All int fields are
 * written on every call, while stHeader is skipped when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegIndexByTreeReq extends JceStruct {
   static IndexHeaderInfo cache_stHeader;
   static int cache_ePushFlag;
   public IndexHeaderInfo stHeader;
   public int pid;
   public int iStartDate;
   public int iEndDate;
   public int ePushFlag;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.pid = inputStream.a(this.pid, 1, false);
      this.iStartDate = inputStream.a(this.iStartDate, 2, false);
      this.iEndDate = inputStream.a(this.iEndDate, 3, false);
      // ePushFlag uses 5, not 4. Its current value, 0 after the default constructor, is the first
      // argument here, and writeTo's matching call uses the same number.
      this.ePushFlag = inputStream.a(this.ePushFlag, 5, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      if(this.stHeader != null) {
         outputStream.a(this.stHeader, 0);
      }

      outputStream.a(this.pid, 1);
      outputStream.a(this.iStartDate, 2);
      outputStream.a(this.iEndDate, 3);
      outputStream.a(this.ePushFlag, 5);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public RegIndexByTreeReq() {
      this.stHeader = null;
      this.pid = 0;
      this.iStartDate = 0;
      this.iEndDate = 0;
      this.ePushFlag = 0;
   }

   public RegIndexByTreeReq(IndexHeaderInfo stHeader, int pid, int iStartDate, int iEndDate, int ePushFlag) {
      this.stHeader = null;
      this.pid = 0;
      this.iStartDate = 0;
      this.iEndDate = 0;
      this.ePushFlag = 0;
      this.stHeader = stHeader;
      this.pid = pid;
      this.iStartDate = iStartDate;
      this.iEndDate = iEndDate;
      this.ePushFlag = ePushFlag;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
      cache_ePushFlag = 0;
   }
}
