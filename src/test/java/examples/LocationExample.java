package examples;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.web2native.background_location.LocationTrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host and the GPS: starts the tracking service with the settings given as -D properties
 * (deviceId, playerId, data, url, permission) and feeds it the fixes given as "lat,lon;lat,lon".
 */
@RunWith(RobolectricTestRunner.class)
public class LocationExample {
    @Test
    public void run() throws Exception {
        // Sends every log line to stdout, so each logged payload is printed.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Only the exact value "false" withholds the permission, and leaving it out grants it.
        if (!"false".equals(System.getProperty("permission"))) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Properties left out become null extras.
        Intent intent = new Intent().putExtra("deviceId", System.getProperty("deviceId"))
                .putExtra("playerId", System.getProperty("playerId"))
                .putExtra("data", System.getProperty("data")).putExtra("url", System.getProperty("url"));
        Robolectric.buildService(LocationTrackingService.class, intent).create().startCommand(0, 1);

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A pair without a comma, or with a non-numeric part, throws and ends the run.
        String[] fixes = System.getProperty("fixes", "51.5,-0.12").split(";");
        for (String pair : fixes) {
            String[] latLon = pair.split(",");
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLon[0].trim()));
            location.setLongitude(Double.parseDouble(latLon[1].trim()));
            location.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waits up to 5 s (50 × 100 ms) for one logged payload per fix.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("Logger").size() < fixes.length; i++) {
            Thread.sleep(100);
        }
        // Gives the posts, which run on their own threads, time to reach the URL.
        Thread.sleep(1000);
    }
}
