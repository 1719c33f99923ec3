package com.bradanor.meditation.httprequest;

/**
 * This class is used for parsing response in JSON format.
 */
public class CommonResponse {
   public int returnCode;
   public String message;

}
