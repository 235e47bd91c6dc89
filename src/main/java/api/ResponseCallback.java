package api;

import com.transsion.http.impl.StringCallback;

/**
 * The callback that callers of a signed POST (androidx.room.SignedPostRequest) hand in. It wraps
 * it in a ResponseLoggingCallback, which answers on the main thread.
 */
public abstract class ResponseCallback extends StringCallback {
    public ResponseCallback() {
        super(true);
    }
}
