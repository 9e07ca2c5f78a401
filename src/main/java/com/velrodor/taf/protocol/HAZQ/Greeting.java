/*
 * Holds an app id int and four strings in a JCE struct under tags 0 to 4. GreetingInfoRsp carries
 * an array of these. Both readFrom and writeTo put iAppName under tag 0, though it is declared
 * last.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Greeting extends JceStruct {
    public String sStartTime = "";
    public String sEndTime = "";
    public String sGreeting = "";
    public String sVersion = "";
    public int iAppName = 0;

    public Greeting() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tag numbers, not field order, decide the wire layout, so iAppName is read first under
        // tag 0; every tag is optional.
        this.iAppName = jceInputStream.read(this.iAppName, 0, false);
        this.sStartTime = jceInputStream.readString(1, false);
        this.sEndTime = jceInputStream.readString(2, false);
        this.sGreeting = jceInputStream.readString(3, false);
        this.sVersion = jceInputStream.readString(4, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // iAppName is always written; any string field that is null is skipped, so its tag is
        // absent from the output.
        jceOutputStream.write(this.iAppName, 0);
        if (this.sStartTime != null) {
            jceOutputStream.write(this.sStartTime, 1);
        }
        if (this.sEndTime != null) {
            jceOutputStream.write(this.sEndTime, 2);
        }
        if (this.sGreeting != null) {
            jceOutputStream.write(this.sGreeting, 3);
        }
        if (this.sVersion != null) {
            jceOutputStream.write(this.sVersion, 4);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Takes iAppName first, following tag order, and stores each string without null checks.
     */
    public Greeting(int iAppName, String sStartTime, String sEndTime, String sGreeting, String sVersion) {
        this.iAppName = iAppName;
        this.sStartTime = sStartTime;
        this.sEndTime = sEndTime;
        this.sGreeting = sGreeting;
        this.sVersion = sVersion;
    }
}
