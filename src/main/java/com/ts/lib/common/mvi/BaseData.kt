package com.ts.lib.common.mvi

import androidx.annotation.Keep

/**
 * A repository result: the server's response code and the state BaseRepository gives it.
 */
@Keep
open class BaseData<T> {
    var code: Int = 0
    var state: ReqState? = null
}
