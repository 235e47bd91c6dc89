/*
 * Works out how far the local clock is from the server time in an ad response and stores that
 * offset as a long under a fixed key. A null body or data returns early, and a parse failure is
 * only logged.
 */
package com.cloud.hisavana.sdk.common.http;

import android.util.Log;

import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;

import java.text.SimpleDateFormat;
import java.util.Date;

import m2.Checks;

/**
 * 广告时间同步util
 */
public class ServicesTimeUtil {

    public static void saveServicesTime(AdResponseBody adResponseBody) {
        if (adResponseBody == null || adResponseBody.getData() == null) {
            return;
        }

        try {
            // service time
            String serviceTime = adResponseBody.getData().getTime();
            // 解析
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS Z").parse(serviceTime);
            // Stays 0 if no date is parsed, so the stored offset would then equal the current
            // epoch time.
            long serviceTimeLong = 0L;
            if (date != null) {
                // The stored offset is local minus server: local 1000 ms and server 900 ms give
                // 100, so a positive value means the local clock is ahead.
                serviceTimeLong = date.getTime();
            }
            // 服务器时差计算
            long timeDifference = System.currentTimeMillis() - serviceTimeLong;
            // 保存
            Checks.getInstance().putLong("services_time_difference_value", timeDifference);
        }  catch (Exception e) {
            AdLogger.getInstance().e(Log.getStackTraceString(e));
        }
    }
}
