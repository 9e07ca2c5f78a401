/*
 * Request carrying a header struct, two string arrays vStock and vField, a mode and a push flag,
 * paired with the numbers 0 through 4 in the same order by readFrom and writeTo. writeTo skips
 * each of the three reference fields that is null. Both constructors start those fields as null,
 * so a default instance makes calls only for mode and ePushFlag.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegIndexFieldReq extends JceStruct {
   static IndexHeaderInfo cache_stHeader;
   /**
    * cache_vStock and cache_vField are each a one-slot array holding an empty string. Each is
    * built once in the static block and passed to readFrom as the first argument for its field.
    */
   static String[] cache_vStock;
   static String[] cache_vField;
   static int cache_mode;
   static int cache_ePushFlag;
   public IndexHeaderInfo stHeader;
   public String[] vStock;
   public String[] vField;
   public int mode;
   public int ePushFlag;

   @Override
   public void readFrom(JceInputStream inputStream) {
      inputStream.b();
      this.stHeader = (IndexHeaderInfo)inputStream.a(cache_stHeader, 0, false);
      this.vStock = inputStream.a(cache_vStock, 1, false);
      this.vField = inputStream.a(cache_vField, 2, false);
      this.mode = inputStream.a(this.mode, 3, false);
      this.ePushFlag = inputStream.a(this.ePushFlag, 4, false);
      this._jce_double_precision_ = inputStream.a();
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.a(this._jce_double_precision_);
      if(this.stHeader != null) {
         outputStream.a(this.stHeader, 0);
      }

      if(this.vStock != null) {
         outputStream.a(this.vStock, 1);
      }

      if(this.vField != null) {
         outputStream.a(this.vField, 2);
      }

      outputStream.a(this.mode, 3);
      outputStream.a(this.ePushFlag, 4);
      outputStream.c();
   }

   @Override
   public void display(StringBuilder builder, int level) {
   }

   public RegIndexFieldReq() {
      this.stHeader = null;
      this.vStock = null;
      this.vField = null;
      // mode starts at 1, not 0, so a default instance gives writeTo 1 for number 3.
      this.mode = 1;
      this.ePushFlag = 0;
   }

   public RegIndexFieldReq(IndexHeaderInfo stHeader, String[] vStock, String[] vField, int mode, int ePushFlag) {
      this.stHeader = null;
      this.vStock = null;
      this.vField = null;
      this.mode = 1;
      this.ePushFlag = 0;
      this.stHeader = stHeader;
      this.vStock = vStock;
      this.vField = vField;
      this.mode = mode;
      this.ePushFlag = ePushFlag;
   }

   static {
      cache_stHeader = new IndexHeaderInfo();
      cache_vStock = new String[1];
      cache_vStock[0] = "";
      cache_vField = new String[1];
      cache_vField[0] = "";
      cache_mode = 0;
      cache_ePushFlag = 0;
   }
}
