/*
 * Shared base for interactors. It keeps the preferences and API helpers and turns each session
 * change into writes on both: user details go into preferences, and the user id is copied into the
 * protected API header. Subclasses reach the helpers only through the getters.
 */
package com.telletia.irm.ui.base;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.utility.AppConstants;

import javax.inject.Inject;

/**
 * Common custom interactor. All other interactor extend this class
 */
public class BaseInteractor implements MvpInteractor {

    /**
     * Final and set once in the constructor, so every session method writes through the same two
     * instances.
     */
    private final PreferencesHelper mPreferencesHelper;
    private final ApiHelper mApiHelper;

    @Inject
    public BaseInteractor(PreferencesHelper mPreferencesHelper, ApiHelper mApiHelper) {
        this.mPreferencesHelper = mPreferencesHelper;
        this.mApiHelper = mApiHelper;
    }

    @Override
    public ApiHelper getApiHelper() {
        return mApiHelper;
    }

    @Override
    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }

    @Override
    public void setAccessToken(String Token) {
        getPreferencesHelper().setAccessToken(Token);
        getApiHelper().getApiHeader().getProtectedApiHeader().setAccessToken(Token);
    }

    @Override
    public void updateUserInfo(AppConstants.LoggedInMode loggedInMode, String userId, String userName, String userLoginId, String userBranchId) {
        getPreferencesHelper().setCurrentUserLoggedInMode(loggedInMode);
        getPreferencesHelper().setUserId(userId);
        getPreferencesHelper().setUserName(userName);
        getPreferencesHelper().setUserLoginId(userLoginId);
        getPreferencesHelper().setUserBranchId(userBranchId);

        // The header is updated after the preferences, so both end up with the same user id; the
        // centre code passed here is an empty string.
        updateApiHeader(userId, "");
    }

    @Override
    public void updateCenterCode(String centerCode) {
        // Only the preferences change here; the API header is not touched.
        getPreferencesHelper().setUserBranchId(centerCode);
    }


    @Override
    public void setUserAsLoggedOut() {
        // Logout reuses updateUserInfo with nulls. That overwrites every stored user field, and
        // the user id in the header, with null.
        updateUserInfo(AppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT,
                null, null, null, null);
    }


    @Override
    public void updateApiHeader(String userId, String centerCode) {
        getApiHelper().getApiHeader().getProtectedApiHeader().setUserId(userId);
    }

}
