/*
 * Runs a Callable inside a coroutine and hands its outcome to a separate CancellableContinuation
 * instead of returning it. invoke uses create to make a copy that carries the same callable and
 * continuation, and runs its body once. The caller itself only gets Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package androidx.room

import java.util.concurrent.Callable

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellableContinuation

class CallableResumeLambda(val callable: Callable<*>, val continuation: CancellableContinuation<Any?>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val lambda = this.create(scope, completion) as CallableResumeLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CallableResumeLambda(this.callable, this.continuation, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val resumeContinuation = continuation
        result.getOrThrow()
        // Any Throwable from call resumes the waiting continuation with a failure rather than
        // escaping this coroutine, so the continuation is resumed exactly once on both paths.
        try {
            val value = callable.call()
            resumeContinuation.resumeWith(Result.success(value))
        } catch (throwable: Throwable) {
            resumeContinuation.resumeWith(Result.failure(throwable))
        }
        return Unit
    }
}
