// Stand-in for the Dortanex ad SDK, an ad service. Only the request id is known here.
package dortanex.tech.dsp.unfiled;

public class RequestInfo {
    private final String requestID;

    public RequestInfo(String requestID) {
        this.requestID = requestID;
    }

    public String getRequestID() { return requestID; }
    public String getIronSourceAppID() { return null; }
    public String getIronSourceInterstitialPlacementID() { return null; }
    public String getIronSourceRewardedPlacementID() { return null; }
    public String getYandexInterstitialUnitID() { return null; }
    public String getYandexRewardedUnitID() { return null; }
    public String getMintegralAppID() { return null; }
    public String getMintegralApiKey() { return null; }
    public String getMintegralInterstitialPlacementID() { return null; }
    public String getMintegralInterstitialUnitID() { return null; }
    public String getMintegralRewardedPlacementID() { return null; }
    public String getMintegralRewardedUnitID() { return null; }
    public String getAppnextInterstitialUnitID() { return null; }
    public String getAppnextRewardedUnitID() { return null; }
}
