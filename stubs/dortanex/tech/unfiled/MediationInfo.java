// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

public class MediationInfo {
    private final String adUnitId;
    private final Double revenue;
    private final String currency;
    private final String precision;
    private final String networkName;

    public MediationInfo(String adUnitId, Double revenue, String currency, String precision, String networkName) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
        this.currency = currency;
        this.precision = precision;
        this.networkName = networkName;
    }

    public String getAdUnitId() { return adUnitId; }
    public Double getRevenue() { return revenue; }
    public String getCurrency() { return currency; }
    public String getPrecision() { return precision; }
    public String getNetworkName() { return networkName; }
}
