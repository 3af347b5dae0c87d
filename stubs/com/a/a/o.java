// Stand-in for the HTTP request library: the request queue. Sends each request with HttpURLConnection off the
// main thread and hands the result, or the error, to the request's listeners on the main looper.
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o {
    private static final ExecutorService network = Executors.newCachedThreadPool();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public <T> void a(final n<T> request) {
        network.execute(new Runnable() {
            @Override
            public void run() {
                p<T> response;
                try {
                    response = request.a(fetch(request));
                } catch (Exception e) {
                    response = p.a(e instanceof u ? (u) e : new u(e));
                }
                final p<T> result = response;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.error == null) request.b(result.result);
                        else request.errorListener.a(result.error);
                    }
                });
            }
        });
    }

    // retries a timed out request as the retry policy says, with a longer timeout each time
    private static j fetch(n<?> request) throws Exception {
        int timeout = request.retryPolicy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                return send(request, timeout);
            } catch (SocketTimeoutException e) {
                if (attempt >= request.retryPolicy.retries) throw e;
                timeout += (int) (timeout * request.retryPolicy.backoffMultiplier);
            }
        }
    }

    private static j send(n<?> request, int timeout) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            byte[] body = request.c();
            if (body != null && request.method == 1) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) throw new u("HTTP status " + status);
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) headers.put(header.getKey(), header.getValue().get(0));
            }
            try (InputStream in = connection.getInputStream()) {
                return new j(in.readAllBytes(), headers);
            }
        } finally {
            connection.disconnect();
        }
    }
}
