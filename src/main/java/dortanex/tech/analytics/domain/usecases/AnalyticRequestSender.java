/*
 * Queues requests on one OkHttpClient shared by every instance, and each result reaches the
 * callback off the caller's thread.
 */
package dortanex.tech.analytics.domain.usecases;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AnalyticRequestSender {

    private static final OkHttpClient client = new OkHttpClient();

    public void send(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }
}
