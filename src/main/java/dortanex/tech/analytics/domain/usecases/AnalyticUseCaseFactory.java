/*
 * Builds the JSON POST that carries the request id, the placement name and five mediation info
 * fields. The URL and the encoding come from the parent's post.
 */
package dortanex.tech.analytics.domain.usecases;

import java.util.HashMap;
import java.util.Map;

import dortanex.tech.analytics.AnalyticModule;
import dortanex.tech.unfiled.MediationInfo;
import okhttp3.Request;

public class AnalyticUseCaseFactory extends AnalyticUseCaseIdSpecificFactory {

    public AnalyticUseCaseFactory(AnalyticModule.Dependencies dependencies) {
        super(dependencies);
    }

    public Request build(String requestID, String placementName, String path, MediationInfo mediationInfo) {
        // Map.of would throw on the null values these arguments and getters may carry, while
        // HashMap accepts them. mediationInfo itself must not be null.
        Map<String, Object> body = new HashMap<>();
        body.put("requestID", requestID);
        body.put("placementName", placementName);
        body.put("adUnitId", mediationInfo.getAdUnitId());
        body.put("revenue", mediationInfo.getRevenue());
        body.put("currency", mediationInfo.getCurrency());
        body.put("precision", mediationInfo.getPrecision());
        body.put("networkName", mediationInfo.getNetworkName());
        return post(path, body);
    }
}
