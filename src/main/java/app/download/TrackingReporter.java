/*
 * Sends ad event reports over the network and sets up offer-state tracking after an offer is
 * dispatched. reportEvent picks one of two paths by the ad unit's class. A NativeAd2 gets a
 * SendEventRequest, plus an ApiTask for type 8. Any other unit is cast to OfferAd and gets one
 * SendTrackingRequest per configured URL for the event type, then a SendOfferRequest when that
 * type's JSON has content. checkTypeFlag reads per-type enable flags from a ConfigAd,
 * isPackageInstalled queries the package manager, and dispatchOfferAction hands the ad to the
 * AdManager displayer with a callback that registers the shared OfferStateTracker's receiver and
 * records the offer.
 */
package app.download;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import display.AdDisplayer;

import java.util.Map;

import manager.AdManager;

import ads.AdContext;
import ads.AdParams;
import ads.AdRequest;
import ads.AdUnit;
import ads.ConfigAd;
import ads.NativeAd2;
import ads.OfferAd;

import org.json.JSONObject;

import event.EventRequest;
import event.OfferInfo;

import util.ParamUtils;

import api.ApiTask;
import request.SendEventRequest;
import request.SendOfferRequest;
import request.SendTrackingRequest;

import device.DeviceInfo;

import executor.TaskExecutor;

/**
 * Reports ad events.
 */
public final class TrackingReporter {

