/*
 * Holds the user's location hints for request bodies: base station text, latitude, longitude and
 * coordTime. Unset coordinates stay 0.0 and coordTime stays 0.
 */
package com.cloud.hisavana.sdk.data.bean.request;

public class UserDTO {
    private String baseStation;
    private double latitude;
    private double longitude;
    private long coordTime;

    public void setBaseStation(String baseStation) {
        this.baseStation = baseStation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCoordTime(long coordTime) {
        this.coordTime = coordTime;
    }
}
