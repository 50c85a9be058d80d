/*
 * Encrypts text with AES in ECB mode without cipher padding, using a shared key from
 * SecretsHolder, and decrypts Base64 input back to raw bytes. encrypt returns raw bytes that
 * bytesToString turns into trimmed Base64, which is the form decrypt accepts.
 */
package com.lannotix.core.utils;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class MCrypt {

    public Cipher cipher;
    public SecretKeySpec secretKeySpec;

    /**
     * If either exception is caught, cipher stays null, and later encrypt or decrypt calls fail
     * inside their try blocks and are rethrown with their prefix.
     */
    public MCrypt() {
        String encryptionKey = getEncryptionKey();
        try {
            secretKeySpec = new SecretKeySpec(encryptionKey.getBytes(), "AES");
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            Timber.w("MCrypt, MCrypt(), NoSuchAlgorithmException: %s", e.getMessage());
        } catch (NoSuchPaddingException e) {
            Timber.w("MCrypt, MCrypt(), NoSuchPaddingException: %s", e.getMessage());
        }
    }

    public static String getEncryptionKey() {
        return SecretsHolder.encryptionKey;
    }

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = this.cipher;

        if (text == null || text.length() == 0) {
            throw new Exception("Empty string");
        }

        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            int blockLength = 16; //MUST be 16
            // The cipher itself adds no padding, so spaces fill the text to a multiple of 16
            // bytes: 5 bytes gets 11 spaces, and 16 bytes gets a full extra 16.
            int paddingSize = blockLength - text.getBytes().length % blockLength;

            for (int i = 0; i < paddingSize; i++) {
                text += " ";
            }

            return cipher.doFinal(text.getBytes());
        } catch (Exception e) {
            Timber.w("MCrypt, encrypt(String), Exception: %s", e.getMessage());
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }

    public byte[] decrypt(String code) throws Exception {
        Cipher cipher = this.cipher;

        if (code == null || code.length() == 0) {
            throw new Exception("Empty string");
        }

        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            // The result still carries the trailing spaces added by encrypt.
            return cipher.doFinal(Base64.decode(code, Base64.DEFAULT));
        } catch (Exception e) {
            Timber.w("MCrypt, decrypt(String), Exception: %s", e.getMessage());
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }

    public static String bytesToString(byte[] data) {
        // DEFAULT encoding adds line breaks; trim drops the trailing one.
        return Base64.encodeToString(data, Base64.DEFAULT).trim();
    }
}
