package com.velrodor.sdk.user.entity;

/** Answer to an SMS code request: sent = a code was already sent before; codeId to verify with. */
public class UPSMSCodeInfo {
    public boolean sent;
    public String codeId;
}
