/*
 * A Glide request listener. When an image fails to load, it empties the container and puts the
 * AdManager's banner fallback there; a successful load is left to Glide.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadFailListener implements RequestListener<Drawable> {
    public ImageLoadFailListener(AdManager adManager, ViewGroup viewGroup) {
        this.host = adManager;
        this.container = viewGroup;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the drawable on its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.container.removeAllViews();
        host.showBannerFallback(this.container);
        // Returning false still lets Glide run its own failure handling on the target, such as an
        // error placeholder, after the fallback has been requested.
        return false;
    }

    public final AdManager host;

    public final ViewGroup container;
}
