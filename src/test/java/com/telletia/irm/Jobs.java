package com.telletia.irm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.DexterActivity;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.ui.login.LoginActivity;
import com.telletia.irm.ui.splash.SplashActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StandIns;

/** Drives the app the way a user does, against the stand-ins of stubs/backend. */
final class Jobs {

    private Jobs() {
    }

    /** Starts the stand-ins, or puts their data back to the seed, and grants the app's permissions. */
    static void setUp() {
        StandIns.start();
        forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, while Robolectric gives every
     * test a new data folder: the cache of an earlier test is dropped.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the given one started next, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home, opened by the given activity; its dashboard's permission request is answered. */
    static HomeActivity home(Activity from) {
        HomeActivity home = next(from, HomeActivity.class);
        grantDexter(home);
        return home;
    }

    /** Answers a pending Dexter permission request (all granted), as the system dialog would. */
    static void grantDexter(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                Robolectric.buildActivity(DexterActivity.class, intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher on a fresh install and signs in. */
    static HomeActivity logIn(String user, String password) {
        return start(user, password).get();
    }

    /** As logIn, keeping hold of Home's lifecycle. */
    static ActivityController<HomeActivity> start(String user, String password) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        type(login, R.id.et_user_id, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        grantDexter(home.get());
        return home;
    }

    /** Picks an entry of Home's navigation drawer. */
    static void navigate(HomeActivity home, int itemId) {
        NavigationView navigation = home.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows a RecyclerView shows, laid out on a tall screen. */
    static List<View> rows(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** One text of each row, joined with the row's second text: "title | count". */
    static List<String> rowTexts(Activity activity, int recyclerId, int textId, int secondId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity, recyclerId)) {
            texts.add(((TextView) row.findViewById(textId)).getText() + " | "
                    + ((TextView) row.findViewById(secondId)).getText());
        }
        return texts;
    }

    /** Taps the view with the given id in the first row whose texts contain the given text. */
    static void tapRow(Activity activity, int recyclerId, String text, int viewId) {
        for (View row : rows(activity, recyclerId)) {
            if (contains(row, text)) {
                row.findViewById(viewId).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row shows " + text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The address of the one download the app has asked DownloadManager for, once it has. */
    static String downloadedUrl(Activity activity) {
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        try (Cursor request = downloads.query(new DownloadManager.Query())) {
            assertTrue(request.moveToFirst());
            return request.getString(request.getColumnIndex(DownloadManager.COLUMN_URI));
        }
    }

    /** The text of the message (toast) shown last, or null. */
    static String message() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the snackbar shown last, or null. */
    static String snackbar(Activity activity) {
        return lastText(activity.getWindow().getDecorView(), R.id.snackbar_text);
    }

    private static String lastText(View view, int id) {
        String found = view.getId() == id ? ((TextView) view).getText().toString() : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String inChild = lastText(group.getChildAt(i), id);
                if (inChild != null) {
                    found = inChild;
                }
            }
        }
        return found;
    }
}
