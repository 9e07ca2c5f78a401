/*
 * Int key paired with a string value; the no-argument constructor leaves key at 0 and value null.
 */
package com.velrodor.sdk.market.model;

public final class NamedValue {

    public int key;

    public String value;

    public NamedValue() {
    }

    public NamedValue(int key, String value) {
        this.key = key;
        this.value = value;
    }
}
