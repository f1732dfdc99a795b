/*
 * When a receives an l6.b_2 object, it inflates the small template layout, replaces the
 * container's views with it, shows the card and hands the object, with a fresh AdStyleConfig, to
 * the TemplateView.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airteltvpalangremote.tvremote.R;
import com.pesonal.adsdk.myActivities.TemplateView;

import app.util.AdStyleConfig;

public class SmallTemplateAdCallback implements l6.b_2.c_2 {

    @Override
    public void a(l6.b_2 unifiedNativeAd) {
        View nativeAdLayout = LayoutInflater.from(AdManager.appContext)
                .inflate(R.layout.ads_am_activity_native_ads_temp_small, container, false);
        AdStyleConfig styles = new AdStyleConfig();

        container.removeAllViews();
        // The inflated view has no parent yet, so getRootView returns the view itself and this
        // adds the inflated layout.
        container.addView(nativeAdLayout.getRootView());

        View card = nativeAdLayout.findViewById(R.id.cardSmallTemplate);
        // The card is made visible only once an object has arrived in a.
        card.setVisibility(View.VISIBLE);
        TemplateView smallTemplate = nativeAdLayout.findViewById(R.id.my_template_small);
        smallTemplate.setStyles(styles);
        smallTemplate.setNativeAd(unifiedNativeAd);
    }

    public SmallTemplateAdCallback(AdManager adManager, ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public final ViewGroup container;
}
