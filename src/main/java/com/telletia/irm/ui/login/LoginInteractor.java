/*
 * Supplies the login screen's request by passing the ServerLoginRequest to the ApiHelper kept by
 * BaseInteractor and returning its Observable unchanged.
 */
package com.telletia.irm.ui.login;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginInteractor extends BaseInteractor implements LoginMvpInteractor {

    /**
     * Both helpers go straight to the base constructor; this class keeps no state of its own.
     */
    @Inject
    public LoginInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public Observable<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request) {
        return getApiHelper().doServerLoginApiCall(request);
    }
}
