/*
 * Double value paired with a long timestamp, both starting at zero.
 */
package com.velrodor.sdk.market.model;

public class Value {

    public double value = 0.0;

    public long timestamp = 0;

    public Value() {
    }
}
