// Stand-in for the HTTP request library: a parsed answer, either a result or an error, and the listeners.
package com.a.a;

public class p<T> {
    public interface b<T> {
        void a(T response);
    }

    public interface a {
        void a(u error);
    }

    final T result;
    final u error;

    private p(T result, u error) {
        this.result = result;
        this.error = error;
    }

    // this stand-in caches nothing, so the cache entry is not kept
    public static <T> p<T> a(T result, Object cacheEntry) {
        return new p<>(result, null);
    }

    public static <T> p<T> a(u error) {
        return new p<>(null, error);
    }
}
