/*
 * Checks the byte and string helpers of TypeUtils on small fixed inputs.
 */
package com.symenex.ekongsdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TypeUtilsTest {

    @Test
    public void convertsAndConcats() {
        // intToBytes writes the lowest byte first, so 0x01020304 becomes 4, 3, 2, 1.
        assertArrayEquals(new byte[] {4, 3, 2, 1}, TypeUtils.intToBytes(0x01020304));
        assertArrayEquals(new byte[] {1, 2, 3}, TypeUtils.joinBytes(new byte[] {1}, new byte[] {2, 3}));
        assertArrayEquals(new byte[] {'a', 0x34}, TypeUtils.stringToBytes("a\u1234"));
        assertEquals("00ff7f", TypeUtils.bytesToHexString(new byte[] {0, -1, 127}));
        assertArrayEquals(new String[] {"a", "b", "c"},
                TypeUtils.concat(new String[] {"a"}, new String[] {"b"}, new String[] {"c"}));
    }
}
