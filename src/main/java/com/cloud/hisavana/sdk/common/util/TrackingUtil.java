/*
 * Builds tracking ids: getTriggerId from a process-wide counter, the current time and a random
 * number, and getRequestId from DeviceIds.
 */
package com.cloud.hisavana.sdk.common.util;

import androidx.activity.result.d_2;

import com.cloud.sdk.commonutil.util.DeviceIds;

import java.util.concurrent.atomic.AtomicInteger;

/*********************************************
 * @文件描述: 统计工具
 *********************************************/

public class TrackingUtil {

    /**
     * Shared by all threads; incrementAndGet gives each call in the process a distinct serial,
     * starting at 1.
     */
    private static AtomicInteger atomicInteger = new AtomicInteger();

    /**
     * 生成触发id：自增序号 + 当前时间 + 随机数
     */
    public static String getTriggerId() {
        String serial = String.valueOf(atomicInteger.incrementAndGet());
        //6位随机数
        String randomNum = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
        return d_2.C(serial, String.valueOf(System.currentTimeMillis()), randomNum);
    }

    public static String getRequestId() {
        return DeviceIds.generateRequestId();
    }
}
