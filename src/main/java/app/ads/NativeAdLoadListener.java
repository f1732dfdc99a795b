/*
 * Renders a com.facebook.ads native ad into a container. Once the expected ad loads, it inflates a
 * layout, adds an AdOptionsView, fills the text fields from the ad, colors the call-to-action
 * button from stored hex settings and registers the views for interaction. An error hands the
 * container to the AdManager's showFallbackView; the other events are ignored.
 */
package app.ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements NativeAdListener {
    public NativeAdLoadListener(AdManager adManager, ViewGroup viewGroup, NativeAd nativeAd) {
        this.host = adManager;
        this.container = viewGroup;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one given to the constructor, compared by
        // reference.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        // The application context is used both to inflate the layout and to build the
        // AdOptionsView.
        Context context = AdManager.appContext;
        // The container is made visible before it is filled.
        container.setVisibility(View.VISIBLE);

        // Unregister last ad
        nativeAd.unregisterView();

        LinearLayout adChoicesContainer;
        MediaView nativeAdIcon;
        TextView nativeAdTitle;
        MediaView nativeAdMedia;
        TextView nativeAdSocialContext;
        TextView nativeAdBody;
        TextView nativeAdSponsoredLabel;
        TextView nativeAdCallToAction;
        NativeAdLayout nativeAdLayout;
        AdOptionsView adOptionsView;

        // Add the Ad view into the ad container.
        View nativeAdView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_fb, null);
        // Cleared first so a reload replaces the older ad view instead of stacking a second one.
        container.removeAllViews();
        container.addView(nativeAdView);

        // Create native UI using the ad metadata.
        nativeAdLayout = nativeAdView.findViewById(R.id.nativview);
        adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        // The options view is tied to this ad and to the NativeAdLayout found in the inflated
        // view.
        adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the options view first in its container.
        adChoicesContainer.addView(adOptionsView, 0);

        nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        nativeAdSponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        try {
            // The settings hold hex without the '#', so a value such as "FFFFFF" becomes
            // "#FFFFFF". A missing or malformed value makes parseColor throw
            // IllegalArgumentException, and the layout keeps its own colors; if the text color
            // fails, the background tint is skipped as well.
            nativeAdCallToAction.setTextColor(ColorStateList.valueOf(Color.parseColor("#" + AdManager.prefs.getString("CTA_Buttton_TextColor", ""))));
            nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.prefs.getString("CTA_Buttton_Color", ""))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, so the button keeps its space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // The sponsored label and the options view are left out of the list of clickable views.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);

        // Register the clickable views for interaction.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Any error, for any ad, sends the container to the fallback; unlike onAdLoaded, this
        // method makes no check on the ad.
        host.showFallbackView(this.container);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    public final AdManager host;

    public final ViewGroup container;

    public final NativeAd nativeAd;
}
