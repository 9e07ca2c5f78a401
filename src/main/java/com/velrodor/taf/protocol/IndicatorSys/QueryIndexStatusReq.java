/*
 * Request pairing a header struct (0) with an array of user strings (1), both optional when
 * writing: writeTo skips either one that is null. Both constructors leave vUser null unless an
 * array is passed, so a default instance makes no calls for either field.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QueryIndexStatusReq extends JceStruct {
   static IndexHeaderInfo cache_stHeader;
   static String[] cache_vUser;
   public IndexHeaderInfo stHeader;
   public String[] vUser;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.vUser = inputStream.a(cache_vUser, 1, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      if(this.stHeader != null) {
         outputStream.a(this.stHeader, 0);
      }

      if(this.vUser != null) {
         outputStream.a(this.vUser, 1);
      }

      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public QueryIndexStatusReq() {
      this.stHeader = null;
      this.vUser = null;
   }

   public QueryIndexStatusReq(IndexHeaderInfo stHeader, String[] vUser) {
      this.stHeader = null;
      this.vUser = null;
      this.stHeader = stHeader;
      this.vUser = vUser;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
      // A one-slot array holding an empty string, shared by every instance and given to readFrom
      // as the first argument for vUser.
      cache_vUser = new String[1];
      cache_vUser[0] = "";
   }
}
