/*
 * Declares the network operations the data layer exposes, each returning an RxJava Observable that
 * emits one parsed response object. Login and password-reset calls take typed request objects, and
 * logout takes nothing. The remaining calls take a prebuilt org.json JSONObject body whose keys
 * the caller must supply. AppApiHelper implements these calls.
 */
package com.telletia.irm.data.network;

import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.data.network.model.LogoutResponse;
import com.telletia.irm.data.network.model.PrintBillResponse;

import io.reactivex.Observable;

import javax.inject.Singleton;

import org.json.JSONObject;

/* API calls definition in terms of JSON parsing */
@Singleton
public interface ApiHelper {

  /**
   * Exposes the same ApiHeader instance that the request builders read their headers from.
   */
  ApiHeader getApiHeader();

  Observable<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request);

  Observable<LoginResponse> doServerForgetApiCall(LoginRequest.ServerForgetRequest request);

  Observable<LoginResponse> getChangePwdApiCall(JSONObject jsonObject);

  Observable<LogoutResponse> doLogoutApiCall();

  Observable<CustomerResponse> getBillDetailApiCall(JSONObject jsonObject);

  Observable<BillSubmitResponse> submitMeterReadingApiCall(JSONObject jsonObject);

  Observable<BillSubmitResponse> submitAndGenerateApiCall(JSONObject jsonObject);

  Observable<BillHistoryResponse> getHistoryApiCall(JSONObject jsonObject);

  Observable<BillSubmitResponse> generateBillApiCall(JSONObject jsonObject);

  Observable<PrintBillResponse> printBillApiCall(JSONObject jsonObject);

}
