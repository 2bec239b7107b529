/*
 * Implements each ApiHelper call as a single HTTP POST through Rx2AndroidNetworking to one
 * ApiEndPoint URL, and parses the reply into the matching response model with getObjectObservable.
 * The injected ApiHeader is the only shared state: the login, forgot-password and change-password
 * calls attach its public header set, and every other call attaches the protected set. Calling a
 * method sends nothing; the request runs when the returned Observable is subscribed, and network
 * or parse failures reach the subscriber through onError.
 */
package com.telletia.irm.data.network;

import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.data.network.model.LogoutResponse;
import com.telletia.irm.data.network.model.PrintBillResponse;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/* API calls implementation */
@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * Set once by injection and never reassigned; each request build reads its header map from
     * this single instance.
     */
    private ApiHeader mApiHeader;

    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        mApiHeader = apiHeader;
    }

    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    @Override
    public Observable<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request) {
        // addApplicationJsonBody serializes the typed request object to JSON, and the explicit
        // application/json content type matches that body.
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_SERVER_LOGIN)
                .addHeaders(mApiHeader.getPublicApiHeader())
                .setContentType("application/json")
                .addApplicationJsonBody(request)
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    @Override
    public Observable<LoginResponse> doServerForgetApiCall(LoginRequest.ServerForgetRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_FORGET_PWD)
                .addHeaders(mApiHeader.getPublicApiHeader())
                .setContentType("application/json")
                .addApplicationJsonBody(request)
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    /**
     * Unlike login, the body here is a ready JSONObject that the caller fills, and no content type
     * is set explicitly; the reply reuses LoginResponse.
     */
    @Override
    public Observable<LoginResponse> getChangePwdApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_CHANGE_PWD)
                .addHeaders(mApiHeader.getPublicApiHeader())
                .addJSONObjectBody(jsonObject)
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    /**
     * The only call that sends no body; the request carries nothing but the protected headers.
     */
    @Override
    public Observable<LogoutResponse> doLogoutApiCall() {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_LOGOUT)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(LogoutResponse.class);
    }

    /**
     * Returns a CustomerResponse whose data block holds the customer, meter and billing cycle
     * fields for the criteria in the JSONObject sent.
     */
    @Override
    public Observable<CustomerResponse> getBillDetailApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_GET_BILL)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addJSONObjectBody(jsonObject)
                .build()
                .getObjectObservable(CustomerResponse.class);
    }

    @Override
    public Observable<BillSubmitResponse> submitMeterReadingApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_SUBMIT_READING)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addJSONObjectBody(jsonObject)
                .build()
                .getObjectObservable(BillSubmitResponse.class);
    }

    /**
     * Posts to the combined submit, generate and print operation; both data_genbill and
     * data_printbill in the BillSubmitResponse may be filled from this reply.
     */
    @Override
    public Observable<BillSubmitResponse> submitAndGenerateApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_SUBMIT_GENERATE)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addJSONObjectBody(jsonObject)
                .build()
                .getObjectObservable(BillSubmitResponse.class);
    }

    @Override
    public Observable<BillHistoryResponse> getHistoryApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_HISTORY)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addJSONObjectBody(jsonObject)
                .build()
                .getObjectObservable(BillHistoryResponse.class);
    }

    /**
     * Builds the same request as submitMeterReadingApiCall, with the same URL, headers and body
     * handling; the two differ only in the method name callers use.
     */
    @Override
    public Observable<BillSubmitResponse> generateBillApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_SUBMIT_READING)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addJSONObjectBody(jsonObject)
                .build()
                .getObjectObservable(BillSubmitResponse.class);
    }

    /**
     * The reply is parsed into PrintBillResponse rather than BillSubmitResponse.
     */
    @Override
    public Observable<PrintBillResponse> printBillApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_PRINT_BILL)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addJSONObjectBody(jsonObject)
                .build()
                .getObjectObservable(PrintBillResponse.class);
    }

}
