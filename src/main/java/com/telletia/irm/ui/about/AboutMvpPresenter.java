/*
 * Presenter contract for the About screen, marked @PerActivity and adding nothing to MvpPresenter.
 */
package com.telletia.irm.ui.about;

import com.telletia.irm.di.PerActivity;
import com.telletia.irm.ui.base.MvpPresenter;

@PerActivity
public  interface AboutMvpPresenter<V extends AboutMvpView, I extends AboutMvpInteractor>
        extends MvpPresenter<V, I> {


}
