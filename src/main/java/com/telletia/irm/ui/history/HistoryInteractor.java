/*
 * Passes history, bill generation and bill printing requests straight through to ApiHelper. Each
 * method returns the ApiHelper observable unchanged, with no mapping, threading or caching added
 * here. The preferences helper is only handed on to BaseInteractor.
 */
package com.telletia.irm.ui.history;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.PrintBillResponse;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.json.JSONObject;

public class HistoryInteractor extends BaseInteractor implements HistoryMvpInteractor {


    /**
     * Dagger builds this through HistoryInteractor_Factory, which supplies both helpers.
     */
    @Inject
    public HistoryInteractor(PreferencesHelper preferencesHelper,
                             ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public Observable<BillHistoryResponse> getHistoryApiCall(JSONObject object) {
        return getApiHelper().getHistoryApiCall(object)
                ;
    }

    /**
     * Calls ApiHelper's generateBillApiCall; the spelling differs between the two method names.
     */
    @Override
    public Observable<BillSubmitResponse> genrateBillApiCall(JSONObject object) {
        return getApiHelper().generateBillApiCall(object)
                ;
    }

    @Override
    public Observable<PrintBillResponse> printBillApiCall(JSONObject object) {
        return getApiHelper().printBillApiCall(object)
                ;
    }
}
