/*
 * Carries the requesting app's identity, versions and user agent into ad and config request
 * bodies. Every field can only be set through a setter; nothing here reads the fields back, so
 * they reach the server only through serialization.
 */
package com.cloud.hisavana.sdk.data.bean.request;

public class ApplicationDTO {
    private String packageName;
    private long installTime;
    private String versionInt;
    private String version;
    private String sdkVersion;
    private int sdkVersionCode;
    private String userAgent;
    /**
     * psVersion is a long while psApiVersion and versionInt are Strings, so each setter must be
     * given its own type.
     */
    private long psVersion;
    private String psChannel;
    private String psApiVersion;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setVersionInt(String versionInt) {
        this.versionInt = versionInt;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setPsVersion(long psVersion) {
        this.psVersion = psVersion;
    }

    public void setPsChannel(String psChannel) {
        this.psChannel = psChannel;
    }

    public void setPsApiVersion(String psApiVersion) {
        this.psApiVersion = psApiVersion;
    }
}
