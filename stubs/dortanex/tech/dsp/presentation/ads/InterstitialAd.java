// Stand-in for the Dortanex ad SDK, an ad service; no network, no screen, answers at once.
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;

import java.util.UUID;

import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.RequestInfo;

public class InterstitialAd {
    private final String publisherId;
    private AnalyticReporter analyticReporter;
    InterstitialAdListener listener;
    private RequestInfo requestInfo;
    private boolean loaded;

    public InterstitialAd(AdConfig adConfig, Activity activity) {
        this.publisherId = adConfig.getPublisherId();
    }

    public void setAnalyticReporter(AnalyticReporter analyticReporter) { this.analyticReporter = analyticReporter; }
    public void setHasConsent(boolean hasConsent) { }
    public void setListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd(Activity activity) {
        requestInfo = new RequestInfo(UUID.randomUUID().toString());
        if (publisherId == null || publisherId.isEmpty()) {
            listener.onAdFailedToLoad(new Exception("Invalid application id"), requestInfo);
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            Exception error = new Exception("No content");
            listener.onAdFailedToShow(error, requestInfo);
            analyticReporter.onAdFailedToShow(error, requestInfo);
            return;
        }
        loaded = false;
        listener.onAdShown();
        analyticReporter.onAdShown();
        reward();
        listener.onAdDismissed();
    }

    void reward() { }
}
