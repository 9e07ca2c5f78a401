/*
 * Field-less, non-final type; an instance carries no data of its own.
 */
package com.velrodor.sdk.market.model;

public class Extension {

    public Extension() {
    }
}
