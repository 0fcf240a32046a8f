/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a;

import com.android.volley.VolleyError;

/** The error. */
public class u extends VolleyError {
    public u(Throwable cause) {
        super(cause);
    }
}
