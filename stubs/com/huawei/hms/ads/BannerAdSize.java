// Stand-in for a Huawei Ads Kit banner size (BannerAdSize), in dp; 0 means "fit the screen".
package com.huawei.hms.ads;

public class BannerAdSize {
    private final int width;
    private final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
