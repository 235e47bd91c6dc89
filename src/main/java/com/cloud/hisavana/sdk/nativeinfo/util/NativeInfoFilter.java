/*
 * Copies the non-null entries of a native-info list into a new list.
 */
package com.cloud.hisavana.sdk.nativeinfo.util;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

import java.util.ArrayList;
import java.util.List;

public class NativeInfoFilter {

    /**
     * A null input gives an empty new list, never null, and kept entries keep their order.
     */
    public static List<TaNativeInfo> filterNonNull(List<TaNativeInfo> nativeInfos) {
        List<TaNativeInfo> arrayList = new ArrayList<>();
        if (nativeInfos != null) {
            for (TaNativeInfo info : nativeInfos) {
                if (info != null) {
                    arrayList.add(info);
                }
            }
        }
        return arrayList;
    }

}
