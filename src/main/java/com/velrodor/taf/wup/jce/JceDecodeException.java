package com.velrodor.taf.wup.jce;

/** Thrown when JCE data is malformed or a required field is missing. */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String s) {
        super(s);
    }
}
