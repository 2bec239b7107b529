/*
 * Gives the meter-reading screen its data layer: each of the three calls passes its JSON body
 * unchanged to an ApiHelper request and returns that Observable. The preference and API helpers
 * are held by the base class.
 */
package com.telletia.irm.ui.reading;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.json.JSONObject;

public class MReadInteractor extends BaseInteractor implements MReadMvpInteractor {

    @Inject
    public MReadInteractor(
            PreferencesHelper preferencesHelper,
            ApiHelper apiHelper){
        // Both helpers are handed to BaseInteractor, and the getApiHelper calls below read them
        // back from there.
        super(preferencesHelper,apiHelper);
    }



    @Override
    public Observable<CustomerResponse> getBillDetailApiCall(JSONObject data) {
        return getApiHelper().getBillDetailApiCall(data);
    }

    @Override
    public Observable<BillSubmitResponse> genrateBillApiCall(JSONObject data) {
        // Routes the generate call to the meter-reading submit request on ApiHelper.
        return getApiHelper().submitMeterReadingApiCall(data);
    }

    @Override
    public Observable<BillSubmitResponse> submitAndGenerateApiCall(JSONObject data) {
        return getApiHelper().submitAndGenerateApiCall(data);
    }
}
