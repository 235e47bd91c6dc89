/*
 * Builds the JSON bodies sent to the ad server, one for ad loads and one for config requests. Both
 * start from an application-and-device template that buildRequestBody makes once and caches in a
 * static field. The ad template includes antifraud data and the config template leaves it out.
 * Per-request values are set on each call: request id, test flag, app id, code seat fields from
 * the AdxImpBean, base station and location. The ad path works on AdxRequestBody.copy of its
 * template, while the config path reuses the template's application and device objects directly.
 * Both public builders catch any Throwable and return an empty string.
 */
package com.cloud.hisavana.sdk.ad.load;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.util.PsUtil;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.request.AdxRequestBody;
import com.cloud.hisavana.sdk.data.bean.request.ApplicationDTO;
import com.cloud.hisavana.sdk.data.bean.request.ConfigRequestBody;
import com.cloud.hisavana.sdk.data.bean.request.DeviceDTO;
import com.cloud.hisavana.sdk.data.bean.request.UserDTO;
import com.cloud.sdk.commonutil.util.DeviceIds;
import com.cloud.sdk.commonutil.util.LocationUtil;
import com.cloud.sdk.commonutil.util.NetworkUtils;

import app.core2.AppContextHolder;
import app.core2.DeviceInfoHelper;
import app.core2.DisplayMetricsHelper;

import device.AntifraudHelper;
import device.DeviceInfo;

import install.InstallInfo;

import json.JsonHelper;

import java.util.Locale;

/**
 * Function Description: Construct an ad request body JsonBody
 */
public class AdRequestBuilder {
    /**
     * Set only by initDefaultBody and never rebuilt once set. Device values read in
     * buildRequestBody, such as network type, IP and screen data, therefore keep their first-build
     * values.
     */
    private static AdxRequestBody defaultRequestBody;
    /**
     * Sent as the ps channel and ps API version in every template.
     */
    private static String channel = "Online";
    private static String apiVersion = "1.0.7";

    public AdRequestBuilder() {
    }

    /**
     * Built with isConfig true, so it never carries the antifraud field.
     */
    private static AdxRequestBody antifraudRequestBody;

