/*
 * Checked exception carrying a message, optionally wrapping the underlying exception as its cause.
 */
package com.symenex.ekongsdk.common;

/**
 * 自定义异常。
 */
public class EkongException extends Exception {

    private static final long serialVersionUID = 6749525971707999204L;

    public EkongException(Exception ex, String msg) {
        super(msg, ex);
    }

    public EkongException(String msg) {
        super(msg);
    }
}
