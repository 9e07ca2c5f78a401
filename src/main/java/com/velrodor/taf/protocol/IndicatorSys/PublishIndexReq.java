/*
 * Holds a request made of a header struct, an index id, an action code and a user string, and
 * moves those four fields to and from the JCE streams. readFrom and writeTo pair each field with
 * the same number (stHeader 0, iIndexId 1, action 2, sUser 3), so the numbers must stay in step
 * across both methods. writeTo leaves out stHeader and sUser when they are null, but always passes
 * the two ints.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PublishIndexReq extends JceStruct {
   /**
    * Created once in the static block and shared by every instance; readFrom passes it as the
    * first argument for number 0 and casts the result to IndexHeaderInfo.
    */
   static IndexHeaderInfo cache_stHeader;
   public IndexHeaderInfo stHeader;
   public int iIndexId;
   public int action;
   public String sUser;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.iIndexId = inputStream.a(this.iIndexId, 1, false);
      this.action = inputStream.a(this.action, 2, false);
      this.sUser = inputStream.a(3, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      if(this.stHeader != null) {
         outputStream.a(this.stHeader, 0);
      }

      outputStream.a(this.iIndexId, 1);
      outputStream.a(this.action, 2);
      if(this.sUser != null) {
         outputStream.a(this.sUser, 3);
      }

      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public PublishIndexReq() {
      this.stHeader = null;
      this.iIndexId = 0;
      this.action = 0;
      this.sUser = "";
   }

   public PublishIndexReq(IndexHeaderInfo stHeader, int iIndexId, int action, String sUser) {
      this.stHeader = null;
      this.iIndexId = 0;
      this.action = 0;
      this.sUser = "";
      this.stHeader = stHeader;
      this.iIndexId = iIndexId;
      this.action = action;
      this.sUser = sUser;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
   }
}
