/*
 * Holds a static base URL that each Dependencies copies when it is built. Call setBaseUrl first,
 * because later changes miss existing instances.
 */
package dortanex.tech.analytics;

public class AnalyticModule {

    private static String baseUrl;

    public static void setBaseUrl(String baseUrl) {
        AnalyticModule.baseUrl = baseUrl;
    }

    public static class Dependencies {
        private final String baseUrl = AnalyticModule.baseUrl;

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
