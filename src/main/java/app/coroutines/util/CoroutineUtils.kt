/*
 * Helpers that reach into Kotlin runtime and kotlinx.coroutines internals, which is why the file
 * suppresses invisible-member errors. Cast checks go through throwClassCast, which raises a
 * ClassCastException with this file's frames cut from its stack trace. The coroutine helpers
 * convert between Result values and the internal states CompletedExceptionally and
 * CompletedWithCancellation. They also start a block undispatched on a scope coroutine and drain a
 * channel into a flow collector. Where they resume continuations, they install thread-context
 * elements around the call and restore them in finally blocks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.coroutines.util

import app.coroutines.flow.ContinuationWrapper
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableList
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.updateUndispatchedCompletion

// Name of this file's class; its frames are cut from the stack traces of cast failures.
private val utilsClassName: String = object {}.javaClass.enclosingClass.name

@Suppress("UNCHECKED_CAST")
public fun <T : Any> asMutableList(o: Any?): MutableList<T>? {
    // A Kotlin read-only collection implements KMappedMarker without KMutableList, so it is
    // rejected here even though the plain JVM cast to java.util.List would succeed; null passes
    // through and yields null.
    if (o is KMappedMarker && o !is KMutableList) {
        throwClassCast(o, "kotlin.collections.MutableList")
    }
    try {
        return o as MutableList<T>?
    } catch (e: ClassCastException) {
        RuntimeChecks.sanitizeStackTrace(utilsClassName, e)
        throw e
    }
}

public fun requirePositiveParallelism(parallelism: Int) {
    // require throws IllegalArgumentException, so 0 or any negative value fails, e.g. 0 gives
    // "Expected positive parallelism level, but got 0".
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * Emits every received value in order until the channel closes. A close without a cause ends
 * normally; a close with a cause rethrows it. When needsClose is set, the channel is cancelled on
 * both exits.
 */
internal suspend fun <T> emitAllToChannel(
    flow: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    needsClose: Boolean
) {
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            flow.emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        if (needsClose) {
            val cause = e as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
            channel.cancel(cause)
        }
        throw e
    }
    if (needsClose) channel.cancel(null)
}

/**
 * FunctionBase reports its arity directly; other objects are matched against Function0 to
 * Function22 in that order, so the first interface that matches decides. A non-function gives
 * false, and an unmatched function maps to -1, which equals no valid arity.
 */
@Suppress("DEPRECATION")
internal fun Any?.isFunctionOfArity(arity: Int): Boolean = this is Function<*> && when (this) {
    is FunctionBase<*> -> this.arity
    is Function0<*> -> 0
    is Function1<*, *> -> 1
    is Function2<*, *, *> -> 2
    is Function3<*, *, *, *> -> 3
    is Function4<*, *, *, *, *> -> 4
    is Function5<*, *, *, *, *, *> -> 5
    is Function6<*, *, *, *, *, *, *> -> 6
    is Function7<*, *, *, *, *, *, *, *> -> 7
    is Function8<*, *, *, *, *, *, *, *, *> -> 8
    is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
    is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
    is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
    is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
    is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
    is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
    is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
    is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
    is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
    is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
    is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
    is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
    is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
    is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
    else -> -1
} == arity

/**
 * Runs c with the receiver and this coroutine as its continuation. A COROUTINE_SUSPENDED result
 * returns at once, and a thrown error becomes CompletedExceptionally. Otherwise the value
 * completes the coroutine.
 */
