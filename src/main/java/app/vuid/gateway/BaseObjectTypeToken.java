/*
 * Captures BaseBean<Object> as a Gson type, keeping the generic parameter when parsing.
 */
package app.vuid.gateway;

import com.cloud.tmc.vuid.data.BaseBean;
import com.google.gson.reflect.TypeToken;

public final class BaseObjectTypeToken extends TypeToken<BaseBean<Object>> {
}
