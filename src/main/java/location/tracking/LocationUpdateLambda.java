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

    public LocationUpdateLambda(String str, String str2, String str3, String str4, LocationTrackingService locationTrackingService, Continuation<? super LocationUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.deviceId = str;
        this.playerId = str2;
        this.data = str3;
        this.url = str4;
        this.service = locationTrackingService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LocationUpdateLambda locationUpdateLambda = new LocationUpdateLambda(
                this.deviceId, this.playerId, this.data, this.url, this.service, (Continuation) continuation);
        locationUpdateLambda.location = obj;
        return (Continuation<Unit>) (Continuation) locationUpdateLambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Location location = (Location) o;
        Continuation continuation = (Continuation) o1;
        // Each update runs on a fresh instance from create, so one update never overwrites
        // another's location field.
        return ((LocationUpdateLambda) (Continuation) create(location, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            String str;
            String str2;
            String str3;
            ResultKt.throwOnFailure(obj);
            Location location = (Location) this.location;
            String valueOf = String.valueOf(location.getLatitude());
            String valueOf2 = String.valueOf(location.getLongitude());

            // Below API 26 the accuracy fields hold this placeholder text instead of a number,
            // because their getters need API 26.
            String str4 = "unsupported device";
            if (Build.VERSION.SDK_INT >= 26) {
                str = String.valueOf(location.getVerticalAccuracyMeters());
            } else {
                str = str4;
            }

            String valueOf3 = String.valueOf(location.getSpeed());

            if (Build.VERSION.SDK_INT >= 26) {
                str2 = String.valueOf(location.getSpeedAccuracyMetersPerSecond());
            } else {
                str2 = str4;
            }
            String valueOf4 = String.valueOf(location.getAltitude());
            String valueOf5 = String.valueOf(location.getTime());
            String valueOf6 = String.valueOf(location.getBearing());

            if (Build.VERSION.SDK_INT >= 26) {
                str3 = String.valueOf(location.getBearingAccuracyDegrees());
            } else {
                str3 = str4;
            }
            // All numeric values are sent as strings, so a latitude of 51.5 is sent as "51.5".
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("latitude", valueOf);
            jSONObject.put("longitude", valueOf2);
            jSONObject.put("altitude", valueOf4);
            jSONObject.put("deviceID", this.deviceId);
            jSONObject.put("playerId", this.playerId);
            jSONObject.put("bearing", valueOf6);
            jSONObject.put("bearingAccuracy", str3);
            jSONObject.put("speed", valueOf3);
            jSONObject.put("speedAccuracy", str2);
            // Data goes in as a nested object when it parses as JSON, and otherwise as the raw
            // string. Null or empty data leaves the key out.
            if (!(this.data == null || this.data.length() == 0)) {
                try {
                    jSONObject.put("data", new JSONObject(this.data));
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    jSONObject.put("data", this.data);
                }
            }
            jSONObject.put("verticalAccuracy", str);
            jSONObject.put("timestamp", valueOf5);
            jSONObject.put("type", "LOCATION_UPDATE");
            // Logging and posting each run in their own IO coroutine, so this method does not wait
            // for either. Both read the same JSONObject.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationLogLambda(jSONObject, null));
            // A null, blank, or literal "null" URL skips the post, but the log still runs.
            if (!(this.url == null || Intrinsics.areEqual(this.url, "null") || StringsKt.isBlank(this.url))) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationPostLambda(this.url, this.service, jSONObject, null));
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
