package com.velrodor.ctptrade.login;

/**
 * Told which trade site (front address) was picked in the site list.
 */
public interface OnSiteSelectedListener {
    void title(String name);
}
