/*
 * Callback through which the presenter hands a status-200 change-password response to the view.
 */
package com.telletia.irm.ui.changePassword;

import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.ui.base.MvpView;

public interface ChangePwdMvpView extends MvpView {
    void updatePassword(LoginResponse loginResponse);
}
