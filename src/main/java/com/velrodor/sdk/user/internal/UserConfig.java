/*
 * Loads the user SDK's public key from the asset file up_user_sdk_config.xml into the static
 * publicKey field that CrmRequestFactory uses to encrypt passwords. loadConfig reads the asset
 * with a 10 * 1024-byte limit passed to readBytes, decrypts it with AES using decryptConfig, then
 * pull-parses the XML and stores the text of each user_public_key element. If the element appears
 * more than once, the last one wins. Any exception along the way leaves publicKey as it was, which
 * is null if loading never succeeded.
 */
package com.velrodor.sdk.user.internal;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;

/**
 * 用户中心配置信息
 * 
 */
public class UserConfig {
	public static String publicKey;

	/**
	 * 加载配置信息。
	 * 
	 * @param context 指定的上下文
	 */
	public static void loadConfig(Context context) {
		InputStream stream = null;
		try {
			stream = context.getAssets().open("up_user_sdk_config.xml");
			byte[] content = com.velrodor.taf.util.FileUtil.readBytes(stream, 10 * 1024);
			if (content != null) {
				content = decryptConfig(content);
				if (content != null) {
					XmlPullParser parser = Xml.newPullParser();
					parser.setInput(new ByteArrayInputStream(content), "UTF-8");
					for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
						if (eventType == XmlPullParser.START_TAG) {
							if ("user_public_key".equals(parser.getName())) {
								publicKey = parser.nextText();
							}
						}
					}
				}
			}
		} catch (Exception e) {
		} finally {
			com.velrodor.taf.util.FileUtil.closeQuietly(stream);
		}
	}

	static private byte[] decryptConfig(byte[] encrypted) {
		try {
			if (encrypted != null && encrypted.length != 0) {
				// The key bytes come from AES_KEY through the platform default charset, and AES
				// accepts only 16, 24 or 32 key bytes.
				SecretKeySpec key = new SecretKeySpec(AES_KEY.getBytes(), "AES");
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, key, new SecureRandom());
				return cipher.doFinal(encrypted);
			}
			// Null or empty input, and any failure during decryption, give null, which makes
			// loadConfig skip parsing.
			return null;
		} catch (Throwable t) {
			return null;
		}
	}

	private static final String AES_KEY = "YOUR_AES_KEY_16B";
}
