package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Each helper forwards one value to the Hasher and returns its PrimitiveSink, so calls can be
 * chained.
 */
public final class IL1Iii_2 {
    public static PrimitiveSink ILil(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    public static PrimitiveSink I丨L(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * Only bytes from off up to off + len are forwarded, not the whole array.
     */
    public static PrimitiveSink Ilil(Hasher hasher, byte[] bytes, int off, int len) {
        return hasher.putBytes(bytes, off, len);
    }

    public static PrimitiveSink I1I(Hasher hasher, ByteBuffer b) {
        return hasher.putBytes(b);
    }

    public static PrimitiveSink ILL(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    public static PrimitiveSink L丨1丨1丨I(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    public static PrimitiveSink 丨il(Hasher hasher, long l) {
        return hasher.putLong(l);
    }

    public static PrimitiveSink I丨iL(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    public static PrimitiveSink iI丨LLL1(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    public static PrimitiveSink IL1Iii(Hasher hasher, boolean b) {
        return hasher.putBoolean(b);
    }

    public static PrimitiveSink l丨Li1LL(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    /**
     * Passes the chars with no Charset, unlike Ll丨1, which encodes them with an explicit one.
     */
    public static PrimitiveSink lIi丨I(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }

    public static PrimitiveSink Ll丨1(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }
}
