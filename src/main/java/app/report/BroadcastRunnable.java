/*
 * Sends a broadcast limited to this app's own package, carrying the tracking data and a
 * device-info JSON snapshot, using the context held by a ReportService. The action string is
 * computed from the package name, and the same string is also the extra key for
 * params.broadcastData, so a receiver has to compute it the same way to read that value.
 */
package app.report;

import android.content.Context;
import android.content.Intent;

import device.DeviceInfo;
import config.TrackingParams;
import manager.AdManager;
import util.Hasher;

public final class BroadcastRunnable implements Runnable {
    public final ReportService service;
    public final TrackingParams params;

    public BroadcastRunnable(final ReportService service, final TrackingParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void run() {
        // The whole body is wrapped so that any Throwable, whether from the digest or from
        // sendBroadcast, is swallowed and does not reach the thread running this task.
        try {
            Context context;
            // A null context ends the run before anything is built or sent, and nothing retries
            // it.
            if ((context = this.service.context) == null) {
                return;
            }
            final String packageName = context.getPackageName();
            String doubledName = "";
            // For a package name "com.x" the loop yields "com.xcom.x", and that string is what
            // gets digested below.
            for (int i = 0; i < 2; ++i) {
                doubledName += packageName;
            }
            // the broadcast action is derived from the doubled package name
            final String action = Hasher.digest(doubledName);
            final Intent intent = new Intent(action);
            intent.putExtra(action, this.params.broadcastData);
            intent.putExtra("data", DeviceInfo.toJson().toString());
            synchronized (AdManager.getInstance()) {}
            intent.putExtra("denied", (String[]) null);
            // setPackage limits delivery to receivers inside the same app.
            intent.setPackage(packageName);
            this.service.context.sendBroadcast(intent);
        }
        catch (Throwable t) {}
    }
}
