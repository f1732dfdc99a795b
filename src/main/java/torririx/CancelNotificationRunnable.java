/*
 * Cancels one notification by calling cancel on the given SystemForegroundService's u field with
 * the notification id fixed at construction.
 */
package torririx;

import androidx.work.impl.foreground.SystemForegroundService;

public class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        service.u.cancel(notificationId);
    }
}
