/*
 * Builds JSON POST requests against the base URL captured in the given Dependencies. build sends
 * only the request id, and post serves subclasses that add fields.
 */
package dortanex.tech.analytics.domain.usecases;

import org.json.JSONObject;

import java.util.Map;

import dortanex.tech.analytics.AnalyticModule;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AnalyticUseCaseIdSpecificFactory {

    private final AnalyticModule.Dependencies dependencies;

    public AnalyticUseCaseIdSpecificFactory(AnalyticModule.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public Request build(String requestID, String path) {
        // Map.of throws on a null requestID, so callers must supply one.
        return post(path, Map.of("requestID", requestID));
    }

    Request post(String path, Map<String, ?> body) {
        return new Request.Builder()
                .url(dependencies.getBaseUrl() + path)
                .post(RequestBody.create(new JSONObject(body).toString(), MediaType.get("application/json")))
                .build();
    }
}
