/*
 * Stores outgoing requests in a request_info table and replays them later. insertRequest writes
 * one row per call, keyed by a hash of the URL, the timestamp and the content, and first trims the
 * table once it holds 1000 or more rows. retryPending reads the stored rows and deletes any that
 * are seven or more days old. It replays the rest through FileFetcher for type 3 and through
 * ApiTask otherwise, deleting a row only when its replay succeeds. pendingCount counts outstanding
 * replays, so a new pass starts only after every replay from the previous pass has reported back.
 */
package app.report;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import manager.AdManager;
import database.DatabaseProvider;
import database.RequestDatabase;
import model.StoredRequest;
import api.ApiTask;
import callback.ResponseCallback;
import fetch.FileFetcher;
import fetch.Fetcher;
import util.Hasher;

public class RequestLogger
{
    /**
     * Lazily created by getInstance and shared by all callers.
     */
    public static RequestLogger instance;
    /**
     * Replays from the current pass that have not finished yet. A nonzero value makes retryPending
     * return at once. It is decremented for each expired row and in each fetch or API callback.
     */
    public int pendingCount;
    
    public RequestLogger() {
        this.pendingCount = 0;
    }
    
    public static synchronized RequestLogger getInstance() {
        if (RequestLogger.instance == null) {
            RequestLogger.instance = new RequestLogger();
        }
        return RequestLogger.instance;
    }
    
    public final void insertRequest(final int type, final String url, final String head, final String content) {
        try {
            // The same timestamp feeds both the hash and the time column, so the same URL and
            // content logged in different milliseconds get different ids.
            final long currentTimeMillis = System.currentTimeMillis();
            final StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append(currentTimeMillis);
            // Null content adds an empty string to the hash input but is stored as null in
            // req_content.
            sb.append(content != null ? content : "");
            final String id = Hasher.hash(sb.toString());
            final RequestDatabase database = RequestDatabase.getInstance(DatabaseProvider.getHelper(AdManager.getInstance().context));
            // Locking on the shared database object serialises the size check, the trim and the
            // insert among callers that lock the same instance.
            synchronized (database) {
                if (database.getWritableDb() == null) {
                    return;
                }
                Cursor cursor = null;
                try {
                    cursor = database.getReadableDb().rawQuery("SELECT * FROM request_info", null);
                    // If the count query or the trim fails, the failure is ignored and the insert
                    // below still runs.
                    if (cursor.getCount() >= 1000) {
                        database.trimRequests();
                    }
                }
                catch (Exception ex) {}
                finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        }
                        catch (Exception ex3) {}
                    }
                }
                try {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("id", id);
                    contentValues.put("req_type", type);
                    contentValues.put("req_url", url);
                    contentValues.put("req_head", head);
                    contentValues.put("req_content", content);
                    contentValues.put("time", currentTimeMillis);
                    database.getWritableDb().insert("request_info", null, contentValues);
                }
                catch (Exception ex2) {}
            }
        }
        finally {}
    }
    
    /**
     * Synchronized on the singleton, so two callers cannot both see pendingCount 0 and start
     * overlapping passes.
     */
    public final synchronized void retryPending() {
        if (this.pendingCount != 0) {
            return;
        }
        final List<StoredRequest> requests = RequestDatabase.getInstance(DatabaseProvider.getHelper(AdManager.getInstance().context)).getRequests();
        if (requests == null) {
            return;
        }
        if (requests.size() <= 0) {
            return;
        }
        // The counter starts at the full list size and drops as rows expire or callbacks return.
        // For example, with 5 rows of which 2 are expired, it holds 3 until those fetches finish.
        this.pendingCount = requests.size();
        for (final StoredRequest request : requests) {
            // drop requests older than seven days
            if (System.currentTimeMillis() - request.time >= 604800000L) {
                --this.pendingCount;
                RequestDatabase.getInstance(DatabaseProvider.getHelper(AdManager.getInstance().context)).deleteRequest(request);
            }
            else if (request.type == 3) {
                new FileFetcher(request.url).fetch(new Fetcher.FetchCallback() {
                    @Override
                    public final void onFailure() {
                        // A failed row stays stored, so a later pass tries it again.
                        --RequestLogger.this.pendingCount;
                    }
                    
                    @Override
                    public final void onSuccess(final Object o) {
                        RequestDatabase.getInstance(DatabaseProvider.getHelper(AdManager.getInstance().context)).deleteRequest(request);
                        --RequestLogger.this.pendingCount;
                    }
                });
            }
            else {
                final ApiTask apiTask = new ApiTask(request);
                apiTask.execute(0, new ResponseCallback() {
                    @Override
                    public final void onFailure(final String s, final ApiError error) {
                        --RequestLogger.this.pendingCount;
                    }
                    
                    @Override
                    public final void onSuccess(final Object o) {
                        // Deletes the request held by the task once the call succeeds, and only
                        // then lowers the counter.
                        RequestDatabase.getInstance(DatabaseProvider.getHelper(AdManager.getInstance().context)).deleteRequest(apiTask.request);
                        --RequestLogger.this.pendingCount;
                    }
                });
            }
        }
    }
}
