/*
 * Posts a JSON body through SignedPostRequest to a LocalServer, then checks both the request the
 * server saw and the text that the Answer callback recorded. One test covers a 200 answer that
 * carries the signature, timezone and language headers. The other covers a 500 answer: no language
 * header is sent, and the code and message from the error body are logged under the Logger2 tag.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api.ResponseCallback;

import app.http.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignedPostTest {

    /**
     * Flattens whichever callback fires into one string, so a single assertEquals checks both the
     * branch taken and its arguments.
     */
    static final class Answer extends ResponseCallback {
        String result;

        @Override
        public void onSuccess(int statusCode, String responseString) {
            result = "success " + statusCode + " " + responseString;
        }

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
            result = "failure " + statusCode + " " + responseString + " " + throwable;
        }
    }

    /**
     * A LinkedHashMap keeps insertion order, which is why the serialized body is expected with
     * text before count.
     */
    private static LinkedHashMap<String, Object> fields() {
        LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
        fields.put("text", "hello");
        fields.put("count", 2);
        return fields;
    }

    @Test
    public void signedPostSendsItsHeadersAndReachesTheCallback() throws Exception {
        try (LocalServer server = new LocalServer().answer("/sign", 200, "{\"ok\":true}", null, 0)) {
            Answer answer = new Answer();
            // The "en" passed here is the value expected in the Accept-Language header; the
            // no-argument constructor in the other test sends no such header.
            new SignedPostRequest(true, "en", 0).post(server.url("/sign"), fields(), answer);

            assertEquals("success 200 {\"ok\":true}", answer.result);
            assertEquals("POST", server.method);
            assertEquals("{\"text\":\"hello\",\"count\":2}", server.body);
            // The signature is checked only for its shape: 64 lowercase hex characters, the length
            // of a hex-encoded 256-bit digest.
            assertTrue(server.headers.getFirst("x-tr-signature").matches("[0-9a-f]{64}"));
            assertEquals(TimeZone.getDefault().getID(), server.headers.getFirst("Accept-Timezone"));
            assertEquals("en", server.headers.getFirst("Accept-Language"));
        }
    }

    @Test
    public void aServerErrorIsLoggedAndReachesTheCallback() throws Exception {
        String error = "{\"code\":7,\"message\":\"bad signature\"}";
        try (LocalServer server = new LocalServer().answer("/sign", 500, error, null, 0)) {
            Answer answer = new Answer();
            new SignedPostRequest().post(server.url("/sign"), fields(), answer);

            // An HTTP error status arrives with a null throwable, so the recorded string ends in
            // the word null.
            assertEquals("failure 500 " + error + " null", answer.result);
            assertNull(server.headers.getFirst("Accept-Language"));
            // The logged line is built from the code and message fields of the error body: 7 and
            // bad signature give error 7: bad signature.
            assertTrue(ShadowLog.getLogsForTag("Logger2").stream().anyMatch(log -> log.msg.equals("error 7: bad signature")));
        }
    }
}
