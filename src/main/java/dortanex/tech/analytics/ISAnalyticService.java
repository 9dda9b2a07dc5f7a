/*
 * Sends mediation analytics events over HTTP for an ad request whose id, placement name and
 * mediation info are set beforehand through the setters. registerRequest, trackClick and trackView
 * each validate that state first and skip sending, without error, when the check fails. They then
 * build a request for their endpoint with a use-case factory and hand it to AnalyticRequestSender.
 * registerRequest reports to the caller's callback, while click and view use the shared
 * dummyCallback.
 */
package dortanex.tech.analytics;

import android.util.Log;

import okhttp3.Callback;
import okhttp3.Request;

import dortanex.tech.analytics.domain.usecases.AnalyticRequestSender;
import dortanex.tech.analytics.domain.usecases.AnalyticUseCaseFactory;
import dortanex.tech.analytics.domain.usecases.AnalyticUseCaseIdSpecificFactory;
import dortanex.tech.unfiled.MediationInfo;

public class ISAnalyticService {
    static final String TAG = "dortanex-is-analytic";
    /**
     * One instance is shared by trackClick and trackView, which take no callback of their own.
     */
    private final Callback dummyCallback = new DummyCallback(this);
    private String requestID;
    private String placementName;
    private MediationInfo mediationInfo;

    /**
     * Passes only when both values are non-null and the network name contains "IronSource", so
     * info for any other network blocks every event. Each failure is logged with its reason.
     */
    private boolean isValidMediationInfo(String requestID, MediationInfo mediationInfo) {
        if (requestID == null) {
            Log.e(TAG, "Mediation info validation failed. requestID == null");
            return false;
        }

        if (mediationInfo == null) {
            Log.e(TAG, "Mediation info validation failed. mediationInfo == null");
            return false;
        }

        if (!mediationInfo.getNetworkName().contains("IronSource")) {
            Log.e(TAG, "Mediation info validation failed. Can not validate mediation info for " + mediationInfo.getNetworkName());
            return false;
        }

        Log.i(TAG, "Mediation info validation success.");
        return true;
    }

    public void registerRequest(Callback callback) {
        if(!isValidMediationInfo(requestID, mediationInfo)) return;

        AnalyticModule.Dependencies dependencies = new AnalyticModule.Dependencies();
        AnalyticUseCaseFactory builder = new AnalyticUseCaseFactory(dependencies);
        // Unlike click and view, registration also sends the placement name and the whole
        // mediation info, through the general factory.
        Request requestToSend = builder.build(requestID, placementName, "/ssp_mediation/register", mediationInfo);
        new AnalyticRequestSender().send(requestToSend, callback);
    }

    /**
     * Clears the two values that validation needs, so later sends are skipped until they are set
     * again. placementName is kept.
     */
    public void reset() {
        setRequestID(null);
        setMediationInfo(null);
    }

    public void setMediationInfo(MediationInfo mediationInfo) {
        this.mediationInfo = mediationInfo;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void trackClick() {
        if(!isValidMediationInfo(requestID, mediationInfo)) return;

        AnalyticModule.Dependencies dependencies = new AnalyticModule.Dependencies();
        AnalyticUseCaseIdSpecificFactory builder = new AnalyticUseCaseIdSpecificFactory(dependencies);
        Request requestToSend = builder.build(requestID, "/ssp_mediation/click");
        new AnalyticRequestSender().send(requestToSend, dummyCallback);
        Log.i(TAG, "Tracked the click with request id " + requestID);
    }

    public void trackView() {
        if(!isValidMediationInfo(requestID, mediationInfo)) return;

        AnalyticModule.Dependencies dependencies = new AnalyticModule.Dependencies();
        AnalyticUseCaseIdSpecificFactory builder = new AnalyticUseCaseIdSpecificFactory(dependencies);
        Request requestToSend = builder.build(requestID, "/ssp_mediation/show");
        new AnalyticRequestSender().send(requestToSend, dummyCallback);
        Log.i(TAG, "Tracked the view with request id " + requestID);
    }
}
