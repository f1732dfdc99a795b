/*
 * Wraps one object in `value`, with `kind` recording which constructor chose its type, so a single
 * class can stand behind many unrelated callback and provider interfaces. Each interface method
 * casts `value` to the type it expects, so calling a method on a holder of another kind fails with
 * ClassCastException. The methods cover main-looper handler setup, bundle and JSON wrapping,
 * keyframe animation choice, connection callbacks that update a t_2 while holding its B lock, a
 * scheduler config built per send priority, registration-response parsing, offer and database
 * lookups, ad-view callbacks, and a per-mapping list of recently shown ad units that is cached in
 * memory and persisted to shared preferences.
 */
package app.holders;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ImageView;

import ads.AdContext;
import ads.AdUnit;
import ads.ConfigAd;

import animatable.AnimatablePoints;


import callbacks.ClientCallback;
import callbacks.ServiceCallback;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.internal.ads.zzblu;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzcml;
import com.google.android.gms.internal.ads.zzcnx;
import com.google.android.gms.internal.ads.zzfjl;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.h_2;
import com.onesignal.m3_2;

import config.PrefFiles;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import messaging.BoundServiceConnection;
import messaging.RegistrationClient;

import org.json.JSONArray;
import org.json.JSONObject;

import params.ValueSink;

import resource.ResourceHandle;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskSource;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import text.StringHelper;

import transcode.ResourceConverter;

public class TypedHolder implements AnimatablePoints, ResourceConverter, inject.ValueProvider, zzcnx, zzfjl, zzblu, ServiceCallback, ClientCallback, events.Dispatcher.Handler, TaskContinuation, CompletionListener, h_2, ValueSink {

	/**
	 * Created lazily by getInstance with kind 0, so its value is the ConcurrentHashMap that
	 * saveRecentItem uses as its in-memory cache.
	 */
	public static TypedHolder instance;
	/**
	 * Set by the first getContextInstance call; every later call returns it whatever context is
	 * passed.
	 */
	public static TypedHolder contextInstance;
	/**
	 * Codes seen here run from 0 to 20; each code fixes the runtime type of value, and the methods
	 * below cast to that type without checking kind.
	 */
	public final int kind;
	public Object value;

