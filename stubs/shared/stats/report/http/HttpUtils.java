/*
 * Stand-in for the statistics SDK's HttpUtils (shared.stats.report.http, not served here): a plain
 * HTTP GET on a background thread, its outcome handed to the CountCallback.
 */
package shared.stats.report.http;

import shared.stats.report.CountCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one GET on a daemon thread; status and body (error stream from 400 up) go to onSuccess,
 * any exception to onFailure.
 */
public class HttpUtils {

    public static void get(final String url, final CountCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int status = conn.getResponseCode();
                    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                    String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    conn.disconnect();
                    callback.onSuccess(status, body);
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        }, "count-report");
        thread.setDaemon(true);
        thread.start();
    }
}
