/*
 * A flow body that reads SubscriptionManager.isPurchased when collection starts and emits that one
 * value.
 */
package billing;

import app.billing.SubscriptionManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of the launch gate's flow: emits whether the user holds a subscription.
 */
public final class SubscriptionCollector implements Function2<FlowCollector<? super Boolean>, Continuation<? super Unit>, Object> {
    private final SubscriptionManager manager;

    public SubscriptionCollector(SubscriptionManager manager, Continuation<?> completion) {
        this.manager = manager;
    }

    @Override
    public Object invoke(FlowCollector<? super Boolean> collector, Continuation<? super Unit> continuation) {
        // emit's return value is passed back unchanged, so a suspension marker reaches the
        // coroutine machinery and collection resumes later.
        return collector.emit(manager.isPurchased(), continuation);
    }
}
