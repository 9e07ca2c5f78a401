/*
 * Carries a response of an int code and a String msg through the JCE streams, with readFrom and
 * writeTo both pairing code with 1 and msg with 2; no field uses number 0.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PublishIndexRsp extends JceStruct {
   public int code;
   public String msg;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.code = inputStream.a(this.code, 1, false);
      this.msg = inputStream.a(2, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      outputStream.a(this.code, 1);
      // msg is left out when null, for example after the two-argument constructor was given null;
      // the default constructor sets it to an empty string, so it is passed on.
      if(this.msg != null) {
         outputStream.a(this.msg, 2);
      }

      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public PublishIndexRsp() {
      this.code = 0;
      this.msg = "";
   }

   public PublishIndexRsp(int code, String msg) {
      this.code = 0;
      this.msg = "";
      this.code = code;
      this.msg = msg;
   }
}
