/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a.a;

import android.content.Context;

import com.a.a.o;
import com.android.volley.toolbox.Volley;

/** Makes a request queue. */
public class l {
    public static o a(Context context) {
        return new o(Volley.newRequestQueue(context));
    }
}
