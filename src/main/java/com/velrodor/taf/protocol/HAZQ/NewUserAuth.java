/*
 * Record of five text values for a user (clientid, mobile, product_ca, authority and rev_time),
 * stored under field numbers 0 to 4. readFrom assigns them in number order, and writeTo emits them
 * in the same order, skipping any that are null. NewUserAuthRep carries one of these as its data
 * field, so changing a number here also changes what that response reads and writes.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新用户认证实体
 */
public final class NewUserAuth extends JceStruct {
    public String clientid = "";
    public String mobile = "";
    public String product_ca = "";
    public String authority = "";
    public String rev_time = "";

    public NewUserAuth() {
    }

    public final void readFrom(JceInputStream jceinputstream) {
        jceinputstream.b();
        clientid = jceinputstream.a(0, false);
        mobile = jceinputstream.a(1, false);
        product_ca = jceinputstream.a(2, false);
        authority = jceinputstream.a(3, false);
        rev_time = jceinputstream.a(4, false);
        _jce_double_precision_ = jceinputstream.a();
    }

    /**
     * If a caller passes null for mobile through the five-argument constructor, field 1 drops out
     * of the output while fields 0 and 2 to 4 are still written.
     */
    public final void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(_jce_double_precision_);
        if(clientid != null)
            jceoutputstream.a(clientid, 0);
        if(mobile != null)
            jceoutputstream.a(mobile, 1);
        if(product_ca != null)
            jceoutputstream.a(product_ca, 2);
        if(authority != null)
            jceoutputstream.a(authority, 3);
        if(rev_time != null)
            jceoutputstream.a(rev_time, 4);
        jceoutputstream.c();
    }

    public NewUserAuth(String clientid, String mobile, String product_ca, String authority, String rev_time) {
        this.clientid = clientid;
        this.mobile = mobile;
        this.product_ca = product_ca;
        this.authority = authority;
        this.rev_time = rev_time;
    }

    public void display(StringBuilder builder, int i) {
    }
}
