/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a;

import java.util.Map;

/** The request. */
public abstract class n<T> {
    final int method;
    final String url;
    final p.a errorListener;

    public n(int method, String url, p.a errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Parses the answer. */
    protected abstract p<T> a(j response);

    /** Delivers the parsed answer. */
    protected abstract void a(T response);

    /** The form fields to send, or null. */
    protected Map<String, String> m() {
        return null;
    }
}
