/*
 * Robolectric tests for three runnables: notify and cancel runnables posted on the main looper and
 * checked through the service stub's NotificationManager u, and a runnable that looks up a work
 * spec by id and, for a p_2(true) spec only, tracks it in the processor and hands the specs to its
 * tracker.
 */
package torririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.foreground.a_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import p1.p_2;

@RunWith(RobolectricTestRunner.class)
public class TorririxTest {
    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty
     * processor and spec store.
     */
    private final a_2 processor = new a_2();
    private final WorkDatabase database = new WorkDatabase();

    @Test
    public void notifyThenCancelPostsAndRemovesNotification() {
        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification notification = new Notification.Builder(service, "work")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new NotifyRunnable(service, 7, notification));
        // Posting only queues the runnable; idling the paused main looper runs it before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(notification, shadowOf(service.u).getNotification(7));
        handler.post(new CancelNotificationRunnable(service, 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(service.u).getNotification(7));
    }

    @Test
    public void constrainedSpecIsTrackedAndHandedToTracker() {
        p_2 spec = new p_2(true);
        database.workSpecs.specs.put("w1", spec);
        new ForegroundWorkRunnable(processor, database, "w1").run();
        assertSame(spec, processor.w.get("w1"));
        // The tracker copies the set it is given, so this compares contents, not identity.
        assertEquals(Collections.singleton(spec), processor.y.specs);
    }

    @Test
    public void unknownIdOrUnconstrainedSpecStaysUntracked() {
        database.workSpecs.specs.put("plain", new p_2(false));
        // No spec is stored under this id, so this run must leave everything untracked.
        new ForegroundWorkRunnable(processor, database, "missing").run();
        new ForegroundWorkRunnable(processor, database, "plain").run();
        assertTrue(processor.w.isEmpty());
        assertTrue(processor.x.isEmpty());
        assertTrue(processor.y.specs.isEmpty());
    }
}
