/*
 * Response holding an array of QueryIndexStatusItem entries under number 1; writeTo skips the
 * array when it is null, which is the case after the default constructor.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QueryIndexStatusRsp extends JceStruct {
   /**
    * Static initializers run in textual order, so this one-slot array exists before the static
    * block below puts a default QueryIndexStatusItem in slot 0. readFrom then passes the filled
    * array as its first argument.
    */
   static QueryIndexStatusItem[] cache_vData = new QueryIndexStatusItem[1];
   public QueryIndexStatusItem[] vData;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.vData = (QueryIndexStatusItem[])inputStream.a(cache_vData, 1, false);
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

   public QueryIndexStatusRsp() {
      this.vData = null;
   }

   public QueryIndexStatusRsp(QueryIndexStatusItem[] vData) {
      this.vData = null;
      this.vData = vData;
   }

   static {
      QueryIndexStatusItem item = new QueryIndexStatusItem();
      cache_vData[0] = item;
   }
}
