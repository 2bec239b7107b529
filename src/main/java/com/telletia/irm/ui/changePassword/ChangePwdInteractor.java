/*
 * Passes the change-password request body to the API helper held by BaseInteractor and returns its
 * observable unchanged; it adds no state or logic of its own.
 */
package com.telletia.irm.ui.changePassword;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.json.JSONObject;

public class ChangePwdInteractor extends BaseInteractor implements ChangePwdMvpInteractor {
    @Inject
    public ChangePwdInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        // BaseInteractor keeps both helpers. The presenter reads the user id through
        // getPreferencesHelper.
        super(preferencesHelper, apiHelper);
    }

    @Override
    public Observable<LoginResponse> getChangePwdApiCall(JSONObject jsonObject) {
        return getApiHelper().getChangePwdApiCall(jsonObject);
    }
}
