/*
 * Plain data holder for one bar; index and prices default to zero, code and name to empty strings.
 */
package com.velrodor.sdk.market.model;

public class Bar {

    public int index = 0;

    public String code = "";

    public String name = "";

    public double open = 0.0;

    public double high = 0.0;

    public int volume = 0;

    public int trades = 0;

    public double close;

    public Bar() {
    }
}
