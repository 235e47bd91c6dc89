package athena;

import android.util.Log;

import app.tracking.StampedPair;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs one batch file of an app to the upload URL and deletes it once the server took it; after
 * a failure the file stays, to be sent again by the next EventStore.uploadFallbackFiles.
 */
public final class UploadTask extends PrioritizedTask<Boolean> {
    final long appId;
    final File file;
    final StampedPair target;

    public UploadTask(long appId, File file, StampedPair target) {
        this.appId = appId;
        this.file = file;
        this.target = target;
    }

    @Override
    public Boolean execute() {
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-athena-appid", String.valueOf(appId));
            headers.put("x-athena-uid", (String) target.value.first);
            headers.put("x-athena-channel", (String) target.value.second);
            headers.put("x-athena-stamp", String.valueOf(target.timestamp));
            ConfigFetcher.request(target.key, Files.readAllBytes(file.toPath()), headers);
            TrackerFactory.logger.debug("uploaded " + file.getName() + " " + ConfigFetcher.deleteFile(file));
            return true;
        } catch (Exception e) {
            TrackerFactory.logger.error("upload " + file.getName() + ": " + Log.getStackTraceString(e));
            return false;
        }
    }

    /** One task per file. */
    @Override
    public String getTaskKey() {
        return file.getName();
    }
}
