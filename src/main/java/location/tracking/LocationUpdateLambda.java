package location.tracking;

import android.location.Location;
import android.os.Build;

import kotlin.ResultKt;

import com.web2native.background_location.LocationTrackingService;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Turns each received Location into a JSON payload, logs it, and posts it when a URL is set.
 */
@DebugMetadata(c = "com.web2native.background_location.LocationTrackingService$startTrackingLocation$2", f = "LocationTrackingService.kt", l = {}, m = "invokeSuspend")
public final class LocationUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the Location being handled; invokeSuspend casts it back.
    public Object location;
    public final LocationTrackingService service;
    public final String deviceId;
    public final String playerId;
    public final String data;
    public final String url;

    public LocationUpdateLambda(String deviceId, String playerId, String data, String url, LocationTrackingService service, Continuation<? super LocationUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.deviceId = deviceId;
        this.playerId = playerId;
        this.data = data;
        this.url = url;
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LocationUpdateLambda locationUpdateLambda = new LocationUpdateLambda(
                this.deviceId, this.playerId, this.data, this.url, this.service, (Continuation) continuation);
        locationUpdateLambda.location = obj;
        return (Continuation<Unit>) (Continuation) locationUpdateLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Location location = (Location) value;
        Continuation continuation = (Continuation) completion;
        // Each update runs on a fresh instance from create, so one update never overwrites
        // another's location field.
        return ((LocationUpdateLambda) (Continuation) create(location, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String verticalAccuracy;
            String speedAccuracy;
            String bearingAccuracy;
            ResultKt.throwOnFailure(result);
            Location location = (Location) this.location;
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());

            // Below API 26 the accuracy fields hold this placeholder text instead of a number,
            // because their getters need API 26.
            String unsupported = "unsupported device";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                verticalAccuracy = String.valueOf(location.getVerticalAccuracyMeters());
            } else {
                verticalAccuracy = unsupported;
            }

            String speed = String.valueOf(location.getSpeed());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                speedAccuracy = String.valueOf(location.getSpeedAccuracyMetersPerSecond());
            } else {
                speedAccuracy = unsupported;
            }
            String altitude = String.valueOf(location.getAltitude());
            String timestamp = String.valueOf(location.getTime());
            String bearing = String.valueOf(location.getBearing());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bearingAccuracy = String.valueOf(location.getBearingAccuracyDegrees());
            } else {
                bearingAccuracy = unsupported;
            }
            // All numeric values are sent as strings, so a latitude of 51.5 is sent as "51.5".
            JSONObject locationJson = new JSONObject();
            locationJson.put("latitude", latitude);
            locationJson.put("longitude", longitude);
            locationJson.put("altitude", altitude);
            locationJson.put("deviceID", this.deviceId);
            locationJson.put("playerId", this.playerId);
            locationJson.put("bearing", bearing);
            locationJson.put("bearingAccuracy", bearingAccuracy);
            locationJson.put("speed", speed);
            locationJson.put("speedAccuracy", speedAccuracy);
            // Data goes in as a nested object when it parses as JSON, and otherwise as the raw
            // string. Null or empty data leaves the key out.
            if (!(this.data == null || this.data.length() == 0)) {
                try {
                    locationJson.put("data", new JSONObject(this.data));
                } catch (JSONException e) {
                    e.printStackTrace();
                    locationJson.put("data", this.data);
                }
            }
            locationJson.put("verticalAccuracy", verticalAccuracy);
            locationJson.put("timestamp", timestamp);
            locationJson.put("type", "LOCATION_UPDATE");
            // Logging and posting each run in their own IO coroutine, so this method does not wait
            // for either. Both read the same JSONObject.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationLogLambda(locationJson, null));
            // A null, blank, or literal "null" URL skips the post, but the log still runs.
            if (!(this.url == null || Intrinsics.areEqual(this.url, "null") || StringsKt.isBlank(this.url))) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationPostLambda(this.url, this.service, locationJson, null));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including the checked JSONException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
