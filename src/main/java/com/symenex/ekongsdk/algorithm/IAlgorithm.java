package com.symenex.ekongsdk.algorithm;

import com.symenex.ekongsdk.common.EkongException;

import java.nio.ByteBuffer;

/**
 * 加密算法接口。
 *
 * @see AlgorithmFactory#encrypt(String, String, byte[])
 */
public interface IAlgorithm {

    /**
     * 加密文件内容
     * @param key        加密密钥
     * @param content   源文件原始内容
     * @return          加密后的内容
     */
    ByteBuffer encrypt(String key, byte[] content) throws EkongException;

}
