/*
 * Checks which HTTP requests TrackingReporter.reportEvent sends for an offer or native ad with an
 * event, and how checkTypeFlag reads a ConfigAd. It also covers the installed-package check and
 * dispatchOfferAction, which opens an offer link and then reports the download when the matching
 * broadcast arrives. Requests go to a TestServer whose base URL is handed to AdManager.init, and
 * assertions compare the recorded "METHOD uri body" lines.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdParams;
import ads.AdRequest;
import ads.ConfigAd;
import ads.NativeAd2;
import ads.OfferAd;
import event.EventRequest;
import manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class TrackingReporterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TestServer server;
    private final EventRequest event = new EventRequest();

    @Before
    public void setUp() throws Exception {
        AdManager.instance = null;
        // Both singletons are cleared so each test starts with an uninitialised manager and no
        // tracked offer state.
        OfferStateTracker.instance = null;
        server = new TestServer();
        // The space in "a b" shows how data values are encoded when they fill URL placeholders.
        event.data.put("x", "a b");
        event.scenario = "home";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OfferAd offer() throws Exception {
        OfferAd offer = new OfferAd();
        offer.id = "o1";
        offer.link = server.base + "/offer-page";
        offer.adParams = new AdParams();
        offer.adParams.clientParams = new JSONObject().put("User-Agent", "tv");
        // The first URL carries two placeholders that reportEvent fills; the second has none and
        // must be requested unchanged.
        offer.adParams.type1Urls = new String[]{server.base + "/t1?ts=__TS__&x=__X__", server.base + "/t2"};
        offer.adParams.type1Json = "{\"k\":\"v\"}";
        offer.adParams.type3Urls = new String[]{server.base + "/dl"};
        return offer;
    }

    // Off the main thread the reports are sent before reportEvent returns.
    private List<String> reportOffMainThread(int type, OfferAd offer) throws Exception {
        // Joining the worker thread is enough to make the queue complete, because off the main
        // thread the requests finish before reportEvent returns.
        AdManager.getInstance().init(app, server.base);
        Thread thread = new Thread(() -> TrackingReporter.reportEvent(type, offer, event));
        thread.start();
        thread.join();
        return new ArrayList<>(server.requests);
    }

    @Test
    public void offerType1HitsFilledUrlsThenPostsJson() throws Exception {
        List<String> got = reportOffMainThread(1, offer());
        assertEquals(3, got.size());
        // __TS__ becomes a 13-digit number and __X__ becomes the event's "x" value with the space
        // sent as %20. The type1 URLs are hit in array order before the JSON post, which adds the
        // event scenario to type1Json.
        assertTrue(got.get(0), got.get(0).matches("GET /t1\\?ts=\\d{13}&x=a%20b "));
        assertEquals("GET /t2 ", got.get(1));
        assertEquals("POST /offer {\"k\":\"v\",\"scenario\":\"home\"}", got.get(2));
    }

    @Test
    public void type22SendsNothing() throws Exception {
        // With type 22 the recorded list stays empty.
        assertTrue(reportOffMainThread(22, offer()).isEmpty());
    }

    @Test
    public void nativeType8OnMainThreadSendsApiTaskAndEvent() throws Exception {
        AdManager.getInstance().init(app, server.base);
        NativeAd2 ad = new NativeAd2();
        ad.id = "n1";
        ad.unitId = "u1";
        ad.requestId = "r1";
        TrackingReporter.reportEvent(8, ad, event);
        // On the main thread the requests go out asynchronously, so each is polled with a timeout.
        // The api post carries only the request id and data, while the event post adds type, ids
        // and scenario.
        assertEquals("POST /api {\"req_id\":\"r1\",\"data\":{\"x\":\"a b\"}}",
                server.requests.poll(10, TimeUnit.SECONDS));
        assertEquals("POST /event {\"type\":8,\"id\":\"n1\",\"unit_id\":\"u1\",\"req_id\":\"r1\","
                + "\"data\":{\"x\":\"a b\"},\"scenario\":\"home\"}", server.requests.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void checkTypeFlagFollowsTheFlags() {
        ConfigAd config = new ConfigAd();
        config.eventReportFlag = 1;
        config.type9ReportFlag = 2;
        // With these flag values type 8 is reported and type 9 is not; a null config, or an event
        // flag of 0, turns reporting off for the types checked.
        assertTrue(TrackingReporter.checkTypeFlag(8, config));
        assertFalse(TrackingReporter.checkTypeFlag(9, config));
        assertFalse(TrackingReporter.checkTypeFlag(6, null));
        config.eventReportFlag = 0;
        assertFalse(TrackingReporter.checkTypeFlag(1, config));
    }

    @Test
    public void isPackageInstalledKnowsOwnPackageOnly() {
        assertTrue(TrackingReporter.isPackageInstalled(app, app.getPackageName()));
        assertFalse(TrackingReporter.isPackageInstalled(app, "no.such.app"));
    }

    @Test
    public void dispatchOpensOfferThenReceiverReportsItsDownload() throws Exception {
        OfferAd offer = offer();
        // Before AdManager is initialised the dispatch is refused and returns false.
        assertFalse(TrackingReporter.dispatchOfferAction(app, new AdRequest(), offer, null, null));

        AdManager.getInstance().init(app, server.base);
        assertTrue(TrackingReporter.dispatchOfferAction(app, new AdRequest(), offer, null, null));
        assertEquals(offer.link, shadowOf(app).getNextStartedActivity().getDataString());

        // The broadcast names the offer by id and is limited to this package. Idling the main
        // looper delivers it, and the receiver then requests the offer's type3 URL.
        app.sendBroadcast(new Intent("action_offer_download_start").putExtra("offer_id", "o1")
                .setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GET /dl ", server.requests.poll(10, TimeUnit.SECONDS));
    }
}
