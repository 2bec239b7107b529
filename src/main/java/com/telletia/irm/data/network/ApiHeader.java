/*
 * Holds the two header objects the API calls use: a public one carrying only the api key, and a
 * protected one carrying the api key, user id and access token. Gson's @Expose and @SerializedName
 * give each field its wire name. The protected header can be changed through its setters, so every
 * holder of the same instance sees updates to the user id or token.
 */
package com.telletia.irm.data.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The HTTP headers of the API calls: each field of a header object is sent as one header.
 */
@Singleton
public class ApiHeader {

    private final ProtectedApiHeader mProtectedApiHeader;
    private final PublicApiHeader mPublicApiHeader;

    @Inject
    public ApiHeader(PublicApiHeader publicApiHeader, ProtectedApiHeader protectedApiHeader) {
        mPublicApiHeader = publicApiHeader;
        mProtectedApiHeader = protectedApiHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    public PublicApiHeader getPublicApiHeader() {
        return mPublicApiHeader;
    }

    public static final class PublicApiHeader {

        @Expose
        @SerializedName("api_key")
        private String mApiKey;

        /**
         * Dagger builds this from a String binding, which the graph must supply as the api key.
         */
        @Inject
        public PublicApiHeader(String apiKey) {
            mApiKey = apiKey;
        }
    }

    public static final class ProtectedApiHeader {

        @Expose
        @SerializedName("api_key")
        private String mApiKey;

        @Expose
        @SerializedName("user_id")
        private String mUserId;

        @Expose
        @SerializedName("access_token")
        private String mAccessToken;

        public ProtectedApiHeader(String apiKey, String userId) {
            mApiKey = apiKey;
            mUserId = userId;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }
    }
}
