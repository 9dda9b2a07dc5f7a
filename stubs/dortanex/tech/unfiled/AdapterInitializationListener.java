// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

public interface AdapterInitializationListener {
    void onInitializationFinished();
}
