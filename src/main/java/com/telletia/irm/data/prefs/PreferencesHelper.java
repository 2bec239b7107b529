package com.telletia.irm.data.prefs;

import com.telletia.irm.utility.AppConstants;

/**
 * Contract for session storage. The logged-in mode is set from the enum and read back as its int
 * code. User id and branch id can be read back. User name, login id, user type and access token
 * are only written.
 */
public interface PreferencesHelper {

    int getCurrentUserLoggedInMode();

    void setCurrentUserLoggedInMode(AppConstants.LoggedInMode mode);

    String getUserId();

    void setUserId(String userId);

    void setUserName(String userName);

    void setUserLoginId(String userLoginId);

    String getUserBranchId();

    void setUserBranchId(String userBranchId);

    void setUserType(String userType);

    void setAccessToken(String accessToken);
}
