/*
 * Tests ResourceLoader against a local TestServer. A unit's resource URLs are fetched into files
 * at ResourceLoader.buildPath, and later loads are answered from the cache with no new request. A
 * null URL list, a silent server and the ResourceCache lookup each give their expected outcome.
 * Every load reports through one shared callback that appends "ok" or the error code to results
 * and counts down done, so assertions read results in call order.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.AdContext;
import ads.AdUnit;
import event.OfferInfo;
import fetch.DownloadRequest;
import manager.AdManager;
import model.DownloadError;
import storage.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {
    private TestServer server;
    /**
     * Synchronized because the callback can run on a download thread while the test thread reads
     * the list.
     */
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());
    /**
     * Not final: before waiting for another asynchronous outcome the test swaps in a fresh latch,
     * since a used latch stays at zero.
     */
    private CountDownLatch done = new CountDownLatch(1);
    private final DownloadRequest.Callback callback = new DownloadRequest.Callback() {
        public void onSuccess() {
            results.add("ok");
            done.countDown();
        }

        public void onError(DownloadError error) {
            results.add(error.code);
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        // Clearing both singletons makes each test initialise the manager afresh with the
        // application and a null base URL, instead of inheriting another test's state.
        AdManager.instance = null;
        StorageDirs.instance = null;
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AdUnit unit(List<String> urls) {
        AdUnit unit = new AdUnit();
        unit.resourceUrls = urls;
        return unit;
    }

    private AdContext context(long timeout) {
        AdContext ctx = new AdContext();
        ctx.resourceTimeout = timeout;
        return ctx;
    }

    @Test
    public void loadFetchesUncachedFilesOnceThenServesThemFromCache() throws Exception {
        AdUnit unit = unit(Arrays.asList(server.base + "/a.png", server.base + "/b.png"));
        ResourceLoader.load("key", true, unit, context(10000), callback);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // There is one request per URL because both files were uncached, and each saved file holds
        // the server's "ok" body.
        assertEquals(2, server.requests.size());
        for (String url : unit.resourceUrls) {
            assertEquals("ok", new String(Files.readAllBytes(Paths.get(ResourceLoader.buildPath(url)))));
        }

        // This time both files are cached, so the callback fires before load returns; results is
        // checked without waiting, and the server count stays at 2.
        ResourceLoader.load("key", true, unit, context(10000), callback);
        assertEquals(Arrays.asList("ok", "ok"), results);
        assertEquals(2, server.requests.size());

        // A blank URL among a unit's files counts as cached: success once c.png is cached, and once;
        // loaded again, success at once from cache with no new request.
        done = new CountDownLatch(1);
        AdUnit blank = unit(Arrays.asList(server.base + "/c.png", ""));
        ResourceLoader.load("key", true, blank, context(100), callback);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Running the main looper 50 ms past the 100 ms timeout shows that no timeout error
        // follows the success, since results keeps exactly three entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(Arrays.asList("ok", "ok", "ok"), results);
        ResourceLoader.load("key", true, blank, context(100), callback);
        assertEquals(Arrays.asList("ok", "ok", "ok", "ok"), results);
        assertEquals(3, server.requests.size());
    }

    @Test
    public void nullUrlListReportsIncompleteResources() {
        // The answer comes synchronously, with the error code this test expects for a null list.
        ResourceLoader.load("key", true, unit(null), context(10000), callback);
        assertEquals(Collections.singletonList("30003"), results);
    }

    @Test
    public void silentServerGivesTimeoutError() throws Exception {
        server.hang = true;
        ResourceLoader.load("key", true, unit(Collections.singletonList(server.base + "/slow.png")),
                context(100), callback);
        // The server holds the request, so only advancing the main looper past the 100 ms timeout
        // produces the single error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(Collections.singletonList("30002"), results);
    }

    @Test
    public void lookupFindsOfferInfoByPrefixAndPath() {
        OfferInfo info = new OfferInfo();
        // Handles are keyed by the number prefixed to the path, so lookup(7, "img.png") finds the
        // entry stored as "7img.png".
        ResourceCache.getInstance().handles.put("7img.png", info);
        assertSame(info, ResourceCache.getInstance().lookup(7, "img.png"));
    }
}
