/*
 * Supplies the home screen's logout request by handing it to the ApiHelper kept by BaseInteractor,
 * and passes both helpers straight to the base constructor.
 */
package com.telletia.irm.ui.home;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.model.LogoutResponse;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HomeInteractor extends BaseInteractor implements HomeMvpInteractor {

    @Inject
    public HomeInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public Observable<LogoutResponse> doLogoutApiCall() {
        // Returns the helper's Observable unchanged, so scheduling and error handling stay with
        // the caller.
        return getApiHelper().doLogoutApiCall();
    }
}
