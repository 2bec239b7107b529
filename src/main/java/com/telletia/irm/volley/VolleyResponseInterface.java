package com.telletia.irm.volley;

/**
 * Receives the answers of VolleyAPIClass, told apart by the request code given with each call.
 */
public interface VolleyResponseInterface {

    void vResponse(int requestCode, String response);

    void vErrorMsg(int requestCode, String errorMessage);
}
