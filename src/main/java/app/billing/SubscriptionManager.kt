/*
 * Wraps a Google Play BillingClient to connect, fetch details for two subscription products, query
 * owned subscriptions and answer whether the user has purchased. establishConnection must run
 * first. While the client is not ready, the query methods return cached or empty lists. Results
 * are cached in products and purchases, guarded by the productsLoaded and purchasesQueried flags
 * that the queries set from the response code, so later get calls return the cache. isPurchased
 * answers at once from that cache or from a preference flag, and starts a background refresh when
 * the last query is over five minutes old.
 */
package app.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.QueryProductDetailsParams

import app.core2.Analytics
import app.core2.LogUtils

import speech.TsLog

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult

import prefs.PreferencesProvider

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A SubscriptionManager to handle connectivity and transactions with the Google Play Store.
 *
 */
class SubscriptionManager constructor(mContext: Context) : SubscriptionListener2 {
    /**
     * Built once in init and shared by every query and by launchBillingFlow.
     */
    @JvmField val billingClient: BillingClient
    /**
     * Product details appended by loadProducts only after an OK query; getProducts returns this
     * list once productsLoaded is true.
     */
    val products = arrayListOf<Any>()
    /**
     * Subscriptions appended by getPurchases after an OK query; isPurchased treats a non-empty
     * list as purchased.
     */
    @JvmField val purchases = arrayListOf<Any>()
    /**
     * Epoch millis of the last queryPurchases call; the initial 0 makes the first isPurchased call
     * trigger a refresh.
     */
    var lastQueryTime = 0L

    /**
     * Set from the product query's response code and read by getProducts and loadProducts.
     */
    var productsLoaded = false
    /**
     * Set from the purchase query's response code; until it is true, isPurchased reads the stored
     * flag instead of purchases.
     */
    var purchasesQueried = false

    @JvmField var listener: SubscriptionListener? = null
    /**
     * Polled by getProducts, which waits for it to complete while the client is not ready.
     */
    @JvmField var productJob: Job? = null

    init {
        // Pending purchases are enabled, and purchase updates go to a PurchaseListener that
        // receives this manager.
        billingClient = BillingClient.newBuilder(mContext).enablePendingPurchases().setListener(PurchaseListener(this)).build()
    }

    fun establishConnection() {
        LogUtils.logWithTag(3, TAG, "establishConnection-->enter")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is the OK response code; any other setup result hands the current, possibly
                // empty, lists to the listener at once.
                if (billingResult.responseCode == 0) {
                    // The BillingClient is ready: SetupListener loads products and purchases as productJob.
                    SetupListener(this@SubscriptionManager).onBillingSetupFinished(billingResult)
                } else {
                    listener?.onFinished(products, purchases)
                }
            }

