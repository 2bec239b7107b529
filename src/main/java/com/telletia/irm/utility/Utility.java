package com.telletia.irm.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Utility {

    private static final String TIME_STAMP_PATTERN = "yyyyMMdd_HHmmss";

    private Utility() {
    }

    public static void toast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvaliable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Reads the value the app stored under the key, "" when there is none. */
    public static String getAppPrefString(Context context, String key) {
        return context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void writeSharedPreferences(Context context, String key, String value) {
        context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static void setSpinnerAdapter(Context context, Spinner spinner, String[] items) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public static String getTimeStamp() {
        return new SimpleDateFormat(TIME_STAMP_PATTERN, Locale.ENGLISH).format(new Date());
    }

    /** Turns a time stamp of getTimeStamp into the readable time printed on a meter photo. */
    public static String parseDate(String timeStamp) {
        try {
            Date date = new SimpleDateFormat(TIME_STAMP_PATTERN, Locale.ENGLISH).parse(timeStamp);
            return new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return timeStamp;
        }
    }
}
