// Stand-in for the HTTP request library: a request whose answer is read as a String.
package com.a.a.a;

import com.a.a.j;
import com.a.a.l;
import com.a.a.n;
import com.a.a.p;

import java.io.UnsupportedEncodingException;

public class k extends n<String> {
    private final p.b<String> listener;

    public k(int method, String url, p.b<String> listener, p.a errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected p<String> a(j response) {
        try {
            return p.a(new String(response.b, e.a(response.c, "ISO-8859-1")), e.a(response));
        } catch (UnsupportedEncodingException ex) {
            return p.a(new l(ex));
        }
    }

    @Override
    protected void b(String response) {
        listener.a(response);
    }
}
