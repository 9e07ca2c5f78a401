/*
 * Request holding a header struct, an int id and a user string, written and read with the numbers
 * 0, 1 and 2 in the same order in readFrom and writeTo. It has the same shape as PublishIndexReq
 * without the action field, and its static block gives readFrom its own shared IndexHeaderInfo.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QueryBacktestReq extends JceStruct {
   static IndexHeaderInfo cache_stHeader;
   public IndexHeaderInfo stHeader;
   public int id;
   public String sUser;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.id = inputStream.a(this.id, 1, false);
      this.sUser = inputStream.a(2, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      // With the default constructor stHeader is null, so writeTo makes calls only for id and
      // sUser.
      if(this.stHeader != null) {
         outputStream.a(this.stHeader, 0);
      }

      outputStream.a(this.id, 1);
      if(this.sUser != null) {
         outputStream.a(this.sUser, 2);
      }

      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public QueryBacktestReq() {
      this.stHeader = null;
      this.id = 0;
      this.sUser = "";
   }

   public QueryBacktestReq(IndexHeaderInfo stHeader, int id, String sUser) {
      this.stHeader = null;
      this.id = 0;
      this.sUser = "";
      this.stHeader = stHeader;
      this.id = id;
      this.sUser = sUser;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
   }
}
