/*
 * Integer ids that binding classes compare in setVariable to pick which variable to set.
 */
package com.ixrotra.movie143;

public class BR {
    public static final int _all = 0;
    public static final int OnClickListener = 1;
    public static final int onClickListener = 2;
    public static final int titleColor = 3;
    public static final int titleRight = 4;
    public static final int titleStr = 5;
}
