/*
 * Dagger component that fills the @Inject fields of the listed screens using ActivityModule plus
 * whatever ApplicationComponent exposes, whose instance its builder requires.
 */
package com.telletia.irm.di.component;

import com.telletia.irm.activities.SearchActivity;
import com.telletia.irm.di.PerActivity;
import com.telletia.irm.di.module.ActivityModule;
import com.telletia.irm.ui.about.AboutFragment;
import com.telletia.irm.ui.changePassword.ChangePwdFragment;
import com.telletia.irm.ui.findCustomer.FindCustomerFragment;
import com.telletia.irm.ui.forget.ForgetPwdActivity;
import com.telletia.irm.ui.history.HistoryFragment;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.ui.login.LoginActivity;
import com.telletia.irm.ui.reading.MeterReadFragment;
import com.telletia.irm.ui.splash.SplashActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(SplashActivity activity);

    void inject(LoginActivity activity);

    void inject(ForgetPwdActivity activity);

    void inject(HomeActivity activity);

    void inject(MeterReadFragment fragment);


    void inject(FindCustomerFragment fragment);

    void inject(ChangePwdFragment fragment);

    void inject(SearchActivity searchActivity);

    void inject(HistoryFragment fragment);

    void inject(AboutFragment aboutFragment);


}
