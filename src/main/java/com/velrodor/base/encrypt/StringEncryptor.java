package com.velrodor.base.encrypt;

/** Encrypts short request tokens with a shared pass phrase (see CipherUtils). */
public class StringEncryptor {
    private final String phrase;

    public StringEncryptor(String phrase) {
        this.phrase = phrase;
    }

    public String encrypt(String text) {
        return CipherUtils.encrypt(text, phrase);
    }

    public String decrypt(String cipherText) {
        return CipherUtils.decrypt(phrase, cipherText);
    }
}
