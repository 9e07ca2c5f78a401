package com.velrodor.base.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Password encryption for the user service with its public key: the key (Base64 X.509) is used with
 * RSA/ECB/PKCS1Padding. Without a key (its config asset not loaded) nothing is produced: null.
 */
public final class UPSM {
    private UPSM() {
    }

    /**
     * @param publicKey Base64 X.509 public key, may be null
     * @param mode      0: output as produced (kept for callers; no other modes)
     * @param base64    Base64 output, else upper-case hex
     */
    public static String encrypt(String publicKey, String text, int mode, boolean base64) {
        if (text == null) {
            return null;
        }
        byte[] out;
        if (publicKey == null || publicKey.trim().isEmpty()) {
            return null;
        } else {
            try {
                byte[] der = Base64.getMimeDecoder().decode(publicKey.trim());
                PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.ENCRYPT_MODE, key);
                out = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                return null;
            }
        }
        return base64 ? Base64.getEncoder().encodeToString(out) : HashUtils.hex(out);
    }
}
