/*
 * Wraps a bitmap handle so that each get builds a new BitmapDrawable over the bitmap handle's
 * current value. obtain is a plain factory with the same two arguments.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.ResourceHandle;

/** A BitmapDrawable resource made from a bitmap resource each time it is asked for. */
public class LazyDrawableResource implements ResourceHandle<BitmapDrawable> {
    public final Resources resources;
    public final ResourceHandle<Bitmap> bitmap;

    public LazyDrawableResource(Resources resources, ResourceHandle<Bitmap> bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    public static LazyDrawableResource obtain(Resources resources, ResourceHandle<Bitmap> bitmap) {
        return new LazyDrawableResource(resources, bitmap);
    }

    @Override
    public BitmapDrawable get() {
        // A new drawable on every call; the Resources give it the display density for drawing the
        // bitmap.
        return new BitmapDrawable(resources, bitmap.get());
    }
}
