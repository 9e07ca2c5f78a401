/*
 * Entry of an index id, a user string and an int status that QueryIndexStatusRsp holds in its
 * vData array; readFrom and writeTo pair these with 1, 2 and 3. Unlike the request classes, it has
 * no header struct and no static block.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QueryIndexStatusItem extends JceStruct {
   public int iIndexId;
   public String sUser;
   public int iStatus;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.iIndexId = inputStream.a(this.iIndexId, 1, false);
      this.sUser = inputStream.a(2, false);
      this.iStatus = inputStream.a(this.iStatus, 3, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      outputStream.a(this.iIndexId, 1);
      // Only sUser can be null here; when it is, writeTo goes straight from iIndexId to iStatus
      // and leaves number 2 out.
      if(this.sUser != null) {
         outputStream.a(this.sUser, 2);
      }

      outputStream.a(this.iStatus, 3);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public QueryIndexStatusItem() {
      this.iIndexId = 0;
      this.sUser = "";
      this.iStatus = 0;
   }

   public QueryIndexStatusItem(int iIndexId, String sUser, int iStatus) {
      this.iIndexId = 0;
      this.sUser = "";
      this.iStatus = 0;
      this.iIndexId = iIndexId;
      this.sUser = sUser;
      this.iStatus = iStatus;
   }
}
