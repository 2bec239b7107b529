/*
 * Tests the splash screen's routing: without a stored session it opens Login, and after a login
 * has stored one, a new splash screen opens Home. There is no @Before, so only the second test
 * calls Jobs.setUp().
 */
package com.telletia.irm;

import com.telletia.irm.ui.login.LoginActivity;
import com.telletia.irm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Jobs.next(splash, LoginActivity.class);
    }

    @Test
    public void storedSessionOpensHome() {
        Jobs.setUp();
        Jobs.logIn("reader1", "pass101");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Jobs.home(splash);
    }
}
