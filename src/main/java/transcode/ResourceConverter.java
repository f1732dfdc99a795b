package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import options.DecodeOptions;
import resource.ResourceHandle;

/** Turns a bitmap resource into a drawable resource. Not generic: implementers match it exactly. */
public interface ResourceConverter {
    ResourceHandle<BitmapDrawable> convert(ResourceHandle<Bitmap> resource, DecodeOptions options);
}
