/*
 * Declares calls to toggle ads and full ads, and query full-ad display.
 */
package com.braledor.balloonBlast;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
    public void showFullAd(boolean show);
    public Boolean fullAdDisplay();
}
