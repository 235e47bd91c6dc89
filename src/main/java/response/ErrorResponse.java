package response;

/**
 * The JSON body of a failed signed POST, as read by Gson.
 */
public final class ErrorResponse {
    public int code;
    public String message;
}
