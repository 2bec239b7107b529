/*
 * Stores session values in one private SharedPreferences file whose name is injected. The
 * logged-in mode, user name, login id and access token use private keys. User id, branch id and
 * user type use keys from Constant. Every setter writes with apply(), so the value is visible to
 * later reads at once while the disk write finishes in the background.
 */
package com.telletia.irm.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.telletia.irm.di.ApplicationContext;
import com.telletia.irm.utility.AppConstants;
import com.telletia.irm.utility.Constant;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The session, kept in the same preferences file and under the same keys (Constant.USER_ID,
 * USER_TYPE, CENTER_CODE) that Utility.getAppPrefString reads. A null value removes the key.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME";
    private static final String PREF_KEY_USER_LOGIN_ID = "PREF_KEY_USER_LOGIN_ID";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";

    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context, String prefFileName) {
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // With no stored value, the mode reads as the logged-out type, so a fresh install counts
        // as logged out.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                AppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setCurrentUserLoggedInMode(AppConstants.LoggedInMode mode) {
        // Stores the enum's int code, not the enum, which is why the getter returns an int.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()).apply();
    }

    @Override
    public String getUserId() {
        return mPrefs.getString(Constant.USER_ID, null);
    }

    @Override
    public void setUserId(String userId) {
        mPrefs.edit().putString(Constant.USER_ID, userId).apply();
    }

    @Override
    public void setUserName(String userName) {
        mPrefs.edit().putString(PREF_KEY_USER_NAME, userName).apply();
    }

    @Override
    public void setUserLoginId(String userLoginId) {
        mPrefs.edit().putString(PREF_KEY_USER_LOGIN_ID, userLoginId).apply();
    }

    @Override
    public String getUserBranchId() {
        // The branch id lives under the CENTER_CODE key, so setUserBranchId and this getter share
        // it.
        return mPrefs.getString(Constant.CENTER_CODE, null);
    }

    @Override
    public void setUserBranchId(String userBranchId) {
        mPrefs.edit().putString(Constant.CENTER_CODE, userBranchId).apply();
    }

    @Override
    public void setUserType(String userType) {
        mPrefs.edit().putString(Constant.USER_TYPE, userType).apply();
    }

    @Override
    public void setAccessToken(String accessToken) {
        mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }
}
