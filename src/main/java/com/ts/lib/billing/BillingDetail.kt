/*
 * Pairs a list of product details with a list of purchases, each empty by default.
 */
package com.ts.lib.billing

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

@Keep
data class BillingDetail(
    val productList: List<ProductDetails> = emptyList(),
    val purchaseList: List<Purchase> = emptyList(),
)
