/*
 * Stand-in for Fast Android Networking's Rx2 API (com.amitshekhar.android:rx2-android-networking),
 * which no registry serves. It keeps the calls the app makes: a POST builder with headers and a
 * JSON body, and an Observable of the parsed answer. The request is a real HTTP POST through
 * OkHttp, the answer is parsed with Gson, and a failed call ends the Observable with an ANError.
 */
package com.rx2androidnetworking;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class Rx2AndroidNetworking {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private Rx2AndroidNetworking() {
    }

    public static PostRequestBuilder post(String url) {
        return new PostRequestBuilder(url);
    }

    public static class PostRequestBuilder {

        private final Request.Builder mRequest;
        private MediaType mContentType = MediaType.parse("application/json; charset=utf-8");
        private String mBody = "";

        PostRequestBuilder(String url) {
            mRequest = new Request.Builder().url(url);
        }

        /** Sends each field of the object (named as Gson names it) as a header; null fields are left out. */
        public PostRequestBuilder addHeaders(Object headers) {
            for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(headers).getAsJsonObject().entrySet()) {
                mRequest.header(field.getKey(), field.getValue().getAsString());
            }
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            mContentType = MediaType.parse(contentType);
            return this;
        }

        public PostRequestBuilder addApplicationJsonBody(Object body) {
            mBody = GSON.toJson(body);
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            mBody = body.toString();
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(mRequest.post(RequestBody.create(mContentType, mBody)).build());
        }
    }

    public static class Rx2ANRequest {

        private final Request mRequest;

        Rx2ANRequest(Request request) {
            mRequest = request;
        }

        /** Runs the request when subscribed and emits the answer parsed as the given class. */
        public <T> Observable<T> getObjectObservable(final Class<T> type) {
            return Observable.fromCallable(() -> {
                try (Response response = CLIENT.newCall(mRequest).execute()) {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new ANError(response.code(), body);
                    }
                    return GSON.fromJson(body, type);
                } catch (IOException | JsonParseException e) {
                    throw new ANError(e);
                }
            });
        }
    }
}
