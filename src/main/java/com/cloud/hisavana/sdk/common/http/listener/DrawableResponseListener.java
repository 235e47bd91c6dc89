/*
 * Receives the single result of one DownLoadRequest.downloadImage call. The call invokes exactly
 * one of the two methods, from its posted task.
 */
package com.cloud.hisavana.sdk.common.http.listener;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

/**
 * The result of an image download (DownLoadRequest).
 */
public abstract class DrawableResponseListener {

    public abstract void onRequestError(TaErrorCode error);

    /**
     * downloadStatus is Constants.LoadType.CACHE or NET. image pairs the requested URL with the
     * file that now exists at the cache path.
     */
    public abstract void onRequestSuccess(int downloadStatus, AdImage image);
}
