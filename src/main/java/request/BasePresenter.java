package request;

import android.content.Context;

import com.app.model.RuntimeData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends statistic records to the backend's report endpoint (type "statistic"), on the calling
 * thread.
 */
public class BasePresenter {

    /**
     * One client shared by every call, so connections are reused; connecting and reading each give
     * up after 15 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * @return the server's reply, or null when it refused the records
     * @throws IOException when the records could not be sent
     */
    public String post(Context context, String records) throws IOException {
        String url = RuntimeData.getInstance().getURL("/api/users/report");
        // A null records string is sent as an empty data field.
        FormBody body = new FormBody.Builder()
                .add("data", records == null ? "" : records)
                .add("type", "statistic")
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        // Try-with-resources closes the response, and with it the connection, on every path,
        // including the early null return.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // string() reads the whole body into memory and may be called only once per response.
            return response.body().string();
        }
    }
}
