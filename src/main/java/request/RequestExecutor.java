package request;

import app.http.HttpRequest;

import com.transsion.http.impl.StringCallback;
import com.transsion.http.request.ContentType;
import com.transsion.http.request.HttpMethod;

import httpcore.HttpClient;

import net.taltaza.StatusResult;

import java.util.LinkedHashMap;

/**
 * Posts a JSON body and waits for the answer.
 */
public final class RequestExecutor {

    private RequestExecutor() {
    }

    /**
     * The result holds the status and the response body, or after an exception the status that
     * was reached and the exception.
     */
    public static StatusResult execute(String url, String body, boolean loggable) {
        final StatusResult[] result = new StatusResult[1];
        HttpRequest request = new HttpRequest(url, HttpMethod.POST, new LinkedHashMap(), body, loggable, 15000, 15000, ContentType.JSON, null, true);
        new HttpClient(request).execute(new StringCallback(false) {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                result[0] = new StatusResult(statusCode, responseString);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                result[0] = new StatusResult(statusCode, throwable != null ? throwable.toString() : responseString);
            }
        });
        return result[0];
    }
}
