/*
 * Encrypts content with AES in GCM mode, using a key taken as the UTF-8 bytes of a string. The
 * output is one buffer holding a fresh random 12-byte IV, then the ciphertext, then the 128-bit
 * tag.
 */
package com.symenex.ekongsdk.algorithm;

import com.symenex.ekongsdk.common.EkongException;
import com.symenex.ekongsdk.utils.TypeUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-GCM加密算法的实现。加密结果为12字节的初始向量加上密文及128位认证标签。
 */
public class AesGcmAlgo implements IAlgorithm {

    /**
     * 密钥的字节数（128位）。
     */
    private static final int KEY_LENGTH = 16;

    /**
     * 初始向量的字节数。
     */
    private static final int IV_LENGTH = 12;

    /**
     * 认证标签的位数。
     */
    private static final int TAG_BITS = 128;

    @Override
    public ByteBuffer encrypt(String key, byte[] content) throws EkongException {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // The check counts UTF-8 bytes, not characters: "0123456789abcdef" passes, while a
        // 16-character string with any non-ASCII character encodes longer and fails.
        if (keyBytes.length != KEY_LENGTH) {
            throw new EkongException("密钥须为" + KEY_LENGTH + "字节，实际为" + keyBytes.length + "字节，请检查。");
        }
        //每次加密都生成新的初始向量
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] encrypted;
        try {
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            // The output length is 12 + content length + 16, so encrypting 5 bytes gives 33;
            // decryption must take the IV from the first 12 bytes.
            encrypted = TypeUtils.joinBytes(iv, aes.doFinal(content));
        } catch (GeneralSecurityException e) {
            throw new EkongException(e, "AES加密失败：" + e.getMessage());
        }
        // The buffer is not flipped and its position is left at the end, so reading with get()
        // needs flip() first; array() returns all bytes.
        ByteBuffer byteBuf = ByteBuffer.allocate(encrypted.length);
        byteBuf.put(encrypted);
        return byteBuf;
    }

}
