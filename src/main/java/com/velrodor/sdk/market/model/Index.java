/*
 * Plain index record; no field has an initializer, so strings start null and numbers start at
 * zero.
 */
package com.velrodor.sdk.market.model;

public class Index {

    public int market;

    public String code;

    public String name;

    public String shortName;

    public double price;

    public int upCount;

    public int downCount;

    public int flatCount;

    public int openCount;

    public Index() {
    }
}
