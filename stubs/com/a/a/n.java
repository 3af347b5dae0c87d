// Stand-in for the HTTP request library: a request (method 0 GET, 1 POST), its tag, retry policy and form fields.
package com.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public abstract class n<T> {
    final int method;
    final String url;
    final p.a errorListener;
    Object tag;
    d retryPolicy = new d(2500, 1, 1f);

    public n(int method, String url, p.a errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public void a(Object tag) {
        this.tag = tag;
    }

    public void a(d retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    protected abstract p<T> a(j response);

    protected abstract void b(T response);

    protected Map<String, String> n() {
        return null;
    }

    // the body sent with the request: the form fields, url-encoded
    protected byte[] c() throws UnsupportedEncodingException {
        Map<String, String> params = n();
        if (params == null) return null;
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) continue; // a field without a value is not sent
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return body.toString().getBytes("UTF-8");
    }
}
