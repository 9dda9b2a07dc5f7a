// Stand-in for the Dortanex ad SDK, an ad service.
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;

import dortanex.tech.dsp.unfiled.AdConfig;

public class RewardedAd extends InterstitialAd {
    public RewardedAd(AdConfig adConfig, Activity activity) {
        super(adConfig, activity);
    }

    @Override
    void reward() {
        ((RewardedAdListener) listener).onUserRewarded();
    }
}
