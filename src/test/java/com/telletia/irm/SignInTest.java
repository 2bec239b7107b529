/*
 * Robolectric tests of the session screens: login, forgotten password, password change, logout,
 * and a stored session whose user the backend does not know. The session lives in app preferences,
 * and an empty string from Utility.getAppPrefString means nothing is stored. Checks made before
 * any network call are asserted right away, while answers that need the backend are waited for
 * with Jobs.waitUntil.
 */
package com.telletia.irm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.telletia.irm.di.component.ApplicationComponent;
import com.telletia.irm.ui.base.BaseInteractor;
import com.telletia.irm.ui.forget.ForgetPwdActivity;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.ui.login.LoginActivity;
import com.telletia.irm.ui.splash.SplashActivity;
import com.telletia.irm.utility.AppConstants;
import com.telletia.irm.utility.Constant;
import com.telletia.irm.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // Every test here begins from Jobs.setUp(), so no session is stored unless the test logs
        // in.
        Jobs.setUp();
    }

    private static LoginActivity loginScreen() {
        // With no stored session the splash screen is expected to hand over to LoginActivity.
        return Jobs.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    /**
     * Fills both fields and presses login; used both for the field checks and for real logins.
     */
    private static void submit(LoginActivity login, String user, String password) {
        Jobs.type(login, R.id.et_user_id, user);
        Jobs.type(login, R.id.et_password, password);
        Jobs.click(login, R.id.btn_login);
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensHome() {
        HomeActivity home = Jobs.logIn("reader1", "pass101");

        // A successful login stores user id, center code and user type from the backend's answer.
        assertEquals("101", Utility.getAppPrefString(home, Constant.USER_ID));
        assertEquals("C01", Utility.getAppPrefString(home, Constant.CENTER_CODE));
        assertEquals("2", Utility.getAppPrefString(home, Constant.USER_TYPE));
    }

    @Test
    public void emptyFieldsAndWrongPasswordKeepTheLoginScreen() {
        LoginActivity login = loginScreen();

        // Empty user id and empty password are rejected locally, so their messages are asserted
        // without waiting.
        submit(login, "", "pass101");
        assertEquals(login.getString(R.string.empty_user_id), Jobs.message());
        submit(login, "reader1", "");
        assertEquals(login.getString(R.string.empty_password), Jobs.message());
        submit(login, "reader1", "wrong");
        Jobs.waitUntil(() -> "Invalid user id or password".equals(Jobs.message()));

        // After a wrong password the login screen stays open and no user id is stored.
        assertFalse(login.isFinishing());
        assertEquals("", Utility.getAppPrefString(login, Constant.USER_ID));
    }

    @Test
    public void forgotPasswordSendsTheMailAndClosesOnOk() {
        ForgetPwdActivity forget = Jobs.next(clickForgot(), ForgetPwdActivity.class);
        Jobs.type(forget, R.id.et_email, "reader1@meterbilling.example");

        Jobs.click(forget, R.id.btn_forgetPwd);
        // Success shows a snackbar, and its action button closes the screen.
        Jobs.waitUntil(() -> Jobs.snackbar(forget) != null);
        assertTrue(Jobs.snackbar(forget).startsWith("Your password has been sent"));
        Jobs.click(forget, R.id.snackbar_action);

        assertTrue(forget.isFinishing());
    }

    private static LoginActivity clickForgot() {
        LoginActivity login = loginScreen();
        Jobs.click(login, R.id.txt_forgot_password);
        return login;
    }

    @Test
    public void forgotPasswordRejectsEmptyAndUnknownMail() {
        ForgetPwdActivity forget = Jobs.next(clickForgot(), ForgetPwdActivity.class);

        Jobs.click(forget, R.id.btn_forgetPwd);
        // An empty mail is rejected locally; an unknown mail returns the generic API error only
        // after the call.
        assertEquals(forget.getString(R.string.empty_email), Jobs.message());
        Jobs.type(forget, R.id.et_email, "nobody@meterbilling.example");
        Jobs.click(forget, R.id.btn_forgetPwd);
        Jobs.waitUntil(() -> forget.getString(R.string.api_default_error).equals(Jobs.message()));

        assertFalse(forget.isFinishing());
    }

    private static HomeActivity changePassword(String oldPassword, String newPassword, String confirm) {
        // Logs in, opens the change-password page from the navigation drawer, fills the three
        // fields and presses change.
        HomeActivity home = Jobs.logIn("reader3", "pass104");
        Jobs.navigate(home, R.id.nav_change_password);
        Jobs.type(home, R.id.txtOldPwd, oldPassword);
        Jobs.type(home, R.id.txtNewPwd, newPassword);
        Jobs.type(home, R.id.txtConfPwd, confirm);
        Jobs.click(home, R.id.btnChangePwd);
        return home;
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        HomeActivity home = changePassword("pass104", "secret9", "secret9");
        Jobs.waitUntil(() -> "Password changed successfully".equals(Jobs.message()));

        // A fresh login screen checks that the old password is refused and the new one is
        // accepted, after which Home is expected to open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "reader3", "pass104");
        Jobs.waitUntil(() -> "Invalid user id or password".equals(Jobs.message()));
        submit(login, "reader3", "secret9");
        Jobs.waitUntil(login::isFinishing);
        Jobs.home(login);
    }

    @Test
    public void changePasswordChecksTheFieldsThenTheOldPassword() {
        HomeActivity home = changePassword("", "secret9", "secret9");
        // The checks run in order: old password empty, new password empty, confirmation mismatch,
        // then the old password on the server.
        assertEquals("Enter Old Password", Jobs.message());
        Jobs.type(home, R.id.txtOldPwd, "pass104");
        Jobs.type(home, R.id.txtNewPwd, "");
        Jobs.click(home, R.id.btnChangePwd);
        assertEquals("Enter New Password", Jobs.message());
        Jobs.type(home, R.id.txtNewPwd, "secret9");
        Jobs.type(home, R.id.txtConfPwd, "secret8");
        Jobs.click(home, R.id.btnChangePwd);
        assertEquals("New Password does not match.Please re-enter", Jobs.message());
        // A mismatch also clears the confirmation field.
        assertEquals("", Jobs.text(home, R.id.txtConfPwd));

        Jobs.type(home, R.id.txtOldPwd, "wrong");
        Jobs.type(home, R.id.txtConfPwd, "secret9");
        Jobs.click(home, R.id.btnChangePwd);
        Jobs.waitUntil(() -> "Old password is incorrect".equals(Jobs.message()));
    }

    @Test
    public void logoutClearsTheSessionAndStartingAgainOpensLogin() {
        HomeActivity home = Jobs.logIn("reader1", "pass101");

        Jobs.navigate(home, R.id.nav_logout);
        Jobs.waitUntil(home::isFinishing);
        Jobs.next(home, LoginActivity.class);

        assertEquals("", Utility.getAppPrefString(home, Constant.USER_ID));
        assertEquals("", Utility.getAppPrefString(home, Constant.CENTER_CODE));
        assertEquals("", Utility.getAppPrefString(home, Constant.USER_TYPE));
        ApplicationComponent component = ((IRMApp) home.getApplication()).getComponent();
        // After logout the protected API header serialises with no user_id, so later calls no
        // longer carry the old user.
        assertNull(new Gson().toJsonTree(component.apiHelper().getApiHeader().getProtectedApiHeader())
                .getAsJsonObject().get("user_id"));
        // A new splash screen goes to Login, because the session is gone.
        Jobs.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    @Test
    public void unknownSessionUserIsLoggedOutOnTheFirstCall() {
        IRMApp app = (IRMApp) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getComponent();
        // Stores a session for a user id the backend does not know, as if the server had logged it
        // in.
        new BaseInteractor(component.preferencesHelper(), component.apiHelper()).updateUserInfo(
                AppConstants.LoggedInMode.LOGGED_IN_MODE_SERVER, "999", "Gone", "gone", "C01");
        // The stored session makes the splash screen open Home without any backend check.
        HomeActivity home = Jobs.home(Robolectric.buildActivity(SplashActivity.class).setup().get());

        // The history page makes the first API call; the backend rejects the unknown user, so the
        // app logs out and returns to Login with the preferences cleared.
        Jobs.navigate(home, R.id.nav_history);
        Jobs.waitUntil(home::isFinishing);

        Jobs.next(home, LoginActivity.class);
        assertEquals("", Utility.getAppPrefString(home, Constant.USER_ID));
    }
}
