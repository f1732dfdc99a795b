/*
 * Tests the report package against a local HTTP server that records each request's method, path,
 * X-Test header and body, and answers with the current status and no body. ReportRunnable sends
 * tracking posts only when slot config, tracking id, flag and event allow it, and
 * BroadcastRunnable sends an in-package broadcast. RequestLogger stores requests in request_info,
 * trims the table and replays it in a background pass. TaggedValue is checked in its lock-file,
 * toString, shared-entry and resend roles.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.onesignal.OSSubscriptionState;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.TrackingParams;
import database.DatabaseProvider;
import database.RequestDatabase;
import manager.AdManager;
import model.AdData;
import model.AdItem;
import util.Hasher;

@RunWith(RobolectricTestRunner.class)
public class ReportPartTest {
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because handler threads read it while a test changes it to make the server fail.
     */
    private volatile int status = 200;
    private HttpServer server;
    private String base;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // Only the context is set on the manager; nothing here calls init.
        AdManager.getInstance().context = ctx;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " "
                    + ex.getRequestHeaders().getFirst("X-Test") + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            // A length of -1 sends the status with no response body.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void report(AdData data, int event) {
        Map<String, String> urls = new HashMap<>();
        urls.put("click", base + "/click");
        urls.put("dl", base + "/dl");
        // Runs on the test thread, and the assertions rely on any request being recorded by the
        // time report returns.
        new ReportRunnable(new ReportService(ctx), new AdItem(data), event, new TrackingParams("d", urls)).run();
    }

    @Test
    public void reportGoesOutOnlyWithConfigTrackingIdAndFlag() throws Exception {
        // Only slot s1 gets a stored config, and s2 is left without one.
        ctx.getSharedPreferences("slot_config", 0).edit().putString("s1", "{}").commit();
        report(new AdData("s1", "t1", 0, 1, 0), 6);
        assertEquals(1, hits.size());
        String hit = hits.get(0);
        assertTrue(hit, hit.startsWith("POST /click "));
        // The JSON body starts at the first brace, after the method, path and header text.
        JSONObject body = new JSONObject(hit.substring(hit.indexOf('{')));
        assertEquals("t1", body.getJSONObject("item").getString("tracking_id"));
        assertTrue(body.getJSONObject("device").has("model"));
        report(new AdData("s1", "t1", 1, 0, 1), 6);    // click flag 0
        report(new AdData("s1", "", 1, 1, 1), 6);      // no tracking id
        report(new AdData("s2", "t1", 1, 1, 1), 6);    // slot without config
        report(new AdData("s1", "t1", 1, 1, 1), 4);    // no "show" URL
        report(new AdData("s1", "t1", 1, 1, 1), 7);    // not a reported event
        assertEquals(1, hits.size());
        // With event 19 the post goes to the "dl" URL, where the first post used "click".
        report(new AdData("s1", "t1", 0, 0, 1), 19);
        assertTrue(hits.get(1).startsWith("POST /dl "));
    }

    @Test
    public void broadcastReachesOwnReceiver() {
        List<Intent> got = new ArrayList<>();
        // The action is a digest of the package name written twice, which is the string the
        // receiver must match.
        String action = Hasher.digest(ctx.getPackageName() + ctx.getPackageName());
        ctx.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                got.add(i);
            }
        }, new IntentFilter(action));
        new BroadcastRunnable(new ReportService(ctx), new TrackingParams("track-data", null)).run();
        // Idling the main looper delivers the broadcast. Its extras hold the tracking data under
        // the action name and device data under "data".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("track-data", got.get(0).getStringExtra(action));
        assertTrue(got.get(0).getStringExtra("data").contains("model"));
    }

    private SQLiteDatabase db() {
        return RequestDatabase.getInstance(DatabaseProvider.getHelper(ctx)).getWritableDb();
    }

    private void awaitPass(RequestLogger logger) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds in all, and idles the main
        // looper each time so posted work can run, until no request is pending.
        for (int i = 0; i < 1000 && logger.pendingCount != 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, logger.pendingCount);
    }

    @Test
    public void replayDeletesSentAndExpiredKeepsFailed() throws Exception {
        RequestLogger logger = RequestLogger.getInstance();
        logger.insertRequest(3, base + "/a", null, null);
        logger.insertRequest(1, base + "/b", "X-Test: 1", "{\"k\":1}");
        logger.insertRequest(2, base + "/c", null, null);
        logger.insertRequest(1, base + "/old", null, null);
        // Backdating /old by eight days makes the pass drop it as expired without sending it.
        db().execSQL("UPDATE request_info SET time = ? WHERE req_url = ?",
                new Object[]{System.currentTimeMillis() - 8 * 86400000L, base + "/old"});
        logger.retryPending();
        logger.retryPending();    // a pass is in flight: no second one
        awaitPass(logger);
        Collections.sort(hits);
        // Sorting makes the check independent of send order. /a and /c are plain GETs, /b is
        // posted with its header and body, and every sent row is deleted.
        assertEquals("[GET /a null , GET /c null , POST /b 1 {\"k\":1}]", hits.toString());
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "request_info"));

        // From here the server answers 500, so both new rows are tried, counted in hits and kept
        // for a later pass.
        status = 500;
        logger.insertRequest(1, base + "/d", null, "x");
        logger.insertRequest(3, base + "/e", null, null);
        logger.retryPending();
        awaitPass(logger);
        // Five hits: the three earlier ones plus one failed attempt for each new row.
        assertEquals(5, hits.size());
        assertEquals(2, DatabaseUtils.queryNumEntries(db(), "request_info"));
    }

    @Test
    public void insertTrimsTableAt1000Rows() {
        SQLiteDatabase db = db();
        db.beginTransaction();
        // Fills the table to exactly 1000 rows with times 0 to 999 inside one transaction.
        for (int i = 0; i < 1000; i++) {
            ContentValues v = new ContentValues();
            v.put("id", "r" + i);
            v.put("time", i);
            db.insert("request_info", null, v);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        RequestLogger.getInstance().insertRequest(1, base + "/n", null, null);
        assertEquals(1000, DatabaseUtils.queryNumEntries(db, "request_info"));
        // The insert keeps the count at 1000 by removing r0, the row with time 0, and adding the
        // new row.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "request_info", "id = ?", new String[]{"r0"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "request_info", "req_url = ?", new String[]{base + "/n"}));
    }

    @Test
    public void lockedFileIsExclusiveUntilReleased() {
        TaggedValue first = TaggedValue.openLockedFile(ctx, "lock");
        assertNotNull(first);
        // While the first handle holds the lock, a second open returns null rather than blocking.
        assertNull(TaggedValue.openLockedFile(ctx, "lock"));
        // release2 frees the lock so the same name can be opened again.
        first.release2();
        TaggedValue again = TaggedValue.openLockedFile(ctx, "lock");
        assertNotNull(again);
        again.release2();
    }

    @Test
    public void toStringOfTagAndSubscriptionKinds() throws Exception {
        String tag = new TaggedValue(new JSONObject("{\"adds\":{\"a\":1},\"removes\":[\"b\"]}")).toString();
        assertEquals("OSInAppMessageTag{adds={\"a\":1}, removes=[\"b\"]}", tag);
        String sub = new TaggedValue(new OSSubscriptionState(new JSONObject("{\"s\":false}")),
                new OSSubscriptionState(new JSONObject("{\"s\":true}"))).toString();
        // A subscription pair prints as JSON with from and to objects.
        assertEquals("{\"from\":{\"s\":false},\"to\":{\"s\":true}}", sub);
    }

    @Test
    public void sharedEntriesAreCopied() {
        TaggedValue shared = TaggedValue.getInstance();
        ValueEntry entry = new ValueEntry();
        ((Map<String, Object>) shared.first).put("k", entry);
        ((Map<String, Object>) shared.second).put("g", new HashMap<>(Collections.singletonMap("x", 1)));
        assertSame(entry, shared.getByKey("k"));
        // getEntries returns a copy, so clearing it leaves the stored one-entry group intact, and
        // an unknown group gives an empty result.
        shared.getEntries("g").clear();
        assertEquals(1, shared.getEntries("g").size());
        assertTrue(shared.getEntries("none").isEmpty());
    }

    @Test
    public void thenResendsOnlyWhenAnswerCarriesMessenger() {
        u6.c_2 client = new u6.c_2();
        Bundle request = new Bundle();
        TaggedValue value = new TaggedValue(client, request);
        n7.u_2<Bundle> plain = new n7.u_2<>();
        plain.complete(new Bundle(), null);
        // An answer without "google.messenger" comes back as the same task, and nothing is sent.
        assertSame(plain, value.then(plain));
        assertTrue(client.sent.isEmpty());

        Bundle answer = new Bundle();
        answer.putString("google.messenger", "m");
        n7.u_2<Bundle> task = new n7.u_2<>();
        task.complete(answer, null);
        Object out = value.then(task);
        assertTrue(out != task && ((n7.i_2<?>) out).m());
        // With the messenger key, the original request Bundle is sent once more and a new task is
        // returned instead of the input.
        assertEquals(Collections.singletonList(request), client.sent);
    }
}
