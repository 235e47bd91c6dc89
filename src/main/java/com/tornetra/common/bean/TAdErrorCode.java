package com.tornetra.common.bean;

/**
 * Why an ad failed: a code and a message. The networks' own codes pass through as they are; the
 * mediation's own codes start at 10001 so that they meet none of them.
 */
public class TAdErrorCode {
    /** No source of the unit filled an ad (or none answered in time). */
    public static final TAdErrorCode AD_FILL_FAILED = new TAdErrorCode(10001, "ad fill failed");
    /** The Audience Network SDK did not initialise, or the ad was gone when it had. */
    public static final TAdErrorCode FAN_INIT_ERROR = new TAdErrorCode(10002, "fan sdk init failed");
    /** A show was asked for while no ad was held, or the held one had expired. */
    public static final TAdErrorCode NO_AD_OR_AD_IS_EXPIRED = new TAdErrorCode(10003, "no ad or ad is expired");

    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