    /**
     * Comm body
     */
    private static AdxRequestBody buildRequestBody(boolean isConfig) {
        // DeviceInfo's static fields act as a cache. Each field is filled from the platform only
        // while it is empty or holds its unset marker, and later builds reuse it.
        AdxRequestBody self = new AdxRequestBody();
        //Application
        ApplicationDTO applicationBean = new ApplicationDTO();
        //apk packagename
        applicationBean.setPackageName(DeviceInfoHelper.getPackageName());
        applicationBean.setInstallTime(InstallInfo.getInstallTime());
        // app versioncode
        if (TextUtils.isEmpty(DeviceInfo.versionCode)) {
            DeviceInfo.versionCode = String.valueOf(DeviceInfoHelper.getAppVersion());
        }
        applicationBean.setVersionInt(DeviceInfo.versionCode);
        // app versionname
        if (TextUtils.isEmpty(DeviceInfo.versionName)) {
            DeviceInfo.versionName = String.valueOf(DeviceInfoHelper.getVersionName());
        }
        applicationBean.setVersion(DeviceInfo.versionName);
        // SDK versionname
        if (TextUtils.isEmpty(DeviceInfo.sdkVersion)) {
            DeviceInfo.sdkVersion = "2.3.1.2";
        }
        applicationBean.setSdkVersion(DeviceInfo.sdkVersion);
        // SDK versioncode
        applicationBean.setSdkVersionCode(231002);

        applicationBean.setUserAgent(DeviceInfo.getUserAgent());

        PackageInfo psPackageInfo = PsUtil.getPsPackageInfo(AppContextHolder.getContext());
        // When PsUtil finds no package info, the ps version is sent as 0.
        long versionCode = psPackageInfo == null ? 0 : psPackageInfo.versionCode;
        applicationBean.setPsVersion(versionCode);
        applicationBean.setPsChannel(channel);
        applicationBean.setPsApiVersion(apiVersion);

        self.application = applicationBean;
        //devices
        DeviceDTO deviceBean = new DeviceDTO();
        deviceBean.setType(DeviceInfo.getDeviceType());
        if (TextUtils.isEmpty(DeviceInfo.brand)) {
            DeviceInfo.brand = Build.BRAND;
        }
        deviceBean.setBrand(DeviceInfo.brand);
        if (TextUtils.isEmpty(DeviceInfo.model)) {
            DeviceInfo.model = Build.MODEL;
        }
        deviceBean.setModel(DeviceInfo.model);
        if (TextUtils.isEmpty(DeviceInfo.maker)) {
            DeviceInfo.maker = Build.MANUFACTURER;
        }
        deviceBean.setMaker(DeviceInfo.maker);
        deviceBean.setOsType(1);
        if (TextUtils.isEmpty(DeviceInfo.osVersion)) {
            String osInfo = DeviceIds.osInfo;
            DeviceInfo.osVersion = Build.VERSION.RELEASE;
        }
        deviceBean.setOsVersion(DeviceInfo.osVersion);
        deviceBean.setLanguage(Locale.getDefault().getLanguage());
        // device_network
        deviceBean.setNetworkConnectionType(String.valueOf(NetworkUtils.getNetworkType(AppContextHolder.getContext()).ordinal()));
        // mccmnc
        deviceBean.setOperatorType(DeviceInfo.getMcc() + DeviceInfo.getMnc());
        deviceBean.setIpAddress(DeviceIds.getIpAddress());
        // Google id
        deviceBean.setGaid(DeviceIds.getGaid());
        deviceBean.setImsi(DeviceInfo.getMnc());
        deviceBean.setScreenWidth(DeviceInfo.getScreenWidth());
        deviceBean.setScreenHeight(DeviceInfo.getScreenHeight());
        // -1 means unset. The density is truncated, so 2.75 becomes 2. Missing display metrics
        // keep -1, and the next build tries again.
        if (DeviceInfo.screenDensity == -1) {
            DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics();
            DeviceInfo.screenDensity = (int) (displayMetrics == null ? -1 : displayMetrics.density);
        }
        deviceBean.setScreenDensity(DeviceInfo.screenDensity);
        deviceBean.setOneid(DeviceIds.getOneId());
        deviceBean.setTurnOffPerAds(DeviceIds.getTurnOffPerAds());

        // Joins the supported ABIs with commas and no trailing comma, for example
        // "arm64-v8a,armeabi-v7a".
        String[] abis = Build.SUPPORTED_ABIS;
        StringBuilder abiBuilder = new StringBuilder();
        for (int i = 0; i < abis.length; i++) {
            abiBuilder.append(abis[i]);
            if (i < abis.length - 1) {
                abiBuilder.append(",");
            }
        }
        deviceBean.setCpu(abiBuilder.toString());

        // Uses the cached DeviceIds country code first. Otherwise it takes the SIM country ISO,
        // upper-cases it and caches it, so "ng" becomes "NG". Any exception, including a null
        // manager, leaves an empty code.
        String countryCode = "";
        try {
            if (!TextUtils.isEmpty(DeviceIds.countryCode)) {
                countryCode = DeviceIds.countryCode;
            } else {
                TelephonyManager manager = (TelephonyManager) AppContextHolder.getContext().
                        getSystemService(Context.TELEPHONY_SERVICE);
                String countryIso = manager.getSimCountryIso();
                if (!TextUtils.isEmpty(countryIso)) {
                    countryCode = countryIso.toUpperCase();
                    DeviceIds.countryCode = countryCode;
                }
            }
        } catch (Exception e) {
            countryCode = "";
        }
        deviceBean.setPsCountryCode(countryCode);

        // 0 means the API level has not been read yet.
        if (DeviceInfo.osApiLevel == 0) {
            String osInfo = DeviceIds.osInfo;
            DeviceInfo.osApiLevel = Build.VERSION.SDK_INT;
        }
        deviceBean.setOsApiLevel("" + DeviceInfo.osApiLevel);

        // the config body is sent without antifraud data
        if (!isConfig && AntifraudHelper.isEnabled()) {
            String antifraud = AntifraudHelper.getAntifraudInfo();
            if (!TextUtils.isEmpty(antifraud)) {
                deviceBean.setAntifraud(antifraud);
            }
        }

        self.device = deviceBean;
        return self;
    }

