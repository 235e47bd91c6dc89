package billing;

import android.util.Log;

import app.core2.LogUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The launch gate's step on each subscription state the flow emits: it logs the state.
 */
public final class StartSttJob implements Function2<Boolean, Continuation<? super Unit>, Object> {

    public StartSttJob(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Boolean purchased, Continuation<? super Unit> continuation) {
        LogUtils.log(Log.INFO, "subscription state: " + purchased);
        return Unit.INSTANCE;
    }
}
