package com.velrodor.sdk.user.internal;

/** A user-centre failure: the server's iRet or a local code (-90001 network, -90003 no user, -90004 bad file). */
public class UPUserException extends Exception {
    private final int code;

    public UPUserException(int code) {
        this(code, null);
    }

    public UPUserException(int code, String message) {
        super(message == null ? "user error " + code : message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
