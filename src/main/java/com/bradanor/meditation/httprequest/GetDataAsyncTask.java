/*
 * Runs one server call off the main thread and reports the outcome. onPreExecute reads the app
 * context and the stored user id and access token on the main thread. doInBackground picks the
 * request by methodName, posts it through WebServiceCall and parses a JSON object reply into
 * CommonResponse to get returnCode and message. onPostExecute then either opens LoginActivity when
 * returnCode is 2, or broadcasts the result to receivers listening on broadcastID. The constructor
 * fixes which call and which broadcast are used, and execute supplies the request values.
 */
package com.bradanor.meditation.httprequest;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.bradanor.meditation.LoginActivity;
import com.bradanor.meditation.MyApplication;
import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.bradanor.meditation.utils.ShowLogToast;
import com.bradanor.meditation.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * This is AsyncTask class used for getting data from server.
 */

public class GetDataAsyncTask extends AsyncTask<String, Integer, String> implements Utils {
    private Context mContext;
    private String methodName;
    private String[] params;
    private String broadcastID;
    private String userId;
    private String accessToken;
    /**
     * Stays 3 unless a JSON object reply is parsed, so a failed request, a non-object reply or a
     * parse error all reach onPostExecute with code 3 and an empty message.
     */
    private int returnCode = 3;
    private String responseMessage="";
    private CommonResponse commonResponse;

    public GetDataAsyncTask(String methodName, String broadcastID) {
        this.methodName = methodName;
        this.broadcastID = broadcastID;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mContext = MyApplication.getAppContext();
        userId = SharedPreferencesMeditation.getString(_USER_ID, "");
        accessToken = SharedPreferencesMeditation.getString(_ACCESS_TOKEN, "");
    }

    @Override
    protected String doInBackground(String... params) {
        this.params = params;
        String responseJSONString = "";
        // A methodName with no case leaves the string empty, which cannot parse as a JSON object,
        // so the method returns null.
        switch (methodName) {
            case _API_URL_LOGIN:
                responseJSONString = getLoginResponse();
                break;
        }

        try {
            // nextValue tells an object apart from an array, string or number; only an object goes
            // to Gson, while anything else, including a null reply from a failed request, ends
            // with a null result.
            Object json = new JSONTokener(responseJSONString).nextValue();

            if (json instanceof JSONObject) {
                commonResponse = new Gson().fromJson(responseJSONString, CommonResponse.class);
                returnCode = commonResponse.returnCode;
                responseMessage = commonResponse.message;
                ShowLogToast.ShowLog(returnCode + responseMessage);

            } else {
                return null;
            }

        } catch (Exception e) {
            ShowLogToast.ShowLog("Get Data sync-->" + methodName + " Error--" + e.getMessage());
            return null;
        }
        return responseJSONString;
    }

    @Override
    protected void onPostExecute(String responseJSONString) {
        super.onPostExecute(responseJSONString);
        try {

                // Return code 2 means the user is no longer authorized
                if (returnCode == 2) {

                    // NEW_TASK lets startActivity work from a context that is not an Activity, and
                    // CLEAR_TOP removes any activities above an existing LoginActivity in its
                    // task.
                    Intent intent = new Intent(_mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    _mContext.startActivity(intent);

                } else {
                    Intent broadcastIntent = new Intent(broadcastID);
                    // setPackage limits delivery to receivers inside this app, so the response and
                    // message are not delivered to other apps.
                    broadcastIntent.setPackage(mContext.getPackageName());
                    broadcastIntent.putExtra(_BROADCAST_TYPE, _ASYNC_TASK);
                    broadcastIntent.putExtra(_STATUS_CODE_ASYNC, returnCode);
                    broadcastIntent.putExtra(_MESSAGE_ASYNC, responseMessage);
                    // This extra is null whenever the reply was not a JSON object, so receivers
                    // must check it together with the status code.
                    broadcastIntent.putExtra(_RESPONSE_ASYNC, responseJSONString);
                    broadcastIntent.putExtra(_TYPE_ASYNC, methodName);

                    switch (methodName) {
                        case _API_URL_LOGIN:
                            break;
                    }

                    mContext.sendBroadcast(broadcastIntent);
                }

        } catch (Exception e) {
            ShowLogToast.ShowLog("Async Task exception:" + "\n" + e.getMessage());
        }
    }

    /**
     * Builds the login form from the execute arguments, which must be eight strings in this order:
     * device id, fcmId, email, name, password, latitude, longitude, time zone. Fewer throws
     * ArrayIndexOutOfBoundsException, raised in doInBackground before its try block. The _MODEL
     * pair carries the method name, because every request goes to the same server URL.
     */
    private String getLoginResponse() {
        String deviceId = params[0];
        String fcmId = params[1];
        String emailId = params[2];
        String name = params[3];
        String password = params[4];
        String latitude = params[5];
        String longitude = params[6];
        String timezone = params[7];

        ArrayList<WebServiceValuesDTO> nameValuePairs = new ArrayList<WebServiceValuesDTO>();

        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_DEVICEID, deviceId));
        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_FCMID, fcmId));
        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_EMAIL, emailId));
        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_NAME, name));
        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_PASSWORD, password));
        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_LATITUDE, latitude));
        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_LONGITUDE, longitude));
        nameValuePairs.add(new WebServiceValuesDTO(_API_USER_TIMEZONE, timezone));
        nameValuePairs.add(new WebServiceValuesDTO(_MODEL, _API_URL_LOGIN));


        return WebServiceCall.WebService(nameValuePairs);
    }
}
