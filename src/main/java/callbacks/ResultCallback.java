package callbacks;

/**
 * The answer to one VuidManager.refreshToken call: onResult(true) when a new token was stored,
 * onResult(false) when the stored one is still fresh, onError with the gateway's code and message.
 */
public interface ResultCallback {
    void onError(int code, String message);

    void onResult(boolean success);
}
