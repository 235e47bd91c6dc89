/*
 * Resumes a continuation with a result, choosing one of three paths: dispatch it to another
 * thread, queue it on this thread's unconfined event loop, or run it immediately. When it runs
 * immediately, a cancelled Job turns the resume into a failure. The continuation's thread context
 * is installed for the call and restored afterwards. A continuation that is not a
 * DispatchedContinuation is resumed directly. The two Symbol fields are shared marker values.
 */
package app.core2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import java.util.concurrent.CancellationException;

import kotlin.Result;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class DispatchUtils {
    public static final Symbol UNDEFINED_MARKER = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_MARKER = new Symbol("REUSABLE_CLAIMED");

    public static final void resumeCancellable(Continuation continuation, Object result, Function1 onCancellation) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            // The result and onCancellation are combined into one state object, which is stored
            // whenever the resume is deferred.
            Object wrapResumeValue = CompletionStateKt.toState(result, onCancellation);
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                // The state and resumeMode 1 are set before dispatch because the dispatched task
                // reads them when it runs.
                dispatchedContinuation._state = wrapResumeValue;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            // Already inside an unconfined loop on this thread, so the resume is queued instead of
            // nested, which keeps the stack from growing.
            if (eventLoop.isUnconfinedLoopActive()) {
                dispatchedContinuation._state = wrapResumeValue;
                dispatchedContinuation.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatchedContinuation);
                return;
            }
            // This thread runs the resume now. Raising the use count keeps the loop active, so
            // resumes triggered inside it are queued rather than nested.
            eventLoop.incrementUseCount(true);
            try {
                Job job = (Job) dispatchedContinuation.getContext().get(Job.Key);
                boolean cancelled = false;
                // A Job that is no longer active turns the resume into a failure carrying its
                // CancellationException.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    dispatchedContinuation.cancelCompletedResult$kotlinx_coroutines_core(wrapResumeValue, cancellationException);
                    dispatchedContinuation.resumeWith(ResultKt.createFailure(cancellationException));
                    cancelled = true;
                }
                if (!cancelled) {
                    Continuation continuation2 = dispatchedContinuation.continuation;
                    Object countOrElement = dispatchedContinuation.countOrElement;
                    CoroutineContext context = continuation2.getContext();
                    // Installs the continuation's thread context elements for the resume; the
                    // finally block restores them unless the undispatched coroutine still holds
                    // them.
                    Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                    UndispatchedCoroutine undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation2, context, oldValue) : null;
                    try {
                        dispatchedContinuation.continuation.resumeWith(result);
                    } finally {
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                    }
                }
                // Drains any unconfined tasks queued while the resume ran.
                do {
                } while (eventLoop.processUnconfinedEvent());
            } catch (Throwable th) {
                // Errors go to handleFatalException, and the use count is decremented on both the
                // rethrow path and the normal path below.
                try {
                    dispatchedContinuation.handleFatalException(th, null);
                } catch (Throwable fatal) {
                    eventLoop.decrementUseCount(true);
                    throw fatal;
                }
            }
            eventLoop.decrementUseCount(true);
        } else {
            continuation.resumeWith(result);
        }
    }
}
