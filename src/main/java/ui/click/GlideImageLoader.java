/*
 * Builds a Glide request for the image at the address AdHelper.getImageUrl returns, parsed as a
 * Uri; nothing loads until the caller completes the request.
 */
package ui.click;

import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import ads.AdHelper;

public final class GlideImageLoader {

    public static RequestBuilder loadDefaultImage(RequestManager requestManager) {
        return requestManager.load(Uri.parse(AdHelper.getImageUrl()));
    }
}
