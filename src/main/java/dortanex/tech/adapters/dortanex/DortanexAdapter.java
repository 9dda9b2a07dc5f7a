/*
 * Bridges a mediation layer's adapter interface to the dsp InterstitialAd and RewardedAd classes.
 * initialize stores the publisher id from server parameters. Each load call combines that id with
 * the ad unit id and optional server parameters into an AdConfig, creates a fresh ad, attaches
 * analytics, consent and a listener wrapper, then starts loading. The adapter keeps at most one
 * interstitial and one rewarded ad: show calls use the stored ad and destroy calls drop it.
 * mapError and mapMediationInfo are static helpers that turn SDK failures and adapter identity
 * into the mediation layer's types.
 */
package dortanex.tech.adapters.dortanex;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.HashMap;

import dortanex.tech.dsp.presentation.ads.InterstitialAd;
import dortanex.tech.dsp.presentation.ads.RewardedAd;
import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.RequestInfo;
import dortanex.tech.unfiled.AdException;
import dortanex.tech.unfiled.AdapterInitializationListener;
import dortanex.tech.unfiled.AdapterInitializationParameters;
import dortanex.tech.unfiled.AdapterParameters;
import dortanex.tech.unfiled.AnalyticTracker;
import dortanex.tech.unfiled.InterstitialAdapterListener;
import dortanex.tech.unfiled.MediationInfo;
import dortanex.tech.unfiled.RewardedAdapterListener;
import dortanex.tech.unfiled.UnfiledMediationAdapter;

public class DortanexAdapter implements UnfiledMediationAdapter {

    /**
     * Set only by initialize, from the "app_id" server parameter. It doubles as the initialized
     * flag and is passed unchecked into every AdConfig, so it is null if a load runs before
     * initialize.
     */
    private String publisherId;

    private AnalyticTracker analyticTracker;

    /**
     * The most recently loaded ad of each kind. A new load replaces it, and destroyInterstitial or
     * destroyRewarded sets it back to null.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    /**
     * Turns an SDK failure into an AdException by matching substrings of the message in a fixed
     * order, and the first match wins. For example, a message containing both "Error receiving a
     * response." and "The request timed out." gives code 3, while one with only the timeout part
     * falls through to code 1 with the raw message. A null message also yields code 1, and every
     * result carries the request details from mapExtInfo.
     */
    public static AdException mapError(Throwable exception, RequestInfo requestInfo) {
        String exceptionMessage = exception.getMessage();
        if (exceptionMessage == null) {
            return new AdException(1, "Not error description", mapExtInfo(requestInfo));
        }
        if (exceptionMessage.contains("Invalid application id")) {
            return new AdException(6, mapExtInfo(requestInfo));
        }
        if (exceptionMessage.contains("Incorrect unitID! UnitID is setup for different ad type.")) {
            return new AdException(6, mapExtInfo(requestInfo));
        }
        if (exceptionMessage.contains("Error receiving a response.") && exceptionMessage.contains("The request timed out.")) {
            return new AdException(3, mapExtInfo(requestInfo));
        }
        if (exceptionMessage.contains("No content")) {
            return new AdException(4, mapExtInfo(requestInfo));
        }
        return new AdException(1, exceptionMessage, mapExtInfo(requestInfo));
    }

    /**
     * Identifies this adapter to the mediation layer with the currency string "RUB" and the name
     * "DortanexAdapter", leaving the other three arguments null.
     */
    static MediationInfo mapMediationInfo() {
        return new MediationInfo(null, null, "RUB", null, "DortanexAdapter");
    }

    /**
     * Copies each network's ids from the request into a fresh map for error reporting. A null
     * requestInfo gives an empty map rather than an exception, and null getter results are stored
     * as null values.
     */
    private static HashMap<String, Object> mapExtInfo(RequestInfo requestInfo) {
        HashMap<String, Object> extInfo = new HashMap<>();
        if (requestInfo != null) {
            extInfo.put("requestID", requestInfo.getRequestID());
            //IronSource
            extInfo.put("ironSourceAppID", requestInfo.getIronSourceAppID());
            extInfo.put("ironSourceInterstitialPlacementID", requestInfo.getIronSourceInterstitialPlacementID());
            extInfo.put("ironSourceRewardedPlacementID", requestInfo.getIronSourceRewardedPlacementID());
            //yandex
            extInfo.put("yandexInterstitialUnitID", requestInfo.getYandexInterstitialUnitID());
            extInfo.put("yandexRewardedUnitID", requestInfo.getYandexRewardedUnitID());
            //Mintegral
            extInfo.put("mintegralAppID", requestInfo.getMintegralAppID());
            extInfo.put("mintegralApiKey", requestInfo.getMintegralApiKey());
            extInfo.put("mintegralInterstitialPlacementId", requestInfo.getMintegralInterstitialPlacementID());
            extInfo.put("mintegralInterstitialUnitId", requestInfo.getMintegralInterstitialUnitID());
            extInfo.put("mintegralRewardedPlacementId", requestInfo.getMintegralRewardedPlacementID());
            extInfo.put("mintegralRewardedUnitId", requestInfo.getMintegralRewardedUnitID());
            //AppNext
            extInfo.put("appnextInterstitialUnitID", requestInfo.getAppnextInterstitialUnitID());
            extInfo.put("appnextRewardedUnitID", requestInfo.getAppnextRewardedUnitID());
        }
        return extInfo;
    }

