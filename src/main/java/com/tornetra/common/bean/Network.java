package com.tornetra.common.bean;

import com.tornetra.common.interfacz.IBidWithNotify;

/**
 * One ad source of an ad unit: which network (source), the app's id there, the code seat (ad unit
 * or placement id) and its price. A bidding source fills price and bid info at each auction.
 */
public class Network {
    private final int source;
    private final String applicationId;
    private final String codeSeatId;
    private int adt;
    private double price;
    private IBidWithNotify bidInfo;

    public Network(int source, String applicationId, String codeSeatId, double price) {
        this.source = source;
        this.applicationId = applicationId;
        this.codeSeatId = codeSeatId;
        this.price = price;
    }

    public int getSource() {
        return source;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    /** The ad type the seat is loaded as: 1 native, 2 banner, 3 interstitial, 5 rewarded video, 10 native banner. */
    public int getAdt() {
        return adt;
    }

    public void setAdt(int adt) {
        this.adt = adt;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public IBidWithNotify getBidInfo() {
        return bidInfo;
    }

    public void setBidInfo(IBidWithNotify bidInfo) {
        this.bidInfo = bidInfo;
    }
}
