/*
 * Passes the ad SDK's interstitial callbacks to the host's listener one for one, with dismissal
 * reported as onAdClosed. Every load or show failure is converted by DortanexAdapter.mapError
 * together with its RequestInfo. The listener must not be null, since each callback calls it
 * without a check.
 */
package dortanex.tech.adapters.dortanex;

import dortanex.tech.dsp.presentation.ads.InterstitialAdListener;
import dortanex.tech.dsp.unfiled.RequestInfo;
import dortanex.tech.unfiled.InterstitialAdapterListener;

class DortanexInterstitialListener implements InterstitialAdListener {

    private final InterstitialAdapterListener adapterListener;

    DortanexInterstitialListener(InterstitialAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void onAdLoaded() {
        adapterListener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(Throwable exception, RequestInfo requestInfo) {
        // The request info goes into the error, so the host can tell which request failed.
        adapterListener.onAdLoadFailed(DortanexAdapter.mapError(exception, requestInfo));
    }

    @Override
    public void onAdShown() {
        adapterListener.onAdShown();
    }

    @Override
    public void onAdFailedToShow(Throwable exception, RequestInfo requestInfo) {
        adapterListener.onAdShowFailed(DortanexAdapter.mapError(exception, requestInfo));
    }

    @Override
    public void onAdDismissed() {
        adapterListener.onAdClosed();
    }
}
