// Stand-in for the HTTP request library: the retry policy (timeout in ms, retries, backoff multiplier).
package com.a.a;

public class d {
    final int timeoutMs;
    final int retries;
    final float backoffMultiplier;

    public d(int timeoutMs, int retries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
