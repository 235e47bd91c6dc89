/*
 * Decides whether an offline ad can still be shown, from its date window and from whether its
 * materials are present in OfflineResourceCache. idOfflineAdExpired is the entry point: it calls
 * idOfflineAdEnd, which parses the start date and launch-day value and stores the start millis,
 * bit string and expiry on the AdsDTO, then isOfflineAdDownloaded, and then reads those stored
 * values to find today's bit. The half-app material check also writes the found resource Uris back
 * onto the ad's link info.
 */
package com.cloud.hisavana.sdk.common.util;

import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.cloud.hisavana.sdk.ad.load.OfflineResourceCache;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.bean.ImgListDTO;
import com.cloud.hisavana.sdk.common.bean.PslinkInfo;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.core2.AppContextHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class OfflineAdExpiredUtil {

    public static final String TAG = "OfflineAdExpiredUtil";

    /**
     * psDownload广告，原生样式
     *
     * @return 当icon和图片都存在时，才是true
     */
    public static boolean getPsHalfMaterialStatus(AdsDTO adsDTO) {
        if (null == adsDTO) {
            return false;
        }
        PslinkInfo pslinkInfo = adsDTO.getPslinkInfo();
        Uri iconUri = OfflineResourceCache.getResourceUri(pslinkInfo.getIconUrl(), adsDTO.isOfflineAd());
        if (null == iconUri) {
            return false;
        }
        pslinkInfo.setIconUri(iconUri);
        List<ImgListDTO> images = pslinkInfo.getImgList();
        // An empty image list passes as long as the icon was found; null entries and blank URLs
        // are skipped, and the first missing resource returns false, leaving Uris already set on
        // earlier images in place.
        for (ImgListDTO image : images) {
            if (null == image || TextUtils.isEmpty(image.getUrl())) {
                continue;
            }
            Uri uri = OfflineResourceCache.getResourceUri(image.getUrl(), adsDTO.isOfflineAd());
            if (null != uri) {
                image.setUri(uri);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 离线广告是否到达结束时间
     */
    public static boolean idOfflineAdEnd(AdsDTO adsDTO) {
        // A missing ad, start date or launch value, or any parse error, falls through to true, so
        // the ad counts as ended.
        if (adsDTO != null && adsDTO.getOfflineAdStartDate() != null && adsDTO.getOfflineAdLaunchDate() != null) {
            try {
                AdLogger.getInstance().d(TAG, "idOfflineAdEnd  " + adsDTO.getId());
                String pattern = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                long startTime = sdf.parse(adsDTO.getOfflineAdStartDate()).getTime();
                adsDTO.setOfflineAdStartDateLong(startTime);
                //offlineAdLaunchDate的二进制数，每一位代表一天，1代表展示 0代表没有展示
                String launchDate = Long.toBinaryString(adsDTO.getOfflineAdLaunchDate());
                adsDTO.setOfflineAdLaunchDateStr(launchDate);
                // The window runs through the last '1' in the bit string: a launch value of 13
                // gives "1101", whose last '1' is at index 3, so the expiry is the start date plus
                // 4 days.
                long endTime = startTime + (launchDate.lastIndexOf("1") + 1) * 24 * 60 * 60 * 1000L;
                adsDTO.setOfflineAdExpireTime(endTime);
                long currentTime = System.currentTimeMillis();
                if (currentTime <= adsDTO.getOfflineAdExpireTime()) {
                    AdLogger.getInstance().d(TAG, "adsDTO idOfflineAdEnd false");
                    //没到结束时间
                    return false;
                }
            } catch (Exception e) {
                AdLogger.getInstance().e(TAG, e.getMessage());
            }
        }

        return true;
    }

    /**
     * 判断离线广告状态是否过期
     */
    public static int idOfflineAdExpired(AdsDTO adsDTO) {
        // Return codes: 1 ended, 4 materials missing, 2 not a launch day, 3 display limit reached,
        // 0 showable, 5 error. idOfflineAdEnd must run first, because it stores the start millis
        // and bit string read below.
        if (idOfflineAdEnd(adsDTO)) {
            return 1;
        }
        if (!isOfflineAdDownloaded(adsDTO)) {
            return 4;
        }
        try {
            long currentTime = System.currentTimeMillis();
            // floorDiv counts whole days since the start date: 1.5 days after the start gives 1,
            // so index 1 is read; a time before the start gives a negative index, charAt throws,
            // and the result is 5.
            int dayOffset = (int) Math.floorDiv(currentTime - adsDTO.getOfflineAdStartDateLong(),
                    DateUtils.DAY_IN_MILLIS);
            char c = adsDTO.getOfflineAdLaunchDateStr().charAt(dayOffset);
            if (c != '1') {
                return 2;
            }
            return adsDTO.isReachedDisplayTimes() ? 3 : 0;
        } catch (Exception e) {
            AdLogger.getInstance().e(TAG, e.getMessage());
            return 5;
        }
    }


    /**
     * 判断离线广告所有素材是否下载
     */
    public static boolean isOfflineAdDownloaded(AdsDTO adsDTO) {
        if (adsDTO == null) {
            return false;
        }
        String imageUrl = adsDTO.getAdImgUrl();
        // 判断主图是否下载成功
        //psnative类型的图片素材没有主图
        boolean adtIsNative = adsDTO.getImpBeanRequest() != null && adsDTO.getImpBeanRequest().adt == 2;
        // Native ads (adt 2) in these three material styles have no main image, so the logo URL is
        // checked instead.
        if (adtIsNative && (TextUtils.equals(adsDTO.getMaterialStyle(), "B20301") ||
                TextUtils.equals(adsDTO.getMaterialStyle(), "B20302") ||
                TextUtils.equals(adsDTO.getMaterialStyle(), "B20303"))) {
            imageUrl = adsDTO.getLogoUrl();
        }
        if (!OfflineResourceCache.isResourceDownloaded(imageUrl, adsDTO.isOfflineAd())) {
            AdLogger.getInstance().d(TAG, "adsDTO MainImages download fail");
            return false;
        }
        //psDownload halfApp 广告
        if (adsDTO.getPslinkInfoStatus()) {
            AdLogger.getInstance().d(TAG, "OfflineAd HalfAppDetail,"
                    + "adsDTO.getPslinkInfoStatus():true");
            // Half-app ads are judged only by their icon and images; the H5 check below is skipped
            // for them.
            return getPsHalfMaterialStatus(adsDTO);
        }
        boolean h5OfflineSuc = true;
        String offlineH5Url = adsDTO.getOfflineH5Url();
        // With no offline H5 page, the image check above decides the result.
        if (TextUtils.isEmpty(offlineH5Url)) {
            return true;
        } else {
            if (adsDTO.isH5Zip()) {
                //解压在 offline_zip/urlMD5 目录下
                String offLineZipPath = FileUtil.getAppFilePath(AppContextHolder.getContext()) + File.separator +
                        "offline_zip" + File.separator + MD5Utils.toMd5(offlineH5Url);
                // A zipped page counts as downloaded when its extraction directory exists, built
                // from FileUtil.getAppFilePath, offline_zip and the URL's MD5; the directory's
                // contents are not checked.
                h5OfflineSuc = new File(offLineZipPath).exists();
                AdLogger.getInstance().d(TAG, "adsDTO offline zip download status: " + h5OfflineSuc);
            } else {
                h5OfflineSuc = !TextUtils.isEmpty(offlineH5Url) && OfflineResourceCache.
                        isResourceDownloaded(offlineH5Url, adsDTO.isOfflineAd());
                AdLogger.getInstance().d(TAG, "adsDTO offline res download status: " + h5OfflineSuc);
            }
        }
        return h5OfflineSuc;
    }
}
