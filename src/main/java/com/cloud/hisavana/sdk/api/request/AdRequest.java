package com.cloud.hisavana.sdk.api.request;

/**
 * Options of one load (BaseAdLoader.applyRequest): ids that start with "hisa-" are kept, a schedule
 * time above 0 replaces the 60 s timeout, a request type of -1 keeps the loader's, a price above 0
 * is the bid price.
 */
public class AdRequest {
    private String requestId;
    private String triggerId;
    private int scheduleTime;
    private int requestType = -1;
    private double info;

    public String getRequestId() {
        return requestId;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public int getScheduleTime() {
        return scheduleTime;
    }

    public AdRequest setScheduleTime(int scheduleTime) {
        this.scheduleTime = scheduleTime;
        return this;
    }

    public int getRequestType() {
        return requestType;
    }

    public double getInfo() {
        return info;
    }
}
