/*
 * Adds the reward callback to the interstitial relay. The same listener is kept in the parent and
 * again here, typed as RewardedAdapterListener, so onUserRewarded needs no cast.
 */
package dortanex.tech.adapters.dortanex;

import dortanex.tech.dsp.presentation.ads.RewardedAdListener;
import dortanex.tech.unfiled.RewardedAdapterListener;

class DortanexRewardedListener extends DortanexInterstitialListener implements RewardedAdListener {

    private final RewardedAdapterListener adapterListener;

    DortanexRewardedListener(RewardedAdapterListener adapterListener) {
        super(adapterListener);
        this.adapterListener = adapterListener;
    }

    @Override
    public void onUserRewarded() {
        adapterListener.onUserRewarded();
    }
}
