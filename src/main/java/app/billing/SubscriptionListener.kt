package app.billing

/**
 * What a screen hears from the SubscriptionManager while it is connected; every call is optional.
 */
interface SubscriptionListener {
    fun onConnected() {}

    fun onFinished(products: List<Any>, purchases: List<Any>) {}

    fun onDisconnect() {}
}
