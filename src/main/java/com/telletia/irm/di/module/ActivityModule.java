/*
 * Supplies activity-level objects for injection from one AppCompatActivity held at construction:
 * the activity itself, a context tagged ActivityContext, fresh disposables, a scheduler provider,
 * a layout manager and an empty history adapter. For each screen it binds the Mvp interactor and
 * presenter interfaces to their concrete classes by returning the injected argument unchanged, so
 * the concrete types are built wherever they are bound. Every interactor binding and the
 * ForgetPwd, Home, Login and Splash presenter bindings carry PerActivity; the About, History,
 * ChangePwd and MRead presenter bindings have no scope annotation.
 */
package com.telletia.irm.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telletia.irm.di.ActivityContext;
import com.telletia.irm.di.PerActivity;
import com.telletia.irm.ui.about.AboutInteractor;
import com.telletia.irm.ui.about.AboutMvpInteractor;
import com.telletia.irm.ui.about.AboutMvpPresenter;
import com.telletia.irm.ui.about.AboutMvpView;
import com.telletia.irm.ui.about.AboutPresenter;
import com.telletia.irm.ui.changePassword.ChangePwdInteractor;
import com.telletia.irm.ui.changePassword.ChangePwdMvpInteractor;
import com.telletia.irm.ui.changePassword.ChangePwdMvpPresenter;
import com.telletia.irm.ui.changePassword.ChangePwdMvpView;
import com.telletia.irm.ui.changePassword.ChangePwdPresenter;
import com.telletia.irm.ui.forget.ForgetPwdInteractor;
import com.telletia.irm.ui.forget.ForgetPwdMvpInteractor;
import com.telletia.irm.ui.forget.ForgetPwdMvpPresenter;
import com.telletia.irm.ui.forget.ForgetPwdMvpView;
import com.telletia.irm.ui.forget.ForgetPwdPresenter;
import com.telletia.irm.ui.history.HistoryAdapter;
import com.telletia.irm.ui.history.HistoryInteractor;
import com.telletia.irm.ui.history.HistoryMvpInteractor;
import com.telletia.irm.ui.history.HistoryMvpPresenter;
import com.telletia.irm.ui.history.HistoryMvpView;
import com.telletia.irm.ui.history.HistoryPresenter;
import com.telletia.irm.ui.home.HomeInteractor;
import com.telletia.irm.ui.home.HomeMvpInteractor;
import com.telletia.irm.ui.home.HomeMvpPresenter;
import com.telletia.irm.ui.home.HomeMvpView;
import com.telletia.irm.ui.home.HomePresenter;
import com.telletia.irm.ui.login.LoginInteractor;
import com.telletia.irm.ui.login.LoginMvpInteractor;
import com.telletia.irm.ui.login.LoginMvpPresenter;
import com.telletia.irm.ui.login.LoginMvpView;
import com.telletia.irm.ui.login.LoginPresenter;
import com.telletia.irm.ui.reading.MReadInteractor;
import com.telletia.irm.ui.reading.MReadMvpInteractor;
import com.telletia.irm.ui.reading.MReadMvpPresenter;
import com.telletia.irm.ui.reading.MReadMvpView;
import com.telletia.irm.ui.reading.MReadPresenter;
import com.telletia.irm.ui.splash.SplashInteractor;
import com.telletia.irm.ui.splash.SplashMvpInteractor;
import com.telletia.irm.ui.splash.SplashMvpPresenter;
import com.telletia.irm.ui.splash.SplashMvpView;
import com.telletia.irm.ui.splash.SplashPresenter;
import com.telletia.irm.utility.rx.AppSchedulerProvider;
import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@Module
public class ActivityModule {

    /**
     * The single activity behind every activity-related binding; the constructor stores it without
     * a null check.
     */
    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Returns the activity itself, so anything injected with this qualifier holds a reference to
     * the activity.
     */
    @ActivityContext
    @Provides
    Context provideContext() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    /**
     * Unscoped, so each injection point receives its own new CompositeDisposable.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    /**
     * Takes the activity through the AppCompatActivity binding above, and creates a new manager on
     * each request.
     */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * Starts each adapter with a new empty list, so separate injections never share item data.
     */
    @Provides
    HistoryAdapter provideHistoryAdapter() {
        return new HistoryAdapter(new ArrayList<>());
    }

    /**
     * PerActivity keeps one interactor per activity scope. The method only narrows the concrete
     * type to its interface.
     */
    @Provides
    @PerActivity
    AboutMvpInteractor provideAboutMvpInteractor(AboutInteractor interactor) {
        return interactor;
    }

    /**
     * This binding has no scope, so it does not cache the presenter; whether instances repeat
     * depends on how AboutPresenter itself is bound.
     */
    @Provides
    AboutMvpPresenter<AboutMvpView, AboutMvpInteractor>
    provideAboutPresenter(AboutPresenter<AboutMvpView, AboutMvpInteractor> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    HistoryMvpInteractor provideHistoryMvpInteractor(HistoryInteractor interactor) {
        return interactor;
    }

    @Provides
    HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor> provideHistoryMvpPresenter(
            HistoryPresenter<HistoryMvpView, HistoryMvpInteractor> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ChangePwdMvpInteractor provideChangePwdMvpInteractor(ChangePwdInteractor interactor) {
        return interactor;
    }

    @Provides
    ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor> provideChangePwdMvpPresenter(
            ChangePwdPresenter<ChangePwdMvpView, ChangePwdMvpInteractor> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ForgetPwdMvpInteractor provideForgetPwdMvpInteractor(ForgetPwdInteractor interactor) {
        return interactor;
    }

    /**
     * Scoped, so all injections within one activity scope share one presenter.
     */
    @Provides
    @PerActivity
    ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor> provideForgetPwdPresenter(
            ForgetPwdPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    HomeMvpInteractor provideHomeMvpInteractor(HomeInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    HomeMvpPresenter<HomeMvpView, HomeMvpInteractor> provideHomePresenter(
            HomePresenter<HomeMvpView, HomeMvpInteractor> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    LoginMvpInteractor provideLoginMvpInteractor(LoginInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> provideLoginPresenter(
            LoginPresenter<LoginMvpView, LoginMvpInteractor> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    MReadMvpInteractor provideMReadMvpInteractor(MReadInteractor interactor) {
        return interactor;
    }

    /**
     * Unscoped like the About, History and ChangePwd presenter bindings.
     */
    @Provides
    MReadMvpPresenter<MReadMvpView, MReadMvpInteractor> provideMReadMvpPresenter(
            MReadPresenter<MReadMvpView, MReadMvpInteractor> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SplashMvpInteractor provideSplashMvpInteractor(SplashInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    SplashMvpPresenter<SplashMvpView, SplashMvpInteractor> provideSplashPresenter(
            SplashPresenter<SplashMvpView, SplashMvpInteractor> presenter) {
        return presenter;
    }

}
