/*
 * Posts a notification by calling notify on the given SystemForegroundService's u field, using the
 * id and Notification captured at construction, so the values cannot change between creation and
 * run.
 */
package torririx;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public class NotifyRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public NotifyRunnable(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public void run() {
        service.u.notify(notificationId, notification);
    }
}
