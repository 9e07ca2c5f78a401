/*
 * Response wrapping a result code, a message and an array of NewStock rows under field numbers 0,
 * 1 and 2. readFrom fills the array using the static cache_vNewStockList and casts the result to
 * NewStock[]. writeTo skips a null message or list but always writes iRet.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewStockRsp extends JceStruct {
 public int iRet = 0;
 public String sMsg = "";
 public NewStock[] vNewStockList = null;

 public NewStockRsp() {
 }

 public final void readFrom(JceInputStream jceinputstream) {
  jceinputstream.b();
  iRet = jceinputstream.a(iRet, 0, true);
  sMsg = jceinputstream.a(1, false);
  vNewStockList = (NewStock[])jceinputstream.a(cache_vNewStockList, 2, false);
  _jce_double_precision_ = jceinputstream.a();
 }

 public final void writeTo(JceOutputStream jceoutputstream) {
  jceoutputstream.a(_jce_double_precision_);
  jceoutputstream.a(iRet, 0);
  if(sMsg != null)
   jceoutputstream.a(sMsg, 1);
  if(vNewStockList != null)
   jceoutputstream.a(vNewStockList, 2);
  jceoutputstream.c();
 }

 public NewStockRsp(int iRet, String sMsg, NewStock vNewStockList[]) {
  this.iRet = iRet;
  this.sMsg = sMsg;
  this.vNewStockList = vNewStockList;
 }

 public void display(StringBuilder builder, int i) {
 }

 /**
  * One-element array holding a default NewStock, created once at class load and shared by every
  * readFrom call of every instance.
  */
 static NewStock cache_vNewStockList[];

 static {
  cache_vNewStockList = new NewStock[1];
  cache_vNewStockList[0] = new NewStock();
 }
}
