package webclient;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * The web client that ActionWebView falls back to, and the base of the pages' own clients; it
 * keeps the context that the page runs in.
 */
public class BaseWebViewClient extends WebViewClient {
    public final Context context;

    public BaseWebViewClient(Context context) {
        this.context = context;
    }
}
