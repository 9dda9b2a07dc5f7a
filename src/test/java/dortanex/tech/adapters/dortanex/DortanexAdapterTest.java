/*
 * Tests DortanexAdapter under Robolectric, passing one Host object as every listener and tracker
 * so that all callbacks land in a single ordered event list. Each test compares that list against
 * the expected one. The tests cover initialization without an app id, the interstitial and
 * rewarded load, show and destroy sequences, and how mapError turns exception messages into codes.
 */
package dortanex.tech.adapters.dortanex;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import dortanex.tech.dsp.unfiled.RequestInfo;
import dortanex.tech.unfiled.*;

@RunWith(RobolectricTestRunner.class)
public class DortanexAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final AdapterParameters parameters = new AdapterParameters("unit", Map.of(), true);
    private final DortanexAdapter adapter = new DortanexAdapter();
    private final Host host = new Host();

    /**
     * Records each callback as a short string. For load failures it also notes whether the error's
     * ext info holds a requestID, which checks that request ids survive error mapping.
     */
    static class Host implements AdapterInitializationListener, RewardedAdapterListener, AnalyticTracker {
        final List<String> events = new ArrayList<>();

        public void onInitializationFinished() { events.add("initialized"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdLoadFailed(AdException e) {
            events.add("load failed " + e.getCode() + ", request " + (e.getExtInfo().get("requestID") != null));
        }
        public void onAdShown() { events.add("shown"); }
        public void onAdShowFailed(AdException e) { events.add("show failed " + e.getCode()); }
        public void onAdClosed() { events.add("closed"); }
        public void onUserRewarded() { events.add("rewarded"); }
        public void onTrackAdShown(MediationInfo info) {
            events.add("tracked shown " + info.getCurrency() + " " + info.getNetworkName());
        }
        public void onTrackAdShowFailed(MediationInfo info, AdException e) {
            events.add("tracked show failed " + e.getCode());
        }
    }

    private void initialize(Map<String, Object> serverParameters) {
        adapter.initialize(activity, new AdapterInitializationParameters(serverParameters), host);
    }

    @Test
    public void withoutAppIdNotInitializedAndLoadFailsWithCode6() {
        // An empty map has no app_id. The test expects initialization to report finished anyway,
        // isInitialized to be false, and a later load to fail with code 6 while still carrying a
        // request id.
        initialize(Map.of());
        assertFalse(adapter.isInitialized());
        adapter.loadInterstitial(activity, parameters, host);
        assertEquals(List.of("initialized", "load failed 6, request true"), host.events);
    }

    @Test
    public void interstitialShowsOnceAndEveryShowIsTracked() {
        initialize(Map.of("app_id", "app"));
        assertTrue(adapter.isInitialized());
        // The tracker is set before the load, so every show is tracked. The tracked info is
        // expected to carry currency RUB and network name DortanexAdapter.
        adapter.setAnalyticTracker(host);
        adapter.loadInterstitial(activity, parameters, host);
        adapter.showInterstitial(activity, parameters, host);
        // A second show after a single load is expected to fail with code 4, seen first by the
        // listener and then by the tracker. After destroyInterstitial the next show fails with
        // code 1, and this time the tracker hears it first.
        adapter.showInterstitial(activity, parameters, host);
        adapter.destroyInterstitial();
        adapter.showInterstitial(activity, parameters, host);
        assertEquals(List.of("initialized", "loaded", "shown", "tracked shown RUB DortanexAdapter", "closed",
                "show failed 4", "tracked show failed 4",
                "tracked show failed 1", "show failed 1"), host.events);
    }

    @Test
    public void rewardedRewardsBetweenShownAndClosed() {
        initialize(Map.of("app_id", "app"));
        adapter.loadRewarded(activity, parameters, host);
        adapter.showRewarded(activity, parameters, host);
        // Loading again after a show is expected to succeed. destroyRewarded then discards that
        // ad, so the next show fails with code 1. No tracker is set in this test, so no tracked
        // events appear.
        adapter.loadRewarded(activity, parameters, host);
        adapter.destroyRewarded();
        adapter.showRewarded(activity, parameters, host);
        assertEquals(List.of("initialized", "loaded", "shown", "rewarded", "closed", "loaded", "show failed 1"),
                host.events);
    }

    /**
     * Formats a mapped error as code, message and requestID, for example "6 null request-1".
     */
    private static String map(String message) {
        AdException error = DortanexAdapter.mapError(new Exception(message), new RequestInfo("request-1"));
        return error.getCode() + " " + error.getMessage() + " " + error.getExtInfo().get("requestID");
    }

    @Test
    public void mapErrorCodesByTheFirstMatchingMessage() {
        assertEquals("1 Not error description request-1", map(null));
        assertEquals("6 null request-1", map("Invalid application id"));
        assertEquals("6 null request-1", map("Incorrect unitID! UnitID is setup for different ad type."));
        // The full timeout message gives code 3. The same text without its prefix matches no rule,
        // so it falls back to code 1 and keeps its message.
        assertEquals("3 null request-1", map("Error receiving a response. The request timed out."));
        assertEquals("1 The request timed out. request-1", map("The request timed out."));
        assertEquals("4 null request-1", map("No content"));
        // Without RequestInfo the ext info is empty rather than holding a null requestID.
        assertTrue(DortanexAdapter.mapError(new Exception(), null).getExtInfo().isEmpty());
    }
}
