/*
 * On click, opens the item's url with AdManager.openLink when it contains "http" anywhere, and
 * otherwise passes it to AdHelper.openExternal, both using AdManager.appContext.
 */
package app.ads;

import android.view.View;

import ads.AdHelper;

public class LinkClickListener implements View.OnClickListener {

    public LinkClickListener(AdManager adManager, AdLinkItem adLinkItem) {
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
