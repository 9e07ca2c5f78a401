package com.velrodor.sdk.market.convert;

/** Trade time helpers. */
final class TimeUtil {
    private TimeUtil() {
    }

    /**
     * Minute of the day of an HHMM (or HHMMSS) time; a time of the next trade day (night session
     * past midnight) counts on from 24:00.
     */
    static short toMinuteOfDay(int time, boolean nextDay) {
        int hhmm = time > 9999 ? time / 100 : time;
        int minutes = hhmm / 100 * 60 + hhmm % 100;
        return (short) (nextDay ? minutes + 24 * 60 : minutes);
    }
}
