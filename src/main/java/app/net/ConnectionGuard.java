/*
 * Wraps either an HttpURLConnection (kind 0) or a ClosingLock (kind 1) as a Closeable, so that
 * close() disconnects the connection or hands the lock back. The lock constructor records the
 * current thread as owner and fails if an owner is already set, and close() clears that owner
 * before releasing. readError works only on the connection form: it turns a non-2xx response into
 * a message that holds the error body.
 */
package app.net;

import app.sdk.ClosingLock;

import com.airbnb.lottie.utils.Logger;
import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ConnectionGuard implements Closeable {

    /**
     * Chooses how target is cast: close() tells the two forms apart by this value, while readError
     * always casts target to a connection.
     */
    public final int kind;
    public final Object target;

    public ConnectionGuard(HttpURLConnection conn) {
        kind = 0;
        this.target = conn;
    }

    @Override
    public void close() {
        switch (kind) {
            case 0 -> ((HttpURLConnection) target).disconnect();
            default -> {
                ClosingLock lock = (ClosingLock) target;
                // The owner is cleared before release, so that the next guard built on this lock
                // passes its null-owner check.
                lock.ownerThread.set(null);
                lock.release();
            }
        }
    }

    public ConnectionGuard(ClosingLock lock) {
        kind = 1;
        this.target = lock;
        // Claims the lock for the current thread; it must not be held already.
        Preconditions.checkState(lock.ownerThread.getAndSet(Thread.currentThread()) == null);
    }

    public String readError() {
        HttpURLConnection conn = (HttpURLConnection) target;
        boolean connectFailed;
        try {
            // Integer division keeps the status class: 204/100 = 2 counts as success and gives
            // null, while 404/100 = 4 counts as failure.
            connectFailed = conn.getResponseCode() / 100 != 2;
        } catch (IOException ignored) {
            // If we couldn't even connect, we definitely failed.
            connectFailed = true;
        }
        if (!connectFailed) return null;
        try {
            var errorString = "Unable to fetch " + conn.getURL() + ". Failed with " + conn.getResponseCode() + "\n";
            var error = conn.getErrorStream();
            var sb = new StringBuilder();
            var reader = new BufferedReader(new InputStreamReader(error));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } finally {
                // Closing the reader also closes the error stream; a failure here is swallowed so
                // the text already read is still returned.
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            return errorString + sb.toString();
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }
}
