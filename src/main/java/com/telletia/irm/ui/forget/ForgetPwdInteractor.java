/*
 * Data access for the reset screen. It forwards the request to the ApiHelper kept by
 * BaseInteractor and returns that Observable as is, leaving threading and subscription to the
 * presenter.
 */
package com.telletia.irm.ui.forget;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ForgetPwdInteractor extends BaseInteractor implements ForgetPwdMvpInteractor {

    /**
     * Both helpers go to BaseInteractor, but only the ApiHelper is used in this class.
     */
    @Inject
    public ForgetPwdInteractor(PreferencesHelper preferencesHelper,
                               ApiHelper apiHelper
    ) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public Observable<LoginResponse> doServerForgetApiCall(LoginRequest.ServerForgetRequest request) {
        return getApiHelper().doServerForgetApiCall(request);
    }
}
