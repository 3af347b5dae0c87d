// Stand-in for the HTTP request library: the error handed to a request's error listener.
package com.a.a;

public class u extends Exception {
    public u(String message) {
        super(message);
    }

    public u(Throwable cause) {
        super(cause);
    }
}
