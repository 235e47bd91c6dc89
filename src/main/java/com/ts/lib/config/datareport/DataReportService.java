package com.ts.lib.config.datareport;

import java.util.Map;

import service.BaseService;

/**
 * The app's data-report service, which MediatorService hands out: remote-config values and event
 * logging (app.report.FirebaseFlurryDataReport, registered at start).
 */
public interface DataReportService extends BaseService {
    boolean getBooleanFromRemoteConfig(String key);

    long getLongFromRemoteConfig(String key);

    String getStringFromRemoteConfig(String key);

    void logEvent(String eventId, Map<String, String> parameters);

    String getName();
}
