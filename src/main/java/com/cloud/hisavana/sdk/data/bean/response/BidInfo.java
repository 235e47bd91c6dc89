/*
 * Collects the winning bid's price and currency with the code seat, creative id and bidding token
 * it came from, each written through its own setter.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import com.cloud.hisavana.sdk.common.constant.Constants;

/**
 * The bid a loader won with.
 */
public class BidInfo {
    private double price;
    private String codeSeatId;
    /**
     * Boxed, so it stays null rather than 0 until setAdCreativeId is called.
     */
    private Long adCreativeId;
    private String biddingToken;
    private Constants.CURRENCY currency;

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    public void setAdCreativeId(Long adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public void setBiddingToken(String biddingToken) {
        this.biddingToken = biddingToken;
    }

    public void setCurrency(Constants.CURRENCY currency) {
        this.currency = currency;
    }
}