internal fun <T> (ScopeCoroutine<T>).startUndispatched(
    receiver: ScopeCoroutine<*>,
    c: Function2<Any?, Any?, Any?>
): Any? {
    val result = runCatching {
        c.checkFunctionArity(2)
        c.invoke(receiver, this)
    }.fold(
        onSuccess = { if (it === COROUTINE_SUSPENDED) return it else it },
        onFailure = { CompletedExceptionally(it, false) }
    )
    // While children are still running the caller sees COROUTINE_SUSPENDED; an exceptional final
    // state throws its cause; any other state is unboxed to the plain value.
    return this.makeCompletingOnce(result).let {
        if (it === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
        else if (it is CompletedExceptionally) throw it.cause
        else it.unboxState()
    }
}

internal fun throwClassCast(from: Any?, to: String): Nothing {
    // For example, a String checked against Function2 gives "java.lang.String cannot be cast to
    // kotlin.jvm.functions.Function2".
    val fromString = if (from == null) "null" else from.javaClass.name
    val e = ClassCastException("$fromString cannot be cast to $to")
    RuntimeChecks.sanitizeStackTrace(utilsClassName, e)
    throw e
}

/**
 * Failure always wins. A success with a cancellation handler becomes CompletedWithCancellation,
 * and a success without one is returned as the raw value.
 */
internal fun <T> Result<T>.wrapResumeValue(onCancellation: ((Throwable) -> Unit)?): Any? =
    exceptionOrNull()?.let { CompletedExceptionally(it, false) }
        ?: onCancellation?.let { CompletedWithCancellation(getOrNull(), it) }
        ?: getOrNull()

/**
 * Thread-context elements for newState are installed only for the synchronous call to c and
 * restored in finally, even if c throws or suspends. The result of c, a value or
 * COROUTINE_SUSPENDED, is returned directly.
 */
internal suspend fun <T> (CoroutineContext).withUpdatedContext(
    oldState: Any?,
    newState: Any?,
    c: Function2<Any?, Any?, Any?>
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val updatedContext = updateThreadContext(this, newState)
    try {
        // c resumes through this wrapper, not through uCont itself.
        val frame = ContinuationWrapper(uCont, this)
        c.checkFunctionArity(2)
        c.invoke(oldState, frame)
    } finally {
        restoreThreadContext(this, updatedContext)
    }
}

internal fun Any?.checkFunctionArity(arity: Int) {
    // null is accepted, so only a non-null value of the wrong function shape fails.
    if (this != null && !isFunctionOfArity(arity)) {
        throwClassCast(this, "kotlin.jvm.functions.Function$arity")
    }
}

/**
 * Only CompletedExceptionally maps to failure, so any other state, including null, becomes a
 * success.
 */
internal fun Any?.wrapResultValue(): Result<Any?> =
    if (this is CompletedExceptionally) Result.failure(cause) else Result.success(this)

internal fun (DispatchedTask<*>).resumeDispatchedTask(
    delegate: Continuation<Any?>,
    finalResult: Boolean
) {
    // The state is taken once and then classified: an exceptional result resumes with failure,
    // anything else with its successful value.
    val taskState = takeState()
    (getExceptionalResult(taskState)
        ?.let { Result.failure<Any?>(it) }
        ?: Result.success(getSuccessfulResult<Any?>(taskState)))
        .let { if (finalResult) delegate.resumeFinal(it) else delegate.resumeWith(it) }
}

/**
 * Requires a DispatchedContinuation, otherwise the cast throws; the continuation it wraps is
 * resumed with its own context's thread elements installed.
 */
private fun Continuation<Any?>.resumeFinal(result: Result<Any?>) {
    val dc = this as DispatchedContinuation<Any?>
    val context = dc.continuation.context
    val state = updateThreadContext(context, dc.countOrElement)
    // Only when elements were actually installed is the undispatched completion asked to take part
    // in restoring them.
    val uCont = if (state !== NO_THREAD_ELEMENTS) dc.continuation.updateUndispatchedCompletion(context, state) else null
    try {
        dc.continuation.resumeWith(result)
    } finally {
        // The context is restored here unless an undispatched completion exists and its
        // clearThreadContext() returns false.
        if (uCont === null || uCont.clearThreadContext()) {
            restoreThreadContext(context, state)
        }
    }
}
