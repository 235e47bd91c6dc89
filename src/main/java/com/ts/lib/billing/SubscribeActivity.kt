/*
 * Shows the subscription screen and starts Play billing flows when a plan is chosen. onCreate
 * builds the view and registers the activity as the shared subscription manager's listener. It
 * wires the buttons and back press to listener objects that carry an index, and starts two
 * coroutines: one bound to the activity lifecycle and one in the view model's scope that loads
 * billing details. buyProduct reads the view model's current purchase state, and only a
 * SubscribeBilling state with loaded products can reach launchBillingFlow. The listener
 * registration is undone in onDestroy.
 */
package com.ts.lib.billing

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowCompat
import androidx.fragment.app.BackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionListener
import app.billing.SubscriptionManager
import com.android.billingclient.api.BillingFlowParams
import com.collo.translateapp.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import app.core2.Analytics
import app.core2.DisplayMetricsHelper
import app.core2.LogUtils
import app.core2.AppUtilsKt.showToast
import app.providers.ComponentFactory
import databinding.ActivitySubscribeBinding
import kotlinx.coroutines.launch
import app.subscribe.LoadBillingDetailLambda
import app.subscribe.PlanClickListener
import app.subscribe.RepeatOnStartedLambda
import app.subscribe.SubscribeBilling
import app.subscribe.SubscribeIdle
import app.subscribe.SubscribeInitial
import app.subscribe.SubscribeViewModel

class SubscribeActivity : AppCompatActivity(), SubscriptionListener {

    companion object {
        /**
         * Index passed for the main trial button. The free button, close button and back press
         * pass 1, 2 and 3.
         */
        const val defaultIndex = 0
    }

