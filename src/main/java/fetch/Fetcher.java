package fetch;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

/**
 * Base of the fetchers: HTTP requests over HttpURLConnection.
 */
public class Fetcher {
    public interface FetchCallback {
        void onFailure();

        void onSuccess(Object result);
    }

    /**
     * Sends a GET, or a POST of body when it is not null. head holds "Name: value" lines. Returns
     * the response body; a status other than 2xx throws.
     */
    public static String request(final String url, final String head, final String body) throws IOException {
        final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (head != null) {
                for (final String line : head.split("\n")) {
                    final int colon = line.indexOf(':');
                    if (colon > 0) {
                        conn.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            final int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            final ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                final byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
            }
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Runs request on a new thread and hands done the body, or the IOException, on the main thread.
     */
    public static void send(final String url, final String head, final String body, final BiConsumer<String, IOException> done) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final String response = request(url, head, body);
                main.post(() -> done.accept(response, null));
            } catch (IOException e) {
                main.post(() -> done.accept(null, e));
            }
        }).start();
    }
}
