package com.velrodor.settings;

/** A row of the run-info list: type 0 section title, 1 a name with its value. */
public class SettingsItem {
    public int type;
    public String title;
    public String value;

    public SettingsItem(int type, String title, String value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }
}
