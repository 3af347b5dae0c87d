package com.a.a.a;

import com.a.a.p;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class h extends i<JSONArray> {


    /**
     * Creates a new request.
     *
     * @param url           URL to fetch the JSON at
     * @param listener      Listener to receive the JSONArray response
     * @param errorListener Error listener
     */
    public h(String url, p.b<JSONArray> listener,
                            p.a errorListener) {
        super(0, url, null, listener, errorListener);
    }

    @Override
    protected p<JSONArray> a(com.a.a.j response) {
        try {
            String jsonString = new String(response.b, e.a(response.c, "utf-8"));
            return p.a(new JSONArray(jsonString),
                    e.a(response));
        } catch (UnsupportedEncodingException e) {
            return p.a(new com.a.a.l(e));
        } catch (JSONException je) {
            return p.a(new com.a.a.l(je));
        }
    }
}
