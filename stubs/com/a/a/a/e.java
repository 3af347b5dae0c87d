// Stand-in for the HTTP request library: reads the charset and the cache entry of an answer.
package com.a.a.a;

import com.a.a.j;

import java.util.Map;

public class e {
    // the charset that Content-Type names, else the given default
    public static String a(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) return pair[1].trim();
            }
        }
        return defaultCharset;
    }

    // this stand-in caches nothing: there is no cache entry
    public static Object a(j response) {
        return null;
    }
}
