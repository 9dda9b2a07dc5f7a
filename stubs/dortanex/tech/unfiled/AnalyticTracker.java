// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

public interface AnalyticTracker {
    void onTrackAdShown(MediationInfo mediationInfo);

    void onTrackAdShowFailed(MediationInfo mediationInfo, AdException error);
}
