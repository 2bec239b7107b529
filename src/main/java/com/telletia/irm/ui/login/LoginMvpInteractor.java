/*
 * Contract for the login data side: a server login request, built from a user id and password,
 * whose response comes back as an Observable.
 */
package com.telletia.irm.ui.login;

import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.ui.base.MvpInteractor;

import io.reactivex.Observable;

public interface LoginMvpInteractor extends MvpInteractor {

    Observable<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request);
}