    /**
     * Build config request body
     */
    public static String buildConfigRequestBody() {
        try {
            boolean initAntifraudBody = initAntifraudBody();
            ConfigRequestBody self = new ConfigRequestBody();
            // These are the cached template's own objects, so setting gaid below also changes the
            // cached device.
            self.application = antifraudRequestBody.application;
            self.device = antifraudRequestBody.device;
            self.user = new UserDTO();
            self.applicationId = AdManager.AppId;
            self.testRequest = AdManager.isTestRequest();
            // Fills gaid only when the template was built before this call and still has an empty
            // gaid. A template built just now already read gaid.
            if (!initAntifraudBody && self.device != null && TextUtils.isEmpty(self.device.getGaid())) {
                self.device.setGaid(DeviceIds.getGaid());
            }
            self.user.setBaseStation(DeviceIds.getBaseStation());
            // update runs before each of the three location reads.
            LocationUtil.update();
            self.user.setLatitude(LocationUtil.latitude);
            LocationUtil.update();
            self.user.setLongitude(LocationUtil.longitude);
            LocationUtil.update();
            self.user.setCoordTime(LocationUtil.coordTime);
            return JsonHelper.toJson(self);
        } catch (Throwable e) {
            AdLogger.getInstance().e(Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * Build ad request body
     *
     * @param bean impBean
     */
    public static String buildAdRequestBody(AdxImpBean bean) {
        try {
            boolean initBody = initDefaultBody();
            // The template is copied before any per-request field is set.
            AdxRequestBody adRequestBody = AdxRequestBody.copy(defaultRequestBody);
            // An empty or null request id from the bean is replaced by one from DeviceIds.
            adRequestBody.requestId = TextUtils.isEmpty(bean.requestId) ?
                    DeviceIds.generateRequestId() : bean.requestId;
            adRequestBody.testRequest = AdManager.isTestRequest();
            adRequestBody.applicationId = AdManager.AppId;
            // Every ad body is marked as a non-default ad, and the code seat width and height are
            // sent as 0.
            adRequestBody.defaultAd = false;
            adRequestBody.offlineAd = bean.offlineAd;
            //codeseat
            adRequestBody.codeSeat.setId(bean.pmid);
            adRequestBody.codeSeat.setType(bean.adt);
            adRequestBody.codeSeat.setAdCount(bean.mAdCount);
            adRequestBody.codeSeat.setWidth(0);
            adRequestBody.codeSeat.setHeight(0);
            adRequestBody.codeSeat.setGameName(bean.gameName);
            adRequestBody.codeSeat.setGameScene(bean.gameScene);
            adRequestBody.codeSeat.setExtInfo(bean.extInfo);
            // Same gaid fill as the config path: only for a template built before this call.
            if (!initBody && adRequestBody.device != null && TextUtils.isEmpty(adRequestBody.device.getGaid())) {
                adRequestBody.device.setGaid(DeviceIds.getGaid());
            }
            adRequestBody.user.setBaseStation(DeviceIds.getBaseStation());
            LocationUtil.update();
            adRequestBody.user.setLatitude(LocationUtil.latitude);
            LocationUtil.update();
            adRequestBody.user.setLongitude(LocationUtil.longitude);
            LocationUtil.update();
            adRequestBody.user.setCoordTime(LocationUtil.coordTime);
            return JsonHelper.toJson(adRequestBody);
        } catch (Throwable e) {
            AdLogger.getInstance().e(Log.getStackTraceString(e));
            return "";
        }
    }


    /**
     * Synchronized on the class, so concurrent first calls build the template only once. It
     * returns true only to the call that built it.
     */
    private static boolean initDefaultBody() {
        synchronized (AdRequestBuilder.class) {
            if (defaultRequestBody != null) {
                return false;
            }
            defaultRequestBody = buildRequestBody(false);
            return true;
        }
    }

    /**
     * Same lazy, once-only build as initDefaultBody, but with isConfig true.
     */
    private static boolean initAntifraudBody() {
        synchronized (AdRequestBuilder.class) {
            if (antifraudRequestBody != null) {
                return false;
            }
            antifraudRequestBody = buildRequestBody(true);
            return true;
        }
    }

}
