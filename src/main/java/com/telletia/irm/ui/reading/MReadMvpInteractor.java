/*
 * Declares the three network calls the reading presenter relies on. Each takes a JSON request body
 * and returns an RxJava Observable of the parsed response.
 */
package com.telletia.irm.ui.reading;

import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.ui.base.MvpInteractor;

import io.reactivex.Observable;

import org.json.JSONObject;

public interface MReadMvpInteractor extends MvpInteractor{


    Observable<CustomerResponse> getBillDetailApiCall(JSONObject data);

    Observable<BillSubmitResponse> genrateBillApiCall(JSONObject data);

    Observable<BillSubmitResponse> submitAndGenerateApiCall(JSONObject data);
}
