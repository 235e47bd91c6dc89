// Stand-in for Firebase Remote Config's config container (firebase-config is not served): one set
// of key/value configs with its fetch time, stored as JSON.
package app.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigContainer {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configsJson;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;

    /** A null fetch time, experiment list or metadata gets its default. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata) {
        this.configsJson = configs;
        this.fetchTime = fetchTime != null ? fetchTime : DEFAULT_FETCH_TIME;
        this.abtExperiments = abtExperiments != null ? abtExperiments : new JSONArray();
        this.personalizationMetadata = personalizationMetadata != null ? personalizationMetadata : new JSONObject();
    }

    public static ConfigContainer fromJson(JSONObject json) throws JSONException {
        return new ConfigContainer(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.optJSONArray("abt_experiments_key"), json.optJSONObject("personalization_metadata_key"));
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("configs_key", configsJson).put("fetch_time_key", fetchTime.getTime())
                .put("abt_experiments_key", abtExperiments).put("personalization_metadata_key", personalizationMetadata);
    }
}
