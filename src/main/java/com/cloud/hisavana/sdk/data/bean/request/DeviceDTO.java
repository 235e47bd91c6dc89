/*
 * Describes the device inside request bodies: hardware, OS, language, network, identifiers, screen
 * and the personalized-ads opt-out. Values are stored as given, with no checking or conversion.
 * gaid is the only field that can be read back through a getter.
 */
package com.cloud.hisavana.sdk.data.bean.request;

public class DeviceDTO {
    /**
     * Fields that are never set keep Java defaults: 0 for type, osType and the screen ints, null
     * for strings, and false for turnOffPerAds.
     */
    private int type;
    private String brand;
    private String model;
    private String maker;
    private int osType;
    private String osVersion;
    private String language;
    private String networkConnectionType;
    private String operatorType;
    private String ipAddress;
    private String gaid;
    private String imsi;
    /**
     * Screen width, height and density are plain ints stored as passed, without any unit
     * conversion here.
     */
    private int screenWidth;
    private int screenHeight;
    private int screenDensity;
    private String oneid;
    private boolean turnOffPerAds;
    private String cpu;
    private String psCountryCode;
    private String osApiLevel;
    private String antifraud;

    public void setType(int type) {
        this.type = type;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNetworkConnectionType(String networkConnectionType) {
        this.networkConnectionType = networkConnectionType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * The only getter in the class; every other value leaves the object only through
     * serialization.
     */
    public String getGaid() {
        return gaid;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenDensity(int screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setOneid(String oneid) {
        this.oneid = oneid;
    }

    public void setTurnOffPerAds(boolean turnOffPerAds) {
        this.turnOffPerAds = turnOffPerAds;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setPsCountryCode(String psCountryCode) {
        this.psCountryCode = psCountryCode;
    }

    public void setOsApiLevel(String osApiLevel) {
        this.osApiLevel = osApiLevel;
    }

    public void setAntifraud(String antifraud) {
        this.antifraud = antifraud;
    }
}