    @Override
    public boolean isInitialized() {
        // True once initialize has found an "app_id" entry. A missing entry leaves it false even
        // though initialize still reports completion.
        return publisherId != null;
    }

    @Override
    public void initialize(@NonNull Activity activity,
                           @NonNull AdapterInitializationParameters initializationParameters,
                           @NonNull AdapterInitializationListener listener) {
        // The cast assumes the value is a String. The listener is told initialization finished
        // whether or not the id was present, with no SDK work in between.
        this.publisherId = (String) initializationParameters.getServerParameters().get("app_id");
        listener.onInitializationFinished();
    }

    @Override
    public void setAnalyticTracker(@NonNull AnalyticTracker analyticTracker) {
        this.analyticTracker = analyticTracker;
    }

    @Override
    public void loadInterstitial(@NonNull Activity activity,
                                 @NonNull AdapterParameters adapterParameters,
                                 @NonNull InterstitialAdapterListener adapterListener) {
        String unitId = adapterParameters.getAdUnitId();
        String publisherUrl = (String) adapterParameters.getServerParameters().get("PUBLISHER_URL");
        String cabinet = (String) adapterParameters.getServerParameters().get("CABINET");
        String platform = getPlatformName(adapterParameters);

        // A missing PUBLISHER_URL or CABINET becomes an empty string and a missing PLATFORM
        // becomes "android", so AdConfig never receives null for those three values.
        AdConfig adConfig = new AdConfig(this.publisherId,
                unitId,
                publisherUrl != null ? publisherUrl : "",
                cabinet != null ? cabinet : "",
                platform);
        // A new ad object is built for each load. The listener is attached before loadAd so that
        // load callbacks reach this caller's adapterListener.
        interstitialAd = new InterstitialAd(adConfig, activity);
        interstitialAd.setAnalyticReporter(new AnalyticListener(analyticTracker));
        interstitialAd.setHasConsent(adapterParameters.hasUserConsent());
        interstitialAd.setListener(new DortanexInterstitialListener(adapterListener));
        interstitialAd.loadAd(activity);
    }

    @Override
    public void loadRewarded(@NonNull Activity activity,
                             @NonNull AdapterParameters adapterParameters,
                             @NonNull RewardedAdapterListener adapterListener) {
        String unitId = adapterParameters.getAdUnitId();
        String publisherUrl = (String) adapterParameters.getServerParameters().get("PUBLISHER_URL");
        String cabinet = (String) adapterParameters.getServerParameters().get("CABINET");
        String platform = getPlatformName(adapterParameters);

        AdConfig adConfig = new AdConfig(this.publisherId,
                unitId,
                publisherUrl != null ? publisherUrl : "",
                cabinet != null ? cabinet : "",
                platform);
        rewardedAd = new RewardedAd(adConfig, activity);
        rewardedAd.setAnalyticReporter(new AnalyticListener(analyticTracker));
        rewardedAd.setHasConsent(adapterParameters.hasUserConsent());
        rewardedAd.setListener(new DortanexRewardedListener(adapterListener));
        rewardedAd.loadAd(activity);
    }

    @Override
    public void showInterstitial(@NonNull Activity activity,
                                 @NonNull AdapterParameters adapterParameters,
                                 @NonNull InterstitialAdapterListener adapterListener) {
        // Showing without a prior load, or after destroyInterstitial, fails at once with code 1.
        // The tracker is optional here and is null-checked, while the listener is always told.
        if (interstitialAd == null) {
            AdException error = new AdException(1);
            if(analyticTracker != null){
                analyticTracker.onTrackAdShowFailed(null, error);
            }
            adapterListener.onAdShowFailed(error);
            return;
        }
        // The listener is swapped to the one passed to show, so show-time callbacks go to this
        // caller rather than to the one that loaded the ad.
        interstitialAd.setListener(new DortanexInterstitialListener(adapterListener));
        interstitialAd.showAd(activity);
    }

    @Override
    public void showRewarded(@NonNull Activity activity,
                             @NonNull AdapterParameters adapterParameters,
                             @NonNull RewardedAdapterListener adapterListener) {
        if (rewardedAd == null) {
            AdException error = new AdException(1);
            if(analyticTracker != null){
                analyticTracker.onTrackAdShowFailed(null, error);
            }
            adapterListener.onAdShowFailed(error);
            return;
        }
        rewardedAd.setListener(new DortanexRewardedListener(adapterListener));
        rewardedAd.showAd(activity);
    }

    @Override
    public void destroyInterstitial() {
        // Only drops the reference, so a later showInterstitial takes the failure path above.
        interstitialAd = null;
    }

    @Override
    public void destroyRewarded() {
        rewardedAd = null;
    }

    @NonNull
    private String getPlatformName(@NonNull AdapterParameters adapterParameters) {
        String platform = (String) adapterParameters.getServerParameters().get("PLATFORM");
        return platform != null ? platform : "android";
    }

    @NonNull
    @Override
    public String getAdapterVersion() {
        return "1.5.7";
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return "1.5.7";
    }

    @NonNull
    @Override
    public String getShortName() {
        return "core";
    }
}
