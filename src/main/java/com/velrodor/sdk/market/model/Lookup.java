/*
 * Wraps a HashMap from Long ids to Entry objects; the map starts null and must be created before
 * use.
 */
package com.velrodor.sdk.market.model;

import java.util.HashMap;

public class Lookup {

    public HashMap<Long, Entry> index = null;

    public Lookup() {
    }

    public static final class Entry {

        public long id = 0;

        public Entry() {
        }
    }
}
