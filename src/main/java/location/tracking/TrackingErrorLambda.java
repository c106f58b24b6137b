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
    public final Object invoke(Object receiver, Object cause, Object completion) {
        // The second argument is the Throwable and the third is the continuation; the first is
        // ignored. The trace is printed here directly, without going through invokeSuspend.
        TrackingErrorLambda trackingErrorLambda = new TrackingErrorLambda((Continuation) completion);
        trackingErrorLambda.error = (Throwable) cause;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        trackingErrorLambda.error.printStackTrace();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.error.printStackTrace();
        return Unit.INSTANCE;
    }
}
