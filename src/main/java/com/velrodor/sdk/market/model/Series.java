/*
 * Named series with level, count, stage, size and a members array that starts null. Member.unit
 * starts empty while label starts null.
 */
package com.velrodor.sdk.market.model;

public class Series {

    public String name;

    public String code;

    public double price;

    public Member[] members;

    public int level;

    public int count;

    public int stage;

    public int size;

    public Series() {
    }

    public static final class Member {

        public int index;

        public String label;

        public String unit = "";

        public double value = 0.0;

        public Member() {
        }
    }
}
