/*
 * Single callback that TimeoutTimer invokes when its delay expires.
 */
package com.cloud.sdk.commonutil.util;

public interface TimeoutListener {
    /**
     * Timeout
     */
    void isTimeOut();
}
