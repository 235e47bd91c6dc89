package json;

import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The SDK's Gson wrapper.
 */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    /** Null for empty text; GsonParseException for text that isn't the JSON of the type. */
    public static Object fromJson(Class type, String json) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new GsonUtil.GsonParseException(e);
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
