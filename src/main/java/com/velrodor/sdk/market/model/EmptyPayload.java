/*
 * Field-less type; an instance carries no data beyond its class.
 */
package com.velrodor.sdk.market.model;

public final class EmptyPayload {

    public EmptyPayload() {
    }
}
