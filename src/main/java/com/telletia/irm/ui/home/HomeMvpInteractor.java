/*
 * Contract for the home screen's data side, adding to MvpInteractor one logout request whose
 * response comes back as an Observable.
 */
package com.telletia.irm.ui.home;

import com.telletia.irm.data.network.model.LogoutResponse;
import com.telletia.irm.ui.base.MvpInteractor;

import io.reactivex.Observable;

public interface HomeMvpInteractor extends MvpInteractor {

    Observable<LogoutResponse> doLogoutApiCall();
}
