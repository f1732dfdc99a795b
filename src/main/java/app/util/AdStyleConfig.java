package app.util;

import android.graphics.Color;

import app.ads.AdManager;

/**
 * Styles of the native ad template: the call-to-action colours from the served config (hex without
 * "#"); null where a value is missing or malformed, so the layout's colour stays.
 */
public class AdStyleConfig {
    public final Integer ctaColor;
    public final Integer ctaTextColor;

    public AdStyleConfig() {
        ctaColor = color("CTA_Buttton_Color");
        ctaTextColor = color("CTA_Buttton_TextColor");
    }

    private static Integer color(String key) {
        try {
            return Color.parseColor("#" + AdManager.prefs.getString(key, ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
