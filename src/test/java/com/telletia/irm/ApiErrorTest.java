package com.telletia.irm;

import static org.junit.Assert.assertEquals;

import com.androidnetworking.error.ANError;
import com.telletia.irm.di.component.ApplicationComponent;
import com.telletia.irm.ui.base.BaseInteractor;
import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.ui.base.MvpInteractor;
import com.telletia.irm.ui.base.MvpView;
import com.telletia.irm.ui.login.LoginActivity;
import com.telletia.irm.utility.rx.AppSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorTest {

    @Test
    public void refusedCallShowsTheServersMessageElseTheDefaultError() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ApplicationComponent app = ((IRMApp) screen.getApplication()).getComponent();
        BasePresenter<MvpView, MvpInteractor> presenter = new BasePresenter<>(
                new BaseInteractor(app.preferencesHelper(), app.apiHelper()),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.onAttach(screen);

        String fallback = screen.getString(R.string.api_default_error);

        assertEquals("Meter service is down", shown(presenter,
                new ANError(500, "{\"status\":500,\"message\":\"Meter service is down\"}")));
        assertEquals(fallback, shown(presenter, new ANError(502, "<html>Bad gateway</html>")));
        assertEquals(fallback, shown(presenter, new ANError(new IOException("no route to host"))));
    }

    private static String shown(BasePresenter<MvpView, MvpInteractor> presenter, ANError error) {
        presenter.handleApiError(error);
        return Jobs.message();
    }
}
