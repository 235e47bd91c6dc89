/*
 * Reads one query parameter from a URL string: getUrlParams cuts out the text after the first '?',
 * getParamMap splits it into a key-value map, and getParamValue looks up the key.
 */
package com.cloud.hisavana.sdk.common.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    /**
     * 获取URl的参数对MAp
     * @param url URL
     * @return 参数对
     */
    private static Map<String, String> getParamMap(String url) {
        Map<String, String> map = new HashMap<String, String>();
        String paramsString = getUrlParams(url);
        if (paramsString == null) {
            return map;
        }
        // Pairs are split on '&' and '=' without URL decoding: "a=1&b&c=x=y" gives a=1, b="" and
        // c=x, since text after a second '=' is dropped; a repeated key keeps its last value.
        String[] params = paramsString.split("[&]");

        for (String param : params) {
            String[] values = param.split("[=]");
            if(values.length>1){
                map.put(values[0], values[1]);
            }else {
                if(!"".equals(values[0])){
                    map.put(values[0], "");
                }
            }
        }
        return map;
    }

    /**
     * 获取值
     * @param key key
     * @param url url
     * @return 值
     */
    public static String getParamValue(String key,String url) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
            return "";
        }
        String value = "";
        Map<String, String> mapRequest = UrlUtil.getParamMap(url);
        if (mapRequest == null || mapRequest.isEmpty()) {
            return value;
        }
        // A missing key and a key with an empty value both give the empty string.
        if(!TextUtils.isEmpty(mapRequest.get(key))){
            value = mapRequest.get(key);
        }
        return value;
    }


    private static String getUrlParams(String url) {
        // A null url would throw here; getParamValue rejects empty input before calling.
        url = url.trim();
        if (url == null || url.length() <= 1) {
            return null;
        }
        // Only the text between the first and second '?' is kept, and a '#' fragment is not
        // removed, so "x?a=1#f" gives a="1#f".
        String[] split = url.split( "[?]");
        if (split == null || split.length <= 1) {
            return null;
        }
        String urlNew = split[1];
        if (urlNew == null) {
            return null;
        }
        return urlNew;
    }
}
