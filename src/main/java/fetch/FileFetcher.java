package fetch;

/**
 * Fetches one URL with a plain GET.
 */
public class FileFetcher extends Fetcher {
    public final String url;

    public FileFetcher(final String url) {
        this.url = url;
    }

    /** Requests the URL off the main thread; callback gets the body or the failure on the main thread. */
    public void fetch(final FetchCallback callback) {
        send(this.url, null, null, (response, error) -> {
            if (error == null) {
                callback.onSuccess(response);
            } else {
                callback.onFailure();
            }
        });
    }
}
