package location.tracking;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;

// Error handling
@DebugMetadata(c = "com.web2native.background_location.LocationTrackingService$startTrackingLocation$1", f = "LocationTrackingService.kt", l = {}, m = "invokeSuspend")
public final class TrackingErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // This is the error handed to invoke. It is only printed and never rethrown.
    public Throwable error;

    public TrackingErrorLambda(Continuation<? super TrackingErrorLambda> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The second argument is the Throwable and the third is the continuation; the first is
        // ignored. The trace is printed here directly, without going through invokeSuspend.
        Throwable t = (Throwable) o1;
        Continuation continuation = (Continuation) o2;
        TrackingErrorLambda trackingErrorLambda = new TrackingErrorLambda(continuation);
        trackingErrorLambda.error = t;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        trackingErrorLambda.error.printStackTrace();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) { // where o is the Result object
        ResultKt.throwOnFailure(o);
        this.error.printStackTrace();
        return Unit.INSTANCE;
    }
}
