/*
 * Contract the presenter uses to send a change-password request as a JSON body and observe the
 * server's LoginResponse.
 */
package com.telletia.irm.ui.changePassword;

import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.ui.base.MvpInteractor;

import io.reactivex.Observable;

import org.json.JSONObject;

public interface ChangePwdMvpInteractor extends MvpInteractor {
    Observable<LoginResponse> getChangePwdApiCall(JSONObject jsonObject);
}
