/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a.a;

import com.a.a.j;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/** Header parsing. */
public class e {
    public static String a(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }

    public static Cache.Entry a(j response) {
        return HttpHeaderParser.parseCacheHeaders(new NetworkResponse(response.b, response.c));
    }
}
