package com.velrodor.settings;

/** One row of the settings list, identified by its item type. */
public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
