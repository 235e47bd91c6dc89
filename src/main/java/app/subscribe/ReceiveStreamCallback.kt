/*
 * Collects values for the subscription screen in one of two modes set by kind. Kind 0 treats each
 * value as a purchase state and updates the SubscribeActivity's views. Any other kind passes the
 * value as a UiIntent to a BaseViewModel. The initial state shows the loading animation, idle
 * shows a price-loading failure, and billing shows the purchase buttons and a price line.
 */
package app.subscribe

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import app.core2.LogUtils
import com.android.billingclient.api.ProductDetails
import com.ts.lib.billing.SubscribeActivity
import com.ts.lib.common.mvi.BaseViewModel
import com.ts.lib.common.mvi.UiIntent
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class ReceiveStreamCallback(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleState(value)
            else -> (target as BaseViewModel<*>).handleIntent(value as UiIntent)
        }
    }

    private fun handleState(raw: Any?) {
        // A null value throws here, which ends the collection.
        val state = raw!!
        val activity = target as SubscribeActivity
        LogUtils.logWithTag(Log.DEBUG, "TS.billing", "getProductsAndPurchase--->${state::class.java.simpleName}")
        when (state) {
            SubscribeInitial.INSTANCE -> {
                activity.mBinding.lottieLoading.visibility = View.VISIBLE
            }

            SubscribeIdle.INSTANCE -> {
                activity.mBinding.lottieLoading.visibility = View.GONE
                activity.mBinding.tvPrice.text = activity.getString(StringRes.purchase_price_loading_failed)
                activity.mBinding.tvPrice.gravity = Gravity.CENTER
                activity.mBinding.tvHint.visibility = View.INVISIBLE
            }

            is SubscribeBilling -> {
                activity.mBinding.lottieLoading.visibility = View.GONE
                activity.mBinding.btnTrySubFree.visibility = View.VISIBLE
                activity.mBinding.btnTrySub.visibility = View.VISIBLE
                // Only the first product's first offer and its first pricing phase are read. If
                // any of these is missing, the price text stays unchanged.
                val offerDetails = (state.billingDetail.productList.firstOrNull() as ProductDetails?)?.subscriptionOfferDetails
                val offerDetail = offerDetails?.firstOrNull()
                val pricingPhase = offerDetail?.pricingPhases?.pricingPhaseList?.firstOrNull()
                if (pricingPhase != null) {
                    val period = pricingPhase.billingPeriod
                    // For the ISO 8601 period "P3M", the regex takes "3" and count is 3. When
                    // there are no digits, numberStr is empty and count is -1.
                    val numberStr = Regex("\\d+", RegexOption.IGNORE_CASE).find(period)?.value.orEmpty()
                    val count = numberStr.toIntOrNull() ?: -1
                    // A count of 1 or less picks the singular, so "P1Y" gives "1 year". Final
                    // letters other than Y, M or D map to "months".
                    val unitStr = when (period.last().uppercase()) {
                        "Y" -> if (count > 1) "years" else "year"
                        "M" -> if (count > 1) "months" else "month"
                        "D" -> if (count > 1) "days" else "day"
                        else -> "months"
                    }
                    val displayPeriod = String.format(Locale.getDefault(), "%s %s", numberStr, unitStr)

                    val priceText = pricingPhase.formattedPrice
                    val recurrenceMode = pricingPhase.recurrenceMode

                    LogUtils.logWithTag(
                        Log.DEBUG,
                        "TS.billing",
                        "formattedPrice-->$priceText billingPeriod:$period period: $displayPeriod recurrenceMode:$recurrenceMode",
                    )

                    val html = activity.getString(StringRes.subscribe_desc_label, priceText, displayPeriod)
                    // From API 24, compact mode separates block elements with single line breaks.
                    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(html)
                    }
                    activity.mBinding.tvPrice.text = spanned
                }
            }

        }
    }
}
