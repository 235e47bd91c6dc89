package retry;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.reload.ReloadListener;
import app.webview.ActivityTask;

import com.cloud.tmc.vuid.ui.view.StatusLayout;

/** The reload button of ActionActivity's error view: the page is loaded again. */
public final class RetryCallback implements ReloadListener {
    public final ActionActivity activity;

    public RetryCallback(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(StatusLayout layout) {
        new ActivityTask(activity, 5).run();
    }
}
