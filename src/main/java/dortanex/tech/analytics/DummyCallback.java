/*
 * Logs the result of a fire-and-forget HTTP call under ISAnalyticService.TAG: a failure with its
 * exception, or an answer with its status code.
 */
package dortanex.tech.analytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DummyCallback implements Callback {

    DummyCallback(ISAnalyticService service) {
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Log.e(ISAnalyticService.TAG, "Request to " + call.request().url() + " failed", e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        Log.i(ISAnalyticService.TAG, "Request to " + call.request().url() + " answered " + response.code());
        // The body is never read, so closing the response here is what releases its connection.
        response.close();
    }
}
