/*
 * Exercises ResponseTools.createLogRequest against LocalServer, with the log host supplied through
 * a system property, and also checks GslbUtils.extractHost. One test posts the fingerprint map as
 * JSON and gets the server's status and body back in a StatusResult. Another points at a port with
 * nothing listening and gets code 480, with the exception text as the message. The property is
 * cleared after each test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.http.LocalServer;

import com.transsion.sdk.oneid.data.GroupFpInfo;

import net.taltaza.GslbUtils;
import net.taltaza.StatusResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUploadTest {

    @After
    public void forgetTheLogHost() {
        System.clearProperty("gslb.log-service.example");
    }

    @Test
    public void logRequestPostsToTheResolvedLogHost() throws Exception {
        try (LocalServer server = new LocalServer().answer("/one/v1/log", 200, "{\"code\":0}", null, 0)) {
            // server.url("") is the base URL with no path, so the request's own /one/v1/log path
            // reaches the registered context.
            System.setProperty("gslb.log-service.example", server.url(""));
            GroupFpInfo info = new GroupFpInfo(Collections.singletonMap("model", "phone"));

            StatusResult result = new ResponseTools(info, 0).createLogRequest();

            assertEquals(200, result.code);
            assertEquals("{\"code\":0}", result.message);
            assertEquals("POST", server.method);
            assertEquals("{\"model\":\"phone\"}", server.body);
        }
    }

    @Test
    public void aRefusedConnectionGivesTheErrorAndNoStatus() throws Exception {
        int port;
        // Opening and closing a ServerSocket yields a port that is free right afterwards, so a
        // connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("gslb.log-service.example", "http://127.0.0.1:" + port);

        StatusResult result = new ResponseTools(new GroupFpInfo(Collections.emptyMap()), 0).createLogRequest();

        assertEquals(480, result.code);
        // String.valueOf turns a null message into the text null, so the assertion fails plainly
        // instead of throwing.
        assertTrue(String.valueOf(result.message).startsWith("java.net.ConnectException"));
    }

    @Test
    public void extractHostReadsOnlyHttpUrls() {
        assertEquals("log-service.example", GslbUtils.extractHost("https://log-service.example/one/v1/log"));
        // A value with no scheme comes back whole, while the malformed http//broken gives an empty
        // string.
        assertEquals("plain-host", GslbUtils.extractHost("plain-host"));
        assertEquals("", GslbUtils.extractHost("http//broken"));
    }
}
