// Stand-in for the HTTP request library: the error of an answer that fails to parse.
package com.a.a;

public class l extends u {
    public l(Throwable cause) {
        super(cause);
    }
}