	// The kind decides what the holder starts with: a handler, nothing, a bundle, a JSON object or a map.
	public TypedHolder(int kind) {
		this.kind = kind;
		// Example: kind 0, as getInstance passes, fails every test and gets a ConcurrentHashMap;
		// kind 12 is the one case that leaves value null.
		if (kind != 3) {
			if (kind != 12) {
				if (kind != 18) {
					if (kind != 19) {
						value = new ConcurrentHashMap<>();
						return;
					}
					value = new JSONObject();
					return;
				}
				value = new Bundle();
				return;
			}
			return;
		}
		// Async handler on the main looper; older versions reach the hidden constructor by reflection.
		Looper mainLooper = Looper.getMainLooper();
		Handler handler;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			handler = Handler.createAsync(mainLooper);
		} else {
			try {
				handler = (Handler) Handler.class
						.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
						.newInstance(mainLooper, null, Boolean.TRUE);
			} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
				// Reflection could not reach the constructor, so a plain handler on the same
				// looper is used and its messages are not asynchronous.
				handler = new Handler(mainLooper);
			} catch (InvocationTargetException e) {
				// An exception thrown inside the constructor itself is unwrapped: unchecked ones
				// and errors are rethrown as they are, and checked ones are wrapped in a
				// RuntimeException.
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
		}
		value = handler;
	}
	/**
	 * Each of these constructors stores its argument as value under its own kind code, which the
	 * matching methods below rely on when they cast.
	 */
	public TypedHolder(androidx.fragment.app.h_2 callback) {
		this.kind = 1;
		this.value = callback;
	}
	public TypedHolder(NativeAdView nativeAdView) {
		this.kind = 11;
		this.value = nativeAdView;
	}
	public TypedHolder(t_2 googleApiClientImpl) {
		this.kind = 13;
		value = googleApiClientImpl;
	}
	public TypedHolder(e_2 telemetryData) {
		this.kind = 14;
		this.value = telemetryData;
	}

	public TypedHolder(Context arg) {
		kind = 5;
		value = arg;
	}

	public TypedHolder(Resources arg) {
		kind = 7;
		value = arg;
	}
	public TypedHolder(List<keyframe.Frame<PointF>> list) {
		kind = 4;
		this.value = list;
	}
	public TypedHolder(adview.AdWebViewHolder arg) {
		kind = 9;
		value = arg;
	}
	public TypedHolder(adloader.LatencyReporter arg) {
		kind = 10;
		value = arg;
	}
	public TypedHolder(inject.ValueProvider arg) {
		kind = 8;
		value = arg;
	}

	public TypedHolder(FirebaseMessaging firebaseMessaging) {
		kind = 15;
		this.value = firebaseMessaging;
	}

	public TypedHolder(RegistrationClient arg) {
		kind = 16;
		value = arg;
	}

	public TypedHolder(BoundServiceConnection.PendingBind arg) {
		kind = 17;
		value = arg;
	}

	public TypedHolder(db.DatabaseHolder arg) {
		kind = 6;
		value = arg;
	}

	/**
	 * Shares kind 19 with TypedHolder(19), which starts from an empty JSONObject, so toString
	 * prints the wrapped object in both cases.
	 */
	public TypedHolder(JSONObject arg) {
		kind = 19;
		value = arg;
	}

	public TypedHolder(prefs.PreferenceStore arg) {
		kind = 20;
		value = arg;
	}

	public static synchronized TypedHolder getInstance() {
		if (instance == null) {
			instance = new TypedHolder(0);
		}
		return instance;
	}

	public static TypedHolder getContextInstance(Context context) {
		if (contextInstance == null) {
			contextInstance = new TypedHolder(context);
		}
		return contextInstance;
	}

	@Override
	public void accept(Object o, Object o1) {
		// Needs a kind 14 holder; o must be a TelemetryClient and o1 a TaskSource.
		e_2 telemetryData = (e_2) value;
		com.google.android.gms.common.internal.a_2 client = (TelemetryClient) o;
		TaskSource source = (TaskSource) o1;
		zaa service = (TelemetryService) client.getService();
		Parcel parcel = service.zaa();
		zac.zac(parcel, telemetryData);
		service.zad(1, parcel);
		// The task is completed with a null result only after zad returns, so an exception from
		// the call leaves it pending.
		source.task.setResult(null);
	}

	/**
	 * Needs a kind 18 holder, whose value is the Bundle the int constructor created.
	 */
	@Override
	public void a(String key, String customData) {
		((Bundle) value).putString(key, customData);
	}

	@Override
	public animation.KeyframeAnimation<PointF, PointF> createAnimation() {
		// An empty keyframe list throws IndexOutOfBoundsException here; only the first frame is
		// checked to choose between the merged and path animations.
		if (((keyframe.Frame) ((List) value).get(0)).isStatic()) {
			return new animation.MergedKeyframeAnimation((List) value, 1);
		} else {
			return new animation.PathPointAnimation((List) value);
		}
	}

	@Override
	public void onConnectionFailed(connection.ConnectionOutcome result) {
		t_2 googleApiClientImpl = ((t_2) value);
		googleApiClientImpl.B.lock();
		try {
			googleApiClientImpl.y = result;
			t_2.i(googleApiClientImpl);
		} finally {
			((t_2) value).B.unlock();
		}
	}

	/**
	 * The Long is unboxed for putLong, so a null value throws NullPointerException.
	 */
	@Override
	public void d(String key, Long customData) {
		((Bundle) value).putLong(key, customData);
	}

	@Override
	public void onConnected(Bundle arg) {
		t_2 googleApiClientImpl = ((t_2) value);
		googleApiClientImpl.B.lock();
		try {
			t_2 googleApiClientImpl2 = ((t_2) value);
			// The first bundle is kept as x itself; later ones are merged into it with putAll, and
			// a null bundle leaves x as it is.
			if (googleApiClientImpl2.x == null) {
				googleApiClientImpl2.x = arg;
			} else if (arg != null) {
				googleApiClientImpl2.x.putAll(arg);
			}
			googleApiClientImpl.y = connection.ConnectionOutcome.SUCCESS;
			t_2.i(googleApiClientImpl);
		} finally {
			((t_2) value).B.unlock();
		}
	}

	@Override
	public ResourceHandle<BitmapDrawable> convert(ResourceHandle<Bitmap> resource, options.DecodeOptions options) {
		return drawable.LazyDrawableResource.obtain((Resources) value, resource);
	}

	/**
	 * Reads the stored language through m3_2.f, with "en" as the default.
	 */
	@Override
	public String g() {
		return m3_2.f(m3_2.a, "PREFS_OS_LANGUAGE", "en");
	}

	@Override
	public List<keyframe.Frame<PointF>> getKeyframes() {
		return (List) value;
	}

	@Override
	public boolean isStatic() {
		// True only for exactly one frame that is static; two static frames give false even though
		// createAnimation would still pick the merged animation.
		return ((List) value).size() == 1 && ((keyframe.Frame) ((List) value).get(0)).isStatic();
	}

	@Override
	public void onConnectionSuspended(int cause, boolean flag) {
		t_2 googleApiClientImpl = ((t_2) value);
		googleApiClientImpl.B.lock();
		try {
			// If A is already set, z is null, or z.h() is false, A is cleared and r.h runs with z
			// and y reset; otherwise A is set and t is told. A second suspension in a row
			// therefore always takes this first branch.
			if (((t_2) value).A || ((t_2) value).z == null || !((t_2) value).z.h()) {
				((t_2) value).A = false;
				t_2 googleApiClientImpl2 = ((t_2) value);
				googleApiClientImpl2.r.h(cause, flag);
				googleApiClientImpl2.z = null;
				googleApiClientImpl2.y = null;
				return;
			}
			((t_2) value).A = true;
			((t_2) value).t.onConnectionSuspended(cause);
		} finally {
			((t_2) value).B.unlock();
		}
	}

	@Override
	public void onComplete(PendingTask task) {
		// Needs a kind 17 holder.
		BoundServiceConnection.PendingBind request = (BoundServiceConnection.PendingBind) value;
		request.finish();
	}

	@Override
	public com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 get() {
		// Needs a kind 8 holder whose provider yields the clock.
		clock.TimeSource clock = (clock.TimeSource) ((inject.ValueProvider) value).get();
		HashMap<priority.SendPriority, com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2> configs = new HashMap<>();
		priority.SendPriority defaultPriority = priority.SendPriority.DEFAULT;
		com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a_3 defaultBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a();
		// DEFAULT gets 30000 for b and 86400000 for c; HIGHEST below uses 1000 and 86400000, and
		// VERY_LOW uses 86400000 for both plus two flags.
		defaultBuilder.b(30000L);
		defaultBuilder.c(86400000L);
		configs.put(defaultPriority, defaultBuilder.a());
		priority.SendPriority highestPriority = priority.SendPriority.HIGHEST;
		com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a_3 highestBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a();
		highestBuilder.b(1000L);
		highestBuilder.c(86400000L);
		configs.put(highestPriority, highestBuilder.a());
		priority.SendPriority veryLowPriority = priority.SendPriority.VERY_LOW;
		com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a_3 veryLowBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a();
		veryLowBuilder.b(86400000L);
		veryLowBuilder.c(86400000L);
		com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.b_2[] flags = {com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.b_2.NETWORK_UNMETERED,
				com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.b_2.DEVICE_IDLE};
		Set flagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
		// The builder is cast to b_3 so field c can be set to the flag set before building.
		com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3 veryLowImpl = (com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3) veryLowBuilder;
		Objects.requireNonNull(flagSet, "Null flags");
		veryLowImpl.c = flagSet;
		configs.put(veryLowPriority, veryLowImpl.a());
		Objects.requireNonNull(clock, "missing required property: clock");
		// Only three priorities are put into configs, so this throws whenever SendPriority has
		// more than three constants.
		if (configs.keySet().size() < priority.SendPriority.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		}
		return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(clock, configs);
	}

	// Reads the registration id out of the response bundle or turns the error into an IOException.
	@Override
	public Object then(PendingTask task) {
		try {
			Bundle bundle = (Bundle) task.getResult(IOException.class);
			// Checked in this order: no bundle, registration_id, unregistered, an "RST" error, any
			// other error, and finally SERVICE_NOT_AVAILABLE when nothing matches.
			if (bundle == null) {
				throw new IOException("SERVICE_NOT_AVAILABLE");
			}
			String result = bundle.getString("registration_id");
			if (result == null) {
				result = bundle.getString("unregistered");
				if (result == null) {
					String error = bundle.getString("error");
					if ("RST".equals(error)) {
						throw new IOException("INSTANCE_ID_RESET");
					}
					if (error != null) {
						throw new IOException(error);
					}
					throw new IOException("SERVICE_NOT_AVAILABLE");
				}
			}
			return result;
		} catch (Throwable thrown) {
			// This catch also takes the IOExceptions thrown above, and sneakyThrow rethrows them
			// unchanged, so callers get the IOException itself rather than a wrapper.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public String toString() {
		// Only kind 19 has its own text; all other kinds use Object's default.
		switch (kind) {
			case 19:
				return "ImmutableJSONObject{" +
						"jsonObject=" + ((JSONObject) value) +
						'}';

			default:
				return super.toString();

		}

	}

	public static String combine(String str1, String str2) {
		return StringHelper.combine(str1, str2);
	}
	/**
	 * Reads the cursor's current row without moving it and does not use value.
	 */
	public static offers.OfferRecord fromCursor(Cursor cursor) {
		offers.OfferRecord cards = new offers.OfferRecord();
		cards.offerId = cursor.getString(cursor.getColumnIndex("offer_id"));
		cards.showNum = cursor.getInt(cursor.getColumnIndex("show_num"));
		cards.showTime = cursor.getLong(cursor.getColumnIndex("show_time"));
		cards.recordDate = cursor.getString(cursor.getColumnIndex("record_date"));
		cards.cap = cursor.getInt(cursor.getColumnIndex("offer_cap"));
		cards.pacing = cursor.getLong(cursor.getColumnIndex("offer_pacing"));
		return cards;
	}
	public synchronized boolean hasOffer(String offerId) {
		boolean hasOffer = false;
		Cursor cur = null;
		String selectSQL = "SELECT offer_id FROM my_offer_cap_pacing WHERE offer_id=?";
		// Needs a kind 5 holder, such as the one getContextInstance returns, because value is
		// passed on as the Context.
		SQLiteDatabase db = cache.OfferDatabaseHelper.getInstance((Context) value).getReadableDatabase();
		cur = db.rawQuery(selectSQL, new String[]{String.valueOf(offerId)});
		// The offer exists if at least one row matches, and the cursor is closed in both branches.
		if (cur != null && cur.getCount() > 0) {
			hasOffer = true;
			cur.close();
		} else {
			if (cur != null) {
				cur.close();
			}
		}
		return hasOffer;
	}
	/**
	 * Needs a kind 1 holder.
	 */
	public void executePendingTransactions() {
		((androidx.fragment.app.h_2) value).u.h0();
	}
	public synchronized SQLiteDatabase getReadableDatabase() {
		// Needs a kind 6 holder.
		return ((db.DatabaseHolder) value).helper.getReadableDatabase();
	}
	public synchronized SQLiteDatabase getWritableDatabase() {
		db.DatabaseHolder databaseHelper = ((db.DatabaseHolder) value);
		// Locks the DatabaseHolder as well as this holder, and any failure while opening is
		// swallowed, so the result can be null and callers must check for it.
		synchronized (databaseHelper) {
			SQLiteDatabase db = null;
			try {
				db = databaseHelper.helper.getWritableDatabase();
			} catch (Exception e) {
				// DO NOTHING
			}
			return db;
		}
	}

	@Override
	public void zza(boolean b) {
		// Needs a kind 9 holder; the flag is not used, and nothing happens while webView is null.
		zzcml webView = ((adview.AdWebViewHolder) value).webView;
		if (webView != null) {
			webView.zzK();
		}
	}

	@Override
	public void zza(ImageView.ScaleType scaleType) {
		// Needs a kind 11 holder; nothing is sent when the delegate or scale type is null, and a
		// RemoteException is only logged.
		NativeAdView nativeAdView = (NativeAdView) value;
		try {
			zzbml delegate = nativeAdView.r;
			if (delegate != null && scaleType != null) {
				delegate.zzbu(new wrap.WrappedObject<>(scaleType));
			}
		} catch (RemoteException e) {
			zzcgt.zzg("Unable to call setMediaViewImageScaleType on delegate", e);
		}
	}

	@Override
	public void zza(int eventType, long startMillis) {
		((adloader.LatencyReporter) value).tracker.zzb(eventType, System.currentTimeMillis() - startMillis);
	}

	@Override
	public void zzb(int eventType, long startMillis, String str) {
		((adloader.LatencyReporter) value).tracker.zzf(eventType, System.currentTimeMillis() - startMillis, str);
	}

	public synchronized void saveRecentItem(Context context, String mappingName, AdUnit dataModel, AdContext adContext) {
		// Only format 3 units with a ConfigAd context whose recentLimit is positive are recorded;
		// everything else returns with no effect.
		if (dataModel.getFormat() == 3) {
			if (adContext instanceof ConfigAd) {
				if (((ConfigAd) adContext).recentLimit <= 0) return;
				ConfigAd adsNetworkModel = (ConfigAd) adContext;
				// Needs the kind 0 holder from getInstance, whose map caches one list per mapping
				// name.
				ArrayList urls = ((ConcurrentHashMap<String, ArrayList<String>>) value).get(mappingName);
				if (urls == null) {
					urls = new ArrayList<>();
					String networkString = storage.SharedPrefs.getString(context, PrefFiles.historyFile, mappingName, "");
					try {
						// The default "" is not a valid JSON array, so a name with nothing stored
						// leaves an empty list, as does any parse failure.
						JSONArray jsonArray = new JSONArray(networkString);
						if (jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								urls.add(jsonArray.optString(i));
							}
						}
					} catch (Exception e) {
						// DO NOTHING
					}
					((ConcurrentHashMap<String, ArrayList<String>>) value).put(mappingName, urls);
				}
				// Example: with limit 3, [a, b, c] drops c and then becomes [d, a, b], keeping the
				// newest unit first.
				if (urls.size() >= adsNetworkModel.recentLimit) {
					urls.remove(urls.size() - 1);
				}
				urls.add(0, dataModel.unitId);
				JSONArray jsonArray = new JSONArray(urls);
				// The whole list is written back as a JSON array after each addition, so the cache
				// and the stored string match.
				storage.SharedPrefs.putString(context, PrefFiles.historyFile, mappingName, jsonArray.toString());
			}
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so whatever was passed in is thrown; the RuntimeException
		// return type only lets callers write throw sneakyThrow(...), and the method never
		// returns.
		throw (T) thrown;
	}
}
