/*
 * Encrypts text into Base64 and decrypts Base64 back into text with DES in ECB mode and PKCS5
 * padding, both through one helper; a failure in either direction comes back as an empty string
 * instead of an exception.
 */
package com.teldelor.search.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** 请求 param 与响应 result 的 DES/ECB 加解密，Base64 文本。 */
public class DesEcbCompatiblePhpUtil {

    private static byte[] des(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec takes the first 8 bytes of the key's UTF-8 form, and a shorter key throws,
        // which both callers turn into "".
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher.doFinal(data);
    }

    public static String encrypt(String text, String key) {
        try {
            // NO_WRAP keeps the output on one line; e.g. 5 bytes of text pad to one 8-byte block,
            // which Base64 writes as 12 characters.
            return Base64.encodeToString(des(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String text, String key) {
        try {
            // Base64.DEFAULT reads wrapped and unwrapped input alike; malformed Base64 or bad
            // padding ends in "".
            return new String(des(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.DEFAULT), key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
