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
     * The entry for the text from one language to the other; a failed request answers code -1000.
     */
    suspend fun requestDictionary(context: Context, text: String, from: String, to: String, type: Int): SenseNew =
        try {
            post(context, mapOf("text" to text, "from" to from, "to" to to, "type" to type.toString()))
        } catch (e: Exception) {
            SenseNew(-1000, message = e.message)
        }

    /**
     * The entry for the text, or null when the service gave none; a failed request throws.
     */
    suspend fun search(text: String, from: String, to: String, context: Context): SenseNew? =
        post(context, mapOf("text" to text, "from" to from, "to" to to))

    private suspend fun post(context: Context, body: Map<String, String>): SenseNew {
        val service = NetworkHolder.apiService ?: throw IllegalStateException("network not started")
        val appKey = AppUtilsKt.getGlobalServerAppKey(context)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            service.requestDictionary(appKey, application.packageName, "", appKey, body, continuation)
        }
    }
}
