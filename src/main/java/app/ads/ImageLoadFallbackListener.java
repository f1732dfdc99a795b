/*
 * A Glide listener that handles failure like ImageLoadFailListener but calls showFallbackView, the
 * same method that AdFailedLoadListener and NativeAdLoadListener use.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadFallbackListener implements RequestListener<Drawable> {
    public ImageLoadFallbackListener(AdManager adManager, ViewGroup viewGroup) {
        this.host = adManager;
        this.container = viewGroup;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves setting the loaded drawable to Glide.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.container.removeAllViews();
        host.showFallbackView(this.container);
        // Returning false lets Glide still apply its own failure handling to the target once the
        // container holds the fallback.
        return false;
    }

    public final AdManager host;

    public final ViewGroup container;
}
