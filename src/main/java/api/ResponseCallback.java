package api;

import com.transsion.http.impl.StringCallback;

/**
 * The callback that callers of a signed POST (androidx.room.f0_2) hand in; answers arrive on the
 * main thread.
 */
public abstract class ResponseCallback extends StringCallback {
    public ResponseCallback() {
        super(true);
    }
}
