package com.web2native.background_location;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import location.tracking.LocationUpdateLambda;
import location.tracking.TrackingErrorLambda;

/**
 * Tracks the device's location from the GPS provider: each fix goes to LocationUpdateLambda, and an
 * error from the location source goes to TrackingErrorLambda. The host starts it with the tracking
 * settings as Intent extras.
 */
public class LocationTrackingService extends Service {
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start registers one more listener on the same provider, so after two starts a
        // single fix is handled twice.
        startTrackingLocation(intent.getStringExtra("deviceId"), intent.getStringExtra("playerId"),
                intent.getStringExtra("data"), intent.getStringExtra("url"));
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void startTrackingLocation(String deviceId, String playerId, String data, String url) {
        LocationUpdateLambda updateLambda = new LocationUpdateLambda(deviceId, playerId, data, url, this, null);
        TrackingErrorLambda errorLambda = new TrackingErrorLambda(null);
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // A device raises this inside requestLocationUpdates; the check raises it the same way here.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("\"gps\" location provider requires ACCESS_FINE_LOCATION permission.");
            }
            // Zero minimum time and zero distance deliver every fix the provider reports.
            // Callbacks run on the main looper, so tests must idle it.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f,
                    location -> updateLambda.invoke(location, null), Looper.getMainLooper());
        } catch (SecurityException e) {
            errorLambda.invoke(null, e, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so a null binder refuses clients.
        return null;
    }
}
