/*
 * Exercises TypedHolder, one class whose behaviour depends on what its constructor receives: an
 * int kind, a keyframe list, Resources, a JSONObject, a connection client, a DatabaseHolder, a
 * value provider or one of several delegates. Each test builds the holder for one group of roles
 * and calls its public members. It then checks the state left in holder.value or in the wrapped
 * collaborator. Static singletons and static fields that a role reads are set by the test itself
 * beforehand.
 */
package app.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ImageView;

import ads.AdContext;
import ads.AdUnit;
import ads.ConfigAd;
import adloader.LatencyReporter;
import adview.AdWebViewHolder;
import animation.MergedKeyframeAnimation;
import animation.PathPointAnimation;
import cache.OfferDatabaseHelper;
import clock.TimeSource;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.e_2;
import com.onesignal.m3_2;
import config.PrefFiles;
import connection.ConnectionOutcome;
import db.DatabaseHolder;
import inject.ValueProvider;
import keyframe.Frame;
import messaging.BoundServiceConnection;
import offers.OfferRecord;
import options.DecodeOptions;
import priority.SendPriority;
import tasks.PendingTask;
import tasks.TaskSource;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import wrap.WrappedObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recentItemsKeepNewestFirstUpToTheLimitInMemoryAndPrefs() {
        ConfigAd config = new ConfigAd();
        config.recentLimit = 3;
        TypedHolder holder = TypedHolder.getInstance();
        for (String id : new String[]{"a", "b", "c", "d"}) {
            // Each save puts the unit id first and drops entries past recentLimit: a, then b a,
            // then c b a, then d c b once the fourth save pushes a past the limit of 3.
            holder.saveRecentItem(context, "home", unit(id, 3), config);
        }
        // The same list is kept in memory under the placement name and written as a JSON array to
        // the history preferences file.
        assertEquals(Arrays.asList("d", "c", "b"), ((Map<?, ?>) holder.value).get("home"));
        assertEquals("[\"d\",\"c\",\"b\"]", stored("home"));
        // A new holder starts from the saved list.
        TypedHolder fresh = new TypedHolder(0);
        // Kind 0 reads the saved list before adding, so e lands in front of d and c, and b is the
        // one dropped.
        fresh.saveRecentItem(context, "home", unit("e", 3), config);
        assertEquals(Arrays.asList("e", "d", "c"), ((Map<?, ?>) fresh.value).get("home"));
        // Other formats, plain settings and a limit of 0 record nothing.
        fresh.saveRecentItem(context, "other", unit("x", 1), config);
        fresh.saveRecentItem(context, "other", unit("x", 3), new AdContext());
        config.recentLimit = 0;
        fresh.saveRecentItem(context, "other", unit("x", 3), config);
        assertNull(stored("other"));
    }

    @Test
    public void offerDatabaseFindsStoredOffersAndOpensOrGivesNull() {
        SQLiteDatabase db = OfferDatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("offer_id", "o1");
        row.put("show_num", 2);
        row.put("show_time", 5L);
        row.put("record_date", "2024-01-02");
        row.put("offer_cap", 4);
        row.put("offer_pacing", 60L);
        // The row goes straight into my_offer_cap_pacing, so hasOffer and fromCursor are tested on
        // a row they did not write.
        db.insert("my_offer_cap_pacing", null, row);
        TypedHolder offers = TypedHolder.getContextInstance(context);
        assertTrue(offers.hasOffer("o1"));
        assertFalse(offers.hasOffer("o2"));
        try (Cursor cursor = db.rawQuery("SELECT * FROM my_offer_cap_pacing", null)) {
            cursor.moveToFirst();
            OfferRecord r = TypedHolder.fromCursor(cursor);
            // fromCursor copies each column into the matching OfferRecord field, including the
            // long show_time and offer_pacing values.
            assertEquals("o1 2 5 2024-01-02 4 60",
                    r.offerId + " " + r.showNum + " " + r.showTime + " " + r.recordDate + " " + r.cap + " " + r.pacing);
        }
        // Kind 6 opens its helper's database, and gives null when it can't be opened.
        assertTrue(new TypedHolder(new DatabaseHolder(OfferDatabaseHelper.getInstance(context))).getReadableDatabase().isOpen());
        SQLiteOpenHelper broken = new SQLiteOpenHelper(context, "broken.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                throw new SQLException("cannot create");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        };
        // The helper's onCreate throws, so opening fails and the holder returns null instead of
        // passing the exception on.
        assertNull(new TypedHolder(new DatabaseHolder(broken)).getWritableDatabase());
    }

    @Test
    public void keyframesPickTheMergedAnimationOnlyForOneStaticFrame() {
        Frame<PointF> still = new Frame<>(new PointF(1, 1), new PointF(1, 1));
        Frame<PointF> moving = new Frame<>(new PointF(0, 0), new PointF(2, 3));
        TypedHolder one = new TypedHolder(Collections.singletonList(still));
        assertTrue(one.isStatic());
        // A single frame whose start and end values are equal counts as static and animates
        // merged.
        assertTrue(one.createAnimation() instanceof MergedKeyframeAnimation);
        TypedHolder path = new TypedHolder(Arrays.asList(moving, still));
        assertFalse(path.isStatic());
        assertTrue(path.createAnimation() instanceof PathPointAnimation);
        // The path animation holds the very keyframe list of the holder, not a copy.
        assertSame(path.getKeyframes(), path.createAnimation().keyframes);
        // Two static frames are not static as a whole, but still animate merged.
        TypedHolder two = new TypedHolder(Arrays.asList(still, still));
        assertFalse(two.isStatic());
        assertTrue(two.createAnimation() instanceof MergedKeyframeAnimation);
    }

    @Test
    public void smallRolesConvertPutFormatAndRead() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // convert wraps the bitmap its supplier returns, and the check confirms that the same
        // object comes back.
        assertSame(bitmap, new TypedHolder(context.getResources()).convert(() -> bitmap, new DecodeOptions()).get().getBitmap());
        TypedHolder bundle = new TypedHolder(18);
        bundle.a("name", "tv");
        // Kind 18 holds a Bundle in value, so the entries from both calls can be read back from
        // it.
        bundle.d("count", 7L);
        assertEquals("tv 7", ((Bundle) bundle.value).getString("name") + " " + ((Bundle) bundle.value).getLong("count"));
        // toString wraps the JSON text in the class name, giving
        // ImmutableJSONObject{jsonObject=...}.
        assertEquals("ImmutableJSONObject{jsonObject={\"k\":1}}", new TypedHolder(new JSONObject().put("k", 1)).toString());
        Handler handler = (Handler) new TypedHolder(3).value;
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
        // Kind 3 holds a Handler bound to the main looper, and messages sent through it are marked
        // asynchronous.
        assertTrue(handler.getLooper() == Looper.getMainLooper() && message.isAsynchronous());
        TypedHolder language = new TypedHolder(12);
        m3_2.a = null;
        assertEquals("en", language.g());
        m3_2.a = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        m3_2.a.edit().putString("PREFS_OS_LANGUAGE", "fr").commit();
        assertEquals("fr", language.g());
        // combine concatenates its two strings in order, "a" then "b".
        assertEquals("ab", TypedHolder.combine("a", "b"));
    }

    @Test
    public void connectionCallbacksChangeTheClientStateUnderItsLock() {
        List<String> told = new ArrayList<>();
        // The two lambdas log each notification with its arguments, prefixed r or t, so the order
        // and values of calls can be checked.
        t_2 client = new t_2((cause, flag) -> told.add("r" + cause + flag), cause -> told.add("t" + cause));
        TypedHolder holder = new TypedHolder(client);
        Bundle first = new Bundle();
        first.putString("a", "1");
        Bundle second = new Bundle();
        second.putString("b", "2");
        holder.onConnected(first);
        holder.onConnected(second);
        holder.onConnected(null);
        // onConnected keeps the first Bundle object and adds later bundles' keys to it, and a null
        // bundle leaves it as it was.
        assertSame(first, client.x);
        assertEquals("1 2", client.x.getString("a") + " " + client.x.getString("b"));
        assertSame(ConnectionOutcome.SUCCESS, client.y);
        ConnectionOutcome failed = new ConnectionOutcome(8);
        holder.onConnectionFailed(failed);
        // onConnectionFailed replaces the stored outcome with the failed one it receives.
        assertSame(failed, client.y);
        // A resolvable suspension only tells t and sets A; the next one clears the state and tells r.
        client.z = () -> true;
        holder.onConnectionSuspended(1, false);
        assertTrue(client.A);
        holder.onConnectionSuspended(2, true);
        // Each suspension's cause and flag reach the listener unchanged: 1 to t, then 2 and true
        // to r.
        assertEquals(Arrays.asList("t1", "r2true"), told);
        assertTrue(!client.A && client.z == null && client.y == null);
        // The client's lock must not be left held once these callbacks have returned.
        assertFalse(((ReentrantLock) client.B).isLocked());
    }

    @Test
    public void acceptSendsTheTelemetryDataAndCompletesTheTask() {
        int[] got = new int[3];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the caller wrote the TelemetryService descriptor
                // first; the code and two ints follow in that order.
                data.enforceInterface(TelemetryService.DESCRIPTOR);
                got[0] = code;
                got[1] = data.readInt();
                got[2] = data.readInt();
                return true;
            }
        };
        TaskSource source = new TaskSource();
        new TypedHolder(new e_2(5)).accept(new TelemetryClient(new TelemetryService(remote)), source);
        // Transaction code 1 carries 1 and then the 5 passed to the held value's constructor.
        assertEquals("1 1 5", got[0] + " " + got[1] + " " + got[2]);
        // The task is completed with a null result and no IOException.
        assertNull(source.task.getResult(IOException.class));
    }

    @Test
    public void getBuildsTheSchedulerConfigForEachPriority() {
        TimeSource clock = new TimeSource() {
        };
        // The holder is built from a ValueProvider returning the clock, and get returns a config
        // that keeps that same clock.
        a_2 config = (a_2) new TypedHolder((ValueProvider) () -> clock).get();
        assertSame(clock, config.clock);
        // Each priority maps to a delta, a maximum delay and a set of flags.
        assertEquals("30000 86400000 []", show(config.values.get(SendPriority.DEFAULT)));
        assertEquals("1000 86400000 []", show(config.values.get(SendPriority.HIGHEST)));
        assertEquals("86400000 86400000 [NETWORK_UNMETERED, DEVICE_IDLE]", show(config.values.get(SendPriority.VERY_LOW)));
    }

    @Test
    public void thenTurnsTheRegistrationAnswerIntoAnIdOrTheNamedError() {
        TypedHolder holder = new TypedHolder(12);
        assertEquals("abc", holder.then(done(answer("registration_id", "abc"))));
        assertEquals("gone", holder.then(done(answer("unregistered", "gone"))));
        // An error of "RST" is reported as INSTANCE_ID_RESET, while other error values become the
        // IOException message unchanged.
        assertEquals("INSTANCE_ID_RESET", failure(holder, answer("error", "RST")));
        assertEquals("TOO_MANY", failure(holder, answer("error", "TOO_MANY")));
        assertEquals("SERVICE_NOT_AVAILABLE", failure(holder, new Bundle()));
        // Without any of the three keys, or with a null answer, the error is
        // SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", failure(holder, null));
    }

    @Test
    public void delegatingRolesReachWhatTheyHold() {
        List<String> log = new ArrayList<>();
        androidx.fragment.app.h_2 host = new androidx.fragment.app.h_2();
        host.u.pending.add(() -> log.add("transaction"));
        // The holder runs the host's pending runnable, which puts "transaction" first in the log.
        new TypedHolder(host).executePendingTransactions();
        new TypedHolder(new AdWebViewHolder(() -> log.add("webView"))).zza(true);
        // A web view holder without a runnable is accepted and adds nothing to the log.
        new TypedHolder(new AdWebViewHolder(null)).zza(true);
        assertEquals(Arrays.asList("transaction", "webView"), log);

        long[] elapsed = new long[2];
        TypedHolder latency = new TypedHolder(new LatencyReporter(new LatencyReporter.Tracker() {
            @Override
            public void zzb(int eventType, long millis) {
                elapsed[0] = millis;
            }

            @Override
            public void zzf(int eventType, long millis, String detail) {
                elapsed[1] = millis;
            }
        }));
        // Starting 250 ms in the past makes the reported elapsed time at least 250. The 60000
        // bound only catches a wrong base, and the second call runs later, so its value is no
        // smaller.
        long start = System.currentTimeMillis() - 250;
        latency.zza(1, start);
        latency.zzb(2, start, "x");
        assertTrue(elapsed[0] >= 250 && elapsed[0] < 60000 && elapsed[1] >= elapsed[0] && elapsed[1] < 60000);

        NativeAdView view = new NativeAdView(context);
        Object[] sent = new Object[1];
        // The stub unwraps the WrappedObject it is handed, so the check sees the same enum value
        // the holder was given.
        view.r = wrapped -> sent[0] = ((WrappedObject<?>) wrapped).value;
        new TypedHolder(view).zza(ImageView.ScaleType.CENTER_CROP);
        assertSame(ImageView.ScaleType.CENTER_CROP, sent[0]);
        view.r = wrapped -> {
            throw new RemoteException("gone");
        };
        new TypedHolder(view).zza(ImageView.ScaleType.FIT_XY);
        // A RemoteException from the view is caught and logged once under the "Ads" tag instead of
        // being thrown.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        BoundServiceConnection.PendingBind bind = new BoundServiceConnection.PendingBind();
        new TypedHolder(bind).onComplete(new PendingTask());
        // onComplete finishes the bind's task with a null result.
        assertNull(bind.task.getResult(IOException.class));
    }

    private static AdUnit unit(String id, int format) {
        AdUnit unit = new AdUnit();
        unit.unitId = id;
        unit.format = format;
        return unit;
    }

    /**
     * Reads a saved recent list straight from the history preferences file, or null when none was
     * written.
     */
    private String stored(String name) {
        return context.getSharedPreferences(PrefFiles.historyFile, Context.MODE_PRIVATE).getString(name, null);
    }

    private static Bundle answer(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    private static PendingTask done(Bundle result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    /**
     * Runs then on a finished task and returns the IOException's message; if no exception is
     * thrown the test fails, and the final return is never reached.
     */
    private static String failure(TypedHolder holder, Bundle answer) {
        try {
            holder.then(done(answer));
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            return e.getMessage();
        }
        fail("no error");
        return null;
    }

    private static String show(c_2.a_2 value) {
        // Sorting the flags in a TreeSet gives the string a stable order to compare against.
        return value.delta + " " + value.maxDelay + " " + new TreeSet<>(value.flags);
    }
}
