package com.telletia.irm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.telletia.irm";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Production";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "2.2";
    public static final String BASE_URL = "http://meter-service.example/App/wcfservice/Service.svc";
    public static final String HELP_URL = "http://meter-service.example/MeterReadingMobileApp/HowTo.html";
    public static final String API_KEY = "YOUR_API_KEY";
}
