package com.ts.lib.repository.business.dict

import android.app.Application
import android.content.Context
import app.core2.AppUtilsKt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import network.NetworkHolder

/**
 * Looks texts up in the dictionary service (ApiService, POST /v5/dictionary).
 */
class DictionaryRepo(private val application: Application) {

    /**
     * The service's entry for the text from one language to the other (its code tells whether it
     * found one); no network or an HTTP error throws, so that the caller may try again.
     */
    suspend fun search(text: String, from: String, to: String, context: Context): SenseNew? {
        val service = NetworkHolder.apiService ?: throw IllegalStateException("network not started")
        val appKey = AppUtilsKt.getGlobalServerAppKey(context)
        val body = mapOf("text" to text, "from" to from, "to" to to)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            service.requestDictionary(appKey, application.packageName, "", appKey, body, continuation)
        }
    }
}
