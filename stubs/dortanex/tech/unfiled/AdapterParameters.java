// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

import java.util.Map;

public class AdapterParameters extends AdapterInitializationParameters {
    private final String adUnitId;
    private final boolean hasUserConsent;

    public AdapterParameters(String adUnitId, Map<String, Object> serverParameters, boolean hasUserConsent) {
        super(serverParameters);
        this.adUnitId = adUnitId;
        this.hasUserConsent = hasUserConsent;
    }

    public String getAdUnitId() { return adUnitId; }
    public boolean hasUserConsent() { return hasUserConsent; }
}
