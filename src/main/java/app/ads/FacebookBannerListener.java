/*
 * Puts a com.facebook.ads banner into a container once it loads. On error it empties the container
 * and asks the AdManager for a banner fallback. Clicks and impressions are ignored.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class FacebookBannerListener implements AdListener {
    public FacebookBannerListener(AdManager adManager, ViewGroup viewGroup, AdView adView) {
        this.host = adManager;
        this.container = viewGroup;
        this.adView = adView;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing first replaces any earlier content. It also keeps addView from throwing when
        // this adView is already a child of the container from an earlier load.
        this.container.removeAllViews();
        this.container.addView(this.adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Cleared so the fallback is not placed beside a stale banner.
        this.container.removeAllViews();
        host.showBannerFallback(this.container);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public final AdManager host;

    public final ViewGroup container;

    public final AdView adView;
}
