/*
 * Groups the request bodies sent as JSON. The login body carries "UserID" and "Password", and the
 * forgot-password body carries "Email". The private constructor leaves only the nested classes to
 * be instantiated.
 */
package com.telletia.irm.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    private LoginRequest() {
        // This class is not publicly instantiable
    }

    public static class ServerLoginRequest {

        @Expose
        @SerializedName("UserID")
        private String userId;

        @Expose
        @SerializedName("Password")
        private String password;

        public ServerLoginRequest(String userId, String password) {
            this.userId = userId;
            this.password = password;
        }
    }

    public static class ServerForgetRequest {

        @Expose
        @SerializedName("Email")
        private String email;

        public ServerForgetRequest(String email) {
            this.email = email;
        }
    }
}
