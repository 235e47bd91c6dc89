// Stand-in for the Facebook Bidding Kit HTTP client's defaults (the kit is not served): the request
// headers and the response codes that count as success.
package httpconfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ClientDefaults {
    public static final HashMap DEFAULT_CONFIG = new HashMap();
    public static final HashSet DEFAULT_SET = new HashSet(Arrays.asList(200, 201, 202, 204));

    static {
        DEFAULT_CONFIG.put("Content-Type", "application/json");
    }

    private ClientDefaults() {
    }
}
