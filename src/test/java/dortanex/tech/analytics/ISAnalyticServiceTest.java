/*
 * Checks ISAnalyticService against a MockWebServer rule. The base URL points at that server before
 * each test, and every recorded request is read back as a POST with a JSON body. setUp queues two
 * responses, enough for the at most two requests either test expects.
 */
package dortanex.tech.analytics;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import dortanex.tech.unfiled.MediationInfo;
import okhttp3.*;
import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class ISAnalyticServiceTest {

    @Rule
    public final MockWebServer server = new MockWebServer();
    private final ISAnalyticService service = new ISAnalyticService();
    private final MediationInfo ironSource = new MediationInfo(null, null, null, null, "IronSource");

    /**
     * Turns an OkHttp Callback into a future of the status code, so a test can block until the
     * asynchronous answer arrives. A failure completes it exceptionally, and each response is
     * closed once its code is read.
     */
    public static class Answer extends CompletableFuture<Integer> implements Callback {
        public void onFailure(Call call, IOException e) {
            completeExceptionally(e);
        }

        public void onResponse(Call call, Response response) {
            complete(response.code());
            response.close();
        }
    }

    @Before
    public void setUp() {
        AnalyticModule.setBaseUrl("http://" + server.getHostName() + ":" + server.getPort());
        // The 201 lets the register test tell this answer apart from MockWebServer's default 200.
        server.enqueue(new MockResponse().setResponseCode(201));
        server.enqueue(new MockResponse());
        service.setRequestID("request-1");
        service.setPlacementName("main");
        service.setMediationInfo(ironSource);
    }

    private JSONObject take(String path) throws Exception {
        // takeRequest returns null after the timeout, so a missing request fails here with a
        // NullPointerException rather than an assertion message.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST " + path, request.getMethod() + " " + request.getPath());
        return new JSONObject(request.getBody().readUtf8());
    }

    @Test
    public void registerRequestSendsIdsAndMediationInfoAndAnswersTheCaller() throws Exception {
        Answer answer = new Answer();
        service.registerRequest(answer);
        assertEquals(201, (int) answer.get(5, TimeUnit.SECONDS));
        JSONObject body = take("/ssp_mediation/register");
        assertEquals("request-1", body.getString("requestID"));
        assertEquals("main", body.getString("placementName"));
        assertEquals("IronSource", body.getString("networkName"));
    }

    @Test
    public void tracksPostTheRequestIdOnlyWithIronSourceInfoAndNotAfterReset() throws Exception {
        // These three clicks must send nothing. The first has only a request id after reset, the
        // second only IronSource info after reset, and the third has both but a network name other
        // than IronSource.
        service.reset();
        service.setRequestID("request-2");
        service.trackClick();
        service.reset();
        service.setMediationInfo(ironSource);
        service.trackClick();
        service.setRequestID("request-2");
        service.setMediationInfo(new MediationInfo(null, null, null, null, "DortanexAdapter"));
        service.trackClick();
        service.setMediationInfo(ironSource);
        service.trackView();
        assertEquals("request-2", take("/ssp_mediation/show").getString("requestID"));
        service.trackClick();
        assertEquals("request-2", take("/ssp_mediation/click").getString("requestID"));
        // Half a second with no request confirms that none of the earlier clicks was sent late.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }
}
