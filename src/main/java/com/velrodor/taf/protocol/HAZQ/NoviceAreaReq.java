/*
 * Request carrying five optional strings (sId, groupNo, state, startTime and endTime) under field
 * numbers 0 to 4, read and written in that order. Every field is a string, so writeTo can omit any
 * of them. For example, a request with only groupNo set and the other four null writes field 1
 * alone.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NoviceAreaReq extends JceStruct {
 public String sId = "";
 public String groupNo = "";
 public String state = "";
 public String startTime = "";
 public String endTime = "";

 public NoviceAreaReq() {
 }

 public final void readFrom(JceInputStream jceinputstream) {
  jceinputstream.b();
  sId = jceinputstream.a(0, false);
  groupNo = jceinputstream.a(1, false);
  state = jceinputstream.a(2, false);
  startTime = jceinputstream.a(3, false);
  endTime = jceinputstream.a(4, false);
  _jce_double_precision_ = jceinputstream.a();
 }

 public final void writeTo(JceOutputStream jceoutputstream) {
  jceoutputstream.a(_jce_double_precision_);
  if(sId != null)
   jceoutputstream.a(sId, 0);
  if(groupNo != null)
   jceoutputstream.a(groupNo, 1);
  if(state != null)
   jceoutputstream.a(state, 2);
  if(startTime != null)
   jceoutputstream.a(startTime, 3);
  if(endTime != null)
   jceoutputstream.a(endTime, 4);
  jceoutputstream.c();
 }

 /**
  * Arguments follow field-number order, and a null argument replaces the "" default, which makes
  * writeTo skip that field.
  */
 public NoviceAreaReq(String sId, String groupNo, String state, String startTime, String endTime) {
  this.sId = sId;
  this.groupNo = groupNo;
  this.state = state;
  this.startTime = startTime;
  this.endTime = endTime;
 }

 public void display(StringBuilder builder, int i) {
 }
}
