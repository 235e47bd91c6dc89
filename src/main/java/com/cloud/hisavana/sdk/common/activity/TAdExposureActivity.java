/*
 * Hosts an ad's landing page in a WebView and picks what to load from intent extras: an ad-close
 * page, an offline ad (cached HTML or an unpacked zip), a clicked ad's URL, a URL opened from
 * inside a page, or the ad-choice URL. Page script calls from the bridges are turned into Messages
 * for ExposureHandler, which runs them on the main looper through the activity's private methods.
 * OfflineHtmlLoader hands its file read back the same way. While the page navigates, non-http URLs
 * go to other apps through intents, and Play Store links are rewritten to market URIs. Shared
 * state links the pieces: URL flags set backEnabled and the native header and progress bar,
 * pageTitle is filled by the chrome client and shown on finish, and copyCode and copyJsCallback
 * are read by the clipboard listener.
 */
package com.cloud.hisavana.sdk.common.activity;

import app.core.VuidCallback;
import app.core.VuidManager;
import jsbridge.JsHelper;
import callbacks.TokenCallback;
import app.core2.ActivityUtil;
import app.core2.AppContextHolder;
import app.core2.CommonUtils;
import app.core2.StatusBarUtil;
import webclient.BaseWebViewClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.ad.load.AdResourceUtil;
import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.athena.AthenaTracker;
import com.cloud.hisavana.sdk.common.tracking.DownUpPointBean;
import com.cloud.hisavana.sdk.common.tracking.TrackingManager;
import com.cloud.hisavana.sdk.common.util.FileUtil;
import com.cloud.hisavana.sdk.common.util.MD5Utils;
import com.cloud.hisavana.sdk.common.util.WebResponseUtil;
import com.cloud.hisavana.sdk.config.AdxServerConfig;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.ViewJson;
import com.cloud.hisavana.sdk.net.SessionManager;
import com.cloud.sdk.commonutil.util.DeviceIds;
import com.cloud.sdk.commonutil.util.NetworkUtils;
import com.cloud.sdk.commonutil.util.RunnableTask;
import com.obtetec.webview.ActionWebView;
import com.transsion.core.pool.PoolHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class TAdExposureActivity extends Activity {
    private static final String TAG = "TExposure";
    /**
     * Intent extra key for the DownUpPointBean that buildClickUrl passes to TrackingManager when
     * building the tracked click URL.
     */
    private static final String TRACK_POINT_BEAN = "pointBean";
    private AdsDTO adData;
    private ImageView backImage;
    private LinearLayout contentLayout;
    private AdJsBridge jsBridge;
    private TextView titleText;
    private FrameLayout titleLayout;
    private long startTime;
    /**
     * Only ever assigned false, so onPageFinished hides the progress bar on each finished load; it
     * is reset after every finish.
     */
    private boolean pageLoading = false;
    /**
     * Set by onReceivedTitle only when the title is not part of the current URL, and copied into
     * titleText when a page finishes; stays empty if no title qualifies.
     */
    private String pageTitle = "";
    /**
     * Cleared when a loaded URL contains isBackPage=false and never set back to true, so from then
     * on back, the system back key and the page's goBack finish the activity instead of walking
     * web history.
     */
    private boolean backEnabled = true;
    /**
     * Code last handed to watchClipboardCopy; the clipboard listener compares the clipboard text
     * with it.
     */
    String copyCode = "";
    /**
     * Name of the JavaScript function the clipboard listener calls once the copied code appears on
     * the clipboard.
     */
    String copyJsCallback = "";

    private final ExposureHandler exposureHandler = new ExposureHandler(this, Looper.getMainLooper());

    /**
     * Web client set through ActionWebView.setClient in onCreate; it routes navigation through
     * handleRedirectUrl and serves cached responses for offline ads.
     */
    public class AdWebViewClient extends BaseWebViewClient {
        public AdWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The title is applied only after the load completes and only if onReceivedTitle
            // accepted one.
            if (titleText != null && !pageTitle.isEmpty()) {
                titleText.setText(pageTitle);
            }
            AdLogger.getInstance().i(TAdExposureActivity.TAG, "onPageFinished: url=" + url);
            // pageLoading is never true in this code, so the progress bar is hidden on each
            // finished page; onProgressChanged can also hide it at 100.
            if (!pageLoading) {
                AdLogger.getInstance().d(TAdExposureActivity.TAG, "onPageFinished:"
                        + (TAdExposureActivity.this.webView == null ? "" : TAdExposureActivity.this.webView.getUrl()));
                ProgressBar progressBar = TAdExposureActivity.this.progressBar;
                if (progressBar != null && progressBar.getVisibility() != View.GONE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            TAdExposureActivity.this.pageLoading = false;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            AdLogger.getInstance().i(TAdExposureActivity.TAG, "onPageStarted --> url=" + url);
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            // The user decides: "continue" proceeds with the load, while "cancel" cancels it and
            // closes the activity. Until a button is pressed the load stays paused.
            AdLogger.getInstance().d(TAdExposureActivity.TAG, "sslerror " + sslError.getPrimaryError());
            AlertDialog.Builder builder = new AlertDialog.Builder(TAdExposureActivity.this);
            builder.setMessage(R.string.web_ssl_error);
            builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (sslErrorHandler != null) {
                        sslErrorHandler.proceed();
                    }
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (sslErrorHandler != null) {
                        sslErrorHandler.cancel();
                    }
                    TAdExposureActivity.this.finish();
                }
            });
            builder.create().show();
        }

        @Override
        public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
            // RenderProcessGoneDetail exists only from API 26; below that false is returned
            // straight away.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
            // Only this activity's own WebView is detached, and true is returned to report the
            // crash as handled. Any other view, or a WebView with no ViewGroup parent, falls back
            // to the base handling.
            if (webView == TAdExposureActivity.this.webView && TAdExposureActivity.this.webView != null) {
                ViewParent parent = TAdExposureActivity.this.webView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(TAdExposureActivity.this.webView);
                    return true;
                }
            }
            return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            AdLogger.getInstance().d(TAdExposureActivity.TAG, "shouldInterceptRequest URL== " + url);
            // A cached response is served only for offline ads, and each served resource records
            // the time since startTime. For online ads the lookup result is dropped and the base
            // client decides.
            WebResourceResponse cachedResponse = WebResponseUtil.onInterceptOkRequest(url);
            if (cachedResponse != null && adData != null && adData.isOfflineAd()) {
                AthenaTracker.offLineWebComplete(adData, System.currentTimeMillis() - startTime);
                return cachedResponse;
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // A null or empty request URL returns false, so the WebView loads it itself; otherwise
            // handleRedirectUrl decides.
            if (webResourceRequest != null && webResourceRequest.getUrl() != null && !TextUtils.isEmpty(webResourceRequest.getUrl().toString())) {
                AdLogger.getInstance().d(TAdExposureActivity.TAG, "shouldOverrideUrlLoading url=" + webResourceRequest.getUrl().toString());
                return TAdExposureActivity.this.handleRedirectUrl(webResourceRequest.getUrl().toString());
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Older single-string overload; it has the same routing as the request-based one, but
            // no empty check here.
            AdLogger.getInstance().d(TAdExposureActivity.TAG, "shouldOverrideUrlLoading url=" + url);
            return TAdExposureActivity.this.handleRedirectUrl(url);
        }
    }

    /**
     * Exposed to pages as "sspWebView". It holds the activity weakly so a page calling in late
     * cannot keep a finished activity alive. closeHashCode stays 0 unless the ad-close flow sets
     * it.
     */
    public static class AdJsBridge {
        private int closeHashCode;
        private final WeakReference<Activity> activityRef;
        private AdsDTO adData;

        public AdJsBridge(Activity activity, AdsDTO adsDTO) {
            this.activityRef = new WeakReference<>(activity);
            this.adData = adsDTO;
        }

        @JavascriptInterface
        public void athenaTrack(String eventName, String params) {
            AdLogger.getInstance().d(TAdExposureActivity.TAG, "athenaTrack -----> eventName = " + eventName + "  params = " + params);
            AthenaTracker.trackH5Event(this.adData, eventName, params);
        }

        @JavascriptInterface
        public void closePage(String str, String str2) {
            Activity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

        @JavascriptInterface
        public void personaliseCallback() {
            AdLogger.getInstance().d(TAdExposureActivity.TAG, "personaliseCallback");
            NetworkUtils.execute(new RunnableTask() {
                @Override
                public void onRun() {
                    SessionManager.getInstance().closeAd(AdJsBridge.this.closeHashCode);
                    if (AdJsBridge.this.activityRef != null && AdJsBridge.this.activityRef.get() != null) {
                        AdJsBridge.this.activityRef.get().finish();
                    }
                }
            });
        }

        /**
         * Set by initWebView for the ad-close flow before loadAdCloseUrl runs, so
         * personaliseCallback closes the right ad.
         */
        public void setCloseHashCode(int closeHashCode) {
            this.closeHashCode = closeHashCode;
        }
    }

    /**
     * Maps message codes to activity actions: 1 offline HTML ready, 2 token success, 3 go back, 4
     * copy code, 5 status-bar colour, 6 open a new page, 7 share scheme, 8 native task. It drops
     * messages once the activity has been collected.
     */
    public static class ExposureHandler extends Handler {
        private final WeakReference<TAdExposureActivity> activityRef;

        public ExposureHandler(TAdExposureActivity tAdExposureActivity, Looper looper) {
            super(looper);
            this.activityRef = new WeakReference<>(tAdExposureActivity);
        }

        @Override
        public void handleMessage(Message message) {
            TAdExposureActivity tAdExposureActivity = this.activityRef.get();
            if (tAdExposureActivity == null) {
                return;
            }
            // The codes must match those set by OfflineHtmlLoader and the "login" JS helper; any
            // other code is ignored.
            switch (message.what) {
                case 1:
                    tAdExposureActivity.loadOfflineH5(message);
                    break;
                case 2:
                    tAdExposureActivity.notifyTokenSuccess();
                    break;
                case 3:
                    tAdExposureActivity.goBackOrFinish();
                    break;
                case 4:
                    tAdExposureActivity.copyCodeFromMessage(message);
                    break;
                case 5:
                    tAdExposureActivity.applyStatusBarColor(message);
                    break;
                case 6:
                    tAdExposureActivity.openNewWebViewFromMessage(message);
                    break;
                case 7:
                    tAdExposureActivity.openShareSchema(message);
                    break;
                case 8:
                    tAdExposureActivity.dispatchNativeTaskMessage(message);
                    break;
            }
        }
    }

    /**
     * Reads the cached HTML file for pageUrl on a pool thread. It sends it as message 1, with the
     * HTML under key "1" and the base URL under "load_offline_H5_res". loadOfflineH5 reads the
     * HTML key as String.valueOf(message.what), so both sides must use the same code.
     */
    public static class OfflineHtmlLoader implements Runnable {
        private final WeakReference<Handler> handlerRef;
        private final String pageUrl;

        private OfflineHtmlLoader(Handler handler, String pageUrl) {
            this.handlerRef = new WeakReference<>(handler);
            this.pageUrl = pageUrl;
        }

        @Override
        public void run() {
            try {
                // A failed read lands in the catch and sends no message, so nothing loads and the
                // activity stays open.
                String html = FileUtil.getStrFile(AdResourceUtil.getCachedFilePath(this.pageUrl, true));
                Message message = Message.obtain();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString(String.valueOf(1), html);
                bundle.putString("load_offline_H5_res", this.pageUrl);
                message.setData(bundle);
                // The handler is held weakly; if it has been collected, the message is simply not
                // sent.
                Handler handler = this.handlerRef.get();
                if (handler == null) {
                    return;
                }
                handler.sendMessage(message);
            } catch (Exception e) {
                AdLogger.getInstance().e(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Reads display flags from the URL by plain substring match. For example,
     * "…?isNativeHeader=false&isBackPage=false" hides the title bar and disables web back, while
     * the progress bar shows because isNativeLoading=false is absent. A null or empty URL changes
     * nothing. Each call re-attaches the back-arrow listener.
     */
    private void applyNativeViewFlags(String url) {
        if (url != null && !url.isEmpty()) {
            if (this.titleLayout != null) {
                if (url.contains("isNativeHeader=false")) {
                    this.titleLayout.setVisibility(View.GONE);
                } else {
                    this.titleLayout.setVisibility(View.VISIBLE);
                }
            }
            if (url.contains("isBackPage=false")) {
                this.backEnabled = false;
            }
            if (this.progressBar != null) {
                if (url.contains("isNativeLoading=false")) {
                    this.progressBar.setVisibility(View.GONE);
                } else {
                    this.progressBar.setVisibility(View.VISIBLE);
                }
            }
            if (this.backImage != null) {
                this.backImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        TAdExposureActivity.this.onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Returns the TrackingManager-processed URL when a point bean exists and TrackingManager
     * accepts the click URL, otherwise the raw click URL. It returns "" when there is no ad or its
     * click URL is empty.
     */
    private String buildClickUrl(DownUpPointBean downUpPointBean, AdsDTO adsDTO) {
        if (adsDTO != null && !TextUtils.isEmpty(adsDTO.getClickUrl())) {
            if (downUpPointBean != null && TrackingManager.shouldProcessUrl(adsDTO.getClickUrl())) {
                AdLogger.getInstance().d(TAG, "TrackingManager --> processUrl --> pointBean = " + downUpPointBean.toString());
                return TrackingManager.processUrl(downUpPointBean, adsDTO, true);
            }
            return adsDTO.getClickUrl();
        }
        AdLogger.getInstance().d(TAG, "processServerClickUrl --> null == url || null == pointBean");
        return "";
    }

    /**
     * Runs on the main thread through message 4; a missing bundle is ignored, and failures while
     * copying are only logged.
     */
    private void copyCodeFromMessage(Message message) {
        Bundle data = message.getData();
        if (data == null) {
            return;
        }
        String code = data.getString("copy_code_code");
        String jsCallback = data.getString("copy_code_js");
        try {
            watchClipboardCopy(code, jsCallback);
        } catch (Exception e) {
            AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Action types from page tasks: 1 opens the URL in a new instance of this activity, 2 sends a
     * generic VIEW intent in a new task, and 3 hands the URL to ActivityUtil.openScheme. Any other
     * type does nothing. Failures are logged, not rethrown.
     */
    private void dispatchNativeAction(int type, String url) {
        Exception exc;
        if (type == 1) {
            try {
                openVuidPage(this, url);
                return;
            } catch (Exception e) {
                exc = e;
            }
        } else if (type == 2) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            } catch (Exception e) {
                try {
                    AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
                    return;
                } catch (Exception logError) {
                    exc = logError;
                }
            }
        } else {
            try {
                if (type == 3) {
                    ActivityUtil.openScheme(this, url);
                    return;
                }
                return;
            } catch (Exception e) {
                exc = e;
            }
        }
        AdLogger.getInstance().d(TAG, Log.getStackTraceString(exc));
    }

    private void dispatchNativeTaskMessage(Message message) {
        Bundle data = message.getData();
        if (data == null) {
            return;
        }
        // getInt returns 0 when the key is absent, which dispatchNativeAction treats as no action.
        int type = data.getInt("native_do_task_dump_url_type");
        String url = data.getString("native_do_task_url");
        try {
            dispatchNativeAction(type, url);
        } catch (Exception e) {
            AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
        }
    }

    private void fetchOfflineHtml(String pageUrl) {
        // The file read runs off the main thread; the result comes back as message 1 and is
        // handled by loadOfflineH5.
        PoolHelper.getInstance().execute2(new OfflineHtmlLoader(this.exposureHandler, pageUrl));
    }

    /**
     * Target of the page's goBack bridge call. It uses web history only while backEnabled is set
     * and there is history; otherwise it closes the activity.
     */
    private void goBackOrFinish() {
        if (this.webView != null && this.backEnabled && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    private boolean handleAppStoreUrl(String url) {
        if (url == null) {
            return false;
        }
        if (url.contains("play.google.com/store/apps/")) {
            openMarket(url.replaceAll("https://play.google.com/store/apps/", "market://").replaceAll("http://play.google.com/store/apps/", "market://"));
            return true;
        } else if (url.startsWith("market://")) {
            openMarket(url);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A single-file res is preferred over zipRes. The activity finishes when the ad, its offline
     * config or both resources are missing. The click is tracked only when a load was actually
     * started.
     */
    private void handleOfflineClick(DownUpPointBean downUpPointBean) {
        if (this.adData == null) {
            finish();
            return;
        }
        ViewJson viewJsonData = this.adData.getViewJsonData();
        if (viewJsonData != null && viewJsonData.getOffline() != null) {
            if (!TextUtils.isEmpty(viewJsonData.getOffline().getRes())) {
                fetchOfflineHtml(viewJsonData.getOffline().getRes());
            } else if (TextUtils.isEmpty(viewJsonData.getOffline().getZipRes())) {
                finish();
                return;
            } else {
                loadOfflineZip(viewJsonData.getOffline().getZipRes(), this.adData.getAdCreativeId());
            }
            AthenaTracker.trackClick(buildClickUrl(downUpPointBean, this.adData), this.adData);
            return;
        }
        finish();
    }

    /**
     * Reads the ad and mode flags from the intent and configures the WebView. It then picks one
     * flow in order: ad close, offline ad, clicked ad, a URL opened from a page, or otherwise the
     * ad-choice URL.
     */
    private void initWebView() {
        if (getIntent() == null) {
            finish();
            return;
        }
        Parcelable parcelableExtra = getIntent().getParcelableExtra("tag_ad_bean");
        // A missing or wrong-typed extra leaves adData null.
        this.adData = parcelableExtra instanceof AdsDTO ? (AdsDTO) parcelableExtra : null;
        boolean isAdClick = getIntent().getBooleanExtra("isAdClick", false);
        boolean fromVuid = getIntent().getBooleanExtra("is_from_vuid", false);
        // Without an ad only the is_from_vuid flow may continue; every other flow needs adData.
        if (!fromVuid && this.adData == null) {
            finish();
            return;
        }
        ActionWebView actionWebView = findViewById(R.id.wv_webview);
        this.webView = actionWebView;
        if (actionWebView != null) {
            // JavaScript must be on for both bridges and the javascript: callbacks this activity
            // injects.
            actionWebView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setDisplayZoomControls(true);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.jsBridge = new AdJsBridge(this, this.adData);
            // Pages reach AdJsBridge as window.sspWebView; the "login" helper is registered
            // separately in registerJsBridge.
            this.webView.addJavascriptInterface(this.jsBridge, "sspWebView");
            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    return super.onConsoleMessage(consoleMessage);
                }

                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    if (progressBar == null) {
                        return;
                    }
                    // Hides the bar at 100% and shows it again when a new load reports progress.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                    // Titles that appear inside the current URL, such as the URL itself, are
                    // skipped, so the header keeps the last real title.
                    if (title != null && !title.isEmpty() && webView.getUrl() != null && !webView.getUrl().contains(title)) {
                        TAdExposureActivity.this.pageTitle = title;
                    }
                }
            });
        }
        if (AdManager.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Start of the load timer that shouldInterceptRequest reports for offline ads.
        this.startTime = System.currentTimeMillis();
        DownUpPointBean downUpPointBean = getIntent().getParcelableExtra(TRACK_POINT_BEAN);
        boolean isCloseAd = getIntent().getBooleanExtra("is_close_ad", false);
        int closeHashCode = getIntent().getIntExtra("close_hash_code", 0);
        // The ad-close flow wins over all others. The hash code is handed to the JS bridge before
        // the close page loads.
        if (isCloseAd) {
            AdJsBridge adJsBridge = this.jsBridge;
            if (adJsBridge != null) {
                adJsBridge.setCloseHashCode(closeHashCode);
            }
            loadAdCloseUrl();
            return;
        }
        AdsDTO adsDTO = this.adData;
        // For offline ads a store link short-circuits, because openMarket has already finished the
        // activity. Otherwise URL flags are applied before the offline content loads.
        if (adsDTO != null && adsDTO.isOfflineAd()) {
            String clickUrl = this.adData.getClickUrl();
            if (handleAppStoreUrl(clickUrl)) {
                return;
            }
            applyNativeViewFlags(clickUrl);
            handleOfflineClick(downUpPointBean);
            return;
        }
        // Reached by every remaining flow, including page-opened URLs where adData may be null;
        // buildClickUrl then yields "".
        AthenaTracker.trackClick(buildClickUrl(downUpPointBean, this.adData), this.adData);
        if (isAdClick) {
            AdsDTO clickedAd = this.adData;
            if (clickedAd == null) {
                return;
            }
            String adClickUrl = clickedAd.getClickUrl();
            if (TextUtils.isEmpty(adClickUrl)) {
                return;
            }
            // Order matters: a store link goes to the market app first, then any non-http scheme
            // is tried as a deep link, and only plain web URLs load in the WebView.
            if (handleAppStoreUrl(adClickUrl)) {
                finish();
                return;
            } else if (tryOpenDeepLink(adClickUrl)) {
                finish();
                return;
            } else {
                // Rebuilt from the same point bean and ad as the tracked click, so the page loaded
                // matches what was tracked.
                String trackedClickUrl = buildClickUrl(downUpPointBean, this.adData);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept-Timezone", "UTC");
                try {
                    // The token listener is set before the load so a token refresh finishing
                    // during the load can call the page's tokenSuccess.
                    initTokenListener(trackedClickUrl);
                } catch (Exception e) {
                    AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
                }
                this.webView.loadUrl(trackedClickUrl, headers);
                AdLogger.getInstance().d(TAG, "TAdExposureActivity url == " + trackedClickUrl);
                return;
            }
        } else if (fromVuid) {
            // URL passed by openVuidPage when a page asked for a new window.
            String vuidUrl = getIntent().getStringExtra("from_vuid_url");
            if (vuidUrl == null || vuidUrl.isEmpty()) {
                finish();
            }
            try {
                initTokenListener(vuidUrl);
            } catch (Exception e) {
                AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
            }
            ActionWebView vuidWebView = this.webView;
            if (vuidWebView != null) {
                vuidWebView.loadUrl(vuidUrl);
                return;
            }
            return;
        } else {
            if (this.webView != null) {
                if (this.adData != null) {
                    this.webView.loadUrl(this.adData.getAdChoiceClickUrl());
                }
            }
        }
    }

    /**
     * Replaces the static VuidManager.listener, so the most recently opened activity receives
     * token results. On success it posts message 2, which calls tokenSuccess() in the page; errors
     * are only logged. A null or empty URL leaves the previous listener in place.
     */
    private void initTokenListener(String url) {
        if (url != null && !url.isEmpty()) {
            try {
                Application application = VuidManager.application;
                VuidManager.listener = new TokenCallback() {
                    @Override
                    public void onError(int code, String message) {
                        AdLogger.getInstance().d(TAdExposureActivity.TAG, "javascript:tokenError");
                    }

                    @Override
                    public void onSuccess() {
                        TAdExposureActivity.this.exposureHandler.sendEmptyMessage(2);
                    }
                };
            } catch (Exception e) {
                AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Builds the close page URL from device ids and the ad's identifiers, with values appended as
     * they are and a null AppId sent as an empty app_id. It applies the URL's display flags before
     * loading.
     */
    private void loadAdCloseUrl() {
        if (this.adData == null) {
            return;
        }
        String prefix = AdxServerConfig.getAdCloseH5Url() + "?gaid=" + DeviceIds.getGaid() + "&oneid=" + DeviceIds.getOneId() + "&ad_creative_id=" + this.adData.getAdCreativeId() + "&industry_id=" + this.adData.getIndustryId() + "&app_id=";
        String appId = AdManager.AppId;
        if (appId == null) {
            appId = "";
        }
        String closeUrl = prefix + appId + "&code_seat_id=" + this.adData.getCodeSeatId() + "&trigger_id=" + this.adData.getTriggerId() + "&request_id=" + this.adData.getRid() + "&advertiser_id=" + this.adData.getAdvertiserId();
        AdLogger.getInstance().d(TAG, "ad close url == " + closeUrl);
        applyNativeViewFlags(closeUrl);
        this.webView.loadUrl(closeUrl);
    }

    /**
     * Handles message 1 from OfflineHtmlLoader. The HTML loads with the resource URL as base so
     * relative links resolve against it. Missing HTML, a missing base or no WebView finishes the
     * activity.
     */
    private void loadOfflineH5(Message message) {
        Bundle data = message.getData();
        if (data == null) {
            return;
        }
        String html = data.getString(String.valueOf(message.what));
        String baseUrl = data.getString("load_offline_H5_res");
        if (!TextUtils.isEmpty(html) && !TextUtils.isEmpty(baseUrl)) {
            ActionWebView actionWebView = this.webView;
            if (actionWebView != null) {
                actionWebView.loadDataWithBaseURL(baseUrl, html, "text/html; charset=UTF-8", "UTF-8", null);
                return;
            } else {
                finish();
                return;
            }
        }
        finish();
    }

    /**
     * Expects the zip to be unpacked already, at <app files>/offline_zip/<MD5 of
     * zipRes>/index.html. If that file or the WebView is missing, the activity finishes.
     */
    private void loadOfflineZip(String zipRes, Long creativeId) {
        String appFilePath = FileUtil.getAppFilePath(AppContextHolder.getContext());
        String indexPath = appFilePath + File.separator + "offline_zip" + File.separator + MD5Utils.toMd5(zipRes) + File.separator + "index.html";
        if (new File(indexPath).exists() && this.webView != null) {
            this.webView.loadUrl("file://" + indexPath);
        } else {
            finish();
        }
    }

    /**
     * Runs via message 2 after VuidManager reports a token; it calls the page's global
     * tokenSuccess function.
     */
    private void notifyTokenSuccess() {
        AdLogger.getInstance().d(TAG, "javascript:tokenSuccess");
        ActionWebView actionWebView = this.webView;
        if (actionWebView != null) {
            actionWebView.loadUrl("javascript:tokenSuccess()");
        }
    }

    /**
     * Walks back through web history only while backEnabled is set; otherwise it uses the default
     * back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (this.backEnabled) {
            ActionWebView actionWebView = this.webView;
            if (actionWebView != null && actionWebView.canGoBack()) {
                this.webView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Pins the intent to the Play Store package and starts it from the application context, hence
     * NEW_TASK. The activity finishes whether or not the launch succeeds.
     */
    private void openMarket(String marketUrl) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketUrl));
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(intent);
            finish();
        } catch (Throwable t) {
            AdLogger.getInstance().e(TAG, "openMarket " + Log.getStackTraceString(t));
            finish();
        }
    }

    /**
     * Message 6 from openNewWebView; the URL sits under key "6" and opens in a new instance of
     * this activity.
     */
    private void openNewWebViewFromMessage(Message message) {
        Bundle data = message.getData();
        if (data == null) {
            return;
        }
        openVuidPage(this, data.getString(String.valueOf(6)));
    }

    /**
     * Message 7 from shareBySchemaUrl; the scheme URL under key "7" is handed to
     * ActivityUtil.openScheme, and failures are logged.
     */
    private void openShareSchema(Message message) {
        Bundle data = message.getData();
        if (data == null) {
            return;
        }
        String schemaUrl = data.getString(String.valueOf(7));
        try {
            ActivityUtil.openScheme(this, schemaUrl);
        } catch (Exception e) {
            AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Message 5 from setStatusBarColor. Color.parseColor accepts forms such as "#RRGGBB"; an
     * invalid or null string throws and is only logged. A light colour switches the status bar to
     * dark icons.
     */
    private void applyStatusBarColor(Message message) {
        Bundle data = message.getData();
        if (data == null) {
            return;
        }
        String colorString = data.getString(String.valueOf(5));
        try {
            int color = Color.parseColor(colorString);
            StatusBarUtil.setLightStatusBar(this, CommonUtils.isLightColor(color));
            StatusBarUtil.setStatusBarColor(getWindow(), color);
        } catch (Exception e) {
            AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
        }
    }

    public boolean handleRedirectUrl(String url) {
        AdLogger.getInstance().d(TAG, "webview get redirect url is:" + url);
        if (url != null && !url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                if (url.startsWith("intent://")) {
                    try {
                        Intent parseUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        parseUri.addCategory("android.intent.category.BROWSABLE");
                        parseUri.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Clearing the component and selector means only apps whose intent filters
                        // match the URL can receive it, not a class named inside the URL.
                        parseUri.setComponent(null);
                        parseUri.setSelector(null);
                        AppContextHolder.getContext().startActivity(parseUri);
                        finish();
                    } catch (Exception e) {
                        AdLogger.getInstance().e(TAG, "gotoNext intent fail " + Log.getStackTraceString(e));
                        // When no app takes the intent, a browser_fallback_url extra in the URL is
                        // opened in a browser. The activity then finishes either way.
                        if (url.contains("browser_fallback_url")) {
                            try {
                                String fallbackUrl = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
                                if (!TextUtils.isEmpty(fallbackUrl)) {
                                    AdResourceUtil.openInBrowser(AppContextHolder.getContext(), fallbackUrl);
                                }
                            } catch (Exception fallbackError) {
                                AdLogger.getInstance().e(TAG, Log.getStackTraceString(fallbackError));
                            }
                        }
                        if (!isFinishing() && !isDestroyed()) {
                            finish();
                        }
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContextHolder.getContext().startActivity(intent);
                    // Finishing is delayed by one second after launching the external app and
                    // skipped if the activity is already going away.
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TAdExposureActivity.this.isFinishing() && !TAdExposureActivity.this.isDestroyed()) {
                                TAdExposureActivity.this.finish();
                            }
                        }
                    }, 1000L);
                }
            } catch (Exception e) {
                AdLogger.getInstance().e(TAG, "goToNext " + Log.getStackTraceString(e));
            } catch (Throwable th) {
                AdLogger.getInstance().d(TAG, "goToNext  Throwable---->" + th.getMessage());
                AdLogger.getInstance().e("No App to open receive the intent" + Log.getStackTraceString(th));
            }
            return true;
        }
        AthenaTracker.trackWebViewRedirect(this.adData);
        applyNativeViewFlags(url);
        return handleAppStoreUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The JS helper and web client are set before setContentView inflates the layout holding
        // the WebView; any failure here closes the activity.
        super.onCreate(savedInstanceState);
        try {
            registerJsBridge();
            ActionWebView.setClient(new AdWebViewClient(this));
            setContentView(R.layout.tad_exposure_activity);
        } catch (Exception e) {
            AdLogger.getInstance().e(TAG, Log.getStackTraceString(e));
            finish();
            return;
        }
        // Views are looked up only after the layout is set; title views are searched inside the
        // title container.
        this.progressBar = findViewById(R.id.pb_progress);
        this.contentLayout = findViewById(R.id.main_content);
        FrameLayout frameLayout = findViewById(R.id.layout_title);
        this.titleLayout = frameLayout;
        if (frameLayout != null) {
            this.backImage = frameLayout.findViewById(R.id.im_back);
            this.titleText = this.titleLayout.findViewById(R.id.tv_title);
        }
        initWebView();
        Log.i("dev_log", "onCreate --> initWebView 完成");
    }

    /**
     * Tears the WebView down before destroying it and clears the static token listener so it no
     * longer points at this activity. Pending handler messages are dropped last so none run
     * against a destroyed activity.
     */
    @Override
    public void onDestroy() {
        ActionWebView actionWebView = this.webView;
        if (actionWebView != null) {
            actionWebView.stopLoading();
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.setWebChromeClient(null);
            this.webView.clearHistory();
            this.webView.removeAllViews();
            try {
                Application application = VuidManager.application;
                VuidManager.listener = null;
                this.webView.destroy();
            } catch (Exception e) {
                AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
            }
        }
        super.onDestroy();
        this.exposureHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Same rule as onBackPressed, applied to the hardware back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.backEnabled && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Registers the helper under the name "login". Its methods run on the WebView's script thread,
     * so the ones that touch views or start activities post messages to exposureHandler. getToken
     * and getSystemInfo return values directly.
     */
    private void registerJsBridge() {
        ActionWebView.setJsHelper("login", new JsHelper() {
            @JavascriptInterface
            public void copyCode(String code, String jsCallback) {
                Message message = Message.obtain();
                message.what = 4;
                Bundle bundle = new Bundle();
                bundle.putString("copy_code_code", code);
                bundle.putString("copy_code_js", jsCallback);
                message.setData(bundle);
                TAdExposureActivity.this.exposureHandler.sendMessage(message);
            }

            @JavascriptInterface
            public String getSystemInfo() {
                return "";
            }

            @JavascriptInterface
            public String getToken() {
                try {
                    // A token is returned only for online ads; offline ads, a missing ad or a
                    // failure give "".
                    if (TAdExposureActivity.this.adData != null && !TAdExposureActivity.this.adData.isOfflineAd()) {
                        return VuidManager.getVToken();
                    }
                } catch (Exception e) {
                    AdLogger.getInstance().d(TAdExposureActivity.TAG, Log.getStackTraceString(e));
                }
                return "";
            }

            @JavascriptInterface
            public void getPageExposureInfo(String str, String str2) {
                try {
                    Application application = VuidManager.application;
                    Object pageHelper = VuidManager.helper;
                } catch (Exception e) {
                    AdLogger.getInstance().d(TAdExposureActivity.TAG, Log.getStackTraceString(e));
                }
            }

            @JavascriptInterface
            public void goBack() {
                TAdExposureActivity.this.exposureHandler.sendEmptyMessage(3);
            }

            @JavascriptInterface
            public void nativeDoTask(int type, String url) {
                Message message = Message.obtain();
                message.what = 8;
                Bundle bundle = new Bundle();
                bundle.putInt("native_do_task_dump_url_type", type);
                bundle.putString("native_do_task_url", url);
                message.setData(bundle);
                TAdExposureActivity.this.exposureHandler.sendMessage(message);
            }

            @JavascriptInterface
            public void openNewWebView(String url) {
                // An empty URL is ignored; a non-empty one opens through message 6.
                if (url.isEmpty()) {
                    return;
                }
                Message message = Message.obtain();
                message.what = 6;
                Bundle bundle = new Bundle();
                bundle.putString(String.valueOf(6), url);
                message.setData(bundle);
                TAdExposureActivity.this.exposureHandler.sendMessage(message);
            }

            @JavascriptInterface
            public void setStatusBarColor(String color) {
                Message message = Message.obtain();
                message.what = 5;
                Bundle bundle = new Bundle();
                bundle.putString(String.valueOf(5), color);
                message.setData(bundle);
                TAdExposureActivity.this.exposureHandler.sendMessage(message);
            }

            @JavascriptInterface
            public void shareBySchemaUrl(String schemaUrl) {
                // An empty scheme URL is ignored; otherwise it opens through message 7.
                if (schemaUrl.isEmpty()) {
                    return;
                }
                Message message = Message.obtain();
                message.what = 7;
                Bundle bundle = new Bundle();
                bundle.putString(String.valueOf(7), schemaUrl);
                message.setData(bundle);
                TAdExposureActivity.this.exposureHandler.sendMessage(message);
            }
        });
    }

    /**
     * Stores the code and callback before adding the listener and copying, so the clipboard change
     * caused by the copy finds them set.
     */
    private void watchClipboardCopy(String code, String jsCallback) {
        try {
            this.copyCode = code;
            this.copyJsCallback = jsCallback;
            ((ClipboardManager) VuidManager.getApplication().getSystemService("clipboard")).addPrimaryClipChangedListener(this.clipboardListener);
            CommonUtils.copyToClipboard(code);
        } catch (Exception e) {
            AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Only non-http(s) URLs are treated as deep links and opened with a VIEW intent; a web URL
     * returns false. If no app handles it, the activity finishes and false is returned.
     */
    private boolean tryOpenDeepLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                AdLogger.getInstance().e(TAG, "checkDeepLink " + Log.getStackTraceString(e));
                finish();
                return false;
            }
        }
        return false;
    }

    private ActionWebView webView;
    private ProgressBar progressBar;
    // Calls the page's JS callback once the copied code shows up on the clipboard, then unregisters itself
    ClipboardManager.OnPrimaryClipChangedListener clipboardListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            // The listener removes itself after the first clipboard change, matching or not, so
            // each copyCode call fires the callback at most once.
            try {
                if (!copyCode.isEmpty() && copyCode.equals(CommonUtils.getClipboardText())) {
                    if (copyJsCallback != null && !copyJsCallback.isEmpty() && webView != null) {
                        webView.loadUrl("javascript:" + copyJsCallback + "()");
                    }
                }
                ((ClipboardManager) VuidManager.getApplication().getSystemService("clipboard")).removePrimaryClipChangedListener(this);
            } catch (Exception e) {
                AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
            }
        }
    };

    /**
     * Starts a new TAdExposureActivity in page-opened mode with the URL as an extra. For online
     * ads with a binding app id it refreshes the token first. NEW_TASK is added only when the
     * context is not an Activity, and null or empty input does nothing.
     */
    public void openVuidPage(Context context, String url) {
        try {
            if (context != null && url != null && !url.isEmpty()) {
                if (this.adData != null && !this.adData.isOfflineAd()) {
                    String bindingId = VuidManager.bindingAppId;
                    if (!TextUtils.isEmpty(bindingId == null ? "" : bindingId)) {
                        VuidManager.refreshToken(new VuidCallback(context, 0));
                    }
                }
                Intent intent = new Intent(context, TAdExposureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_vuid", true);
                bundle.putString("from_vuid_url", url);
                intent.putExtras(bundle);
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            AdLogger.getInstance().d(TAG, Log.getStackTraceString(e));
        }
    }
}
