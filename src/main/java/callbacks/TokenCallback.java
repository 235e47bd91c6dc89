package callbacks;

/**
 * The vuid module's listener (VuidManager.listener): told when a token request has ended, with
 * the gateway's error after the last retry.
 */
public interface TokenCallback {
    void onSuccess();

    void onError(int code, String message);
}
