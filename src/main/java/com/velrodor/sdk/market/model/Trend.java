/*
 * Trend line as a list of Points plus a separate last Point, both null until set; Point values
 * start at zero.
 */
package com.velrodor.sdk.market.model;

import java.util.List;

public final class Trend {

    public Point last = null;

    public List<Point> points = null;

    public Trend() {
    }

    public static final class Point {

        public double price;

        public long volume;

        public double value = 0.0;

        public long time = 0;

        public Point() {
        }
    }
}
