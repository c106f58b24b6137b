package com.web2native.background_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import location.tracking.LocationPoster;
import location.tracking.LocationUpdateLambda;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackingServiceTest {
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private final PrintStream originalErr = System.err;

    /**
     * Stack traces from the error path and from failed posts land in err, and the tests search it
     * for exception names.
     */
    @Before
    public void captureErr() {
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void restoreErr() {
        System.setErr(originalErr);
    }

    /**
     * Grants the permission to the application only when permitted. Returns the application's
     * LocationManager, which the tests rely on being the one the service registered with.
     */
    private static LocationManager startService(boolean permitted, String data, String url) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Intent intent = new Intent().putExtra("deviceId", "device-1").putExtra("playerId", "player-1")
                .putExtra("data", data).putExtra("url", url);
        Robolectric.buildService(LocationTrackingService.class, intent).create().startCommand(0, 1);
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A fixed time lets the payload's timestamp be asserted as the string "1700000000000".
        location.setTime(1700000000000L);
        return location;
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, and returns every entry, which may be more than
     * count.
     */
    private static List<ShadowLog.LogItem> awaitLogs(int count) throws Exception {
        for (int i = 0; i < 100; i++) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Logger");
            if (logs.size() >= count) {
                return logs;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("fewer than " + count + " payloads were logged");
    }

    private static JSONObject awaitLoggedPayload() throws Exception {
        return new JSONObject(awaitLogs(1).get(0).msg);
    }

    /**
     * The listener was registered on the main looper, so the simulated fix reaches it only once
     * that looper is idled.
     */
    private static void simulate(LocationManager locationManager, Location location) {
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixIsLoggedAsOnePayloadOfStrings() throws Exception {
        simulate(startService(true, "{\"team\":\"red\"}", null), fix(51.5, -0.12));

        JSONObject payload = awaitLoggedPayload();
        // Every field is a JSON string, numbers included. The key is "deviceID" but "playerId".
        assertEquals("51.5", payload.get("latitude"));
        assertEquals("-0.12", payload.get("longitude"));
        assertEquals("1700000000000", payload.get("timestamp"));
        assertEquals("device-1", payload.get("deviceID"));
        assertEquals("player-1", payload.get("playerId"));
        assertEquals("LOCATION_UPDATE", payload.get("type"));
        assertEquals("red", payload.getJSONObject("data").get("team"));
    }

    /**
     * Counts live threads named "RequestQueue", the name each queue's worker carries.
     */
    private static long queueWorkers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("RequestQueue")).count();
    }

    @Test
    public void fixesArePostedAsJsonToTheUrlThroughOneQueue() throws Exception {
        long workersBefore = queueWorkers();
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/locations";
            simulate(startService(true, null, url), fix(48.85, 2.35));

            String request = received.poll(5, TimeUnit.SECONDS);
            String prefix = "POST application/json; charset=utf-8 ";
            assertTrue(request, request.startsWith(prefix));
            assertEquals("48.85", new JSONObject(request.substring(prefix.length())).get("latitude"));
            // The posted body is exactly the logged payload.
            assertEquals(awaitLoggedPayload().toString(), request.substring(prefix.length()));

            LocationPoster.postLocation(url, RuntimeEnvironment.getApplication(), new JSONObject());
            LocationPoster.postLocation(url, RuntimeEnvironment.getApplication(), new JSONObject());
            assertEquals(prefix + "{}", received.poll(5, TimeUnit.SECONDS));
            // Three posts adding at most one worker thread means they share one queue.
            assertTrue(queueWorkers() - workersBefore <= 1);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void nullOrBlankUrlPostsNothingAndStillLogs() throws Exception {
        // The text "null" and a blank URL both mean no post.
        startService(true, null, "null");
        simulate(startService(true, null, " "), fix(1, 2));

        // Both started services listen, so the one fix is logged twice.
        assertEquals(2, awaitLogs(2).size());
        // Gives any post attempt time to fail and print to err.
        Thread.sleep(500);
        assertFalse(err.toString(), err.toString().contains("Exception"));
    }

    private static JSONObject payloadWithData(String data) throws Exception {
        // Clearing first makes the first entry this call's payload, and a null URL sends nothing.
        ShadowLog.clear();
        new LocationUpdateLambda("d", "p", data, null, null, null).invoke(fix(1, 2), null);
        return awaitLoggedPayload();
    }

    @Test
    public void dataIsNestedWhenJsonRawOtherwiseAndLeftOutWhenEmpty() throws Exception {
        // JSON text is nested as an object and keeps its number, other text stays a string, and
        // empty text drops the key.
        assertEquals(3, payloadWithData("{\"level\":3}").getJSONObject("data").get("level"));
        assertEquals("plain text", payloadWithData("plain text").get("data"));
        assertFalse(payloadWithData("").has("data"));
    }

    @Test
    public void missingPermissionReachesErrorLambdaAndRequestsNothing() {
        LocationManager locationManager = startService(false, null, null);

        // Without the permission nothing is requested from GPS, and the SecurityException reaches
        // err.
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(err.toString(), err.toString().contains("java.lang.SecurityException"));
    }

    @Test
    public void postLocationRejectsNullArguments() {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject json = new JSONObject();
        // Each message ends with the name of the null argument.
        assertTrue(assertThrows(NullPointerException.class, () -> LocationPoster.postLocation(null, context, json))
                .getMessage().endsWith("URL"));
        assertTrue(assertThrows(NullPointerException.class, () -> LocationPoster.postLocation("http://127.0.0.1/", null, json))
                .getMessage().endsWith("context"));
        assertTrue(assertThrows(NullPointerException.class, () -> LocationPoster.postLocation("http://127.0.0.1/", context, null))
                .getMessage().endsWith("jsonObject"));
    }
}
