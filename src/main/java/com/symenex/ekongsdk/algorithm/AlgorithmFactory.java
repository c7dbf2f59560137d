/*
 * Selects an encryption implementation by algorithm name and delegates to it, building a fresh
 * IAlgorithm instance on each call so no cipher state carries over between calls.
 */
package com.symenex.ekongsdk.algorithm;

import com.symenex.ekongsdk.common.EkongException;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 加密算法的抽象工厂。
 */
public class AlgorithmFactory {

    /**
     * 加密文件内容
     * @param algo      加密算法名称
     * @param key       加密密钥
     * @param content   源文件原始内容
     * @return          加密后的内容
     */
    public ByteBuffer encrypt(String algo, String key, byte[] content) throws EkongException, NoSuchAlgorithmException {
        ByteBuffer ret = null;
        // Matching ignores case, so "RC4" or "AES-128-GCM" also select a branch; any other name,
        // including an empty one, ends in NoSuchAlgorithmException.
        switch (algo.toLowerCase(Locale.CHINESE)) {
            case "aes-128-gcm":
                IAlgorithm aesGcmAlgo = new AesGcmAlgo();
                ret = aesGcmAlgo.encrypt(key, content);
                break;
            case "rc4":
                IAlgorithm rc4Algo = new Rc4Algo();
                ret = rc4Algo.encrypt(key, content);
                break;
            default:
                throw new NoSuchAlgorithmException("未找到相应的加密算法");
        }
        return ret;
    }

}
