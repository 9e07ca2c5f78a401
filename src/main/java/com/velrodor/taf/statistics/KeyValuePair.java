package com.velrodor.taf.statistics;

/**
 * Immutable pair of an integer type and a string value.
 */
final class KeyValuePair {
    public final int type;
    public final String value;

    public KeyValuePair(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
