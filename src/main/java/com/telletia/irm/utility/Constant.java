/*
 * Holds preference keys, the photo upload connection settings, and pairs of request codes and
 * endpoint URLs for the Volley calls.
 */
package com.telletia.irm.utility;

import com.telletia.irm.BuildConfig;

public final class Constant {

    // Preference keys, shared with AppPreferencesHelper
    public static final String USER_ID = "USER_ID";
    public static final String USER_TYPE = "USER_TYPE";
    public static final String CENTER_CODE = "CENTER_CODE";

    // Meter photo upload
    public static final String FTP_URL = "meterbilling.example";
    public static final String FTP_USERNAME = "irmphotos";
    public static final String FTP_PASSWORD = "irm@photos";
    /**
     * Remote directory for the uploads, given with a leading slash.
     */
    public static final String FTP_PATH = "/MeterPhotos";

    // Request codes of the Volley calls
    public static final int GET_DASHBOARD_DATA = 1;
    public static final int DATA_SORTING = 2;
    public static final int GET_CENTER = 3;
    public static final int GET_CUSTOMER_DATA = 4;
    public static final int GET_AREA_LIST = 5;
    public static final int GET_SOCIETY_NAME = 6;

    /**
     * Each URL is BuildConfig.BASE_URL followed by a path that starts with a slash, so a base
     * ending in a slash would give a double slash.
     */
    public static final String URL_GET_DASHBOARD_DATA = BuildConfig.BASE_URL + "/GetDashboardData";
    public static final String URL_DATA_SORTING = BuildConfig.BASE_URL + "/GetDashboardDataSorting";
    public static final String URL_GET_CENTER = BuildConfig.BASE_URL + "/GetCenterList";
    public static final String URL_GET_CUSTOMER_DATA = BuildConfig.BASE_URL + "/GetCustomerData";
    public static final String URL_GET_AREA_LIST = BuildConfig.BASE_URL + "/GetAreaList";
    public static final String URL_GET_SOCIETY_NAME = BuildConfig.BASE_URL + "/GetSocietyName";

    private Constant() {
    }
}
