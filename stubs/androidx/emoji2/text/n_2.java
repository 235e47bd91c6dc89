// Stand-in for an R8-merged emoji2 runnable (its body is package-private in emoji2) under its R8
// name. Kind 0: EmojiCompatInitializer's background load: the default font-provider config for the
// context that the loader (a PoolHelper of type 4) holds loads the emoji metadata on the given
// executor, hands it to the callback and shuts the executor down. Kind 2: the vuid page's
// copyCode (app.webview.JsBridge): the code goes to the clipboard, then the page's JS callback runs.
package androidx.emoji2.text;

import android.content.Context;
import android.webkit.WebView;

import app.core2.CommonUtils;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import com.transsion.core.pool.PoolHelper;

import java.util.concurrent.ThreadPoolExecutor;

public final class n_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public n_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                loadDefaultMetadata((Context) ((PoolHelper) a).target, (EmojiCompat.MetadataRepoLoaderCallback) b, (ThreadPoolExecutor) c);
                return;
            case 2:
                CommonUtils.copyToClipboard((String) b);
                WebView webView = ((ActionActivity) a).webView;
                if (webView != null) {
                    webView.loadUrl("javascript:" + c + "()");
                }
                return;
            default:
                throw new IllegalStateException("n_2 kind " + kind);
        }
    }

    private static void loadDefaultMetadata(Context context, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        try {
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            config.getMetadataRepoLoader().load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    try {
                        callback.onLoaded(metadataRepo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        callback.onFailed(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable throwable) {
            callback.onFailed(throwable);
            executor.shutdown();
        }
    }
}
