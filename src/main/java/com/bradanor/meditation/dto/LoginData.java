package com.bradanor.meditation.dto;

/**
 * Plain holder of public string fields for user credentials, device, location and time zone.
 */
public class LoginData{
    public String accessToken;
    public String userDeviceId;
    public String userEmail;
    public String userLatitude;
    public String userLongitude;
    public String userName;
    public String userPassword;
    public String userTimeZone;
}
