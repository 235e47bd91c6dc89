// Stand-in for the vendor device-id SDK's fingerprint record (not served by any registry): the
// fields it is given, written out as the JSON body of a log upload.
package com.transsion.sdk.oneid.data;

import org.json.JSONObject;

import java.util.Map;

public final class GroupFpInfo {
    private final Map<String, ?> fields;

    public GroupFpInfo(Map<String, ?> fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return new JSONObject(fields).toString();
    }
}
