// Stand-in for work-runtime's SystemForegroundService (its notification manager is private there):
// a Service whose NotificationManager is the public field u, taken when the service is created.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager u;

    @Override
    public void onCreate() {
        super.onCreate();
        u = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
