/*
 * Exercises the HTTP layer against LocalServer in four ways. One test builds a BasicRequest by
 * hand and opens it with HttpConnection. Another sends a POST through HttpConnection that follows
 * a 302 redirect. Two more call HttpClient and let the outcome land in the Answer callback. The
 * hand-built cases read the status and body from the connection, while the HttpClient cases check
 * which callback ran and with what code, body and error.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.transsion.http.impl.StringCallback;
import com.transsion.http.request.ContentType;
import com.transsion.http.request.HttpMethod;

import httpcore.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpConnectionTest {

    /** Keeps the answer that HttpClient hands back. */
    static final class Answer extends StringCallback {
        /**
         * success stays false unless onSuccess runs, which tells a failure apart from a success
         * when both carry a code and body.
         */
        int code;
        String body;
        Throwable error;
        boolean success;

        Answer() {
            super(false);
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            success = true;
            code = statusCode;
            body = responseString;
        }

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
            code = statusCode;
            body = responseString;
            error = throwable;
        }
    }

    @Test
    public void readmeExampleGetsTheAnswerOfALocalServer() throws Exception {
        try (LocalServer server = new LocalServer().answer("/hello", 200, "hi there", null, 0)) {
            String url = server.url("/hello");
            // README example
            LinkedHashMap<String, String> headers = new LinkedHashMap<>();
            headers.put("X-Client", "demo");
            BasicRequest request = new BasicRequest(url, HttpMethod.GET, headers, false, 5000, 5000, null, true);
            HttpConnection connection = new HttpConnection(request.build());
            connection.connect();
            int code = connection.getResponseCode();
            String body = new String(connection.getInputStream().readAllBytes(), "utf-8");
            connection.disconnect();
            // end of README example
            assertEquals(200, code);
            assertEquals("hi there", body);
            assertEquals("GET", server.method);
            assertEquals("demo", server.headers.getFirst("X-Client"));
        }
    }

    @Test
    public void postFollowsARedirectWithItsBody() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The /old answer carries a Location header that points at /new, so the 201 is reached
            // only if the connection requests /new.
            server.answer("/old", 302, "", server.url("/new"), 0).answer("/new", 201, "moved ok", null, 0);
            HttpRequest request = new HttpRequest(server.url("/old"), HttpMethod.POST, new LinkedHashMap<>(), "{\"a\":1}", false, 5000, 5000, ContentType.JSON, null, true);
            // The spec is kept in a variable because the connection updates its url to the
            // redirect target, which is checked below.
            RequestSpec spec = request.build();
            HttpConnection connection = new HttpConnection(spec);
            connection.connect();

            assertEquals(201, connection.getResponseCode());
            assertEquals(server.url("/new"), spec.url);
            // The server keeps only the last request, so this path and body come from the
            // redirected request and show that the POST body was sent again.
            assertEquals("/new", server.path);
            assertEquals("{\"a\":1}", server.body);
            // ContentType.JSON produces this exact header value, including the charset.
            assertEquals("application/json; charset=utf-8", server.headers.getFirst("Content-Type"));
        }
    }

    @Test
    public void aSlowServerTimesOutBeforeAnyStatus() throws Exception {
        try (LocalServer server = new LocalServer().answer("/slow", 200, "late", null, 1500)) {
            Answer answer = new Answer();
            // The server sleeps 1500 ms before answering, and with 2000 and 300 as the two
            // timeouts the read gives up first; HttpClient then passes the SocketTimeoutException
            // with code 480, since no HTTP status arrived.
            new HttpClient(new BasicRequest(server.url("/slow"), HttpMethod.GET, null, false, 2000, 300, null, true)).execute(answer);

            assertTrue(answer.error instanceof SocketTimeoutException);
            assertEquals(480, answer.code);
        }
    }

    @Test
    public void anErrorStatusIsAFailureWithTheErrorBody() throws Exception {
        try (LocalServer server = new LocalServer().answer("/missing", 404, "no such page", null, 0)) {
            Answer answer = new Answer();
            new HttpClient(new ImageRequest(null, server.url("/missing"), false, HttpMethod.GET, null, false, 2000, 2000, null, false, true, false)).execute(answer);

            // A 404 goes to onFailure with the server's body text, so success never becomes true.
            assertEquals(false, answer.success);
            assertEquals(404, answer.code);
            assertEquals("no such page", answer.body);
        }
    }
}
