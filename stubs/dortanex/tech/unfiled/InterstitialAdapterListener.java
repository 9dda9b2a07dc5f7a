// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

public interface InterstitialAdapterListener {
    void onAdLoaded();

    void onAdLoadFailed(AdException error);

    void onAdShown();

    void onAdShowFailed(AdException error);

    void onAdClosed();
}
