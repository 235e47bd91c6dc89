/*
 * Gives loaders and requests a fixed set of shared failure codes to pass to listeners. Codes are
 * grouped by leading digit: 1xxx network or HTTP, 2xxx timeout, 3xxx response content, 4xxx code
 * seat config, 5xxx offline cache. Other codes can also be built on the fly, such as an HTTP
 * status or a download failure. Every instance is immutable, because its two fields are final and
 * set only in the constructor.
 */
package com.cloud.hisavana.sdk.common.constant;

/**
 * Why a load failed: a code and a message.
 */
public class TaErrorCode {
    public static final TaErrorCode NETWORK_ERROR = new TaErrorCode(1001, "network is not available");
    public static final TaErrorCode HTTP_RESPONSE_ERROR = new TaErrorCode(1002, "http response is empty");
    public static final TaErrorCode LOAD_AD_TIMEOUT_ERROR = new TaErrorCode(2001, "load ad timeout");
    public static final TaErrorCode RESPONSE_AD_IS_EMPTY = new TaErrorCode(3001, "response ad is empty");
    public static final TaErrorCode RESPONSE_PMID_DIFFRENT_ERROR = new TaErrorCode(3002, "response placement id differs from the request's");
    public static final TaErrorCode RESPONSE_ADT_DIFFRENT_ERROR = new TaErrorCode(3003, "response ad type differs from the request's");
    public static final TaErrorCode SELF_AD_BE_FILTER = new TaErrorCode(3004, "every ad was filtered out");
    public static final TaErrorCode CONFIG_CACHE_IS_NOT_EXIT_ERROR = new TaErrorCode(4001, "no code seat config is cached");
    public static final TaErrorCode CONFIG_IS_NOT_EXIT_ERROR = new TaErrorCode(4002, "the code seat is not in the config");
    public static final TaErrorCode CONFIG_SHOW_COUNT_LIMIT_ERROR = new TaErrorCode(4003, "the code seat reached its show limit");
    public static final TaErrorCode AD_NO_CACHED = new TaErrorCode(5001, "no offline ad is cached");

    private final int errorCode;
    private final String errorMessage;

    /**
     * Public so that other code can make codes outside the list: CommonResponseListener wraps an
     * HTTP status this way, and DownLoadRequest wraps a download failure. There is no equals
     * override, so such an instance never equals a constant that has the same number.
     */
    public TaErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
