/*
 * OkHttp interceptor that times each call with System.nanoTime and logs the method, the URL and
 * the outcome under the ApiClient tag.
 */
package app.net.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request with its response code and duration. */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "ApiClient";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " in "
                    + (System.nanoTime() - start) / 1000000 + " ms");
            return response;
        } catch (IOException e) {
            Log.d(TAG, request.method() + " " + request.url() + " failed: " + e);
            // The failure is logged and then rethrown unchanged, so callers still receive the
            // IOException.
            throw e;
        }
    }
}
