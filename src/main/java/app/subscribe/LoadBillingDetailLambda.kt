/*
 * Fetches products and purchases concurrently, then sets the view model's purchase state to idle
 * when no products arrive, or to a billing state wrapping both lists.
 */
package app.subscribe

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ts.lib.billing.BillingDetail
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LoadBillingDetailLambda(private val viewModel: SubscribeViewModel) {

    suspend operator fun invoke() {
        coroutineScope {
            val productListDeferred = async { FetchProductsLambda(viewModel).invoke() }
            val purchaseDeferred = async { FetchPurchasesLambda(viewModel).invoke() }
            val products = productListDeferred.await()
            // Purchases are awaited only when products exist, but coroutineScope still waits for
            // the unused fetch before returning, and a failure in either fetch fails the whole
            // call.
            if (products.isNullOrEmpty()) {
                viewModel.purchaseState.value = SubscribeIdle.INSTANCE
            } else {
                val purchases = purchaseDeferred.await()
                val billingDetail = BillingDetail(products as List<ProductDetails>, purchases as List<Purchase>)
                viewModel.purchaseState.value = SubscribeBilling(billingDetail)
            }
        }
    }

}
