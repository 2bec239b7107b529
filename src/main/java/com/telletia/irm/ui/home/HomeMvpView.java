/*
 * Home view contract with one navigation call, back to the login screen.
 */
package com.telletia.irm.ui.home;

import com.telletia.irm.ui.base.MvpView;

public interface HomeMvpView extends MvpView {

    void openLoginActivity();
}
