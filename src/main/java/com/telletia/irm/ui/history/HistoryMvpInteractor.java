/*
 * Contract for the history screen's three network calls, each taking a JSON request body and
 * returning an RxJava Observable.
 */
package com.telletia.irm.ui.history;

import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.PrintBillResponse;
import com.telletia.irm.ui.base.MvpInteractor;

import io.reactivex.Observable;

import org.json.JSONObject;

public interface HistoryMvpInteractor extends MvpInteractor {
    /**
     * The same shape is used for all three calls, so the presenter subscribes to each in the same
     * way.
     */
    Observable<BillHistoryResponse> getHistoryApiCall(JSONObject object);

    Observable<BillSubmitResponse> genrateBillApiCall(JSONObject object);

    Observable<PrintBillResponse> printBillApiCall(JSONObject object);
}
