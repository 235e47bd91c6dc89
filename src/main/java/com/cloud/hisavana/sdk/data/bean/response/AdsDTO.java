/*
 * Models one ad from the server response, plus the fields the loader fills in later. Most server
 * values, such as ids, URLs, firstPrice and the offline start and launch values, have only
 * getters. Values set after parsing have setters, such as uuid, triggerId, secondPrice,
 * pslinkInfo, source, fill_ts, cacheTime, the derived offline dates and the request bean. Across a
 * Parcel the whole ad travels as one JSON string, so writeToParcel and CREATOR must stay in step.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.hisavana.sdk.common.bean.PslinkInfo;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

import java.util.List;

import json.JsonHelper;

/**
 * One ad as the server sends it, with what the loader stamps on it (uuid, fill_ts, cacheTime,
 * the request bean) and the offline-ad dates (launch date: one bit a day from the start date).
 */
public class AdsDTO extends AdsProtocolBean implements Parcelable {
    private String uuid;
    /**
     * id, adCreativeId, industryId, advertiserId and offlineAdLaunchDate are boxed Longs. They
     * stay null when never set, unlike the primitive fields that default to 0, so callers must
     * check for null before unboxing.
     */
    private Long id;
    private Long adCreativeId;
    private int codeSeatType;
    private String codeSeatId;
    private String adImgUrl;
    /**
     * Starts false and changes only through setImageIsDownload.
     */
    private boolean imageIsDownload;
    /**
     * firstPrice has no setter, so it keeps its parsed value. secondPrice and auctionSecondPrice
     * can be overwritten after parsing.
     */
    private double firstPrice;
    private double secondPrice;
    private double auctionSecondPrice;
    private NativeBean nativeObject;
    /**
     * Holds the raw appInfo text. The parsed store details go separately into pslinkInfo through
     * setPslinkInfo, so the two can differ.
     */
    private String appInfo;
    private String showTrackingSecretKey;
    private String adm;
    /**
     * May contain the click macros. TrackingManager.processUrl returns a new string with them
     * filled and leaves this field unchanged, so the same template can be filled again for each
     * click.
     */
    private String clickUrl;
    private ViewJson viewJsonData;
    private Long industryId;
    /**
     * Fills __TRIGGER_ID__ in the click URL. A null triggerId becomes an empty string there.
     */
    private String triggerId;
    private String rid;
    private Long advertiserId;
    private PslinkInfo pslinkInfo;
    private boolean pslinkInfoStatus;
    /**
     * offlineAdStartDate and offlineAdLaunchDate come only from the server. The values derived
     * from them (offlineAdStartDateLong, offlineAdLaunchDateStr, offlineAdExpireTime) have setters
     * and stay 0 or null until they are computed.
     */
    private String offlineAdStartDate;
    private Long offlineAdLaunchDate;
    private long offlineAdStartDateLong;
    private String offlineAdLaunchDateStr;
    private long offlineAdExpireTime;
    /**
     * Has no setter here, so only parsing, including a parcel round trip, can make it true.
     */
    private boolean reachedDisplayTimes;
    private String materialStyle;
    private String logoUrl;
    private String offlineH5Url;
    private boolean h5Zip;
    private int dspType;
    private String psLink;
    private String packageName;
    private String psPackageName;
    private int source;
    /**
     * fill_ts and cacheTime stay 0 until the loader stamps them through their setters.
     */
    private long fill_ts;
    private long cacheTime;
    private String abTest;
    private String extInfo;
    /**
     * setImpBeanRequest stores the reference it is given. Later changes to that bean, such as
     * isTimeOut, are therefore visible through this ad.
     */
    private AdxImpBean impBeanRequest;
    private String adSeatType;
    /**
     * setScales stores the given list itself, so the caller's later changes to that list show
     * here.
     */
    private List<String> scales;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getId() {
        return id;
    }

    public Long getAdCreativeId() {
        return adCreativeId;
    }

    public int getCodeSeatType() {
        return codeSeatType;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public boolean getImageIsDownload() {
        return imageIsDownload;
    }

    public void setImageIsDownload(boolean imageIsDownload) {
        this.imageIsDownload = imageIsDownload;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public double getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(double secondPrice) {
        this.secondPrice = secondPrice;
    }

    public void setAuctionSecondPrice(double auctionSecondPrice) {
        this.auctionSecondPrice = auctionSecondPrice;
    }

    public NativeBean getNativeObject() {
        return nativeObject;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getShowTrackingSecretKey() {
        return showTrackingSecretKey;
    }

    public String getAdm() {
        return adm;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public ViewJson getViewJsonData() {
        return viewJsonData;
    }

    public Long getIndustryId() {
        return industryId;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getRid() {
        return rid;
    }

    public Long getAdvertiserId() {
        return advertiserId;
    }

    public PslinkInfo getPslinkInfo() {
        return pslinkInfo;
    }

    public void setPslinkInfo(PslinkInfo pslinkInfo) {
        this.pslinkInfo = pslinkInfo;
    }

    public boolean getPslinkInfoStatus() {
        return pslinkInfoStatus;
    }

    public String getOfflineAdStartDate() {
        return offlineAdStartDate;
    }

    public Long getOfflineAdLaunchDate() {
        return offlineAdLaunchDate;
    }

    public long getOfflineAdStartDateLong() {
        return offlineAdStartDateLong;
    }

    public void setOfflineAdStartDateLong(long offlineAdStartDateLong) {
        this.offlineAdStartDateLong = offlineAdStartDateLong;
    }

    public String getOfflineAdLaunchDateStr() {
        return offlineAdLaunchDateStr;
    }

    public void setOfflineAdLaunchDateStr(String offlineAdLaunchDateStr) {
        this.offlineAdLaunchDateStr = offlineAdLaunchDateStr;
    }

    public long getOfflineAdExpireTime() {
        return offlineAdExpireTime;
    }

    public void setOfflineAdExpireTime(long offlineAdExpireTime) {
        this.offlineAdExpireTime = offlineAdExpireTime;
    }

    public boolean isReachedDisplayTimes() {
        return reachedDisplayTimes;
    }

    public String getMaterialStyle() {
        return materialStyle;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getOfflineH5Url() {
        return offlineH5Url;
    }

    public boolean isH5Zip() {
        return h5Zip;
    }

    public int getDspType() {
        return dspType;
    }

    public String getPsLink() {
        return psLink;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPsPackageName() {
        return psPackageName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getFill_ts() {
        return fill_ts;
    }

    public void setFill_ts(long fill_ts) {
        this.fill_ts = fill_ts;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public AdxImpBean getImpBeanRequest() {
        return impBeanRequest;
    }

    public void setImpBeanRequest(AdxImpBean impBeanRequest) {
        this.impBeanRequest = impBeanRequest;
    }

    public void setAdSeatType(String adSeatType) {
        this.adSeatType = adSeatType;
    }

    public void setScales(List<String> scales) {
        this.scales = scales;
    }

    /**
     * Zero, because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** The ad travels in an Intent as its JSON. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are ignored. Every serialized field, including the nested pslinkInfo and
        // impBeanRequest, goes into one string.
        dest.writeString(JsonHelper.toJson(this));
    }

    public static final Creator<AdsDTO> CREATOR = new Creator<AdsDTO>() {
        @Override
        public AdsDTO createFromParcel(Parcel source) {
            // Reads back the single string written by writeToParcel. Writing anything more or less
            // there would break this read.
            return (AdsDTO) JsonHelper.fromJson(AdsDTO.class, source.readString());
        }

        @Override
        public AdsDTO[] newArray(int size) {
            return new AdsDTO[size];
        }
    };
}
