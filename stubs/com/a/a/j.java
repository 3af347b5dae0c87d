// Stand-in for the HTTP request library: the raw answer, its body (b) and headers (c).
package com.a.a;

import java.util.Map;

public class j {
    public final byte[] b;
    public final Map<String, String> c;

    public j(byte[] b, Map<String, String> c) {
        this.b = b;
        this.c = c;
    }
}
