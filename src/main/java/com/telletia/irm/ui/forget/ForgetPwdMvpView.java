/*
 * Callback the presenter invokes after a successful reset request.
 */
package com.telletia.irm.ui.forget;

import com.telletia.irm.ui.base.MvpView;

public interface ForgetPwdMvpView extends MvpView {

    void openLoginActivity();
}
