/*
 * Carries one packet: an int kind, short flags, and twenty-eight optional sections, one for each
 * nested type, each null until assigned. Any subset of sections may be present, so readers must
 * null-check each section they use. The nested types are static classes with public fields and no
 * initializers, so their numbers start at zero, booleans at false and strings at null. None of
 * them computes or checks anything; any relation between fields, such as low not exceeding high,
 * is up to the code that fills them.
 */
package com.velrodor.sdk.market.model;

public final class Packet {

    public int kind = 0;

    public short flags = 0;

    /**
     * Option, Count and Level all carry the same on, count and active fields but are distinct
     * types, so one cannot be assigned to another's slot.
     */
    public Option option = null;

    public Sheet sheet = null;

    public Metrics metrics = null;

    public Sign sign = null;

    public Mark mark = null;

    public Count count = null;

    public Pivot pivot = null;

    public Flagged flagged = null;

    public Point point = null;

    public Level level = null;

    /**
     * Typed as the nested Window2 class, which holds start and end doubles plus active and done
     * flags.
     */
    public Window2 window = null;

    public Gate gate = null;

    public Trail trail = null;

    public Bound bound = null;

    /**
     * The nested Code type shares its simple name with this field; inside Packet, Code refers to
     * the type and code to the field.
     */
    public Code code = null;

    public Tagged tagged = null;

    public Stat stat = null;

    /**
     * Packet.Range differs from IndexQuote.Range and StockInfo2.Range, which share the simple
     * name, so code importing more than one must qualify it.
     */
    public Range range = null;

    public Quota quota = null;

    public Span span = null;

    public Limit limit = null;

    public Toggle toggle = null;

    public Pricing pricing = null;

    public Amount amount = null;

    /**
     * Rate and Ratio both hold a double value and a boolean flag but are separate types and are
     * not interchangeable.
     */
    public Rate rate = null;

    public Ratio ratio = null;

    public Switches switches = null;

    public FlagSet flagSet = null;

    public Packet() {
    }

    /**
     * Plain flag-and-count section; the same field layout appears in Count and Level.
     */
    public static final class Option {

        public boolean on;

        public int count;

        public boolean active;

        public Option() {
        }
    }

    public static final class Window2 {

        public double start;

        public double end;

        public boolean active;

        public boolean done;

        public Window2() {
        }
    }

    public static final class Code {

        public int kind;

        public int sequence;

        public int status;

        public int subkind;

        /**
         * Starts null rather than empty, so check it before calling string methods on it.
         */
        public String label;

        public Code() {
        }
    }

    public static final class Flagged {

        public boolean enabled;

        public boolean locked;

        public Flagged() {
        }
    }

    public static final class Gate {

        public boolean open;

        public boolean locked;

        public Gate() {
        }
    }

    /**
     * Packet.Point differs from Trend.Point, which carries volume and a long time instead of a
     * double time.
     */
    public static final class Point {

        public double price;

        public double time;

        public Point() {
        }
    }

    public static final class Stat {

        public double mean;

        public int count;

        public double deviation;

        public Stat() {
        }
    }

    public static final class FlagSet {

        public boolean active;

        public boolean enabled;

        public FlagSet() {
        }
    }

    public static final class Level {

        public boolean active;

        public boolean on;

        public int count;

        public Level() {
        }
    }

    public static final class Quota {

        public double high;

        public int level;

        public double low;

        public double amount;

        public Quota() {
        }
    }

    public static final class Tagged {

        public long serial;

        public int kind;

        public int status;

        /**
         * Starts null; serial is a long while kind and status are ints.
         */
        public String label;

        public double score;

        public Tagged() {
        }
    }

    public static final class Switches {

        public boolean visible;

        public boolean locked;

        public boolean pinned;

        public boolean enabled;

        public Switches() {
        }
    }

    public static final class Metrics {

        public double open;

        public double close;

        public double low;

        public double volume;

        public double high;

        public Metrics() {
        }
    }

    public static final class Sign {

        public boolean positive;

        public boolean negative;

        public Sign() {
        }
    }

    /**
     * Holds ten doubles, all starting at 0.0; nothing here keeps low, close and high in order.
     */
    public static final class Sheet {

        public double open;

        public double volume;

        public double change;

        public double high;

        public double amount;

        public double low;

        public double close;

        public double rate;

        public double peak;

        public double trough;

        public Sheet() {
        }
    }

    /**
     * Packet.Span holds double bounds, while StockInfo2.Span holds int start and end alongside
     * double bounds.
     */
    public static final class Span {

        public double low;

        public boolean active;

        public double high;

        public boolean flag;

        public Span() {
        }
    }

    public static final class Trail {

        public double open;

        public boolean rising;

        public boolean falling;

        public double peak;

        public double trough;

        public double spread;

        public double close;

        public Trail() {
        }
    }

    public static final class Ratio {

        public double value;

        public boolean flag;

        public Ratio() {
        }
    }

    public static final class Toggle {

        public boolean on;

        public boolean active;

        public Toggle() {
        }
    }

    public static final class Limit {

        public boolean on;

        public boolean active;

        public int level;

        public Limit() {
        }
    }

    public static final class Bound {

        public double low;

        public double high;

        public boolean active;

        public boolean flag;

        public Bound() {
        }
    }

    /**
     * Wraps a single double that starts at 0.0.
     */
    public static final class Amount {

        public double value;

        public Amount() {
        }
    }

    public static final class Mark {

        public double start;

        public double end;

        public boolean pinned;

        public boolean done;

        public Mark() {
        }
    }

    /**
     * Adds spread and mid to the low/high pair; neither is derived from low or high here, so each
     * must be set on its own.
     */
    public static final class Range {

        public double low;

        public double high;

        public double spread;

        public boolean flag;

        public double mid;

        public Range() {
        }
    }

    public static final class Pivot {

        public double open;

        public double high;

        public double low;

        public double close;

        public Pivot() {
        }
    }

    public static final class Count {

        public boolean on;

        public int count;

        public boolean active;

        public Count() {
        }
    }

    public static final class Rate {

        public double value;

        public boolean flag;

        public Rate() {
        }
    }

    /**
     * Mixes booleans, two doubles and an int level, all at default values until assigned.
     */
    public static final class Pricing {

        public boolean active;

        public double cost;

        public double price;

        public boolean flag;

        public int level;

        public Pricing() {
        }
    }
}
