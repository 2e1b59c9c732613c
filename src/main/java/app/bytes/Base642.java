/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once during class initialization.
 */
package app.bytes;

import app.util.AppHelper;

public abstract class Base642 {
    public static final byte[] alphabet;

    static {
        // Makes sure ByteString is initialized before encoding.
        ByteString empty = ByteString.EMPTY;
        // Index v gives the character for a 6-bit value v, e.g. 0 maps to 'A' and 63 to '/'.
        alphabet = AppHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        AppHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
