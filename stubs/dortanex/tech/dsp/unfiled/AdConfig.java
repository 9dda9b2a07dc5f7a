// Stand-in for the Dortanex ad SDK, an ad service.
package dortanex.tech.dsp.unfiled;

public class AdConfig {
    private final String publisherId;

    public AdConfig(String publisherId, String unitId, String publisherUrl, String cabinet, String platform) {
        this.publisherId = publisherId;
    }

    public String getPublisherId() { return publisherId; }
}
