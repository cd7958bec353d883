/*
 * Binding field id constants; only _all, with value 0, is defined.
 */
package com.soldemex.appx;

public class BR {
    public static final int _all = 0;
}
