/*
 * Captures GatwayBean as a Gson type token for parsing gateway replies.
 */
package app.vuid.gateway;

import com.cloud.tmc.vuid.data.GatwayBean;
import com.google.gson.reflect.TypeToken;

public final class GatewayTypeToken extends TypeToken<GatwayBean> {
}
