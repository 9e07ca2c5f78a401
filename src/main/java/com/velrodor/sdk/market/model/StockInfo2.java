/*
 * Per-stock info record: index, type, code and name, plus twenty-one optional sections, one for
 * each nested type, each null until assigned. Any subset may be present, so readers must
 * null-check each section. Nested types are plain static classes with public fields; some set
 * explicit zero defaults, others rely on Java defaults, and none computes or checks anything.
 */
package com.velrodor.sdk.market.model;

public final class StockInfo2 {
    /**
     * Written with the StockInfo2 prefix but these are the same nested types; like the other
     * sections they start null.
     */
    public StockInfo2.Peak peak;
    public StockInfo2.Record record;
    public StockInfo2.Pick pick;

    public int index = 0;

    public int type = 0;

    public String code = "";

    public String name = "";

    /**
     * Typed as the nested Unit class, which holds an index, a byte kind and open, close and high
     * prices.
     */
    public Unit period = null;

    public Flags flags = null;

    public Tag tag = null;

    public Stats stats = null;

    public Weights weights = null;

    public Tally tally = null;

    public Counter counter = null;

    public Ends ends = null;

    public Triple triple = null;

    /**
     * StockInfo2.Range adds an int count to low and high and is distinct from Packet.Range and
     * IndexQuote.Range.
     */
    public Range range = null;

    public Tier tier = null;

    public Bands bands = null;

    public Span span = null;

    public Signals signals = null;

    public Label label = null;

    public Extremes extremes = null;

    public Anchor anchor = null;

    public Limits limits = null;

    public StockInfo2() {
    }

    /**
     * All nine counters and prices start at zero.
     */
    public static final class Tally {

        public int ups = 0;

        public double close = 0.0;

        public int adds = 0;

        public int cuts = 0;

        public int trades = 0;

        public double open = 0.0;

        public int downs = 0;

        public int flats = 0;

        public int holds = 0;

        public Tally() {
        }
    }

    public static final class Anchor {

        public int index;

        public double time;

        public double price;

        public Anchor() {
        }
    }

    public static final class Triple {

        public double first;

        public double third;

        public double second;

        public Triple() {
        }
    }

    public static final class Bands {

        public double upper;

        public double lower;

        public double middle;

        public Bands() {
        }
    }

    /**
     * start and end are ints while low and high are doubles.
     */
    public static final class Span {

        public int start;

        public double low;

        public int end;

        public double high;

        public Span() {
        }
    }

    public static final class Unit {

        public int index;

        public byte kind;

        public double open;

        public double close;

        public double high;

        public Unit() {
        }
    }

    public static final class Label {

        public int index;

        public String text;

        public double low;

        public double high;

        public Label() {
        }
    }

    /**
     * head, tail and length are set independently; none is computed from the others.
     */
    public static final class Ends {

        public double length;

        public double head;

        public double tail;

        public Ends() {
        }
    }

    public static final class Flags {

        public int rank;

        public int count;

        public double score;

        public double weight;

        public int level;

        public boolean locked;

        public boolean enabled;

        public boolean active;

        public boolean hidden;

        public Flags() {
        }
    }

    public static final class Tag {

        public double low;

        public double high;

        public String text;

        public int level;

        public Tag() {
        }
    }

    public static final class Tier {

        public int level;

        public Tier() {
        }
    }

    public static final class Range {

        public double low;

        public double high;

        public int count;

        public Range() {
        }
    }

    /**
     * Holds both int low/high and double lower/upper, which are separate fields, so writing one
     * pair leaves the other unchanged.
     */
    public static final class Limits {

        public int low;

        public double upper;

        public boolean down;

        public double lower;

        public int count;

        public boolean up;

        public int high;

        public boolean suspended;

        public boolean halted;

        public Limits() {
        }
    }

    public static final class Stats {

        public double open = 0.0;

        public double close = 0.0;

        public int count = 0;

        public int rank = 0;

        public double value = 0.0;

        public Stats() {
        }
    }

    public static final class Counter {

        public int index = 0;

        public int kind = 0;

        public double open = 0.0;

        public double close = 0.0;

        public double high = 0.0;

        public double low = 0.0;

        public int count = 0;

        public Counter() {
        }
    }

    public static final class Weights {

        public double bid = 0.0;

        public double ask = 0.0;

        public double mid = 0.0;

        public double spread = 0.0;

        public double imbalance = 0.0;

        public Weights() {
        }
    }

    /**
     * Holds boolean buy, sell, hold and alert flags next to numeric scores; nothing here keeps the
     * flags mutually exclusive.
     */
    public static final class Signals {

        public int rank;

        public boolean alert;

        public int stage;

        public boolean buy;

        public double score;

        public double weight;

        public boolean hold;

        public int count;

        public double strength;

        public int level;

        public double bias;

        public boolean sell;

        public Signals() {
        }
    }

    /**
     * holdDays and rangeRise are declared separately from the other fields and start at zero like
     * them.
     */
    public static final class Extremes {
        public int holdDays;
        public double rangeRise;

        public double high;

        public int index;

        public double open;

        public double price;

        public int count;

        public double low;

        public double close;

        public double volume;

        public Extremes() {
        }
    }

    /**
     * Declares no constructor, so Java's implicit no-argument one applies, as for Pick and Record.
     */
    public static final class Peak {

        public double open;

        public double close;

        public double high;
    }

    public static final class Pick {

        public double price;

        public double maxRise;

        public double rise;
    }

    /**
     * Same simple name as Batch.Record, so code using both must qualify one of them.
     */
    public static final class Record {

        public int date;
    }
}
