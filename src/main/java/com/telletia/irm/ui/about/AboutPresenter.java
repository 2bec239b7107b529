package com.telletia.irm.ui.about;

import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AboutPresenter<V extends AboutMvpView, I extends AboutMvpInteractor>
        extends BasePresenter<V, I> implements AboutMvpPresenter<V, I> {

    @Inject
    public AboutPresenter(I interactor,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }
}
