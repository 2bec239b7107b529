/*
 * Interactor contract for the About screen, adding loadWebview to the shared MvpInteractor
 * operations.
 */
package com.telletia.irm.ui.about;

import com.telletia.irm.ui.base.MvpInteractor;

public interface AboutMvpInteractor extends MvpInteractor {

    void loadWebview();
}
