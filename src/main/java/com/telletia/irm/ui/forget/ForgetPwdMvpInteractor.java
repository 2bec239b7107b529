/*
 * Contract for the reset screen's data access: one call turning a ServerForgetRequest into an
 * Observable of LoginResponse.
 */
package com.telletia.irm.ui.forget;

import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.ui.base.MvpInteractor;

import io.reactivex.Observable;

public interface ForgetPwdMvpInteractor extends MvpInteractor {

    Observable<LoginResponse> doServerForgetApiCall(LoginRequest.ServerForgetRequest request);
}
