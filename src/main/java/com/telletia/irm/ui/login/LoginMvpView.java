/*
 * Login view contract with one call, made after a successful login, to open the main screen.
 */
package com.telletia.irm.ui.login;

import com.telletia.irm.ui.base.MvpView;

public interface LoginMvpView extends MvpView {

    void openMainActivity();
}
