/*
 * Builds a WebView with a fixed group of settings and an optional JavaScript bridge, all taken
 * from static state in the companion object. Callers set the debug flag, a WebViewClient and a
 * named JsHelper through the static setters before constructing the view, because setting() reads
 * them once during construction. destroy() clears that shared state, so later instances fall back
 * to a BaseWebViewClient and get no bridge until the setters run again.
 */
package com.obtetec.webview

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import jsbridge.JsHelper
import webclient.BaseWebViewClient

open class ActionWebView : WebView {
    /**
     * Connectivity is checked only once, here. If the device is online, pages load normally; if it
     * is offline, cached content is preferred over the network.
     */
    private fun setting() {
        setWebContentsDebuggingEnabled(sIfDebug)
        settings.userAgentString = "${settings.userAgentString} Web  UCBrowser/11.6.4.950 "
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.savePassword = false
        if (isNetworkConnected(context)) {
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.textZoom = 100
        settings.databaseEnabled = true
        settings.loadsImagesAutomatically = true
        settings.setSupportMultipleWindows(false)
        settings.blockNetworkImage = false
        settings.allowFileAccess = true //设置可以访问文件
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //支持内容重新布局
        settings.domStorageEnabled = true
        settings.setNeedInitialFocus(true) //当 WebView 调用 requestFocus 时为 WebView 设置节点
        settings.defaultTextEncodingName = "utf-8" //设置编码格式
        settings.defaultFontSize = 16
        settings.minimumFontSize = 12 //设置最小的显示字号
        settings.setGeolocationEnabled(true) //启用地理定位
        // Geolocation and database storage share one directory under the app cache, taken from
        // getCachePath.
        val path = getCachePath(context)
        settings.setGeolocationDatabasePath(path)
        settings.databasePath = path
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // A JavaScript interface is added only when both a helper and a non-empty name have been
        // set.
        if (null != jsHelper && !TextUtils.isEmpty(jsHelperName)) {
            addJavascriptInterface(jsHelper!!, jsHelperName!!)
        }
        // A client passed to setClient is used when present; otherwise each view gets its own new
        // BaseWebViewClient.
        setWebViewClient(sWebViewClient ?: BaseWebViewClient(context))
    }

    /**
     * Clears the shared static client and bridge for every later instance, loads an empty page,
     * and detaches the view from its parent before the platform destroy runs.
     */
    override fun destroy() {
        sWebViewClient = null
        jsHelper = null
        jsHelperName = null
        //释放webview资源
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        (parent as? ViewGroup)?.removeView(this)
        super.destroy()
    }

    /**
     * This constructor never calls setting(), so the view keeps platform defaults and gets no
     * bridge.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setting()
    }

    /**
     * Returns false for a null context, when no active network is reported, or when that network
     * is not available.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            //瞬时网络状态信息
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isAvailable
        }
        return false
    }

    companion object {
        /**
         * With a null context or cache dir, the string concatenation yields the text null followed
         * by /web.
         */
        @JvmStatic
        fun getCachePath(context: Context?): String {
            // For example, a cacheDir of /data/x/cache yields /data/x/cache/web.
            return context?.cacheDir?.absolutePath + "/web"
        }

        private var sIfDebug = false

        private var sWebViewClient: WebViewClient? = null

        @JvmStatic
        fun setClient(client: WebViewClient?) {
            sWebViewClient = client
        }

        @JvmStatic
        fun setDebug(debug: Boolean) {
            sIfDebug = debug
        }

        private var jsHelper: JsHelper? = null

        @JvmStatic
        fun setJsHelper(jsHelperName: String?, jsHelper: JsHelper?) {
            Companion.jsHelper = jsHelper
            this.jsHelperName = jsHelperName
        }

        private var jsHelperName: String? = null
    }
}
