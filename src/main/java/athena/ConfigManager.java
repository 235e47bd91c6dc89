package athena;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.core2.AppContextHolder;
import app.core2.DeviceInfoCache;
import app.event.AppInfo;
import app.event.DbHelper;
import app.event.EventBatch;
import app.event.EventRecord;
import app.sdk.MultiTypeHolder;
import app.tracking.RemoteConfig;
import app.tracking.SampleEntry;
import app.tracking.TrackConfig;

import com.transsion.ga.ErrorReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK for one app (TrackConfig.parseConfig first): pulls the app config and keeps pulling it
 * on schedule, and tracks events, which upload() sends in batches.
 */
public final class ConfigManager {
    /** Time between two pulls of the app config, and after a failed pull. */
    static final long PULL_INTERVAL_MS = 60 * 60 * 1000L;
    static final long RETRY_DELAY_MS = 60 * 1000L;
    /** Upper bound of the events' bytes in one upload. */
    static final int MAX_BATCH_BYTES = 64 * 1024;

    final long appId;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ConfigRepository repository = new ConfigRepository();
    final ConfigListener listener = new ConfigListenerImpl(this);
    public final TaskExecutor executor = new TaskExecutor(handler);
    final EventStore store;
    final Runnable pull = this::pullConfig;

    public ConfigManager(Context context, long appId) {
        AppContextHolder.init(context);
        this.appId = appId;
        synchronized (EventStore.class) {
            if (EventStore.instance == null) {
                EventStore.instance = new EventStore();
            }
            store = EventStore.instance;
        }
        RemoteConfig config = new RemoteConfig();
        config.type = (int) appId;
        repository.configs.add(config);
        store.updateConfig(AppInfo.fromContext(context, config.type));
    }

    /** The app config as applied so far. */
    public RemoteConfig getConfig() {
        return repository.configs.find((int) appId);
    }

    /** Queues a pull of the app config; false while one is queued. */
    public boolean pullConfig() {
        RemoteConfig config = getConfig();
        ConfigFetchTask task = new ConfigFetchTask(repository, config.type, String.valueOf(appId),
                config.version, config, 0, PULL_INTERVAL_MS, listener);
        boolean queued = executor.execute(task);
        if (queued) {
            repository.pendingCount.incrementAndGet();
        }
        return queued;
    }

    /** Saves an applied config and schedules its next pull (ConfigUpdateRunnable). */
    static void onConfigChanged(ConfigManager manager, int type, boolean changed) {
        RemoteConfig config = manager.repository.configs.find(type);
        manager.store.saveConfig(config, changed);
        long delay = config.retryTimes > 0 ? RETRY_DELAY_MS : config.nextPullTime - System.currentTimeMillis();
        manager.handler.removeCallbacks(manager.pull);
        manager.handler.postDelayed(manager.pull, Math.max(0, delay));
    }

    /** Stores an event of the given event id, unless the app config samples that id out. */
    public boolean track(long tid, JSONObject event) {
        SampleEntry entry = getConfig().findEntryById(tid);
        if (entry != null && !entry.shouldSample()) {
            return false;
        }
        try {
            ((DbHelper) store.store).insertEvent(appId, tid, event);
            return true;
        } catch (Exception e) {
            ErrorReporter.report("track", e);
            return false;
        }
    }

    /**
     * Moves the stored events into batch files ("f_<appId>-<tid>-<first event>") and queues the
     * upload of each batch file of the app, also those left by failed uploads.
     */
    public void upload() {
        try {
            File dir = new File((String) store.base, TrackConfig.fallbackData);
            dir.mkdirs();
            for (EventBatch batch : ((DbHelper) store.store).readBatches(appId, MAX_BATCH_BYTES)) {
                JSONArray events = new JSONArray();
                for (Object record : batch.events) {
                    events.put(((EventRecord) record).event);
                }
                JSONObject body = new JSONObject().put("appid", appId).put("tid", batch.batchId)
                        .put("dev", DeviceInfoCache.deviceInfo).put("events", events);
                File file = new File(dir, "f_" + appId + "-" + batch.batchId + "-" + batch.startId);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            store.saveEvents(new ArrayList<>(Collections.singletonList(appId)), false, null);
        } catch (Exception e) {
            ErrorReporter.report("upload", e);
        }
        MultiTypeHolder holder = new MultiTypeHolder();
        holder.target = this;
        store.uploadFallbackFiles(appId, holder);
    }
}
