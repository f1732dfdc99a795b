package com.pesonal.adsdk.myActivities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;

import app.util.AdStyleConfig;

/**
 * The small native ad template: shows a native ad's headline, body and call to action in the
 * child views its layout gives it.
 */
public class TemplateView extends LinearLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(AdStyleConfig styles) {
        TextView cta = findViewById(R.id.ad_call_to_action);
        if (styles.ctaColor != null) {
            cta.setBackgroundTintList(ColorStateList.valueOf(styles.ctaColor));
        }
        if (styles.ctaTextColor != null) {
            cta.setTextColor(styles.ctaTextColor);
        }
    }

    public void setNativeAd(l6.b_2 ad) {
        ((TextView) findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) findViewById(R.id.ad_body)).setText(ad.getBody());
        ((TextView) findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
    }
}
