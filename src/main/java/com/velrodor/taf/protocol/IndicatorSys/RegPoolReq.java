/*
 * Request holding a header struct and nine ints (business type, type, start and end date, mode,
 * push flag, start position, wanted count and data type), paired with numbers 0 through 9 in the
 * same order by readFrom and writeTo. writeTo skips stHeader when it is null. The nine ints are
 * passed on every call, so a default instance still sends all of them, including iWantNum as -1.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegPoolReq extends JceStruct {
   static IndexHeaderInfo cache_stHeader;
   static int cache_eBusType;
   static int cache_mode;
   static int cache_ePushFlag;
   static int cache_eDataType;
   public IndexHeaderInfo stHeader;
   public int eBusType;
   public int iType;
   public int iStartDate;
   public int iEndDate;
   public int mode;
   public int ePushFlag;
   public int iStartPos;
   public int iWantNum;
   public int eDataType;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      // The header comes first with number 0, and the nine ints follow with numbers 1 to 9 and no
      // gaps. Inserting a field means both readFrom and writeTo must agree on its number and on
      // the numbers of the fields after it.
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.eBusType = inputStream.a(this.eBusType, 1, false);
      this.iType = inputStream.a(this.iType, 2, false);
      this.iStartDate = inputStream.a(this.iStartDate, 3, false);
      this.iEndDate = inputStream.a(this.iEndDate, 4, false);
      this.mode = inputStream.a(this.mode, 5, false);
      this.ePushFlag = inputStream.a(this.ePushFlag, 6, false);
      // iStartPos and iWantNum are read with their current values as first arguments, which are 0
      // and -1 for a default instance.
      this.iStartPos = inputStream.a(this.iStartPos, 7, false);
      this.iWantNum = inputStream.a(this.iWantNum, 8, false);
      this.eDataType = inputStream.a(this.eDataType, 9, false);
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
      outputStream.a(this.iStartDate, 3);
      outputStream.a(this.iEndDate, 4);
      outputStream.a(this.mode, 5);
      outputStream.a(this.ePushFlag, 6);
      outputStream.a(this.iStartPos, 7);
      outputStream.a(this.iWantNum, 8);
      outputStream.a(this.eDataType, 9);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public RegPoolReq() {
      this.stHeader = null;
      this.eBusType = 0;
      this.iType = 0;
      this.iStartDate = 0;
      this.iEndDate = 0;
      this.mode = 1;
      this.ePushFlag = 0;
      this.iStartPos = 0;
      // iWantNum defaults to -1 and mode to 1; these are the only defaults here that are not 0 or
      // null. The ten-argument constructor sets these defaults before overwriting them, so its
      // arguments are what remain.
      this.iWantNum = -1;
      this.eDataType = 0;
   }

   public RegPoolReq(IndexHeaderInfo stHeader, int eBusType, int iType, int iStartDate, int iEndDate, int mode, int ePushFlag, int iStartPos, int iWantNum, int eDataType) {
      this.stHeader = null;
      this.eBusType = 0;
      this.iType = 0;
      this.iStartDate = 0;
      this.iEndDate = 0;
      this.mode = 1;
      this.ePushFlag = 0;
      this.iStartPos = 0;
      this.iWantNum = -1;
      this.eDataType = 0;
      this.stHeader = stHeader;
      this.eBusType = eBusType;
      this.iType = iType;
      this.iStartDate = iStartDate;
      this.iEndDate = iEndDate;
      this.mode = mode;
      this.ePushFlag = ePushFlag;
      this.iStartPos = iStartPos;
      this.iWantNum = iWantNum;
      this.eDataType = eDataType;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
      cache_eBusType = 0;
      cache_mode = 0;
      cache_ePushFlag = 0;
      cache_eDataType = 0;
   }
}
