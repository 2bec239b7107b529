package com.telletia.irm.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login reply. The user record sits under "data", next to a "message" and a
 * numeric "status". The user fields in Data use the server's upper-case key names.
 */
public class LoginResponse {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Integer, so it is null when the reply has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing LoginResponse.
     */
    public class Data {

        @SerializedName("USER_ID")
        @Expose
        private String userId;
        @SerializedName("USER_Name")
        @Expose
        private String userName;
        @SerializedName("USER_LoginID")
        @Expose
        private String userLoginId;
        @SerializedName("USER_BranchID")
        @Expose
        private String userBranchId;
        @SerializedName("USER_Type")
        @Expose
        private String userType;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserLoginId() {
            return userLoginId;
        }

        public String getUserBranchId() {
            return userBranchId;
        }

        public String getUserType() {
            return userType;
        }
    }
}