    /**
     * Assigned first in onCreate. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivitySubscribeBinding

    /**
     * The view model outlives configuration changes, so its purchase state and scope survive a
     * recreated activity.
     */
    val viewModel by viewModels<SubscribeViewModel>()
    /**
     * Created on first access through ComponentFactory.MEDIATOR_SERVICE. Every use casts it to
     * SubscriptionManager, so any other type fails with ClassCastException.
     */
    private val subscriptionListener by lazy(ComponentFactory.MEDIATOR_SERVICE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySubscribeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // Content is kept inside the system bars, matching fitsSystemWindows here. The navigation
        // bar is hidden, and the status bar is white with dark icons.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        (subscriptionListener as SubscriptionManager).listener = this

        // Low-density screens get a narrower layout
        if (resources.displayMetrics.densityDpi <= 320) {
            // ConstraintSet edits touch only the copy until applyTo runs. So the root's
            // constraints are cloned, the iv_purchase guideline is moved to 85 percent, and the
            // set is applied back.
            val constrains = ConstraintSet()
            constrains.clone(mBinding.root)
            constrains.getConstraint(R.id.iv_purchase).layout.guidePercent = 0.85f
            constrains.applyTo(mBinding.root)
        }


        mBinding.btnTrySub.setOnClickListener(PlanClickListener(this, defaultIndex))
        mBinding.btnTrySubFree.setOnClickListener(PlanClickListener(this, 1))

        // The callback is registered with this activity as lifecycle owner. It is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 3))

        mBinding.mtbBarClose.setNavigationOnClickListener(PlanClickListener(this, 2))

        // The coroutine is cancelled when the activity is destroyed. this@SubscribeActivity is
        // needed because plain this inside launch is the CoroutineScope.
        lifecycleScope.launch {
            RepeatOnStartedLambda(this@SubscribeActivity)()
        }

        // This load runs in the view model's scope, so it continues through a configuration change
        // and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch {
            LoadBillingDetailLambda(viewModel)()
        }
    }

    /**
     * Clearing the manager's listener stops it from holding or calling back into a destroyed
     * activity. A recreated activity registers itself again in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        (subscriptionListener as SubscriptionManager).listener = null
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen from another screen or app counts
        // again.
        Analytics.track("SU_enter_subscription", null)
    }

    /**
     * productId is an index into the loaded product list. source is the analytics label and also,
     * lowercased, the offer tag that offers must carry.
     */
    fun buyProduct(productId: Int, source: String) {
        Analytics.track("SU_click_subscription", mapOf("product" to source))
        // This check runs first, so a tap while offline returns before the purchase state is read.
        if (!DisplayMetricsHelper.isNetworkAvailable(this)) {
            showToast(this, R.string.network_unavailable)
            // for bad network track
            Analytics.track(
                "SU_subscription_fail",
                mapOf("product" to source, "errorMsg" to "NETWORK_UNAVAILABLE")
            )
            return
        }
        // The state is read once at tap time. States other than the three handled below do
        // nothing.
        val purchaseState = viewModel.purchaseStateFlow.value
        when (purchaseState) {
            is SubscribeInitial -> {
                showToast(this, R.string.purchase_price_loading)
            }

            is SubscribeBilling -> {
                val billingDetail = purchaseState.billingDetail

                // Rejects indices past the end. With 2 products, indices 0 and 1 pass, while 2 is
                // logged at level 6 and dropped.
                if (productId > billingDetail.productList.size - 1) {
                    LogUtils.logWithTag(6, "TS.billing", "buyProduct---> 不存在的product index: $productId")
                    return
                }

                val subscribeService = viewModel.subscribeService
                val targetProductDetails = billingDetail.productList[productId]
                val purchases = billingDetail.purchaseList

                // The token stays null when the product has no subscription offer details. Then
                // both builders below yield null and nothing launches. It becomes an empty string
                // when offer details exist, whether or not any of them match.
                var offerToken: String? = null
                val offerTokenList =
                    targetProductDetails.subscriptionOfferDetails?.filter {
                        // Tags are compared against the lowercased source, so a source of "Annual"
                        // matches only the tag "annual".
                        it.offerTags.contains(source.lowercase())
                    } // filter by tag
                if (offerTokenList != null) {
                    offerToken = ""
                }
                // Keeps the token of the offer that owns the lowest-priced phase across all
                // matching offers. Example: offer A has phases of 0 and 4990000 micros, and offer
                // B has 1990000. A's 0 beats the starting Int.MAX_VALUE, so tempMin becomes 0 and
                // A's token is kept. Nothing later is lower, so A wins.
                if (!offerTokenList.isNullOrEmpty()) {
                    val min = Integer.MAX_VALUE
                    var tempMin = min
                    for (offerDetail in offerTokenList) {
                        val currentOfferToken = offerDetail.offerToken
                        val pricingPhases = offerDetail.pricingPhases
                        val priceList = pricingPhases.pricingPhaseList
                        for (price in priceList) {
                            val priceAmountMicro = price.priceAmountMicros
                            // Strict less-than keeps the earlier offer when two prices tie.
                            if (priceAmountMicro < tempMin) {
                                offerToken = currentOfferToken
                                tempMin = priceAmountMicro.toInt()
                            }
                        }
                    }
                }

                if (purchases.isNotEmpty()) {
                    if (purchases.size == 1) {
                        // Current purchase exists.
                        // Upgrade/Downgrade with the provided ProductDetails of purchase currently processing.

                        // Obtain oldToken for subscription upgrade/downgrade.
                        val oldPurchase = purchases.first()
                        // This token names the held subscription that the chosen product replaces.
                        // It is sent with replacement mode 5 as a raw int.
                        val oldToken = oldPurchase.purchaseToken

                        // build BillingFlowParams
                        val billingFlowParams = offerToken?.let { token ->
                            BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(
                                    listOf(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(
                                                targetProductDetails
                                            )
                                            .let {
                                                // The builder is returned from let, so build() runs
                                                // on the same builder after the token is set.
                                                it.setOfferToken(token)
                                                it
                                            }
                                            .build()
                                    )
                                )
                                .setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(oldToken)
                                        .setSubscriptionReplacementMode(5)
                                        .build()
                                )
                                .build()
                        }

                        // billingClient launchBillingFlow
                        if (billingFlowParams != null) {
                            (subscribeService as SubscriptionManager).launchBillingFlow(
                                this,
                                billingFlowParams
                            )
                        }
                    } else {
                        // The user holds more than 1 current purchase; nothing is launched.
                        Log.d("TS.sub", "User has more than 1 current purchase.")
                    }
                } else {
                    // There is no current purchase this user can upgrade/downgrade,
                    // so this is an Upgrade/Downgrade from free to paid.
                    val billingFlowParams = offerToken?.let { token ->
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(
                                            targetProductDetails
                                        )
                                        .let { ppDetail ->
                                            ppDetail.setOfferToken(token)
                                            // Same pattern as the upgrade branch. The token is set
                                            // on the builder, which is then built without any
                                            // old-purchase update parameters.
                                            ppDetail
                                        }
                                        .build()
                                )
                            )
                            .build()
                    }
                    // Null only when offerToken is null. In that case the tap ends with no toast
                    // and no analytics event.
                    if (billingFlowParams != null) {
                        (subscribeService as SubscriptionManager).launchBillingFlow(
                            this,
                            billingFlowParams
                        )
                    }
                }
            }

            is SubscribeIdle -> {
                // The idle state is handled as a failed verification. The user sees a toast, and
                // the failure is tracked with the product source.
                showToast(this, R.string.subscribe_verify_failed_tip)
                Analytics.track(
                    "SU_subscription_fail",
                    mapOf("product" to source, "errorMsg" to "verify failed")
                )
            }

            else -> {}
        }
    }
}
