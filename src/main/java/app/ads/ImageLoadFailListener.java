package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * On image load failure, replaces the container's contents with the banner fallback.
 */
public class ImageLoadFailListener implements b5.e_2 {
    public ImageLoadFailListener(AdManager adManager, ViewGroup viewGroup) {
        this.host = adManager;
        this.container = viewGroup;
    }

    @Override
    public boolean a(Object drawable, Object model, c5.g_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Drawable loadedDrawable = (Drawable) drawable;
        // The loaded drawable is not used here.
        return false;
    }

    @Override
    public boolean b(l4.q_2 loadException, Object model, c5.g_2 target, boolean isFirstResource) {
        // Emptied first so the fallback is the only child.
        this.container.removeAllViews();
        host.showBannerFallback(this.container);
        return false;
    }

    public final AdManager host;

    public final ViewGroup container;
}
