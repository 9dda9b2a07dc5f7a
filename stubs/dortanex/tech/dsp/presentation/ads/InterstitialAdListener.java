// Stand-in for the Dortanex ad SDK, an ad service.
package dortanex.tech.dsp.presentation.ads;

import dortanex.tech.dsp.unfiled.RequestInfo;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(Throwable exception, RequestInfo requestInfo);

    void onAdShown();

    void onAdFailedToShow(Throwable exception, RequestInfo requestInfo);

    void onAdDismissed();
}
