/*
 * Opens the subscription manager's connection when invoked.
 */
package app.subscribe

import app.billing.SubscriptionManager

class ProductLoadLambda(val action: SubscriptionManager) {

    suspend operator fun invoke() {
        action.establishConnection()
    }

}
