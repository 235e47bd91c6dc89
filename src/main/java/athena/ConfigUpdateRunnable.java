/*
 * Applies a fetched config result to a RemoteConfig and then reports back. Status 0 parses the
 * JSON body into the config's version, url and per-id SampleEntry settings. Status 1 only
 * refreshes the dimension and the next pull time, and any other status counts a retry. Afterwards
 * the listener's manager is told whether the config changed, and the repository's pending counter
 * is decremented.
 */
package athena;

import android.util.Log;

import com.transsion.ga.ErrorReporter;

import common.ConfigTypes;

import app.core2.AppUtils;

import app.tracking.ConfigSettings;
import tracking.Constants;
import app.tracking.RemoteConfig;
import app.tracking.SampleEntry;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfigUpdateRunnable implements Runnable {

    final ConfigFetchTask task;
    final TaskResult result;

    public ConfigUpdateRunnable(ConfigFetchTask task, TaskResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Only status 0 sets this, so the listener reports a change for a successful body even if
        // parsing it later fails.
        boolean changed = false;

        switch (result.status) {
            case 0:
                changed = true;
                Athena.logger.info("appConfig = " + (String) result.content);
                ConfigRepository repository = task.repository;
                RemoteConfig appConfig = task.appConfig;
                String content = (String) result.content;
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.has("ver")) {
                        appConfig.version = object.getLong("ver");
                    }
                    if (object.has("url")) {
                        appConfig.url = object.getString("url");
                    }
                    // Each data item holds a cfg object and a tids array, and every id in tids
                    // receives the settings from that item's cfg.
                    if (object.has("data")) {
                        JSONArray data = object.getJSONArray("data");
                        if (data.length() > 0) {
                            // The first entry's "cfg" provides defaults for all entries
                            JSONObject defaults = data.getJSONObject(0).getJSONObject("cfg");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject cfg = data.getJSONObject(i).getJSONObject("cfg");
                                JSONArray tids = data.getJSONObject(i).getJSONArray("tids");
                                // An id not yet known gets a new SampleEntry holding the id in its
                                // timestamp field, which the table lookup below reads back.
                                for (int k = 0; k < tids.length(); k++) {
                                    long tid = tids.getLong(k);
                                    SampleEntry track = appConfig.findEntryById(tid);
                                    if (track == null) {
                                        track = new SampleEntry();
                                        track.timestamp = tid;
                                        appConfig.entries.add(track);
                                    }
                                    // Each setting resolves in three steps: the item's own cfg
                                    // value, else the first item's cfg value, else the literal
                                    // fallback; for example, if this cfg lacks cv and the first
                                    // cfg holds cv 5, cv becomes 5.
                                    int cv = defaults.optInt("cv", 0);
                                    if (cfg.has("cv")) {
                                        cv = cfg.getInt("cv");
                                    }
                                    ConfigSettings settings = track.rule;
                                    // A positive cv is minutes and becomes milliseconds, so 5
                                    // gives 300000; zero or negative values are stored unscaled.
                                    long cvMillis = cv;
                                    if (cv > 0) {
                                        cvMillis *= 60000L;
                                    }
                                    settings.cvMillis = cvMillis;
                                    int gmin = defaults.optInt("gmin", 0);
                                    if (cfg.has("gmin")) {
                                        gmin = cfg.getInt("gmin");
                                    }
                                    settings.grayMin = gmin;
                                    int gmax = defaults.optInt("gmax", 100);
                                    if (cfg.has("gmax")) {
                                        gmax = cfg.getInt("gmax");
                                    }
                                    settings.grayMax = gmax;
                                    int num = defaults.optInt("num", 0);
                                    if (cfg.has("num")) {
                                        num = cfg.getInt("num");
                                    }
                                    settings.num = num;
                                    int s = defaults.optInt("s", 10);
                                    if (cfg.has("s")) {
                                        s = cfg.getInt("s");
                                    }
                                    // s is always scaled, so the fallback 10 gives 600000 ms.
                                    settings.sMillis = s * 60000L;
                                    int iw = defaults.optInt("iw", 0);
                                    if (cfg.has("iw")) {
                                        iw = cfg.getInt("iw");
                                    }
                                    settings.iw = iw;
                                    int ur = defaults.optInt("ur", 100);
                                    if (cfg.has("ur")) {
                                        ur = cfg.getInt("ur");
                                    }
                                    settings.rate = ur;
                                    int frq = defaults.optInt("frq", 0);
                                    if (cfg.has("frq")) {
                                        frq = cfg.getInt("frq");
                                    }
                                    // frq is scaled to milliseconds like s, so the fallback 0
                                    // stays 0 and 2 gives 120000.
                                    settings.frqMillis = frq * 60 * 1000L;
                                    int stats = defaults.optInt("stats", 0);
                                    if (cfg.has("stats")) {
                                        stats = cfg.getInt("stats");
                                    }
                                    settings.stats = stats;
                                    int pr = defaults.optInt("pr", 0);
                                    if (cfg.has("pr")) {
                                        pr = cfg.getInt("pr");
                                    }
                                    settings.pr = pr;
                                }
                            }
                        }
                    }
                    // table maps an id, written as a decimal string, to a page name; ids missing
                    // from it or mapped to an empty string keep their current pageName.
                    if (object.has("table")) {
                        JSONObject table = object.getJSONObject("table");
                        for (SampleEntry track : appConfig.entries) {
                            String name = table.optString(String.valueOf(track.timestamp), "");
                            if (name.length() > 0) {
                                track.pageName = name;
                            }
                        }
                    }
                    RemoteConfig globalConfig = repository.configs.find(ConfigTypes.GLOBAL);
                    if (globalConfig != null) {
                        CopyOnWriteArrayList<SampleEntry> globalTracks = globalConfig.entries;
                        if (!AppUtils.isEmpty(globalTracks)) {
                            long sMillis = globalTracks.get(0).rule.sMillis;
                        }
                        String name1 = Constants.NAME;
                        String name2 = Constants.NAME;
                    }
                } catch (Exception e) {
                    // A parse error ends parsing but keeps whatever was already written to
                    // appConfig, and the steps after the catch still run.
                    Athena.logger.error(Log.getStackTraceString(e));
                    ErrorReporter.report("updateAppConfig", e);
                }
                task.appConfig.dimension = task.sourceCode;
                // Passes the current time plus delayMs to resetPullTime; status 1 does the same
                // without touching the entries.
                task.appConfig.resetPullTime(System.currentTimeMillis() + task.delayMs);
                break;
            case 1:
                task.appConfig.dimension = task.sourceCode;
                task.appConfig.resetPullTime(System.currentTimeMillis() + task.delayMs);
                break;

            default:
                // A failed fetch leaves the dimension and pull time unchanged and only counts a
                // retry.
                task.appConfig.retryTimes++;
                break;
        }

        // The listener is cast to ConfigListenerImpl to reach its manager; notification is skipped
        // for a type of 0 or below, and errors from it are logged rather than thrown.
        if (task.listener != null) {
            int type = task.appConfig.type;
            ConfigManager manager = ((ConfigListenerImpl) task.listener).manager;
            try {
                if (type > 0) {
                    ConfigManager.onConfigChanged(manager, type, changed);
                }
            } catch (Exception e) {
                Athena.logger.error(Log.getStackTraceString(e));
            }
        }

        // Runs after every status branch, including after a caught parse error.
        task.repository.pendingCount.decrementAndGet();
    }
}
