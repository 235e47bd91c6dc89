/*
 * Drives ActionActivity the way a caller does: a launched app screen calls VuidManager.openWebUrl,
 * the test waits for the v-token, then starts the ActionActivity intent that the call produced.
 * The first test checks the page load and each JsBridge call registered under "login": reading the
 * token, copying to the clipboard with a JavaScript callback, setting the status bar color,
 * opening a further page and going back. The second test feeds the ActionWebViewClient a
 * main-frame error, checks the StatusLayout error view and its reload button, and ends with a
 * finished load that hides the view again. After each bridge call, work posted to the main looper
 * is run by idling it before the assertion.
 */
package com.cloud.tmc.vuid.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import app.core.VuidManager;
import app.webview.ActionWebViewClient;
import app.webview.JsBridge;
import com.cloud.tmc.vuid.ui.view.StatusLayout;
import testutil.AppRun;
import testutil.VuidRun;

/** The vuid web page: opened by a caller through VuidManager.openWebUrl, its script's bridge. */
@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {
    private String page;

    @Before
    public void setUp() throws Exception {
        // Each test loads this URL, and it is compared both with the web_url extra and with the
        // WebView's last loaded URL.
        page = VuidRun.gateway().baseUrl() + "/vuid/page";
        VuidRun.reset();
    }

    /** The URL of the page that the activity started last. */
    private static Intent startedPage(Activity activity) {
        Intent started;
        // Takes started intents off the shadow's queue one at a time, skipping those aimed at
        // other activities, and returns the first that names ActionActivity. An intent taken here
        // is gone from the queue, so a later call finds the next one.
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (!ActionActivity.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** Opens the page, once the token that its opening asked for is there. */
    private ActionActivity open() throws InterruptedException {
        Activity activity = AppRun.launch();
        // The README example: a screen of the app opens the page.
        VuidManager.openWebUrl(activity, page);

        // Polls until VuidManager holds a non-empty token, and only then looks up the started
        // intent.
        VuidRun.await(() -> !VuidManager.getVToken().isEmpty());
        Intent started = startedPage(activity);
        assertEquals(page, started.getStringExtra("web_url"));
        // The activity is the one that AppRun.start creates from the captured intent, so it
        // receives that intent's web_url extra.
        return (ActionActivity) AppRun.start(started);
    }

    @Test
    public void openedPageLoadsAndItsScriptCallsTheApp() throws Exception {
        ActionActivity screen = open();
        WebView webView = screen.getBinding().webView;
        ShadowWebView web = shadowOf(webView);
        assertEquals(page, web.getLastLoadedUrl());
        // Reporting 100 percent progress through the chrome client stands for a finished load, and
        // idling runs any posted UI work before the loading view is checked.
        web.getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.getBinding().loadingView.getVisibility());

        JsBridge login = (JsBridge) web.getJavascriptInterface("login");
        // The bridge gives the page the same token that VuidManager holds.
        assertEquals(VuidManager.getVToken(), login.getToken());

        // copyCode takes the text and the name of a page function: the text lands on the
        // clipboard, and the page is then called with javascript:copied().
        login.copyCode("4711", "copied");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("javascript:copied()", web.getLastLoadedUrl());

        login.setStatusBarColor("#1E5BD8");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#1E5BD8"), screen.getWindow().getStatusBarColor());

        // openNewWebView starts another ActionActivity with the given URL as its web_url, and
        // afterwards this WebView's last loaded URL is a tokenSuccess call.
        login.openNewWebView(page + "?again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page + "?again", startedPage(screen).getStringExtra("web_url"));
        assertEquals("the page hears that the token is there", "javascript:tokenSuccess()", web.getLastLoadedUrl());

        // goBack finishes this screen, which isFinishing confirms.
        login.goBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedLoadShowsTheErrorViewWhoseButtonReloads() throws Exception {
        ActionActivity screen = open();
        WebView webView = screen.getBinding().webView;
        ShadowWebView web = shadowOf(webView);
        ActionWebViewClient client = (ActionWebViewClient) web.getWebViewClient();

        // A null error is passed, so only the request's main-frame flag and URL describe the
        // failure.
        client.onReceivedError(webView, mainFrame(), null);
        // Advances the main looper by 200 ms so that tasks posted by the error handling with a
        // delay of up to that long get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StatusLayout layout = screen.getBinding().layoutContent;
        assertTrue(layout.isContainerVisible());
        assertEquals(View.VISIBLE, layout.btnReload.getVisibility());

        layout.btnReload.performClick();
        // The reload button reloads the WebView exactly once, and onPageFinished then hides the
        // container.
        assertEquals(1, web.getReloadInvocations());
        client.onPageFinished(webView, page);
        assertFalse(layout.isContainerVisible());
    }

    /**
     * A hand-built main-frame GET for the page URL, with no headers, no redirect and no gesture,
     * since WebResourceRequest is an interface.
     */
    private WebResourceRequest mainFrame() {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(page);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
