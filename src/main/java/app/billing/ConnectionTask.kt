package app.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the billing client is set up: loads the products and purchases, then tells the
 * listener.
 */
class ConnectionTask(private val manager: SubscriptionManager, completion: Continuation<Unit>?) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.listener?.onConnected()
        manager.getProducts()
        manager.getPurchases()
        manager.listener?.onFinished(manager.products, manager.purchases)
    }
}
