// Stand-in for a JSON record type of the vendor Athena SDK (not served), under the project's
// name: the object it was read from.
package model;

import org.json.JSONObject;

public final class JsonEntry {
    public final JSONObject json;

    public JsonEntry(JSONObject json) {
        this.json = json;
    }
}
