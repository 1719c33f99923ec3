package com.bradanor.meditation.dto;

/**
 * Wraps one LoginData together with a message string and an integer return code.
 */
public class LoginResponse{
    public LoginData data;
    public String message;
    public int returnCode;
}
