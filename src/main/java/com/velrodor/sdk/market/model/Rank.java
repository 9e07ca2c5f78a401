/*
 * Plain ranking row with rank, name, count and level, all at default values.
 */
package com.velrodor.sdk.market.model;

public class Rank {

    public int rank;

    public String name;

    public int count;

    public int level;

    public Rank() {
    }
}
