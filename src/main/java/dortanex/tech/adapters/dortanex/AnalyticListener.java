/*
 * Relays the ad SDK's show outcomes to the host's analytics tracker. Mediation info comes from
 * DortanexAdapter.mapMediationInfo, and on failure an error comes from DortanexAdapter.mapError.
 */
package dortanex.tech.adapters.dortanex;

import dortanex.tech.dsp.presentation.ads.AnalyticReporter;
import dortanex.tech.dsp.unfiled.RequestInfo;
import dortanex.tech.unfiled.AnalyticTracker;

class AnalyticListener implements AnalyticReporter {

    private final AnalyticTracker analyticTracker;

    AnalyticListener(AnalyticTracker analyticTracker) {
        this.analyticTracker = analyticTracker;
    }

    @Override
    public void onAdShown() {
        // A null tracker is accepted; the event is then dropped.
        if (analyticTracker != null) {
            analyticTracker.onTrackAdShown(DortanexAdapter.mapMediationInfo());
        }
    }

    @Override
    public void onAdFailedToShow(Throwable exception, RequestInfo requestInfo) {
        if (analyticTracker != null) {
            analyticTracker.onTrackAdShowFailed(DortanexAdapter.mapMediationInfo(),
                    DortanexAdapter.mapError(exception, requestInfo));
        }
    }
}