    /**
     * Builds the report work as a Runnable, then runs it on the calling thread or through
     * TaskExecutor depending on whether the caller is on the main thread. type selects both the
     * URL list and the JSON payload from the OfferAd's AdParams. eventRequest supplies the native
     * payload data, the scenario, the track event used for type 32 and the values passed to
     * DeviceInfo.buildUrl. eventRequest must not be null, since its fields are read without a
     * check.
     */
    public static void reportEvent(final int type, final AdUnit adUnit, final EventRequest eventRequest) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (adUnit instanceof NativeAd2) {
                    NativeAd2 nativeAdModel = (NativeAd2) adUnit;
                    // Type 8 on a native ad also sends an ApiTask keyed by the ad's request id,
                    // before and in addition to the regular event request below.
                    if (type == 8) {
                        final String reqId = nativeAdModel.requestId;
                        final ApiTask apiTask = new ApiTask(reqId, eventRequest.data);
                        apiTask.send(0, null);
                    }

                    SendEventRequest request = new SendEventRequest(type, nativeAdModel, eventRequest.data);
                    String extraScenario = eventRequest.scenario;
                    try {
                        // The scenario goes into the params only when non-empty; if putting it
                        // fails, the error is printed and the request is still sent.
                        if (!TextUtils.isEmpty(extraScenario)) {
                            request.params.put("scenario", extraScenario);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    request.send(0, null);
                    // Native ads stop here, so none of the URL or JSON handling below applies to
                    // them.
                    return;
                }
                // Any unit that is not a NativeAd2 is cast to OfferAd, so another subtype throws
                // ClassCastException out of run. clientParams is converted once and shared by
                // every tracking and offer request built below.
                OfferAd offerAd = (OfferAd) adUnit;
                AdParams adParams = offerAd.adParams;
                final Map<String, Object> clientParams = ParamUtils.toMap(adParams.clientParams);
                try {
                    // The tracking URLs of this event type
                    String[] urlList = null;
                    // Type 22 and any value outside 1 to 34 match no case, so urlList stays null
                    // and no tracking request is sent.
                    switch (type) {
                        case 1:
                            urlList = adParams.type1Urls;
                            break;
                        case 2:
                            urlList = adParams.type2Urls;
                            break;
                        case 3:
                            urlList = adParams.type3Urls;
                            break;
                        case 4:
                            urlList = adParams.type4Urls;
                            break;
                        case 5:
                            urlList = adParams.type5Urls;
                            break;
                        case 6:
                            urlList = adParams.type6Urls;
                            break;
                        case 7:
                            urlList = adParams.type7Urls;
                            break;
                        case 8:
                            urlList = adParams.type8Urls;
                            break;
                        case 9:
                            urlList = adParams.type9Urls;
                            break;
                        case 10:
                            urlList = adParams.type10Urls;
                            break;
                        case 11:
                            urlList = adParams.type11Urls;
                            break;
                        case 12:
                            urlList = adParams.type12Urls;
                            break;
                        case 13:
                            urlList = adParams.type13Urls;
                            break;
                        case 14:
                            urlList = adParams.type14Urls;
                            break;
                        case 15:
                            urlList = adParams.type15Urls;
                            break;
                        case 16:
                            urlList = adParams.type16Urls;
                            break;
                        case 17:
                            urlList = adParams.type17Urls;
                            break;
                        case 18:
                            urlList = adParams.type18Urls;
                            break;
                        case 19:
                            urlList = adParams.type19Urls;
                            break;
                        case 20:
                            urlList = adParams.type20Urls;
                            break;
                        case 21:
                            urlList = adParams.type21Urls;
                            break;
                        case 23:
                            urlList = adParams.type23Urls;
                            break;
                        case 24:
                            urlList = adParams.type24Urls;
                            break;
                        case 25:
                            urlList = adParams.type25Urls;
                            break;
                        case 26:
                            urlList = adParams.type26Urls;
                            break;
                        case 27:
                            urlList = adParams.type27Urls;
                            break;
                        case 28:
                            urlList = adParams.type28Urls;
                            break;
                        case 29:
                            urlList = adParams.type29Urls;
                            break;
                        case 30:
                            urlList = adParams.type30Urls;
                            break;
                        case 31:
                            urlList = adParams.type31Urls;
                            break;
                        case 32:
                            // The URLs stored for the event
                            if (eventRequest.trackEvent != null && adParams.urlsByEvent != null) {
                                // Type 32 looks its URLs up by the track event's key instead of
                                // reading a fixed field. A null track event, a null map or a
                                // missing key leaves urlList null. An entry that is not a String[]
                                // throws on the cast, which the catch below handles.
                                urlList = (String[]) adParams.urlsByEvent.get(eventRequest.trackEvent.key);
                            }
                            break;
                        case 33:
                            urlList = adParams.type33Urls;
                            break;
                        case 34:
                            urlList = adParams.type34Urls;
                            break;
                    }

                    if (urlList != null) {
                        // One timestamp is taken for the whole batch, so every URL of the event is
                        // built with the same ts; for example, three type-5 URLs yield three
                        // SendTrackingRequests sharing one ts.
                        final long ts = System.currentTimeMillis();
                        int length = urlList.length;
                        for (int i = 0; i < length; i++) {
                            final String url = DeviceInfo.buildUrl(urlList[i], eventRequest, ts);
                            final SendTrackingRequest tr = new SendTrackingRequest(type, url, offerAd, clientParams);
                            tr.send(0, null);
                        }
                    }
                } catch (Throwable t) {
                    // Errors while building or sending tracking URLs are printed and do not stop
                    // the JSON report below.
                    t.printStackTrace();
                }

                String jString = null;
                // Mirrors the URL switch, but with no case for 32 or 22, so those types never send
                // a SendOfferRequest.
                switch (type) {
                    case 1:
                        jString = adParams.type1Json;
                        break;
                    case 2:
                        jString = adParams.type2Json;
                        break;
                    case 3:
                        jString = adParams.type3Json;
                        break;
                    case 4:
                        jString = adParams.type4Json;
                        break;
                    case 5:
                        jString = adParams.type5Json;
                        break;
                    case 6:
                        jString = adParams.type6Json;
                        break;
                    case 7:
                        jString = adParams.type7Json;
                        break;
                    case 8:
                        jString = adParams.type8Json;
                        break;
                    case 9:
                        jString = adParams.type9Json;
                        break;
                    case 10:
                        jString = adParams.type10Json;
                        break;
                    case 11:
                        jString = adParams.type11Json;
                        break;
                    case 12:
                        jString = adParams.type12Json;
                        break;
                    case 13:
                        jString = adParams.type13Json;
                        break;
                    case 14:
                        jString = adParams.type14Json;
                        break;
                    case 15:
                        jString = adParams.type15Json;
                        break;
                    case 16:
                        jString = adParams.type16Json;
                        break;
                    case 17:
                        jString = adParams.type17Json;
                        break;
                    case 18:
                        jString = adParams.type18Json;
                        break;
                    case 19:
                        jString = adParams.type19Json;
                        break;
                    case 20:
                        jString = adParams.type20Json;
                        break;
                    case 21:
                        jString = adParams.type21Json;
                        break;
                    case 23:
                        jString = adParams.type23Json;
                        break;
                    case 24:
                        jString = adParams.type24Json;
                        break;
                    case 25:
                        jString = adParams.type25Json;
                        break;
                    case 26:
                        jString = adParams.type26Json;
                        break;
                    case 27:
                        jString = adParams.type27Json;
                        break;
                    case 28:
                        jString = adParams.type28Json;
                        break;
                    case 29:
                        jString = adParams.type29Json;
                        break;
                    case 30:
                        jString = adParams.type30Json;
                        break;
                    case 31:
                        jString = adParams.type31Json;
                        break;
                    case 33:
                        jString = adParams.type33Json;
                        break;
                    case 34:
                        jString = adParams.type34Json;
                        break;
                }

                // Reported only when the JSON is non-empty and has content
                boolean emptyMap = true;
                if (!TextUtils.isEmpty(jString)) {
                    try {
                        // Parse errors are swallowed and leave emptyMap true, so both an invalid
                        // string such as "{" and an empty object "{}" suppress the report.
                        JSONObject jsonObject = new JSONObject(jString);
                        if (jsonObject.length() > 0) {
                            emptyMap = false;
                        }
                    } catch (Throwable e) {
                    }
                }

                if (!emptyMap) {
                    // The raw jString is sent, not the parsed object; parsing only checks that it
                    // has at least one key.
                    SendOfferRequest request = new SendOfferRequest(type, offerAd, jString, clientParams);
                    String extraScenario = eventRequest.scenario;
                    try {
                        if (!TextUtils.isEmpty(extraScenario)) {
                            request.params.put("scenario", extraScenario);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    request.send(0, null);
                }
            }
        };
        // Runs at once off the main thread; on the main thread it goes to the task executor
        if (Looper.getMainLooper() != Looper.myLooper()) {
            r.run();
        } else {
            // On either path reportEvent returns nothing, so callers cannot learn whether any
            // request was sent.
            TaskExecutor.getInstance().execute(r, 0L);
        }
    }

    /**
     * Returns true only when the matching ConfigAd flag equals 1: eventReportFlag for types 1 to 5
     * and 8, type9ReportFlag for type 9. Those types cast adContext to ConfigAd and so need one;
     * every other type returns false without touching adContext.
     */
    public static boolean checkTypeFlag(final int type, final AdContext adContext) {
        boolean res = false;
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                res = ((ConfigAd) adContext).eventReportFlag == 1;
                break;
            case 9:
                res = ((ConfigAd) adContext).type9ReportFlag == 1;
                break;
        }
        return res;
    }

