package com.velrodor.sdk.user.entity;

/** Start-up settings of the user centre. */
public class ClientConfig {
    public int clientType = 1;

    public ClientConfig() {
    }

    public ClientConfig(int clientType) {
        this.clientType = clientType;
    }
}
