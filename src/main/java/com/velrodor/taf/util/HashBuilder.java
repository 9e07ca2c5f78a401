package com.velrodor.taf.util;

/** A {@link MurmurHash32} under the name the market cache uses. */
public final class HashBuilder extends MurmurHash32 {
    public static HashBuilder obtain() {
        return new HashBuilder();
    }
}
