package app.billing

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.t0_2

import com.google.android.gms.internal.ads.li
import com.google.android.gms.internal.play_billing.zzu
import com.transsion.core.pool.TaskExecutor2

import app.core2.Analytics
import app.core2.CollectionUtils
import app.core2.CoroutineLauncher
import app.core2.CoroutineUtils
import app.core2.Delay
import app.core2.LogUtils

import speech.TsLog

import playbilling.BillingClientImpl
import playbilling.BillingClientStateListener
import playbilling.BillingFlowParams
import playbilling.BillingResult
import playbilling.ProductDetailsResult
import playbilling.ProductItem
import playbilling.PurchasesResult

import prefs.Preferences

import productquery.ProductDetailsCollector
import purchasequery.PurchasesCollector

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException

import kotlinx.coroutines.g0_2
import kotlinx.coroutines.w0_2

/**
 * A SubscriptionManager to handle connectivity and transactions with the Google Play Store.
 *
 */
class SubscriptionManager constructor(mContext: Context) : SubscriptionListener2 {
    val billingClient: BillingClientImpl
    val products = arrayListOf<Any>()
    val purchases = arrayListOf<Any>()
    var lastQueryTime = 0L

    var productsLoaded = false
    var purchasesQueried = false

    var listener: SubscriptionListener? = null
    var productJob: w0_2? = null

    init {
        billingClient = BillingClientImpl(true, mContext, PurchaseListener(this))
    }

    fun establishConnection() {
        LogUtils.log(3, TAG, "establishConnection-->enter")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    // The BillingClient is ready.
                    CoroutineLauncher.launch(CoroutineUtils.scope(g0_2.b)) {
                        listener?.onConnected()
                        getProducts()
                        getPurchases()
                        listener?.onFinished(products, purchases)
                    }
                } else {
                    listener?.onFinished(products, purchases)
                }
            }

            override fun onBillingServiceDisconnected() {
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
                while (remaining >= 0) {
                    val job = productJob
                    if (job != null && job.isCompleted) {
                        break
                    }
                    Delay.delay(100L)
                    remaining -= 100
                }
                val productsList = loadProducts()
                if (productsList) {
                    return products
                }
            } catch (e: CancellationException) {
                TsLog.error("getProducts.CancellationException", e)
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

        if (!billingClient.isReady) {
            return emptyList()
        }

        val purchasesList = queryPurchases()

        if (purchasesQueried) {
            CollectionUtils.addAll(purchases, purchasesList)
        } else {
            return emptyList()
        }

        return purchases
    }

    fun isPurchased(): Boolean {
        LogUtils.log(5, TAG, "isPurchased-->enter")
        val current = System.currentTimeMillis()
        val margin = current - lastQueryTime
        if (margin > 5 * 60 * 1000) {
            CoroutineLauncher.launch(CoroutineUtils.scope(g0_2.b)) {
                queryPurchases()
            }
        }
        if (purchasesQueried) {
            LogUtils.log(3, TAG, "isPurchased: ${CollectionUtils.isNotEmpty(purchases)}")
            return CollectionUtils.isNotEmpty(purchases)
        } else {
            LogUtils.log(3, TAG, "KeyValue: IS_PURCHASE")
            val sp = Preferences.getPreferences()
            return sp?.getBoolean(IS_PURCHASE, false) ?: false
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        billingClient.launchBillingFlow(activity, params)
    }

    suspend fun loadProducts(): Boolean {

        val productList = queryProductDetails()

        LogUtils.log(3, "getProducts-->" + productList.size + "")


        if (productsLoaded) {
            CollectionUtils.addAll(products, productList)
        } else {
            return false
        }

        return true
    }

    suspend fun queryProductDetails(): List<Any> {
        val productList = ArrayList<ProductItem>()

        val quarterlyProduct = li()
        quarterlyProduct.a = "translasion_voice_translation_quarterly_sub_20201217"
        quarterlyProduct.b = "subs"
        productList.add(quarterlyProduct.a())
        val directProduct = li()
        directProduct.a = "translasion_voice_translation_quarterly_sub_20201222_directly"
        directProduct.b = "subs"
        productList.add(directProduct.a())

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
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        val paramsBuilder = TaskExecutor2()
        paramsBuilder.productList = zzu.zzk(productList)
        val params = t0_2(paramsBuilder)
        val productDetailsDeferred = kotlinx.coroutines.o_2(null)

        val productDetailsCollector = ProductDetailsCollector(productDetailsDeferred)

        billingClient.queryProductDetailsAsync(params, productDetailsCollector)

        val productDetailsResult = productDetailsDeferred.d() as ProductDetailsResult

        val billingResult = productDetailsResult.billingResult
        val productDetailsResultList = productDetailsResult.productDetailsList

        productsLoaded = billingResult.responseCode == 0
        if (!productsLoaded) {
            LogUtils.log(
                5,
                "productDetails.productDetailsList-->getProductSuccess:$productsLoaded size:${productDetailsResultList?.size}"
            )
            logResponseCode(billingResult.responseCode, "SU_subscription_event")
        }

        return productDetailsResultList ?: products
    }

    suspend fun queryPurchases(): List<Any> {
        lastQueryTime = System.currentTimeMillis()

        LogUtils.log(3, TAG, "queryPurchases-->enter")
        if (!billingClient.isReady) {
            LogUtils.log(3, TAG, "queryPurchases-->no ready")
            return purchases
        }
        val purchaseDeferred = kotlinx.coroutines.o_2(null)
        val purchasesCollector = PurchasesCollector(purchaseDeferred, 7)
        billingClient.queryPurchasesAsync("subs", purchasesCollector)
        val purchaseResult = purchaseDeferred.d() as PurchasesResult
        val billingResult = purchaseResult.billingResult

        purchasesQueried = billingResult.responseCode == 0

        val purchases = purchaseResult.purchasesList

        savePurchaseState(CollectionUtils.isNotEmpty(purchases))
        LogUtils.log(
            3,
            TAG,
            "queryPurchases-->setPurchase:" + CollectionUtils.isNotEmpty(purchases)
        )

        return purchases
    }

    companion object {

        private const val TAG = "TS.sub"
        private const val IS_PURCHASE = "is_purchase"

        @JvmStatic
        fun logResponseCode(responseCode: Int, event: String) {
            val replyCode = when (responseCode) {
                0 -> {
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

            LogUtils.log(4, "logSubscribeEvent--->response[code:$responseCode : $replyCode]")
        }

        @JvmStatic
        fun savePurchaseState(b: Boolean) {
            val isPurchase = b
            val sp = Preferences.getPreferences()
            val editor = sp?.edit() ?: return
            editor.putBoolean(IS_PURCHASE, isPurchase).apply()
        }
    }
}
