package com.a.a.a;

import com.a.a.n;
import com.a.a.p;

import java.io.UnsupportedEncodingException;

/**
* A canned request for retrieving the response body at a given URL as a String.
*/
public class k extends n {
    private final p.b<String> listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener
     */
    public k(int method, String url, p.b<String> listener,
            p.a errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected p<String> a(com.a.a.j response) {
        String parsed;
        try {
            parsed = new String(response.b, e.a(response.c));
        } catch (UnsupportedEncodingException ex) {
            parsed = new String(response.b);
        }
        return p.a(parsed, e.a(response));
    }

    @Override
    protected void a(Object response) {
        d((String) response);
    }

    protected void d(String response) {
        listener.a(response);
    }
}
