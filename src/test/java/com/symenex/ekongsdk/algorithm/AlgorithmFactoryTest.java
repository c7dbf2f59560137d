/*
 * Checks AlgorithmFactory output against the JDK's own ciphers. RC4 output must equal a single JDK
 * encryption pass, and AES-GCM output must decrypt with the JDK after its leading IV is split off.
 * Bad keys and unknown algorithm names must raise the expected exceptions.
 */
package com.symenex.ekongsdk.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.symenex.ekongsdk.common.EkongException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AlgorithmFactoryTest {

    @Test
    public void rc4KeyStreamRunsOnAcrossBlocks() throws Exception {
        // The content is 8292 bytes, two full 4096-byte blocks plus 100 more, so a key stream
        // restarted at any block boundary would differ from the single JDK pass.
        byte[] content = new byte[4096 * 2 + 100];
        new Random(1).nextBytes(content);
        String key = "0123456789";
        byte[] encrypted = new AlgorithmFactory().encrypt("rc4", key, content).array();
        Cipher rc4 = Cipher.getInstance("RC4");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "RC4"));
        assertArrayEquals(rc4.doFinal(content), encrypted);
    }

    @Test
    public void rc4KeyRefusedByJdkGivesEkongException() throws Exception {
        try {
            new AlgorithmFactory().encrypt("rc4", "abc", new byte[1]);
            fail();
        } catch (EkongException e) {
            // The JDK's rejection must arrive wrapped, with the original InvalidKeyException kept
            // as the cause.
            assertTrue(e.getCause() instanceof InvalidKeyException);
        }
    }

    @Test
    public void aesGcmGivesIvThenCipherText() throws Exception {
        String key = "0123456789abcdef";
        byte[] content = "hello".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = new AlgorithmFactory().encrypt("aes-128-gcm", key, content).array();
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV. The doFinal below takes the rest, ciphertext plus tag,
        // and fails if the tag does not verify.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, encrypted, 0, 12));
        assertArrayEquals(content, aes.doFinal(encrypted, 12, encrypted.length - 12));
    }

    @Test(expected = EkongException.class)
    public void aesGcmRefusesKeyNotOf16Bytes() throws Exception {
        // Fifteen ASCII characters give 15 key bytes, one short of the 16 required.
        new AlgorithmFactory().encrypt("aes-128-gcm", "0123456789abcde", new byte[1]);
    }

    @Test(expected = NoSuchAlgorithmException.class)
    public void unknownAlgorithmIsRefused() throws Exception {
        // An unknown name raises NoSuchAlgorithmException itself, not an EkongException.
        new AlgorithmFactory().encrypt("des", "0123456789", new byte[1]);
    }
}
