/*
 * Record describing one novice-area entry with two integers and twenty-one strings, stored under
 * field numbers 0 to 22 in declaration order. readFrom and writeTo walk the same numbers in the
 * same sequence, so changing a number on one side alone breaks the pairing between them. The
 * integers id and sort are always written, and each string is written only when it is non-null.
 * NoviceAreaRsp carries arrays of these records.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NoviceArea extends JceStruct {
 public int id = 0;
 public String create_time = "";
 public String create_by = "";
 public String modify_time = "";
 public String modify_by = "";
 public String title = "";
 public String subtitle = "";
 public String image_url = "";
 public int sort = 0;
 public String jumpUrl = "";
 public String jumpType = "";
 public String state = "";
 public String time_limit = "";
 public String start_date = "";
 public String end_date = "";
 public String login_type = "";
 public String group_no = "";
 public String extend1 = "";
 public String extend2 = "";
 public String extend3 = "";
 public String extend4 = "";
 public String market_price = "";
 public String product_ca = "";

 public NoviceArea() {
 }

 public final void readFrom(JceInputStream jceinputstream) {
  jceinputstream.b();
  // id and sort are the only numeric fields. Each passes its current value along with its number,
  // with the flag false.
  id = jceinputstream.a(id, 0, false);
  create_time = jceinputstream.a(1, false);
  create_by = jceinputstream.a(2, false);
  modify_time = jceinputstream.a(3, false);
  modify_by = jceinputstream.a(4, false);
  title = jceinputstream.a(5, false);
  subtitle = jceinputstream.a(6, false);
  image_url = jceinputstream.a(7, false);
  // sort sits at number 8, between image_url (7) and jumpUrl (9), so the integers are not grouped
  // together; keep this position in step with the write of sort.
  sort = jceinputstream.a(sort, 8, false);
  jumpUrl = jceinputstream.a(9, false);
  jumpType = jceinputstream.a(10, false);
  state = jceinputstream.a(11, false);
  time_limit = jceinputstream.a(12, false);
  start_date = jceinputstream.a(13, false);
  end_date = jceinputstream.a(14, false);
  login_type = jceinputstream.a(15, false);
  group_no = jceinputstream.a(16, false);
  extend1 = jceinputstream.a(17, false);
  extend2 = jceinputstream.a(18, false);
  extend3 = jceinputstream.a(19, false);
  extend4 = jceinputstream.a(20, false);
  market_price = jceinputstream.a(21, false);
  // product_ca is field 22 here but field 2 in NewUserAuth, because numbers are assigned per
  // record.
  product_ca = jceinputstream.a(22, false);
  _jce_double_precision_ = jceinputstream.a();
 }

 public final void writeTo(JceOutputStream jceoutputstream) {
  jceoutputstream.a(_jce_double_precision_);
  // id is written with no null check, so even a freshly constructed default instance emits field 0
  // with value 0.
  jceoutputstream.a(id, 0);
  if(create_time != null)
   jceoutputstream.a(create_time, 1);
  if(create_by != null)
   jceoutputstream.a(create_by, 2);
  if(modify_time != null)
   jceoutputstream.a(modify_time, 3);
  if(modify_by != null)
   jceoutputstream.a(modify_by, 4);
  if(title != null)
   jceoutputstream.a(title, 5);
  if(subtitle != null)
   jceoutputstream.a(subtitle, 6);
  if(image_url != null)
   jceoutputstream.a(image_url, 7);
  // Like id, sort is a primitive that cannot be null, so it is written even when it holds its
  // default of 0.
  jceoutputstream.a(sort, 8);
  if(jumpUrl != null)
   jceoutputstream.a(jumpUrl, 9);
  if(jumpType != null)
   jceoutputstream.a(jumpType, 10);
  if(state != null)
   jceoutputstream.a(state, 11);
  if(time_limit != null)
   jceoutputstream.a(time_limit, 12);
  if(start_date != null)
   jceoutputstream.a(start_date, 13);
  if(end_date != null)
   jceoutputstream.a(end_date, 14);
  if(login_type != null)
   jceoutputstream.a(login_type, 15);
  if(group_no != null)
   jceoutputstream.a(group_no, 16);
  if(extend1 != null)
   jceoutputstream.a(extend1, 17);
  if(extend2 != null)
   jceoutputstream.a(extend2, 18);
  if(extend3 != null)
   jceoutputstream.a(extend3, 19);
  if(extend4 != null)
   jceoutputstream.a(extend4, 20);
  if(market_price != null)
   jceoutputstream.a(market_price, 21);
  if(product_ca != null)
   jceoutputstream.a(product_ca, 22);
  jceoutputstream.c();
 }

 /**
  * Takes all twenty-three values in field-number order, id first and product_ca last. Null strings
  * are stored as given, and writeTo then omits those fields.
  */
 public NoviceArea(int id, String create_time, String create_by, String modify_time, String modify_by, String title, String subtitle, String image_url, int sort, String jumpUrl, String jumpType, String state, String time_limit, String start_date, 
   String end_date, String login_type, String group_no, String extend1, String extend2, String extend3, String extend4, String market_price, String product_ca) {
  this.id = id;
  this.create_time = create_time;
  this.create_by = create_by;
  this.modify_time = modify_time;
  this.modify_by = modify_by;
  this.title = title;
  this.subtitle = subtitle;
  this.image_url = image_url;
  this.sort = sort;
  this.jumpUrl = jumpUrl;
  this.jumpType = jumpType;
  this.state = state;
  this.time_limit = time_limit;
  this.start_date = start_date;
  this.end_date = end_date;
  this.login_type = login_type;
  this.group_no = group_no;
  this.extend1 = extend1;
  this.extend2 = extend2;
  this.extend3 = extend3;
  this.extend4 = extend4;
  this.market_price = market_price;
  this.product_ca = product_ca;
 }

 public void display(StringBuilder builder, int i) {
 }
}
