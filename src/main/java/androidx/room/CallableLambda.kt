/*
 * Wraps a Callable as a suspend lambda over a CoroutineScope. invoke uses create to build a fresh
 * copy bound to the new completion and runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package androidx.room

import java.util.concurrent.Callable

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class CallableLambda(val callable: Callable<*>, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (this.create(scope, completion) as CallableLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CallableLambda(this.callable, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Any failure already in the incoming result is rethrown first. After that the callable's
        // value becomes the coroutine's return value.
        return callable.call()
    }
}
