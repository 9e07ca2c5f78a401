/*
 * Request carrying one date string as field 0, and writeTo omits that field entirely when date is
 * null, as after new NewStockReq(null).
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewStockReq extends JceStruct {
 public String date = "";

 public NewStockReq() {
 }

 public final void readFrom(JceInputStream jceinputstream) {
  jceinputstream.b();
  date = jceinputstream.a(0, false);
  _jce_double_precision_ = jceinputstream.a();
 }

 public final void writeTo(JceOutputStream jceoutputstream) {
  jceoutputstream.a(_jce_double_precision_);
  if(date != null)
   jceoutputstream.a(date, 0);
  jceoutputstream.c();
 }

 public NewStockReq(String date) {
  this.date = date;
 }

 public void display(StringBuilder builder, int i) {
 }
}
