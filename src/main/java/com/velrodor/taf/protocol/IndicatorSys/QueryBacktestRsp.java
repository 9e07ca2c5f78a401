/*
 * Response carrying an id, an index id and a double dWinRate through the JCE streams; the numbers
 * run 1 to 3, with none at 0. It has no reference fields, so writeTo has no null checks and passes
 * all three values on every call.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QueryBacktestRsp extends JceStruct {
   public int id;
   public int iIndexId;
   public double dWinRate;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.id = inputStream.a(this.id, 1, false);
      this.iIndexId = inputStream.a(this.iIndexId, 2, false);
      // dWinRate's current value, 0.0 after the default constructor, is the first argument,
      // alongside number 3 and false.
      this.dWinRate = inputStream.a(this.dWinRate, 3, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      outputStream.a(this.id, 1);
      outputStream.a(this.iIndexId, 2);
      outputStream.a(this.dWinRate, 3);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public QueryBacktestRsp() {
      this.id = 0;
      this.iIndexId = 0;
      this.dWinRate = 0.0D;
   }

   public QueryBacktestRsp(int id, int iIndexId, double dWinRate) {
      this.id = 0;
      this.iIndexId = 0;
      this.dWinRate = 0.0D;
      this.id = id;
      this.iIndexId = iIndexId;
      this.dWinRate = dWinRate;
   }
}
