// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

import android.app.Activity;

public interface UnfiledMediationAdapter {
    boolean isInitialized();
    void initialize(Activity activity, AdapterInitializationParameters parameters, AdapterInitializationListener listener);
    void setAnalyticTracker(AnalyticTracker analyticTracker);
    void loadInterstitial(Activity activity, AdapterParameters parameters, InterstitialAdapterListener listener);
    void loadRewarded(Activity activity, AdapterParameters parameters, RewardedAdapterListener listener);
    void showInterstitial(Activity activity, AdapterParameters parameters, InterstitialAdapterListener listener);
    void showRewarded(Activity activity, AdapterParameters parameters, RewardedAdapterListener listener);
    void destroyInterstitial();
    void destroyRewarded();
    String getAdapterVersion();
    String getSdkVersion();
    String getShortName();
}
