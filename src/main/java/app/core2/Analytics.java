package app.core2;

import android.util.Log;

import com.ts.lib.common.mediator.MediatorService;
import com.ts.lib.config.datareport.DataReportService;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics facade: each event goes to the log and to the data-report service that
 * MediatorService serves (registered at start), its parameter values as strings.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String name, Map<String, ?> params) {
        Log.i(TAG, params == null ? name : name + " " + params);
        if (!MediatorService.INSTANCE.containService(DataReportService.class)) {
            return;
        }
        HashMap<String, String> values = null;
        if (params != null) {
            values = new HashMap<>();
            for (Map.Entry<String, ?> param : params.entrySet()) {
                values.put(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        MediatorService.INSTANCE.getService(DataReportService.class).logEvent(name, values);
    }

    public static void track(String name, Map<String, ?> params) {
        logEvent(name, params);
    }
}
