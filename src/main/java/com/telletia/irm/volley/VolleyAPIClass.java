package com.telletia.irm.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONObject;

/**
 * JSON calls over Volley; each answer (or error) goes to the callback on the main thread with the
 * caller's request code.
 */
public class VolleyAPIClass {

    private RequestQueue mRequestQueue;

    /** POSTs the params as a JSON object. */
    public void volleyAPICall(Context context, VolleyResponseInterface callback, int requestCode,
                              String url, Map<String, Object> params) {
        send(context, callback, requestCode, Request.Method.POST, url, new JSONObject(params));
    }

    public void volleyGetJsonAPI(Context context, VolleyResponseInterface callback, int requestCode,
                                 String url) {
        send(context, callback, requestCode, Request.Method.GET, url, null);
    }

    /** Drops the requests not answered yet: their callbacks are not called. */
    public void cancelAll() {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(request -> true);
        }
    }

    private void send(Context context, final VolleyResponseInterface callback, final int requestCode,
                      int method, String url, JSONObject body) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        mRequestQueue.add(new JsonObjectRequest(method, url, body,
                response -> callback.vResponse(requestCode, response.toString()),
                error -> callback.vErrorMsg(requestCode, String.valueOf(error.getMessage()))));
    }
}
