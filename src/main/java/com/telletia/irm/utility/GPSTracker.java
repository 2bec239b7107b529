/*
 * Gets a location once, at construction. For each enabled provider, GPS before network, it
 * requests one update on the main looper and takes that provider's last known fix if none is held
 * yet. Later fixes replace the held one through onLocationChanged, and the getters read whatever
 * is held.
 */
package com.telletia.irm.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The device's location from the GPS or network provider: the last known fix, and the next one
 * the providers report. Latitude and longitude stay 0.0 until there is a fix.
 */
public class GPSTracker implements LocationListener {

    /**
     * Set as soon as any provider is enabled, even if the request for it then throws.
     */
    private boolean mCanGetLocation;
    private Location mLocation;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS comes first, so when both providers hold a last known fix the GPS one is kept until
        // an update arrives.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(provider)) {
                continue;
            }
            mCanGetLocation = true;
            try {
                manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                if (mLocation == null) {
                    mLocation = manager.getLastKnownLocation(provider);
                }
            } catch (SecurityException e) {
                // A missing permission is logged, and the loop goes on to the next provider.
                AppLogger.e("GPSTracker", "location permission missing", e);
            }
        }
    }

    public boolean canGetLocation() {
        return mCanGetLocation;
    }

    public double getLatitude() {
        return mLocation == null ? 0.0 : mLocation.getLatitude();
    }

    public double getLongitude() {
        return mLocation == null ? 0.0 : mLocation.getLongitude();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each enabled provider may report once, and the later report overwrites the earlier.
        mLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
