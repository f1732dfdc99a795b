/*
 * Holds two untyped slots, first and second, whose meaning depends on the kind set by the
 * constructor used. The forms are: a no-arg form with two ConcurrentHashMaps used by the
 * singleton, a client/Bundle pair read by then, a file channel with its lock, a JSON adds/removes
 * pair, a pair of OSSubscriptionState values, and an adapter pair. toString formats only kinds 4
 * and 5. Each accessor casts first or second to the type it expects, so using one on the wrong
 * kind throws ClassCastException. openLockedFile creates a kind 3 instance holding an exclusive
 * file lock, which release2 gives back.
 */
package app.report;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.onesignal.OSSubscriptionState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedValue implements j5.a_2, n7.a_2
{
    /**
     * Singleton of kind 0, created lazily by getInstance.
     */
    public static TaggedValue instance;
    public final int kind;
    public Object first;
    public Object second;

    public TaggedValue() {
        this.kind = 0;
        // In kind 0, first maps a key to a ValueEntry (read by getByKey), and second maps a key to
        // a nested Map (read by getEntries).
        this.first = new ConcurrentHashMap<>();
        this.second = new ConcurrentHashMap<>(3);
    }

    @Override
    public Object then(final n7.i_2 task) {
        final u6.c_2 client = (u6.c_2)this.first;
        final Bundle bundle = (Bundle)this.second;
        // Only when task.m() is true and the Bundle from task.i() contains "google.messenger" does
        // this issue client.b with the stored bundle and chain a continuation onto the result.
        if (task.m()) {
            final Bundle bundle2 = (Bundle)task.i();
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                final n7.i_2<Bundle> retryTask = client.b(bundle);
                // Runnable::run runs the continuation on whichever thread completes retryTask,
                // with no hand-off to another thread.
                final Executor executor = Runnable::run;
                final n7.h_2 continuation = u6.s_2.a;
                final n7.u_2 source = (n7.u_2)retryTask;
                final n7.u_2 result = new n7.u_2<>();
                // A listener built from the executor, the continuation u6.s_2.a and result is
                // added to source.b, and result is returned to the caller in place of the original
                // task.
                source.b.a(new n7.m_2<>(executor, continuation, result));
                source.r();
                return result;
            }
        }
        // In every other case, including a null bundle, the incoming task is passed through
        // unchanged.
        return task;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kinds 0 to 3 fall back to Object.toString.
            default: {
                return super.toString();
            }
            // Kind 5 produces JSON such as {"from":...,"to":...} from b() of each state. On any
            // error it returns whatever the object held so far, which may be "{}".
            case 5: {
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("from", ((OSSubscriptionState)this.first).b());
                    jsonObject.put("to", ((OSSubscriptionState)this.second).b());
                    return jsonObject.toString();
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    return jsonObject.toString();
                }
            }
            case 4: {
                final StringBuilder sb = new StringBuilder();
                sb.append("OSInAppMessageTag{adds=");
                sb.append(this.first);
                sb.append(", removes=");
                sb.append(this.second);
                sb.append('}');
                return sb.toString();
            }
        }
    }

    public TaggedValue(final u6.c_2 first, final Bundle second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    public TaggedValue(final JSONObject jsonObject) throws JSONException {
        this.kind = 4;
        // A missing key leaves its slot null, which toString then prints as "null".
        this.first = jsonObject.has("adds") ? jsonObject.getJSONObject("adds") : null;
        this.second = jsonObject.has("removes") ? jsonObject.getJSONArray("removes") : null;
    }

    public TaggedValue(final OSSubscriptionState first, final OSSubscriptionState second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public TaggedValue(final CustomEventAdapter first, final i5.c_2 second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public TaggedValue(final FileChannel first, final FileLock fileLock) {
        this.kind = 3;
        this.first = first;
        this.second = fileLock;
    }

    /**
     * Meaningful only on the kind 0 instance. An unknown key returns null.
     */
    public ValueEntry getByKey(final String s) {
        return (ValueEntry)((ConcurrentHashMap) this.first).get(s);
    }

    public static synchronized TaggedValue getInstance() {
        if (TaggedValue.instance == null) {
            TaggedValue.instance = new TaggedValue();
        }
        return TaggedValue.instance;
    }

    /**
     * Returns a new HashMap filled from the nested map, so callers can change it without touching
     * the shared map. An unknown key gives an empty map.
     */
    public synchronized Map<String, Object> getEntries(final String s) {
        final HashMap<String, Object> map = new HashMap<>(2);
        final Object entries = this.second;
        if (entries != null) {
            final Map map2 = (Map)((ConcurrentHashMap)entries).get(s);
            if (map2 != null) {
                map.putAll(map2);
            }
        }
        return map;
    }

    /**
     * Opens or creates the named file under the app's files directory, then blocks in lock() until
     * it holds an exclusive lock on the whole file. If opening fails, or locking throws
     * IOException, an Error or OverlappingFileLockException, any channel already opened is closed
     * and null is returned, so callers must check for null.
     */
    public static TaggedValue openLockedFile(final Context context, final String s) {
        final FileChannel fileChannel;
        FileLock fileLock;
        FileChannel channel;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), s), "rw").getChannel();
            try {
                fileLock = channel.lock();
                fileChannel = channel;
            }
            catch (IOException ex) {
                // The lock was not obtained, so only the channel is passed on for closing.
                return close(channel, null);
            }
            catch (Error error) {
                return close(channel, null);
            }
            catch (OverlappingFileLockException ex2) {
                return close(channel, null);
            }
        }
        catch (IOException ex3) {
            return close(null, null);
        }
        catch (Error error2) {
            return close(null, null);
        }
        catch (OverlappingFileLockException ex4) {
            return close(null, null);
        }
        return new TaggedValue(fileChannel, fileLock);
    }

    /**
     * Failures to release or close are ignored. Returning null lets each catch branch in
     * openLockedFile exit in a single statement.
     */
    private static TaggedValue close(final FileChannel channel, final FileLock fileLock) {
        if (fileLock != null) {
            try {
                fileLock.release();
            }
            catch (IOException ex) {}
        }
        if (channel != null) {
            try {
                channel.close();
            }
            catch (IOException ex2) {}
        }
        return null;
    }

    /**
     * The lock is released before its channel is closed. An IOException from release skips the
     * close.
     */
    public void release2() {
        try {
            ((FileLock)this.second).release();
            ((FileChannel)this.first).close();
        }
        catch (IOException ex) {}
    }
}
