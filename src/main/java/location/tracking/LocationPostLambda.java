package location.tracking;

import kotlin.ResultKt;

import com.web2native.background_location.LocationTrackingService;

import kotlin.Unit;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Sends one location payload to the URL. The service supplies the Context that postLocation needs.
 */
@DebugMetadata(c = "com.web2native.background_location.LocationTrackingService$startTrackingLocation$2$2", f = "LocationTrackingService.kt", l = {}, m = "invokeSuspend")
public final class LocationPostLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final LocationTrackingService service;
    public final JSONObject locationJson;

    public LocationPostLambda(String url, LocationTrackingService service, JSONObject locationJson, Continuation<? super LocationPostLambda> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
        this.service = service;
        this.locationJson = locationJson;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocationPostLambda(
                this.url, this.service, this.locationJson,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LocationPostLambda locationPostLambda =
                new LocationPostLambda(this.url, this.service, this.locationJson, (Continuation) completion);
        // Runs the body directly on a new instance and returns Unit once postLocation returns.
        locationPostLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // An exception from posting is printed and swallowed instead of reaching the scope that
        // launched this coroutine.
        try {
            LocationPoster.postLocation(this.url, this.service.context, this.locationJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
