/*
 * Static forwarders that each hand one value to the given Hasher and return what the Hasher's own
 * put method returns, typed as PrimitiveSink, on which further puts can be chained. Each call
 * feeds its value into the running hash, so the order of calls changes the result; none of these
 * methods produces the hash code itself.
 */
package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherBridges {
    public static PrimitiveSink putByte(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * Feeds len bytes starting at index off; Guava throws IndexOutOfBoundsException when that
     * range runs past the end of the array.
     */
    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes, int off, int len) {
        return hasher.putBytes(bytes, off, len);
    }

    /**
     * Feeds the buffer's remaining bytes; Guava leaves the buffer's position at its limit
     * afterwards.
     */
    public static PrimitiveSink putBytes(Hasher hasher, ByteBuffer b) {
        return hasher.putBytes(b);
    }

    public static PrimitiveSink putShort(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    public static PrimitiveSink putInt(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    public static PrimitiveSink putLong(Hasher hasher, long l) {
        return hasher.putLong(l);
    }

    public static PrimitiveSink putFloat(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    public static PrimitiveSink putDouble(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    public static PrimitiveSink putBoolean(Hasher hasher, boolean b) {
        return hasher.putBoolean(b);
    }

    public static PrimitiveSink putChar(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    /**
     * Passes the chars with no Charset, unlike putString, which encodes them with an explicit one.
     */
    public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }

    public static PrimitiveSink putString(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }
}
