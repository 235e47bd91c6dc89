/*
 * Captures BaseBean<RefreshBean> as a Gson type, so the nested generic survives parsing.
 */
package app.vuid.refresh;

import com.cloud.tmc.vuid.data.BaseBean;
import com.cloud.tmc.vuid.data.RefreshBean;
import com.google.gson.reflect.TypeToken;

public final class RefreshTypeToken extends TypeToken<BaseBean<RefreshBean>> {
}
