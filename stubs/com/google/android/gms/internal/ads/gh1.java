// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): part of the ExoPlayer copy in the ads SDK that app.dispatch.MessageDispatcher (types 1, 2)
// handles messages for; the codec buffer enqueuer: its codec, the first queueing error, a condition to open and the
// shared pool of buffer parameters.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class gh1 {
    public static final ArrayDeque<fh1> g = new ArrayDeque<>();
    public static final Object h = new Object();

    public MediaCodec a;
    public final AtomicReference<RuntimeException> d = new AtomicReference<>();
    public final Condition e = new Condition();

    /** A condition that waiting threads block on until it is opened. */
    public static final class Condition {
        private final ConditionVariable variable = new ConditionVariable();

        public void k() {
            variable.open();
        }
    }
}
