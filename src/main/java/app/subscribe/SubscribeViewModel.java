/*
 * Android view model that looks up the subscription service through MediatorService and starts a
 * purchase state flow at SubscribeInitial. purchaseState and purchaseStateFlow refer to the same
 * MutableStateFlow, so a value set through either is seen by collectors of both. The constructor
 * also asks the service whether a purchase exists, putting a sentinel in place of null.
 */
package app.subscribe;

import android.app.Application;

import com.ts.lib.common.mediator.MediatorService;

import app.core2.SentinelValues;

import app.billing.SubscriptionListener2;
import app.billing.SubscriptionManager;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SubscribeViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MutableStateFlow<Object> purchaseState;
    public final MutableStateFlow<Object> purchaseStateFlow;

    public final SubscriptionListener2 subscribeService;

    public SubscribeViewModel(final Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        this.subscribeService = MediatorService.INSTANCE.getService(SubscriptionListener2.class);

        this.purchaseState = StateFlowKt.MutableStateFlow(SubscribeInitial.INSTANCE);
        this.purchaseStateFlow = purchaseState;

		// The cast requires the registered SubscriptionListener2 service to also be a
		// SubscriptionManager, or construction throws ClassCastException; a null service fails at
		// isPurchased.
		SubscriptionManager manager = (SubscriptionManager) this.subscribeService;
		Object purchased = manager.isPurchased();
		if (purchased == null) {
			purchased = SentinelValues.nullSentinel;
		}
		
		StateFlowKt.MutableStateFlow(purchased);
		
    }
}
