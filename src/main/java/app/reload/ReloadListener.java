package app.reload;

import com.cloud.tmc.vuid.ui.view.StatusLayout;

/** Told when the reload button of a StatusLayout's error view is pressed. */
public interface ReloadListener {
    void onReload(StatusLayout layout);
}
