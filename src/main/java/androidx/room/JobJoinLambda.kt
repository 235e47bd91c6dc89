/*
 * Builds a hand-written suspend state machine. create stores the scope on the new instance, so
 * invokeSuspend must run on a copy made by create, because scope is lateinit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package androidx.room

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellableContinuation

// Hands the scope's dispatcher to the waiting continuation, then stays on it until the job completes.
class JobJoinLambda(val continuation: CancellableContinuation<Any?>, val job: Job, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (this.create(scope, completion) as JobJoinLambda).invokeSuspend(Result.success(Unit))
    }

    lateinit var scope: CoroutineScope
    /**
     * label is the state: 0 on first entry and 1 once the continuation has been resumed.
     */
    var label = 0

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = JobJoinLambda(continuation, job, completion as Continuation<Any?>)
        lambda.scope = scope as CoroutineScope
        return lambda
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val invokeSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The !! throws if the scope's context has no interceptor.
                val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
                continuation.resumeWith(Result.success(dispatcher))
                // label is set before join, so that if join suspends, the later resume of this
                // instance lands in state 1 rather than resuming the continuation a second time.
                label = 1
                // join gets this as its continuation. If it suspends, the marker goes back to the
                // caller. Otherwise Unit is returned at once.
                return if ((job::join as (Continuation<Unit>) -> Any?)(this) == invokeSuspended) invokeSuspended else Unit
            }
            1 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
