/*
 * Queue entry whose order sets its place. Priority tasks take 0, -1, -2 and so on from the shared
 * sequence, so the newest priority task comes first, ahead of normal tasks, which are ordered by
 * their millisecond-based key.
 */
package com.velrodor.ctptrade.callback;

public class LoadTask implements Comparable<LoadTask> {
    public boolean priority;
    private long order;
    private String name;
    private String key;

    public LoadTask(String key, boolean priority, String name) {
        this.priority = priority;
        this.key = key;
        this.name = name;
        this.key = key;
        if (priority) {
            order = sequence;
            sequence--;
        } else {
            // The key must parse as a long here.
            order = Long.parseLong(key);
        }
    }

    public String getName() {
        return name;
    }

    public long getOrder() {
        return order;
    }

    public String getKey() {
        return key;
    }

    public static long sequence = 0;

    @Override
    public int compareTo(LoadTask o) {
        if (order > o.getOrder()) {
            return 1;
        } else if (order < o.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }
}
