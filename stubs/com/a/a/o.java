/*
 * Stand-in for the HTTP queue under its shrunk name: it hands on to the real Volley
 * (com.android.volley), which the build puts on the class path.
 */
package com.a.a;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.Map;

/** The request queue. */
public class o {
    private final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> void a(final n<T> request) {
        queue.add(new Request<T>(request.method, request.url,
                error -> request.errorListener.a(error instanceof u ? (u) error : new u(error))) {
            @Override
            protected Map<String, String> getParams() {
                return request.m();
            }

            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                return request.a(new j(response.data, response.headers)).response;
            }

            @Override
            protected void deliverResponse(T response) {
                request.a(response);
            }
        });
    }
}
