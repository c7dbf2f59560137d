/*
 * Static helpers for building and printing byte arrays and for joining arrays; each method
 * allocates a new result, except concat when rest is null.
 */
package com.symenex.ekongsdk.utils;

import java.util.Arrays;
import java.util.Formatter;

/**
 * 类型转换工具类
 */
public final class TypeUtils {

    /**
     * 不允许生成工具外的对象
     */
    private TypeUtils(){

    }

    /**
     * 整型到字节数组，低位在前。
     *
     * @param data 整形。
     * @return 字节数组。
     */
    public static byte[] intToBytes(int data) {
        byte[] ret = new byte[4];
        // Little-endian order, e.g. 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
        ret[0] = (byte) (data & 0xff); //最低8位
        ret[1] = (byte) ((data >> 8) & 0xff);
        ret[2] = (byte) ((data >> 16) & 0xff);
        ret[3] = (byte) ((data >> 24) & 0xff);
        return ret;
    }

    /**
     * 将两个字节数组合并。
     *
     * @param head 在前的字节数组。
     * @param foot 在后的字节数组。
     * @return     合并后的字节数组。
     */
    public static byte[] joinBytes(byte[] head, byte[] foot) {
        int headLen = head.length, footLen = foot.length, sumLen = headLen + footLen;
        byte[] ret = new byte[sumLen];
        System.arraycopy(head, 0, ret, 0, headLen);
        System.arraycopy(foot, 0, ret, headLen, footLen);
        return ret;
    }

    /**
     * 将字符串转换为字节数组，每个字符只取低8位。
     *
     * @param str 字符串。
     * @return 字节数组。
     */
    public static byte[] stringToBytes(String str) {
        byte[] ret = new byte[str.length()];
        for(int i = str.length() - 1; i >= 0 ; i--) {
            // The cast keeps only the low 8 bits of each UTF-16 unit, so characters above U+00FF
            // lose data, e.g. '中' (U+4E2D) becomes 0x2D.
            ret[i] = (byte)str.charAt(i);
        }
        return ret;
    }

    /**
     * 字节数组转换为16进制字符串。
     *
     * @param bytes 字节数组。
     * @return 转换结果。
     */
    public static String bytesToHexString(byte[] bytes) {
        Formatter fm = new Formatter();
        for (byte b : bytes) {
            // Byte arguments print as unsigned, so -1 becomes "ff" and {0x0f, -1} yields "0fff".
            fm.format("%02x", b);
        }
        String ret = fm.toString();
        fm.close();
        return ret;
    }

    /**
     * 合并多个相同类型的数组，放在一个一维数组中。
     *
     * @param first 第一个数组。
     * @param rest  其余数组。
     * @param <T>   元素类型。
     * @return      合并后的数组；rest为null时返回first。
     */
    public static <T> T[] concat(T[] first, T[]... rest) {
        T[] ret = null;
        // 计算合并后的总长度
        int totalLen = first.length;
        // rest is null only when a null array is passed explicitly. Otherwise the total length is
        // summed, first is copied at its own runtime type, and each rest array follows at the
        // running offset, e.g. lengths 2, 3 and 1 give 6 with offsets 2 and 5.
        if(rest != null) {
            for (T[] array: rest) {
                totalLen += array.length;
            }
            ret = Arrays.copyOf(first, totalLen);
            int offset = first.length;
            for (T[] array: rest) {
                System.arraycopy(array, 0, ret, offset, array.length);
                offset += array.length;
            }
        } else {
            ret = first;
        }
        return ret;
    }
}
