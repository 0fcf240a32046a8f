/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Response;

/** The result of parsing an answer. */
public class p<T> {
    final Response<T> response;

    private p(Response<T> response) {
        this.response = response;
    }

    public static <T> p<T> a(T result, Cache.Entry cacheEntry) {
        return new p<>(Response.success(result, cacheEntry));
    }

    public static <T> p<T> a(u error) {
        return new p<>(Response.<T>error(error));
    }

    public interface b<T> {
        void a(T response);
    }

    public interface a {
        void a(u error);
    }
}
