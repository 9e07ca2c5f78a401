/*
 * Holds buy and sell arrays of Level plus single top and bottom levels, all null until set; Level
 * defaults to zero.
 */
package com.velrodor.sdk.market.model;

public final class Ranking {

    public Level[] buys = null;

    public Level[] sells = null;

    public Level top = null;

    public Level bottom = null;

    public Ranking() {
    }

    public static final class Level {

        public double price = 0.0;

        public long volume = 0;

        public long amount = 0;

        public Level() {
        }
    }
}
