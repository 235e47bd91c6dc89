package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

/**
 * The ads for one code seat, with the seat's id and type as the server understood them, how long
 * they may be kept (cacheTime, ms) and the server's time ("yyyy-MM-dd HH:mm:ss SSS Z").
 */
public class DataDTO {
    private List<AdsDTO> ads;
    private List<String> scales;
    private String codeSeatId;
    private int codeSeatType;
    private String adSeatType;
    private long cacheTime;
    private String abTest;
    private String extInfo;
    private String time;

    public List<AdsDTO> getAds() {
        return ads;
    }

    public List<String> getScales() {
        return scales;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public int getCodeSeatType() {
        return codeSeatType;
    }

    public String getAdSeatType() {
        return adSeatType;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public String getAbTest() {
        return abTest;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getTime() {
        return time;
    }
}
