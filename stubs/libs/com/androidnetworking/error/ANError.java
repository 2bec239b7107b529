/*
 * Stand-in for Fast Android Networking's ANError (com.amitshekhar.android), which no registry
 * serves: the error that ends a request's Observable. It carries the HTTP status and body of an
 * answer the server refused, or the cause when no answer came.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private int errorCode;
    private String errorBody;

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public ANError(Throwable cause) {
        super(cause);
    }

    /** The HTTP status of the answer, 0 when no answer came. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The body of the answer, null when no answer came. */
    public String getErrorBody() {
        return errorBody;
    }
}
