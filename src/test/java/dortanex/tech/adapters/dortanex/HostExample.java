/*
 * Runs a whole host session as one printing test instead of assertions. The adapter runs without
 * and then with an app id, through interstitial and rewarded flows, with the shared Host as
 * listener and tracker. The analytics service then runs against a MockWebServer. Each print
 * empties the event list, so every step shows only its own callbacks.
 */
package dortanex.tech.adapters.dortanex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import dortanex.tech.analytics.*;
import dortanex.tech.unfiled.*;
import okhttp3.mockwebserver.*;

/** The mediation host's part: prints what each job gives back. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private final DortanexAdapterTest.Host host = new DortanexAdapterTest.Host();

    private void print(String step) {
        System.out.println(step + ": " + host.events);
        host.events.clear();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends android.util.Log output to standard out, so logged request results appear beside
        // the prints.
        ShadowLog.stream = System.out;
        AdapterParameters parameters = new AdapterParameters("unit-1", Map.of(), true);
        DortanexAdapter adapter = new DortanexAdapter();
        adapter.initialize(activity, new AdapterInitializationParameters(Map.of()), host);
        adapter.loadInterstitial(activity, parameters, host);
        print("no app_id, isInitialized " + adapter.isInitialized() + ", load");
        adapter.initialize(activity, new AdapterInitializationParameters(Map.of("app_id", "app-1")), host);
        adapter.setAnalyticTracker(host);
        adapter.loadInterstitial(activity, parameters, host);
        adapter.showInterstitial(activity, parameters, host);
        adapter.destroyInterstitial();
        adapter.showInterstitial(activity, parameters, host);
        print("app_id, isInitialized " + adapter.isInitialized() + ", interstitial load, show, destroy, show");
        adapter.loadRewarded(activity, parameters, host);
        adapter.showRewarded(activity, parameters, host);
        print("rewarded load, show");
        System.out.println(adapter.getAdapterVersion() + ", sdk " + adapter.getSdkVersion() + ", " + adapter.getShortName());

        MockWebServer server = new MockWebServer();
        // Queues one default response for each request the analytics steps below are expected to
        // send: register, view and click.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse());
        }
        // This must happen before the service is created, because AnalyticModule.Dependencies
        // copies the base URL when it is built.
        AnalyticModule.setBaseUrl("http://" + server.getHostName() + ":" + server.getPort());
        ISAnalyticService service = new ISAnalyticService();
        service.setRequestID("request-1");
        service.setPlacementName("DefaultInterstitial");
        service.setMediationInfo(new MediationInfo("unit-1", 0.02, "USD", "exact", "IronSource"));
        var answer = new ISAnalyticServiceTest.Answer();
        service.registerRequest(answer);
        // The answer arrives on a network thread, so the example blocks on the future for up to
        // five seconds.
        System.out.println("register answered HTTP " + answer.get(5, TimeUnit.SECONDS));
        service.trackView();
        service.trackClick();
        service.reset();
        // ISAnalyticServiceTest checks that tracks stop after reset, so this view should reach no
        // server.
        service.trackView();
        // Drains the recorded requests until none arrives within a second, printing each path and
        // JSON body.
        for (RecordedRequest request; (request = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            System.out.println("server got " + request.getPath() + " " + request.getBody().readUtf8());
        }
        System.out.println("server got nothing more");
        server.shutdown();
    }
}
