package com.telletia.irm.utility;

public final class AppConstants {

    /** The one preferences file: the session and every value Utility stores. */
    public static final String PREF_NAME = "irm_pref";

    private AppConstants() {
    }

    public enum LoggedInMode {

        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_SERVER(1);

        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
