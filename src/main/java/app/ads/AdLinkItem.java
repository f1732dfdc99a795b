package app.ads;

/**
 * One in-house link: the URL its click opens.
 */
public class AdLinkItem {
    public final String url;

    public AdLinkItem(String url) {
        this.url = url;
    }
}
