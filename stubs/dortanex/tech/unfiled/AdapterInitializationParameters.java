// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

import java.util.Map;

public class AdapterInitializationParameters {
    private final Map<String, Object> serverParameters;

    public AdapterInitializationParameters(Map<String, Object> serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Map<String, Object> getServerParameters() { return serverParameters; }
}
