/*
 * Stores and clears tracking data in one of two modes, fixed by the constructor. The no-argument
 * constructor binds the instance to a DbHelper and the app's files directory for saving configs,
 * deleting events and uploading or clearing fallback files. The Context constructor binds it to an
 * application context so decrypt can open preferences lazily. Because base and store change type
 * with the mode, each method casts them and works only on an instance built the matching way.
 * Storage errors go to the error reporter, and file-system errors are logged.
 */
package athena;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.transsion.athena.data.TrackData.Table;

import com.transsion.ga.ErrorReporter;
import com.transsion.ga.PrefsUtils;
import com.transsion.ga.StorageException;

import app.callback.PreferencesProvider;

import app.core2.AppContextHolder;
import app.core2.DeviceInfoCache;

import app.crypto.KeyStoreManager;
import app.crypto.RsaCrypter;

import app.event.AppInfo;
import app.event.DbHelper;

import app.provider.TrackerHolder;

import app.sdk.MultiTypeHolder;

import app.tracking.RemoteConfig;
import app.tracking.ServerConfig;
import app.tracking.StampedPair;
import app.tracking.TrackConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public final class EventStore {
    public static EventStore instance;
    // Files dir path, or the application Context when built for decryption
    public final Object base;
    // DbHelper, or the crypto SharedPreferences when built for decryption
    public Object store;

    /**
     * Database mode: initializes the device info cache and the tracker factory, then opens the
     * DbHelper on the holder's context and records the files directory path as base.
     */
    public EventStore() {
        DeviceInfoCache.init();
        TrackerFactory.init();
        store = new DbHelper(AppContextHolder.getContext());
        base = AppContextHolder.getContext().getFilesDir().getPath();
    }

    /**
     * Decryption mode: only base is set, and store stays null until decrypt opens the preferences
     * on first use.
     */
    public EventStore(Context context) {
        base = context.getApplicationContext();
    }

    /**
     * The override flag is passed straight to DbHelper. A StorageException is reported rather than
     * thrown, so callers carry on.
     */
    public final void saveConfig(RemoteConfig config, boolean override) {
        try {
            ((DbHelper) store).saveConfig(Table.APPID_CONFIG, config, override);
        } catch (StorageException e) {
            ErrorReporter.instance.report(e);
        }
    }

    /**
     * Updates the app info in the APPID_CONFIG table, and any StorageException is reported.
     */
    public final void updateConfig(AppInfo config) {
        try {
            if (false) {
                throw (StorageException) null;
            }
            ((DbHelper) store).updateAppInfo(Table.APPID_CONFIG, config);
        } catch (StorageException e) {
            ErrorReporter.instance.report(e);
        }
    }

    /**
     * When clearCache is set, fallback files are removed first, and then the event rows for the
     * ids in list are deleted from EVENTS. The listener is handed to DbHelper with them.
     */
    public final void saveEvents(ArrayList list, boolean clearCache, final PreferencesProvider listener) {
        if (clearCache) {
            String dataDir = (String) base + File.separator + TrackConfig.fallbackData;
            if (new File(dataDir).exists()) {
                ArrayList files = new ArrayList<>();
                ConfigFetcher.listFiles(dataDir, files, null);
                if (files.size() > 0) {
                    try {
                        // A sorting failure is only logged, and deletion then goes on in listing
                        // order.
                        Collections.sort(files, new FileComparators.CleanupOrder());
                    } catch (Exception e) {
                        TrackerFactory.logger.error(Log.getStackTraceString(e));
                    }
                }
                for (File file : (ArrayList<File>) files) {
                    String name = file.getName();
                    // App files ("f_<appId>-..." / "r_<appId>-...") are only removed for the given ids
                    if (name.startsWith("f_") || name.startsWith("r_")) {
                        // The id is the text between the two-character prefix and the first '-',
                        // so "f_1234-x" gives 1234. The parsed value is boxed as a Long, so list
                        // entries must be Long values to match.
                        long appId = Long.parseLong(name.substring(2, name.indexOf('-')));
                        if (!list.contains(appId)) {
                            continue;
                        }
                    }
                    boolean deleted = ConfigFetcher.deleteFile(file);
                    TrackerFactory.logger.debug("cleanupEvents deleteFile " + name + " " + deleted);
                }
            }
            // The whole fallback event directory is removed, with no filtering by id.
            String eventDir = (String) base + File.separator + TrackConfig.fallbackEvent;
            if (new File(eventDir).exists()) {
                try {
                    ConfigFetcher.deleteDir(eventDir);
                } catch (Exception e) {
                    TrackerFactory.logger.error(Log.getStackTraceString(e));
                }
            }
        }
        // Row deletion runs after the file cleanup, whether or not that cleanup succeeded.
        try {
            ((DbHelper) store).deleteEvents(Table.EVENTS, list, listener);
        } catch (StorageException e) {
            ErrorReporter.instance.report(e);
        }
    }

    public final void deleteDatabase() {
        Object base = this.base;
        DbHelper dbHelper = (DbHelper) this.store;
        Log.d("DbHelper", "deleteDB");
        // The two try blocks are independent, so a failure closing the helper or deleting its file
        // still lets both fallback directories be removed.
        try {
            DbHelper.OpenHelper openHelper = dbHelper.openHelper;
            openHelper.close();
            ((File) openHelper.b).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String separator = File.separator;
            ConfigFetcher.deleteDir((String) base + separator + TrackConfig.fallbackData);
            ConfigFetcher.deleteDir((String) base + separator + TrackConfig.fallbackEvent);
        } catch (Exception e) {
            TrackerFactory.logger.error(Log.getStackTraceString(e));
        }
    }

    // Reads the stored value for the key and decrypts it with the RSA crypter
    public final String decrypt(String key) {
        try {
            Object base = this.base;
            Context context = (Context) base;
            // base must be the Context from the decryption constructor. A database-mode instance
            // holds a String there, and the cast fails.
            if (context == null) {
                throw new Exception("context is null");
            }
            SharedPreferences store = (SharedPreferences) this.store;
            // Opens the preferences only on the first call and caches them in this.store. Both SDK
            // branches open the same name. If opening fails, store stays null and the "sp is null"
            // check below throws.
            if (store == null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (store == null) {
                        try {
                            // The preferences are named from the context's prefix plus "_tcrypto".
                            this.store = context.getSharedPreferences(PrefsUtils.getNamePrefix(context) + "_tcrypto", Context.MODE_PRIVATE);
                        } catch (Exception e) {
                            TrackerFactory.logger.error(Log.getStackTraceString(e));
                        }
                        store = (SharedPreferences) this.store;
                    }
                } else {
                    try {
                        store = context.getSharedPreferences(PrefsUtils.getNamePrefix(context) + "_tcrypto", Context.MODE_PRIVATE);
                        this.store = store;
                    } catch (Exception e) {
                        TrackerFactory.logger.error(Log.getStackTraceString(e));
                        store = null;
                    }
                }
                this.store = store;
            }
            if ((SharedPreferences) this.store == null) {
                throw new Exception("sp is null");
            }
            try {
                // The key store must report a usable key before any stored value is read.
                if (!KeyStoreManager.getInstance().ensureKey((Context) base)) {
                    throw new Exception("keystore decrypt error");
                }
                String string = ((SharedPreferences) this.store).getString(key, "");
                // A missing, empty or '_'-containing value returns "" without decrypting.
                // Otherwise the value is Base64-decoded, RSA-decrypted and turned into a String
                // with the platform charset, and an empty result counts as failure.
                if (!TextUtils.isEmpty(string) && !string.contains("_")) {
                    byte[] bytes = new RsaCrypter().decrypt(Base64.decode(string, 2));
                    String value = new String(bytes);
                    if (TextUtils.isEmpty(value)) {
                        throw new Exception("rsaCrypter decrypt error");
                    }
                    return value;
                }
                return "";
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            // rethrow lets a checked exception escape without a throws clause, so the caller sees
            // the original exception unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Lists the fallback data files for this id in UploadOrder, claims each one, queues an
     * UploadTask for it, and finally deletes the fallback event directory.
     */
    public final void uploadFallbackFiles(long id, MultiTypeHolder data) {
        String base = (String) this.base;
        String dataDir = base + File.separator + TrackConfig.fallbackData;
        if (new File(dataDir).exists()) {
            ArrayList arrayList = new ArrayList<>();
            ConfigFetcher.listFiles(dataDir, arrayList, String.valueOf(id));
            if (arrayList.size() > 0) {
                Collections.sort(arrayList, new FileComparators.UploadOrder());
            }
            for (File file : (ArrayList<File>) arrayList) {
                // Files that already carry the "upload" marker are queued again without renaming.
                boolean claimed = file.getName().contains("upload");
                String baseUrl = null;
                if (!claimed) {
                    // Claims the file for upload by renaming it with an upload marker
                    if (file.getName().startsWith("f_") || file.getName().startsWith("r_")) {
                        // The marker and time are appended to the full path, so "f_7-a" becomes
                        // "f_7-aupload<millis>". If the rename fails, or the name lacks an f_ or
                        // r_ prefix, the file is skipped.
                        String path = file.getPath() + "upload" + System.currentTimeMillis();
                        File renamed = new File(path);
                        if (file.renameTo(renamed)) {
                            file = renamed;
                        } else {
                            file = null;
                        }
                    } else {
                        file = null;
                    }
                }
                if (file != null) {
                    Tracker tracker = TrackerHolder.get();
                    StampedPair sp = new StampedPair();
                    ConfigStore repo = tracker.configStore;
                    ServerConfig serverConfig = (ServerConfig) repo.holder.value;
                    String key = String.valueOf(id);
                    JSONObject appUrls = serverConfig.appUrls;
                    // The base URL is chosen in this order: the per-app entry in appUrls keyed by
                    // id, then defaultUrl, then TrackConfig.getBaseUrl(true). A getString failure
                    // is only logged and falls through to the next choice.
                    if (appUrls != null && appUrls.has(key)) {
                        try {
                            baseUrl = serverConfig.appUrls.getString(key);
                        } catch (Exception e) {
                            TrackerFactory.logger.error(Log.getStackTraceString(e));
                        }
                    }
                    if (TextUtils.isEmpty(baseUrl)) {
                        baseUrl = serverConfig.defaultUrl;
                    }
                    if (TextUtils.isEmpty(baseUrl)) {
                        baseUrl = TrackConfig.getBaseUrl(true);
                    }
                    // The key is built from the chosen base URL followed by TrackConfig.uploadUrl,
                    // and the value and stamp come from the same config repository.
                    sp.key = androidx.activity.result.d_2.u(baseUrl).append(TrackConfig.uploadUrl).toString();
                    sp.value = repo.getValue();
                    sp.timestamp = ((ServerConfig) repo.holder.value).stamp;
                    UploadTask task = new UploadTask(id, file, sp);
                    // data.target must be a ConfigManager. With no executor, the renamed file
                    // stays on disk and is not uploaded by this call.
                    TaskExecutor executor = ((ConfigManager) data.target).executor;
                    if (executor != null) {
                        executor.execute(task);
                    }
                }
            }
        }
        // This directory is removed even when the data directory did not exist.
        String eventDir = androidx.activity.result.d_2.u(base).append(File.separator).append(TrackConfig.fallbackEvent).toString();
        if (new File(eventDir).exists()) {
            try {
                ConfigFetcher.deleteDir(eventDir);
            } catch (Exception e) {
                TrackerFactory.logger.error(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable passes through unchecked. The method
     * never returns, and its RuntimeException return type only lets callers write "throw
     * rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
