/*
 * Keeps one process-wide registry from a service class to a single BaseService instance, so code
 * can register an implementation and later look it up by class.
 */
package com.ts.lib.common.mediator

import androidx.annotation.Keep
import service.BaseService

@Keep
object MediatorService {
    /**
     * Keys are the exact classes passed to register, so lookups must use that same class.
     */
    private val serviceMap = HashMap<Class<out BaseService>, BaseService>()

    fun <T : BaseService> containService(clz: Class<T>): Boolean {
        return serviceMap.containsKey(clz)
    }

    fun <T : BaseService> getService(clz: Class<T>): T {
        return serviceMap[clz] as T
    }

    // Only the first registration for a class is kept
    fun <T : BaseService> register(clz: Class<out T>, service: T) {
        if (!containService(clz)) {
            serviceMap[clz] = service
        }
    }
}
