package com.velrodor.base.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 text encryption with a key derived from a pass phrase: key = MD5(phrase),
 * IV = first 16 bytes of SHA-256(phrase); the cipher text is Base64.
 */
public final class CipherUtils {
    /** Key of the quote-rights string the user service hands out. */
    static final String RIGHTS_KEY = "velrodor.hq.rights";

    private CipherUtils() {
    }

    private static Cipher cipher(int mode, String phrase) throws Exception {
        byte[] p = phrase.getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[16];
        System.arraycopy(HashUtils.digest("SHA-256", p), 0, iv, 0, 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(HashUtils.digest("MD5", p), "AES"), new IvParameterSpec(iv));
        return c;
    }

    /** Base64 cipher text of text under phrase; null on bad input. */
    public static String encrypt(String text, String phrase) {
        if (text == null || phrase == null) {
            return null;
        }
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, phrase).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The text behind Base64 cipher text made by encrypt(text, phrase); null if it does not decrypt. */
    public static String decrypt(String phrase, String cipherText) {
        if (phrase == null || cipherText == null) {
            return null;
        }
        try {
            byte[] data = Base64.getMimeDecoder().decode(cipherText.trim());
            return new String(cipher(Cipher.DECRYPT_MODE, phrase).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts the quote-rights string. */
    public static String decrypt(String cipherText) {
        return decrypt(RIGHTS_KEY, cipherText);
    }
}
