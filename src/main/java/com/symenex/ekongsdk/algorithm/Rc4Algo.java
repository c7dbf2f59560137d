/*
 * Encrypts a byte array with the JCE RC4 cipher in 4096-byte blocks. encrypt walks the input and
 * hands each block to rc4, which keys the cipher on the first block and then feeds later blocks
 * through that same cipher. One keystream therefore spans the whole content, and the rc4 field is
 * the state the two methods share.
 */
package com.symenex.ekongsdk.algorithm;

import com.symenex.ekongsdk.common.EkongException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC4加密算法的实现。
 */
public class Rc4Algo implements IAlgorithm {

    /**
     * 0~255的初始序列。
     */
    private final List<Byte> state = new ArrayList<>();

    /**
     * 初始化0~255的序列。
     */
    public Rc4Algo() {
        for (int i = 0; i < 256; i++) {
            state.add((byte)i);
        }
    }

    /**
     * 本次加密所用的RC4密码器，各块共用同一密钥流。
     */
    private Cipher rc4;

    /**
     * Clearing rc4 at the start makes each call begin a fresh keystream from the key rather than
     * continue where the previous call stopped.
     */
    @Override
    public ByteBuffer encrypt(String key, byte[] content) throws EkongException {
        //每次从新的缓冲区取4096字节的数据，进行加密，再拷贝。
        rc4 = null;
        byte[] buf = new byte[4096];
        int readSize = 0;
        ByteBuffer plainText = ByteBuffer.wrap(content);
        ByteBuffer byteBuf = ByteBuffer.allocate(content.length);
        do {
            // Each pass takes a full 4096 bytes or the remainder, e.g. 10000 bytes gives blocks of
            // 4096, 4096 and 1808; empty content still runs one pass and copies nothing.
            if (4096 > plainText.remaining()) {
                readSize = plainText.remaining();
            } else {
                readSize = 4096;
            }
            plainText.get(buf,0,readSize);
            buf = rc4(key, buf);
            byteBuf.put(buf, 0, readSize);
        } while (plainText.hasRemaining());

        return byteBuf;
    }

    /**
     * 对字节数组进行加密，接续上一块的密钥流。
     *
     * @param key   加密密钥
     * @param data  待加密数据
     * @return      加密后的数据。
     */
    private byte[] rc4(String key, byte[] data)
            throws EkongException {
        byte[] encrypted = null;
        try {
            // Every block after the first reuses the keyed cipher, so the key is checked and
            // applied only once per encrypt call.
            if (rc4 != null) {
                return rc4.update(data);
            }
            rc4 = Cipher.getInstance("RC4");
            int maxKeyLength = Cipher.getMaxAllowedKeyLength("RC4");
            if(maxKeyLength < key.getBytes().length){
                throw new EkongException("密钥过长，请检查。");
            }

            SecretKeySpec sksSpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "RC4");
            rc4.init(Cipher.ENCRYPT_MODE, sksSpec);
            encrypted = rc4.update(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            // Provider failures are wrapped in EkongException, keeping the original exception as
            // the cause.
            throw new EkongException(e, "RC4加密失败：" + e.getMessage());
        }
        return encrypted;
    }

}
