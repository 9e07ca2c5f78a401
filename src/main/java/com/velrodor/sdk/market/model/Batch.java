/*
 * Holds a batch as a list of Record rows, which starts null and must be assigned before it is
 * iterated. Record is a mutable row whose fields all start at zero.
 */
package com.velrodor.sdk.market.model;

import java.util.List;

public class Batch {

    public List<Record> records = null;

    public Batch() {
    }

    public static final class Record {
        public int slot;
        public long lowerVolume;
        public long upperVolume;
        public short level;
        public double time;
        public int date;

        public int kind = 0;

        public int count = 0;

        public double price = 0.0;

        public long volume = 0;

        public long turnover = 0;

        public short status = 0;

        public Record() {
        }
    }
}
