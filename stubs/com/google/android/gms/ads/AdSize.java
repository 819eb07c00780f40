/*
 * Stand-in for the mobile ads service's AdSize, which is not rebuilt here.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
