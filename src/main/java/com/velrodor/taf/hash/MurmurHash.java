package com.velrodor.taf.hash;

import com.velrodor.taf.util.MurmurHash32;

/** A {@link MurmurHash32} under the name the constituent list uses. */
public final class MurmurHash extends MurmurHash32 {
    public static MurmurHash create() {
        return new MurmurHash();
    }
}
