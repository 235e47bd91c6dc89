package jsbridge;

/**
 * The base of the objects that ActionWebView hands to a page's script (setJsHelper): their
 * @JavascriptInterface methods are the bridge.
 */
public class JsHelper {
}
