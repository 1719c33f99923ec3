/*
 * Chooses the first screen. When the preferences hold the login flag, it opens the dashboard and
 * finishes at once. Otherwise it shows the form, and the button starts GetDataAsyncTask with the
 * device id, the stored FCM id, the three fields and the time zone. The task's result comes back
 * as a broadcast that loginReceiver handles. On status 1 it parses the JSON with Gson, stores the
 * flag, token and raw response, and opens the dashboard; on any other status it shows a toast. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.bradanor.meditation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bradanor.meditation.dto.LoginResponse;
import com.bradanor.meditation.httprequest.GetDataAsyncTask;
import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.bradanor.meditation.utils.ShowLogToast;
import com.bradanor.meditation.utils.Utils;
import com.google.gson.Gson;

import java.util.TimeZone;

/**
 * The launcher. A stored session goes straight to the dashboard; otherwise the user logs in with
 * e-mail, name and password, and the answer comes back as the _LOGIN_BROADCAST broadcast.
 */
public class LoginActivity extends AppCompatActivity implements Utils {

    /**
     * Bound only when no session is stored, and read when the button is tapped.
     */
    EditText et_email, et_name, et_password;

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra defaults to 3, so an intent without one is handled as no
            // answer from the server.
            int status = intent.getIntExtra(_STATUS_CODE_ASYNC, 3);
            if (status == 1) {
                String response = intent.getStringExtra(_RESPONSE_ASYNC);
                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);
                // The flag, the access token from data.accessToken and the whole JSON are stored
                // before leaving, so the next launch skips the form.
                SharedPreferencesMeditation.putBoolean(_IS_LOGIN, true);
                SharedPreferencesMeditation.putString(_ACCESS_TOKEN, loginResponse.data.accessToken);
                SharedPreferencesMeditation.putString(_LOGIN_RESPONSE, response);
                openDashboard();
            } else {
                // Status 3 means no answer came from the server.
                ShowLogToast.ShowToast(LoginActivity.this, status == 3 ? _SERVER_ERROR : intent.getStringExtra(_MESSAGE_ASYNC), 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early return, so the unregister in onDestroy always has a matching
        // registration.
        registerReceiver(loginReceiver, new IntentFilter(_LOGIN_BROADCAST));
        if (SharedPreferencesMeditation.getBoolean(_IS_LOGIN, false)) {
            openDashboard();
            // Returning here skips setContentView, so the form is never built and the three
            // EditText fields stay null.
            return;
        }
        setContentView(R.layout.activity_login);
        et_email = findViewById(R.id.et_email);
        et_name = findViewById(R.id.et_name);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            // The task gets eight strings by position: device id, FCM id (empty when none is
            // stored yet), e-mail, name, password, two empty location values and a zone id such as
            // Europe/Berlin.
            @Override
            public void onClick(View v) {
                // The app asks for no location permission, so latitude and longitude go empty.
                new GetDataAsyncTask(_API_URL_LOGIN, _LOGIN_BROADCAST).execute(
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        SharedPreferencesMeditation.getString(_FCM_ID, ""),
                        et_email.getText().toString(),
                        et_name.getText().toString(),
                        et_password.getText().toString(),
                        "",
                        "",
                        TimeZone.getDefault().getID());
            }
        });
    }

    /**
     * Shared by both the stored-session path and the successful-login path; finishing means back
     * from the dashboard does not return to the form.
     */
    private void openDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }
}
