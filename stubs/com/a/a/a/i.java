// Stand-in for the HTTP request library: a request with an optional body whose answer goes to a listener.
package com.a.a.a;

import com.a.a.n;
import com.a.a.p;

import java.nio.charset.StandardCharsets;

public abstract class i<T> extends n<T> {
    private final String requestBody;
    private final p.b<T> listener;

    public i(int method, String url, String requestBody, p.b<T> listener, p.a errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    protected void b(T response) {
        listener.a(response);
    }

    @Override
    protected byte[] c() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }
}
