// Stand-in for Google Mobile Ads, an ad service that no registry here serves: a banner's size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
