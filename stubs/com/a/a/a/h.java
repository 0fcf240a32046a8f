/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a.a;

import com.a.a.j;
import com.a.a.n;
import com.a.a.p;
import com.a.a.u;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/** A request whose answer is a JSON object. */
public class h extends n<JSONObject> {
    private final p.b<JSONObject> listener;

    public h(int method, String url, p.b<JSONObject> listener, p.a errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected p<JSONObject> a(j response) {
        try {
            return p.a(new JSONObject(new String(response.b, e.a(response.c))), e.a(response));
        } catch (UnsupportedEncodingException | JSONException ex) {
            return p.a(new u(ex));
        }
    }

    @Override
    protected void a(JSONObject response) {
        listener.a(response);
    }
}
