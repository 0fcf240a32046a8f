/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a;

import java.util.Map;

/** The answer: its body and headers. */
public class j {
    public final byte[] b;
    public final Map<String, String> c;

    public j(byte[] body, Map<String, String> headers) {
        this.b = body;
        this.c = headers;
    }
}
