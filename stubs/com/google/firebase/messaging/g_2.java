// Stand-in for an R8-merged Firebase Messaging executor (kind 2: runs the work on the calling
// thread).
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {
    public g_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
