/*
 * Describes one server endpoint with defaults of port 80, priority -1 and timeoutMillis 30000.
 * Equality compares only ip, port, serial number and version, so addresses differing only in
 * level2, local, deviceName, priority or retry fields are equal. toString is for logging and
 * prints a fixed subset of fields.
 */
package com.velrodor.sdk.market.model;

import androidx.annotation.NonNull;

public final class ServerAddress {

    public String ip = "";

    public int port = 80;

    public String serialNumber = "";

    public String deviceName = "";

    public boolean level2 = false;

    public boolean local = false;

    public int protocol = 0;

    public int version = 0;

    public int priority = -1;

    public int timeoutMillis = 30000;

    public int retryCount = 0;

    public int lastError = 0;

    public ServerAddress() {
    }

    /**
     * Leaves deviceName, local, protocol, priority, timeout and retry fields at their defaults.
     */
    public ServerAddress(String ip, int port, String sn, boolean level2, int version) {
        this.ip = ip;
        this.port = port;
        this.serialNumber = sn;
        this.level2 = level2;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (ServerAddress.class != other.getClass()) {
            return false;
        }
        ServerAddress otherAddress = (ServerAddress) other;
        // this.ip and this.serialNumber must be non-null or this throws NullPointerException; the
        // other object's may be null and simply compare unequal.
        return this.ip.equals(otherAddress.ip) && this.port == otherAddress.port && this.serialNumber.equals(otherAddress.serialNumber)
                && this.version == otherAddress.version;
    }

    @NonNull
    @Override
    public String toString() {
        // Omits version, protocol, priority, timeout and error fields.
        return "Ip:" + ip + ", port:" + port + ", sn:" + serialNumber + ", dn:" + deviceName + ", l2:" + level2 + ", isLocal:" + local;
    }
}
