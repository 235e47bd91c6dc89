/*
 * Runs suspend requests that return BaseData and sets each result's state from its code.
 * executeRequest lets exceptions reach the caller, while executeRequestCatchEx logs them and
 * returns a result in the error state instead.
 */
package com.ts.lib.common.mvi

import android.util.Log
import androidx.annotation.Keep
import app.core2.LogUtils

@Keep
open class BaseRepository {
    // A response code of 1000 marks a successful request
    suspend fun <T> executeRequest(request: suspend () -> BaseData<T>): BaseData<T> {
        val data = request()
        data.state = if (data.code == 1000) ReqState.Success else ReqState.Error
        return data;
    }

    suspend fun <T> executeRequestCatchEx(request: suspend () -> BaseData<T>): BaseData<T> {
        // Starts with an empty result so there is still something to mark as an error if request
        // throws.
        var data = BaseData<T>()
        try {
            data = request()
            data.state = if (data.code == 1000) ReqState.Success else ReqState.Error
        } catch (ex: Exception) {
            LogUtils.log(Log.ERROR, ex.message)
            data.state = ReqState.Error
        }
        return data;
    }
}
