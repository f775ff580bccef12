/*
 * Holds one shared constant flag, fixed at Boolean.TRUE, for other code.
 */
package com.ixrotra.movie143;

public final class BooleanConstants {

    public static final Boolean enabled = Boolean.TRUE;
}
