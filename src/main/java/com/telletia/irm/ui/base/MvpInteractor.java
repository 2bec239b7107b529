/*
 * Contract that every interactor meets: access to the API and preferences helpers, plus the
 * session operations that write user state into them.
 */
package com.telletia.irm.ui.base;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.utility.AppConstants;

public interface MvpInteractor {

    ApiHelper getApiHelper();

    PreferencesHelper getPreferencesHelper();


    void setUserAsLoggedOut();

    void setAccessToken(String Token);

    void updateApiHeader(String userId, String centerCode);

    void updateCenterCode(String centerCode);

    /**
     * Takes all user fields in one call, so preferences and the API header can be updated
     * together; BaseInteractor logs out by passing the logged-out mode with nulls.
     */
    void updateUserInfo(
            AppConstants.LoggedInMode loggedInMode,
            String userId,
            String userName,
            String userLoginId,
            String userBranchId);
}
