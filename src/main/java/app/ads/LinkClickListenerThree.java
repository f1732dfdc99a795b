/*
 * Routes a click on a link item by whether its url contains "http": if it does, AdManager.openLink
 * opens it, otherwise AdHelper.openExternal does, with the app context.
 */
package app.ads;

import android.view.View;

import ads.AdHelper;

public class LinkClickListenerThree implements View.OnClickListener {

    public LinkClickListenerThree(AdManager adManager, AdLinkItem adLinkItem) {
        this.item = adLinkItem;
    }

    @Override
    public void onClick(View view) {
        String url = item.url;

        if (url.contains("http")) {
            AdManager.openLink(AdManager.appContext, url);
        } else {
            AdHelper.openExternal(AdManager.appContext, url);
        }
    }

    public final AdLinkItem item;
}
