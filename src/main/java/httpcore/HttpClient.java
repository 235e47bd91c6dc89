package httpcore;

import android.os.Handler;
import android.os.Looper;

import app.http.BaseRequest;
import app.http.HttpConnection;

import com.transsion.http.impl.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs one request through HttpConnection on the calling thread. A status below 400 is a success;
 * a higher status is a failure with the error body and no throwable; an exception is a failure
 * with the status HttpConnection had reached (480 before a status, 481 while writing the body).
 */
public final class HttpClient {
    public final BaseRequest request;

    public HttpClient(BaseRequest request) {
        this.request = request;
    }

    public final void execute(StringCallback callback) {
        HttpConnection connection = new HttpConnection(request.build());
        int code;
        String body = "";
        Throwable error = null;
        try {
            connection.connect();
            code = connection.getResponseCode();
            body = read(connection.getInputStream());
        } catch (Exception e) {
            code = connection.getResponseCode();
            error = e;
        } finally {
            connection.disconnect();
        }
        deliver(callback, code, body, error);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("utf-8");
    }

    private static void deliver(final StringCallback callback, final int code, final String body, final Throwable error) {
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (error == null && code < 400) {
                    callback.onSuccess(code, body);
                } else {
                    callback.onFailure(code, body, error);
                }
            }
        };
        if (callback.onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(answer);
        } else {
            answer.run();
        }
    }
}