    /**
     * Returns false for a null context or an empty name, and treats any exception from
     * getApplicationInfo, such as an unknown name, as not installed. GET_UNINSTALLED_PACKAGES also
     * lets the lookup match apps that were removed but kept their data.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName))
            return false;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns true once the displayer's dispatch call returns, and false when AdManager has no
     * displayer or anything throws. The request id passed on is offerInfo's requestId, or the
     * empty string when offerInfo is null or its id is empty.
     */
    public static boolean dispatchOfferAction(final Context context, final AdRequest adRequest, final AdUnit adUnit, OfferInfo offerInfo, String extraScenario) {
        try {
            AdDisplayer displayer = AdManager.getInstance().getDisplayer();
            String reqId = "";
            if (offerInfo != null && !TextUtils.isEmpty(offerInfo.requestId))
                reqId = offerInfo.requestId;
            if (null != displayer) {
                // The displayer decides when this Runnable runs; its work applies only to OfferAd
                // units.
                displayer.dispatch(context, adRequest, adUnit, extraScenario, reqId, new Runnable() {
                    @Override
                    public void run() {
                        if (adUnit instanceof OfferAd) {
                            // The download and install broadcasts are registered at first use
                            OfferStateTracker tracker = OfferStateTracker.getInstance(context.getApplicationContext());
                            // The receiver field acts as a registered-once flag: after the first
                            // registration it is non-null and later calls skip this block. A
                            // tracker with a null context never registers but still records the
                            // offer below.
                            if (tracker.context != null && tracker.receiver == null) {
                                tracker.receiver = new OfferActionReceiver();
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("action_offer_download_start");
                                filter.addAction("action_offer_download_end");
                                filter.addAction("action_offer_install_start");
                                filter.addAction("action_offer_install_successful");
                                // From Android 13 (TIRAMISU) receivers for non-system broadcasts
                                // must declare an export flag; RECEIVER_NOT_EXPORTED limits
                                // delivery to broadcasts sent from this app.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    tracker.context.registerReceiver(tracker.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                                } else {
                                    tracker.context.registerReceiver(tracker.receiver, filter);
                                }
                            }
                            OfferStateTracker offerTracker = OfferStateTracker.getInstance(context.getApplicationContext());
                            // Runs on every dispatch of an OfferAd, including calls where
                            // registration above was skipped.
                            offerTracker.offers.put(adUnit.id, adUnit);
                        }
                    }
                });
                // true means only that the displayer was called, not that the callback has run or
                // the offer succeeded.
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