            override fun onBillingServiceDisconnected() {
                // The disconnect is only forwarded; no reconnect is attempted here.
                listener?.onDisconnect()
            }
        })
    }

    suspend fun getProducts(): List<Any> {
        if (productsLoaded) {
            return products
        }

        if (!billingClient.isReady) {
            LogUtils.log(5, "queryProductDetails.isClientReady-->no ready")
            try {
                // wait about a second for a running product job to complete
                var remaining = 1000
                // remaining runs 1000, 900 … 0, so there are at most 11 sleeps of 100 ms, about
                // 1.1 s; with no productJob yet, the whole wait is spent.
                while (remaining >= 0) {
                    val job = productJob
                    if (job != null && job.isCompleted) {
                        break
                    }
                    delay(100L)
                    remaining -= 100
                }
                // If the client is still not ready, queryProductDetails leaves productsLoaded
                // unchanged, so a false result yields an empty list.
                val productsList = loadProducts()
                if (productsList) {
                    return products
                }
            } catch (e: CancellationException) {
                TsLog.logException("getProducts.CancellationException", e)
            }
            return emptyList()
        }

        val productsList = loadProducts()
        if (productsList) {
            return products
        }
        return emptyList()
    }

    suspend fun getPurchases(): List<Any> {
        if (purchasesQueried) {
            return purchases
        }

        // Unlike getProducts, this does not wait for the client to become ready.
        if (!billingClient.isReady) {
            return emptyList()
        }

        val purchasesList = queryPurchases()

        // queryPurchases has just set purchasesQueried from the response code, so only an OK
        // result is added to the cache.
        if (purchasesQueried) {
            purchases.addAll(purchasesList)
        } else {
            return emptyList()
        }

        return purchases
    }

    fun isPurchased(): Boolean {
        LogUtils.logWithTag(5, TAG, "isPurchased-->enter")
        val current = System.currentTimeMillis()
        val margin = current - lastQueryTime
        // 5 * 60 * 1000 = 300000 ms. The refresh runs without being awaited, so this call still
        // answers from the state as it was before that refresh.
        if (margin > 5 * 60 * 1000) {
            CoroutineScope(Dispatchers.IO).launch {
                queryPurchases()
            }
        }
        if (purchasesQueried) {
            LogUtils.logWithTag(3, TAG, "isPurchased: ${purchases.isNotEmpty()}")
            return purchases.isNotEmpty()
        } else {
            LogUtils.logWithTag(3, TAG, "KeyValue: IS_PURCHASE")
            // Used before any OK purchase query; missing preferences read as not purchased.
            val sp = PreferencesProvider.getPreferences()
            return sp?.getBoolean(IS_PURCHASE, false) ?: false
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Success depends on the productsLoaded flag that the query just set; the result is appended
     * to products only then, and false is returned otherwise.
     */
    suspend fun loadProducts(): Boolean {

        val productList = queryProductDetails()

        LogUtils.log(3, "getProducts-->" + productList.size + "")


        if (productsLoaded) {
            products.addAll(productList)
        } else {
            return false
        }

        return true
    }

    /**
     * Queries the two fixed quarterly subscription IDs and suspends until Play answers through the
     * callback.
     */
    suspend fun queryProductDetails(): List<Any> {
        val productList = ArrayList<QueryProductDetailsParams.Product>()

        val quarterlyProduct = QueryProductDetailsParams.Product.newBuilder()
        quarterlyProduct.setProductId("translasion_voice_translation_quarterly_sub_20201217")
        quarterlyProduct.setProductType("subs")
        productList.add(quarterlyProduct.build())
        val directProduct = QueryProductDetailsParams.Product.newBuilder()
        directProduct.setProductId("translasion_voice_translation_quarterly_sub_20201222_directly")
        directProduct.setProductType("subs")
        productList.add(directProduct.build())

        // When the client is not ready, the current cache is returned without touching
        // productsLoaded.
        if (!billingClient.isReady) {
            LogUtils.log(5, "queryProductDetails.isClientReady-->no ready")
            return products
        }

        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // apart from play pass subscriptions, all products must share one product type
        val productTypes = HashSet<String?>()
        for (product in productList) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        // Both IDs above are "subs", so productTypes holds one entry and this check passes.
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(productList)
        val params = paramsBuilder.build()
        // The deferred has a null parent. The response listener completes it, and await suspends
        // until that happens, which turns the callback into a suspend result.
        val productDetailsDeferred = CompletableDeferred<Any?>(null)

        val productDetailsCollector = ProductDetailsResponseListener { result, list -> productDetailsDeferred.complete(ProductDetailsResult(result, list)) }

        billingClient.queryProductDetailsAsync(params, productDetailsCollector)

        val productDetailsResult = productDetailsDeferred.await() as ProductDetailsResult

        val billingResult = productDetailsResult.billingResult
        val productDetailsResultList = productDetailsResult.productDetailsList

        // Only response code 0 counts as loaded. Failures are logged together with the size of the
        // details list and reported to analytics.
        productsLoaded = billingResult.responseCode == 0
        if (!productsLoaded) {
            LogUtils.log(
                5,
                "productDetails.productDetailsList-->getProductSuccess:$productsLoaded size:${productDetailsResultList?.size}"
            )
            logResponseCode(billingResult.responseCode, "SU_subscription_event")
        }

        // A null details list falls back to the current cache.
        return productDetailsResultList ?: products
    }

    suspend fun queryPurchases(): List<Any> {
        // The time is stamped before the readiness check, so a not-ready attempt still holds off
        // isPurchased's next refresh for five minutes.
        lastQueryTime = System.currentTimeMillis()

        LogUtils.logWithTag(3, TAG, "queryPurchases-->enter")
        if (!billingClient.isReady) {
            LogUtils.logWithTag(3, TAG, "queryPurchases-->no ready")
            return purchases
        }
        val purchaseDeferred = CompletableDeferred<Any?>(null)
        val purchasesCollector = PurchasesResponseListener { result, list -> purchaseDeferred.complete(PurchasesResult(result, list)) }
        // Only subscriptions ("subs") are queried, matching the product type used for the product
        // details.
        billingClient.queryPurchasesAsync("subs", purchasesCollector)
        val purchaseResult = purchaseDeferred.await() as PurchasesResult
        val billingResult = purchaseResult.billingResult

        purchasesQueried = billingResult.responseCode == 0

        // This local shadows the purchases field, so the cache is not changed here; getPurchases
        // decides whether to keep the result.
        val purchases = purchaseResult.purchasesList

        // The stored flag follows the returned list on every completed query, whatever the
        // response code.
        savePurchaseState(purchases.isNotEmpty())
        LogUtils.logWithTag(
            3,
            TAG,
            "queryPurchases-->setPurchase:" + purchases.isNotEmpty()
        )

        return purchases
    }

    companion object {

        private const val TAG = "TS.sub"
        private const val IS_PURCHASE = "is_purchase"

        @JvmStatic
        fun logResponseCode(responseCode: Int, event: String) {
            // Maps Play Billing response codes to their names. For example, 7 becomes
            // ITEM_ALREADY_OWNED and is sent as errorMsg under the given event name.
            val replyCode = when (responseCode) {
                0 -> {
                    // OK always logs the fixed success event and ignores the event argument.
                    Analytics.logEvent("SU_subscription_success", null)
                    "OK"
                }
                1 -> {
                    val map = hashMapOf("errorMsg" to "USER_CANCELED")
                    Analytics.logEvent(event, map)
                    "USER_CANCELED"
                }
                -1 -> {
                    val map = hashMapOf("errorMsg" to "SERVICE_DISCONNECTED")
                    Analytics.logEvent(event, map)
                    "SERVICE_DISCONNECTED"
                }
                -2 -> {
                    val map = hashMapOf("errorMsg" to "FEATURE_NOT_SUPPORTED")
                    Analytics.logEvent(event, map)
                    "FEATURE_NOT_SUPPORTED"
                }
                -3 -> {
                    val map = hashMapOf("errorMsg" to "SERVICE_TIMEOUT")
                    Analytics.logEvent(event, map)
                    "SERVICE_TIMEOUT"
                }
                2 -> {
                    val map = hashMapOf("errorMsg" to "SERVICE_UNAVAILABLE")
                    Analytics.logEvent(event, map)
                    "SERVICE_UNAVAILABLE"
                }
                3 -> {
                    val map = hashMapOf("errorMsg" to "BILLING_UNAVAILABLE")
                    Analytics.logEvent(event, map)
                    "BILLING_UNAVAILABLE"
                }
                4 -> {
                    val map = hashMapOf("errorMsg" to "ITEM_UNAVAILABLE")
                    Analytics.logEvent(event, map)
                    "ITEM_UNAVAILABLE"
                }
                5 -> {
                    val map = hashMapOf("errorMsg" to "DEVELOPER_ERROR")
                    Analytics.logEvent(event, map)
                    "DEVELOPER_ERROR"
                }
                6 -> {
                    val map = hashMapOf("errorMsg" to "ERROR")
                    Analytics.logEvent(event, map)
                    "ERROR"
                }
                7 -> {
                    val map = hashMapOf("errorMsg" to "ITEM_ALREADY_OWNED")
                    Analytics.logEvent(event, map)
                    "ITEM_ALREADY_OWNED"
                }
                8 -> {
                    val map = hashMapOf("errorMsg" to "ITEM_NOT_OWNED")
                    Analytics.logEvent(event, map)
                    "ITEM_NOT_OWNED"
                }
                else -> "UNKNOWN"
            }

            // Unknown codes send no analytics event and appear only in this local log as UNKNOWN.
            LogUtils.log(4, "logSubscribeEvent--->response[code:$responseCode : $replyCode]")
        }

        @JvmStatic
        fun savePurchaseState(b: Boolean) {
            val isPurchase = b
            val sp = PreferencesProvider.getPreferences()
            // Without preferences or an editor the save is skipped silently; apply writes
            // asynchronously.
            val editor = sp?.edit() ?: return
            editor.putBoolean(IS_PURCHASE, isPurchase).apply()
        }
    }
}
