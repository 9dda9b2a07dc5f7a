// Stand-in for the Dortanex ad SDK, an ad service.
package dortanex.tech.dsp.presentation.ads;

public interface RewardedAdListener extends InterstitialAdListener {
    void onUserRewarded();
}
