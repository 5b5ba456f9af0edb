package com.dallara.hpm.hypertalk_meeting_android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The device a user joins from, sent inside the user as "userAgentInfo": {"deviceModel", "OS"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAgent {
    private String deviceModel;
    private String OS;

    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public void setOS(String OS) { this.OS = OS; }
}
