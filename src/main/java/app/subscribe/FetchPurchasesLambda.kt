/*
 * Fetches purchases by casting the view model's billing service to SubscriptionManager and
 * suspending on it.
 */
package app.subscribe

import app.billing.SubscriptionManager

class FetchPurchasesLambda(private val viewModel: SubscribeViewModel) {

    suspend operator fun invoke() = (viewModel.subscribeService as SubscriptionManager).getPurchases()

}
