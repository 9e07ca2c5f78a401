/*
 * Describes one server endpoint as a Jce record with a type, an address string, optional servant
 * names and scoring fields. Identity rests on type and address only, so two equal entries may
 * still differ in name, servants, counters or priority. match scores the entry against a requested
 * type and servant, weight folds priority, failure count and delay into one number, and readFrom
 * and writeTo map the eight fields to Jce tags 0 to 7 in the same order.
 */
package com.velrodor.taf.login;

import android.text.TextUtils;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.Arrays;

public final class Address extends JceStruct {
    public int type;
    public String address;
    public String[] servants;
    public int failed;
    public long delay;
    public String name;
    public int priority;
    public String monitorPath;

    /**
     * Hashes only type and address, the same fields equals compares, so equal entries land in the
     * same bucket.
     */
    @Override
    public int hashCode() {
        int result = 31 + type;
        return result * 31 + (address != null ? address.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null address equals only another null address, since TextUtils.equals treats two nulls
        // as equal.
        if (obj != null && obj.getClass() == Address.class) {
            Address another = (Address) obj;
            return type == another.type && TextUtils.equals(address, another.address);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 when the type differs, 1 when this entry lists no servants and so accepts any, 2
     * when one listed name equals the servant ignoring case, and 0 otherwise; for example servants
     * {"Login"} with "login" gives 2.
     */
    public int match(int type, String servant) {
        if (this.type != type) {
            return 0;
        }
        if (servants == null || servants.length == 0) {
            return 1;
        }
        if (TextUtils.isEmpty(servant)) {
            return 0;
        }
        for (int i = 0; i < servants.length; ++i) {
            if (servants[i] != null && servants[i].compareToIgnoreCase(servant) == 0) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.type = is.read(this.type, 0, false);
        this.address = is.read(this.address, 1, false);
        // The one-element array is a prototype that tells the stream which element type to decode.
        this.servants = is.read(new String[] { "" }, 2, false);
        this.failed = is.read(this.failed, 3, false);
        this.delay = is.read(this.delay, 4, false);
        this.name = is.read(this.name, 5, false);
        this.priority = is.read(this.priority, 6, false);
        this.monitorPath = is.read(this.monitorPath, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
        // Null strings and empty servant lists are left out of the stream; readFrom reads every
        // tag with the required flag false, so absent tags do not fail decoding.
        if (address != null) {
            os.write(this.address, 1);
        }
        if (servants != null && servants.length > 0) {
            os.write(servants, 2);
        }
        os.write(this.failed, 3);
        os.write(this.delay, 4);
        if (name != null) {
            os.write(this.name, 5);
        }
        os.write(this.priority, 6);
        if (monitorPath != null) {
            os.write(this.monitorPath, 7);
        }
    }

    /**
     * Worked: priority 1, failed 3 and delay 250 give 1 + 0.1 + 0.5 = 1.6; the double divisors
     * keep small counts from truncating to 0.
     */
    public double weight() {
        return 1 * priority + failed / 30.0 + delay / 500.0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append(type).append(" | ").append(name).append(" | ").append(address).append(" | ").append(Arrays.toString(servants)).append(" | ").append(priority);
        // The failure count and delay are printed only when positive.
        if (failed > 0) {
            sb.append(" | f=").append(failed);
        }
        if (delay > 0) {
            sb.append(" | d=").append(delay);
        }
        return sb.toString();
    }
}
