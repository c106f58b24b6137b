package location.tracking;

import kotlin.ResultKt;

import logging.Logger;

import java.util.Date;

import kotlin.Unit;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Logs one location payload. Exceptions are printed and swallowed so that logging never fails its
 * coroutine.
 */
@DebugMetadata(c = "com.web2native.background_location.LocationTrackingService$startTrackingLocation$2$1", f = "LocationTrackingService.kt", l = {}, m = "invokeSuspend")
public final class LocationLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject locationJson;

    public LocationLogLambda(JSONObject locationJson, Continuation<? super LocationLogLambda> continuation) {
        super(2, (Continuation) continuation);
        this.locationJson = locationJson;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocationLogLambda(this.locationJson, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LocationLogLambda locationLogLambda = new LocationLogLambda(this.locationJson, (Continuation) completion);
        // Runs the body directly on a new instance, and the result is always Unit.
        locationLogLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // The date printed here is when logging runs, not the fix time carried in the
            // payload's timestamp.
            System.out.println("Called for location : " + (new Date()));
            Logger.log(this.locationJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
