/*
 * Shows a web page in a WebView, records how its load ended and submits one report of that outcome
 * when the screen is destroyed. onCreate captures the start time and installs a progress callback
 * that marks success at 100% unless the timeout state is already set. It also registers a token
 * callback that forwards results to the main thread. uploadStatus, startTime and endTime are
 * shared between that callback and reportUpload, and the uploading flag limits the report to one
 * submission. onStop arms needsReload so that the next onResume refreshes the token.
 */
package com.cloud.tmc.vuid.ui.activity

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import app.reload.ReloadListener
import app.threading.MainThread
import app.webview.ActionClickListener
import app.webview.ActionWebViewClient
import app.webview.ActivityTask
import app.webview.JsBridge
import app.webview.KeyboardLayoutListener
import app.webview.LongClickListener
import app.webview.TaskRunnable
import base.BaseActivity
import callbacks.TokenCallback
import com.collo.translateapp.R
import com.cloud.tmc.vuid.databinding.ActivityActionVuidBinding
import com.cloud.tmc.vuid.ui.view.StatusLayout
import com.obtetec.webview.ActionWebView
import app.core.VuidCallback
import app.core.VuidManager
import app.core2.Logger2
import companion.ActionActivityCompanion
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tracking.VuidRequest

class ActionActivity : BaseActivity() {
    /**
     * Lists the two delegated properties, webUrl and binding, in the order of their delegates
     * below.
     */
    companion object : ActionActivityCompanion {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ActionActivity::webUrl, ActionActivity::binding)
    }

    /**
     * Delegates.notNull throws IllegalStateException on a read before the first write, so webUrl
     * must not be read before onCreate assigns it.
     */
    @JvmField
    val webUrlDelegate: ReadWriteProperty<Any?, String> = Delegates.notNull()

    /**
     * Same rule for binding: any read before onCreate inflates it throws.
     */
    @JvmField
    val bindingDelegate: ReadWriteProperty<Any?, ActivityActionVuidBinding> = Delegates.notNull()

    //欲加载url
    private var webUrl: String by webUrlDelegate
    var binding: ActivityActionVuidBinding by bindingDelegate

    @JvmField
    var webView: ActionWebView? = null
    /**
     * Any value other than 1 or 2 is reported by reportUpload as a failure with error "manual".
     */
    @JvmField
    var uploadStatus = 0 //0:失败 1:成功 2:超时
    /**
     * Set once in onCreate, before loading starts; it is sent as event_ts and is the base that dur
     * is measured from.
     */
    private var startTime: Long = 0
    @JvmField
    var endTime: Long = 0
    /**
     * Set on the first reportUpload call and never cleared, so each activity instance submits at
     * most one report.
     */
    private var uploading = false
    private var sourceUrl: String? = null
    private var title: String?=null
    /**
     * Raised by onStop and consumed by onResume, so each return after a stop refreshes the token
     * once; the first resume after onCreate does not.
     */
    private var needsReload: Boolean = false
    @JvmField
    var loadCount = 0

    @JvmField
    var defaultUrl = ""

    @JvmField
    var backNavigationEnabled = true

    /**
     * Must match the success code in uploadStatus; reportUpload compares against it.
     */
    private val statusSuccess = 1

    @JvmField
    val statusTimeout = 2

    /**
     * Copied from webUrl in onCreate and sent as the "url" field of the report.
     */
    private var currentUrl: String = ""

    private val helper: JsBridge = JsBridge(this)

    /**
     * Loads the page named by the extra "web_url" (VuidManager.openWebUrl): the client and the JS
     * bridge ("login") are set before the layout builds the web view, which reads them once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = intent.getStringExtra("web_url") ?: ""
        currentUrl = webUrl
        startTime = System.currentTimeMillis()
        ActionWebView.setClient(ActionWebViewClient(this, this))
        ActionWebView.setJsHelper("login", helper)
        binding = ActivityActionVuidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener(ActionClickListener(this, 0))
        // After setContentView the content frame's first child is binding.root, whose current
        // bottom padding is handed to the keyboard listener together with a one-element height
        // array.
        val content = window.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)!!
        val page = content.getChildAt(0)
        content.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(this, window, intArrayOf(getKeyboardHeight(window)), page, page.paddingBottom)
        )
        // VuidManager.listener is a single shared slot; onDestroy clears it so later token results
        // are not forwarded to this activity.
        VuidManager.listener = object : TokenCallback {
            override fun onSuccess() {
                MainThread.post(ActivityTask(this@ActionActivity, 4))
            }

            override fun onError(code: Int, message: String?) {
                MainThread.post(TaskRunnable(code, message, this@ActionActivity))
            }
        }
        webView = binding.webView
        webView?.setOnLongClickListener(LongClickListener())
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // This can fire at 100 more than once; each time endTime is overwritten unless the
                // status is timeout, in which case the earlier endTime is kept, and the task is
                // posted either way.
                if (newProgress == 100) {
                    if (uploadStatus != statusTimeout) {
                        uploadStatus = statusSuccess
                        endTime = System.currentTimeMillis()
                    }
                    MainThread.post(ActivityTask(this@ActionActivity, 0))
                }
            }
        }
        webView?.loadUrl(webUrl)
    }

    /**
     * Example: content bottom 2340 and visible bottom 1500 give 840; with a 63 px status bar and a
     * 126 px navigation bar the threshold is 189, so 840 is returned. With no keyboard the gap is
     * about the navigation bar height, at or below the threshold, so 0 is returned.
     */
    fun getKeyboardHeight(window: Window): Int {
        val contentView: View = window.findViewById(Window.ID_ANDROID_CONTENT) ?: return 0
        val visibleFrame = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        Log.d("KeyboardUtils", "getContentViewInvisibleHeight: " + (contentView.bottom - visibleFrame.bottom))
        // abs keeps the gap positive if the visible frame extends below the content view.
        val contentViewInvisibleHeight: Int = Math.abs(contentView.bottom - visibleFrame.bottom)
        var statusBarHeight = 0
        try {
            val resourceId =
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            // 根据资源ID获取响应的尺寸值
            if (resourceId > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        // The status bar height comes from the system resources and the navigation bar height from
        // this activity's resources; a missing identifier leaves either at 0.
        val resources: Resources = getResources()
        //获取NavigationBar的高度
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
        return if (contentViewInvisibleHeight > statusBarHeight + navigationBarHeight) {
            contentViewInvisibleHeight
        } else {
            0
        }
    }

    /**
     * 加载web url失败时 显示错误页面。点击刷新按钮后 重新加载。
     * @param reloadListener 刷新按钮监听器
     */
    fun showErrorView(reloadListener: ReloadListener) {
        // The status layout is inflated and added only on the first call; later calls reuse the
        // same container and reload button.
        val layoutContent = binding.layoutContent
        if (layoutContent.container == null) {
            layoutContent.container = LayoutInflater
                .from(layoutContent.context)
                .inflate(
                    R.layout.layout_status_vuid, layoutContent, false
                ) as ViewGroup
            layoutContent.btnReload =
                layoutContent.container?.findViewById<Button>(R.id.error_reload_btn)
            layoutContent.btnReload?.setOnClickListener(layoutContent.clickListener)
            layoutContent.addView(layoutContent.container)
        }
        // When the container is already showing, only the listener is replaced; otherwise the
        // reload button is hidden if no listener was stored before this call.
        if (!layoutContent.isContainerVisible) {
            layoutContent.btnReload
                ?.visibility = if (layoutContent.reloadListener == null) View.INVISIBLE else View.VISIBLE
            layoutContent.container?.visibility = View.VISIBLE
        }
        layoutContent.setOnReloadListener(reloadListener)
    }

    /**
     * 上报响应数据
     */
    fun reportUpload() {
        if (uploading) {
            Logger2.log("Athena repeat upload...")
            return
        }
        uploading = true
        val bundle = Bundle()
        bundle.putLong("event_ts", startTime)
        bundle.putString("vuid", VuidManager.getVuid())
        val duration: Long
        // Example: status 2, start 1000, end 16000 gives status 0, error "timeout" and dur 15000;
        // status 0 measures dur up to the current time instead.
        if (uploadStatus == statusSuccess) { // ok
            bundle.putInt("status", 1)
            duration = endTime
        } else {
            bundle.putInt("status", 0)
            if (uploadStatus == statusTimeout) { //超时
                bundle.putString("error", "timeout")
                duration = endTime
            } else {
                bundle.putString("error", "manual")
                duration = System.currentTimeMillis()
            }
        }
        bundle.putLong("dur", duration - startTime)
        bundle.putString("url", currentUrl)
        bundle.putString("channel_type", VuidManager.packageName)
        val payload = VuidRequest("sunnbird_vuid_request", 4466)
        payload.setData(bundle)
        payload.submit()
    }


    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back first walks the WebView history; it finishes the activity once there is no history
        // or backNavigationEnabled is false.
        if (backNavigationEnabled && webView?.canGoBack() == true) {
            webView!!.goBack()
        } else {
            finish()
        }
    }
    override fun onDestroy() {
        // The report is taken while uploadStatus and the timestamps are still intact, before the
        // listener is cleared and the WebView is torn down.
        reportUpload()
        VuidManager.listener = null
        super.onDestroy()
        // The WebView is stopped, its history cleared and its chrome client detached before its
        // children are removed and it is destroyed.
        webView?.stopLoading()
        webView?.clearHistory()
        webView?.webChromeClient = null
        webView?.removeAllViews()
        webView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (needsReload) {
            needsReload = false
            VuidManager.refreshToken(VuidCallback(this, 1))
        }
    }

    override fun onStop() {
        super.onStop()
        needsReload = true
    }
}
