/*
 * Response wrapping a result code, a message and an array of NoviceArea entries under field
 * numbers 0, 1 and 2. readFrom fills the array using the static cache_vNoviceAreaList and casts
 * the result to NoviceArea[]. writeTo always writes iRet but omits a null message or list.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NoviceAreaRsp extends JceStruct {
 public int iRet = 0;
 public String sMsg = "";
 public NoviceArea[] vNoviceAreaList = null;

 public NoviceAreaRsp() {
 }

 public final void readFrom(JceInputStream jceinputstream) {
  jceinputstream.b();
  iRet = jceinputstream.a(iRet, 0, true);
  sMsg = jceinputstream.a(1, false);
  vNoviceAreaList = (NoviceArea[])jceinputstream.a(cache_vNoviceAreaList, 2, false);
  _jce_double_precision_ = jceinputstream.a();
 }

 public final void writeTo(JceOutputStream jceoutputstream) {
  jceoutputstream.a(_jce_double_precision_);
  jceoutputstream.a(iRet, 0);
  if(sMsg != null)
   jceoutputstream.a(sMsg, 1);
  if(vNoviceAreaList != null)
   jceoutputstream.a(vNoviceAreaList, 2);
  jceoutputstream.c();
 }

 public NoviceAreaRsp(int iRet, String sMsg, NoviceArea vNoviceAreaList[]) {
  this.iRet = iRet;
  this.sMsg = sMsg;
  this.vNoviceAreaList = vNoviceAreaList;
 }

 public void display(StringBuilder builder, int i) {
 }

 /**
  * One-element array holding a default NoviceArea, created when the class loads and shared by
  * every instance's readFrom.
  */
 static NoviceArea cache_vNoviceAreaList[];

 static {
  cache_vNoviceAreaList = new NoviceArea[1];
  cache_vNoviceAreaList[0] = new NoviceArea();
 }
}
