package com.cloud.hisavana.sdk.data.bean.request;

/**
 * The JSON body of the cloud-control (code seat config) request.
 */
public class ConfigRequestBody {
    public ApplicationDTO application;
    public DeviceDTO device;
    public UserDTO user;
    public String applicationId;
    public boolean testRequest;
}
