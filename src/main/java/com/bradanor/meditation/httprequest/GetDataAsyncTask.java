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
        userId = SharedPreferencesMeditation.getString("uId", "");
        accessToken = SharedPreferencesMeditation.getString("accessToken", "");
    }

    @Override
    protected String doInBackground(String... params) {
        this.params = params;
        String responseJSONString = "";
        switch (methodName) {
            case "login":
                responseJSONString = getLoginResponse();
                break;
        }

        try {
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

                    Intent intent = new Intent(_mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    _mContext.startActivity(intent);

                } else {
                    Intent broadcastIntent = new Intent(broadcastID);
                    broadcastIntent.setPackage(mContext.getPackageName());
                    broadcastIntent.putExtra("broadcast_type", "ASYNC_TASK");
                    broadcastIntent.putExtra("status_code_async", returnCode);
                    broadcastIntent.putExtra("message_async", responseMessage);
                    broadcastIntent.putExtra("object_async", responseJSONString);
                    broadcastIntent.putExtra("type_async", methodName);

                    switch (methodName) {
                        case "login":
                            break;
                    }

                    mContext.sendBroadcast(broadcastIntent);
                }

        } catch (Exception e) {
            ShowLogToast.ShowLog("Async Task exception:" + "\n" + e.getMessage());
        }
    }

    private String getLoginResponse() {
        String responseJSONString;
        String deviceId = params[0];
        String fcmId = params[1];
        String emailId = params[2];
        String name = params[3];
        String password = params[4];
        String latitude = params[5];
        String longitude = params[6];
        String timezone = params[7];

        ArrayList<WebServiceValuesDTO> nameValuePairs = new ArrayList<WebServiceValuesDTO>();

        nameValuePairs.add(new WebServiceValuesDTO("userDeviceId", deviceId));
        nameValuePairs.add(new WebServiceValuesDTO("userFcmId", fcmId));
        nameValuePairs.add(new WebServiceValuesDTO("userEmail", emailId));
        nameValuePairs.add(new WebServiceValuesDTO("userName", name));
        nameValuePairs.add(new WebServiceValuesDTO("userPassword", password));
        nameValuePairs.add(new WebServiceValuesDTO("userLatitude", latitude));
        nameValuePairs.add(new WebServiceValuesDTO("userLongitude", longitude));
        nameValuePairs.add(new WebServiceValuesDTO("userTimeZone", timezone));
        nameValuePairs.add(new WebServiceValuesDTO("model", "login"));


        responseJSONString = WebServiceCall.WebService(nameValuePairs);
        return responseJSONString;
    }
}
