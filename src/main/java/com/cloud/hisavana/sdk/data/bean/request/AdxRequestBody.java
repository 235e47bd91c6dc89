/*
 * Models the JSON body of an ad request: app, device and user parts, the requested code seat, and
 * request flags. copy clones a body through a JSON round trip, so the copy can be changed without
 * touching the source. The copy always has a non-null codeSeat and user.
 */
package com.cloud.hisavana.sdk.data.bean.request;

import java.util.Map;

import json.JsonHelper;

/**
 * The JSON body of an ad request.
 */
public class AdxRequestBody {
    public ApplicationDTO application;
    public DeviceDTO device;
    public UserDTO user;
    public CodeSeat codeSeat;
    public String requestId;
    public boolean testRequest;
    public String applicationId;
    public boolean defaultAd;
    public boolean offlineAd;

    /** A deep copy, with an empty code seat and user where the body has none. */
    public static AdxRequestBody copy(AdxRequestBody body) {
        // Serializing and then parsing back creates new nested objects. Setting fields on the
        // copy's codeSeat or device therefore leaves the source body unchanged.
        AdxRequestBody copy = (AdxRequestBody) JsonHelper.fromJson(AdxRequestBody.class, JsonHelper.toJson(body));
        // Filled in after the round trip, so that callers can use the setters on copy.codeSeat and
        // copy.user without a null check.
        if (copy.codeSeat == null) {
            copy.codeSeat = new CodeSeat();
        }
        if (copy.user == null) {
            copy.user = new UserDTO();
        }
        return copy;
    }

    /** The placement (code seat) asked for. */
    public static class CodeSeat {
        /**
         * Setter-only fields: nothing here reads them except the serialization of the enclosing
         * body. Unset ints stay 0 and unset strings stay null.
         */
        private String id;
        private int type;
        private int adCount;
        private int width;
        private int height;
        private String gameName;
        private String gameScene;
        private Map<String, Object> extInfo;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGameScene(String gameScene) {
            this.gameScene = gameScene;
        }

        public void setExtInfo(Map<String, Object> extInfo) {
            this.extInfo = extInfo;
        }
    }
}
