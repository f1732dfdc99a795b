package b5;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's request listener under its shrunk name: a Glide RequestListener that hands
 * Glide's callbacks on to a() (resource ready) and b() (load failed).
 */
public interface e_2 extends RequestListener<Drawable> {
    boolean a(Object resource, Object model, c5.g_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource);

    boolean b(l4.q_2 e, Object model, c5.g_2 target, boolean isFirstResource);

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, new c5.g_2(target), new com.bumptech.glide.load.a_2(dataSource), isFirstResource);
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return b(new l4.q_2(e), model, new c5.g_2(target), isFirstResource);
    }
}
