/*
 * Gathers the string keys, labels and fixed values shared across the app: request parameter names,
 * preference keys, login-response keys, track titles and background-task keys. Most are
 * compile-time literals, but the server URL and two error messages are read from string resources
 * through the application context when the interface is first initialized. That context must
 * already be set by then, since a null one makes initialization fail with an
 * ExceptionInInitializerError. Implementing classes can use every constant without qualifying it.
 */
package com.bradanor.meditation.utils;

import android.content.Context;

import com.bradanor.meditation.MyApplication;
import com.bradanor.meditation.R;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each one
 * change nothing; an implementing class also inherits every constant of PermissionList.
 */
public interface Utils extends PermissionList {


    /**
     * The reference is copied once at initialization, so a later reassignment of
     * MyApplication.context is not seen here.
     */
    public static final Context _mContext = MyApplication.context;
    /**
     * Unlike the literals, this value is not a compile-time constant, so reading it from another
     * class forces the interface to initialize and run these resource lookups.
     */
    public static final String _SERVER_URL = _mContext.getResources().getString(R.string.server_url);


    public static final String _LOGIN_BROADCAST = "com.bradanor.meditation.login";


    /* Notification Types */
    public static final String _BROADCAST_TYPE = "broadcast_type";
    public static final String _NOTIFICATION = "1";


    /* Server Parameters */
    public static final String _API_USER_TYPE = "userType";
    public static final String _API_USER_EMAIL = "userEmail";
    public static final String _API_USER_FCMID = "userFcmId";
    public static final String _API_USER_PASSWORD = "userPassword";
    public static final String _API_USER_TIMEZONE = "userTimeZone";
    public static final String _API_USER_LATITUDE = "userLatitude";
    public static final String _API_USER_LONGITUDE = "userLongitude";
    public static final String _API_USER_NAME = "userName";
    public static final String _API_URL_LOGIN = "login";
    public static final String _API_USER_DEVICEID = "userDeviceId";
    public static final String _API_USER_PROFILE_PICTURE = "userProfilePicture";


    /* PREFERENCES VALUES */
    public static final String _IMAGEBG = "imagebg";
    public static final String _MUSIC = "music";
    public static final String _OM = "om";
    public static final String _PROFILE_IMG = "profileimg";
    public static final String _THEME = "theme";
    public static final String _EXTRA_SOUND = "button";
    public static final String _REMIND_LATER = "remindlater";
    public static final String _FCM_ID = "fcmid";
    public static final String _ACCESS_TOKEN = "accessToken";
    /* ACTIVITY TYPES */
    public static final String[] _ACTIVITY_NAME = {"Start the Day", "Relax Melodies Sounds", "Relax Rain Sounds", "Relax Spa Sounds", "Relax Nature Sounds"};


    /* SERVER ERROR AND NO INTERNET CONNECTION MESSAGE*/
    public static final String _SERVER_ERROR = _mContext.getResources().getString(R.string.api_error);
    /**
     * Both messages are resolved only once, so they keep the language in effect at initialization
     * even if the device locale changes afterwards.
     */
    public static final String _NO_INTERNET_MESSAGE = _mContext.getResources().getString(R.string.no_internet);


    /**
     * Each entry is a single number or hyphen-joined numbers such as 4-5-6. This array has twelve
     * entries while the four below have six, so an index from 6 to 11 works here but throws
     * ArrayIndexOutOfBoundsException on the others. The arrays are final only as references; their
     * elements can still be reassigned by any code.
     */
    public static final String[] _PATTERN_MELODIES = {"0", "0", "1-2", "1", "1-2", "3", "4-5-6", "7-8", "5-9", "10-11", "12-13", "14-13"};
    public static final String[] _PATTERN_SPA = {"0", "0", "0", "0", "0", "0"};
    public static final String[] _PATTERN_NATURE = {"15", "15", "15", "15", "15", "15"};
    public static final String[] _PATTERN_STARTDAY = {"0", "0", "0", "0", "0", "0"};
    public static final String[] _PATTERN_RAIN = {"3", "3", "3", "3", "3", "3"};

    /*  LOGIN RESPONSE  */
    public static final String _LOGIN_RESPONSE = "loginResponse";
    public static final String _USER_NAME = "username";
    public static final String _USER_EMAIL = "useremail";
    public static final String _USER_MOBILE_NO = "mobileNo";
    public static final String _USER_GENDER = "usergender";
    public static final String _USER_BOD = "userbod";
    public static final String _USER_ID = "uId";
    public static final String _FCMID = "fcmId";

    /* OTHER VALUES */
    public static final String _TITLE = "title";
    /**
     * _IS_LOGIN holds the same text "login" as _API_URL_LOGIN, so the two are interchangeable
     * wherever only the string value is compared.
     */
    public static final String _IS_LOGIN = "login";
    public static final String _VP_POSITION = "vpPosition";
    /**
     * These five values and _NOTIFICATION are all "1", so comparing a received type string against
     * them by value cannot tell one activity from another.
     */
    public static final String _START_DAY_NOTIFICATION = "1";
    public static final String _RELAX_MELODIES_NOTIFICATION = "1";
    public static final String _RELAX_RAIN_NOTIFICATION = "1";
    public static final String _RELAX_NATURE_NOTIFICATION = "1";
    public static final String _RELAX_SPA_NOTIFICATION = "1";
    public static final String _VIDEO_RESPONSE = "videoResponse";
    public static final String _TEXT = "text";
    public static final String _USER_AGENT = "Mozilla/5.0";
    public static final String _MODEL = "model";
    public static final String _MEDITITATION = "Medititation";
    public static final String _EMAIL = "email";
    public static final String _NAME = "name";
    /**
     * Together with _PARAMETER_SEPARATOR this gives the form-encoded layout name=value&name=value,
     * for example userEmail=a&userName=b built from the _API_USER_ keys.
     */
    public static final String _NAME_VALUE_SEPARATOR = "=";
    public static final String _PARAMETER_SEPARATOR = "&";
    public static final String _PASSWORD = "password";
    public static final String _SEND_VIA = "Send Via";
    public static final String _INSPIRATION = "Inspiration";
    public static final String _RELAXATION = "Relaxation";
    public static final String _POSITIVE_ENERGY = "Positive energy";
    public static final String _DEEP_MEDITATION = "Deep meditation";
    public static final String _CREEK_IN_THE_FOREST = "Creek in the forest";
    public static final String _BROOK_IN_THE_FOREST = "brook in the forest";
    public static final String _BROOK_IN_AUTUMN = "Brook in autumn";
    public static final String _PEACEFUL_LAKE = "Peaceful Lake";
    public static final String _LODGE_ON_THE_POND = "Lodge on the pond";
    public static final String _WOODS_AT_SUNSET = "Woods at sunset";
    public static final String _MYSTIC_TEMPLE = "Mystic Temple";
    public static final String _BUNGALOW_IN_THE_FOREST = "Bungalow in the forest";
    public static final String _TEMPLE_IN_THE_HILLS = "Temple in the Hills";
    public static final String _AUTUMN_FOREST = "Autumn Forest";
    public static final String _CHIRPING_IN_THE_WOODS = "Chirping in the woods";
    public static final String _FLUTE = "Flute";
    public static final String _MAHA_MRITYUNJAYA_MANTRA = "Maha mrityunjaya mantra";
    public static final String _BLUE_SKY = "Blue sky";
    public static final String _INDIAN_MUSIC = "Indian music";
    public static final String _BIRDS_AROUND = "Birds around";
    public static final String _SUNRISE = "Sunrise";
    public static final String _HEAVEN = "Heaven";
    public static final String _GENTLE_MORNING = "Gentle Morning";
    public static final String _PERFECT_RAIN = "Perfect rain";
    public static final String _RAIN_IN_THE_FOREST = "rain in the forest";
    public static final String _THUNDERS_AND_MUSIC = "Thunders and Music";
    public static final String _MUSIC_CLAM = "Music clam";
    public static final String _RAIN_ON_THE_STREET = "rain on the street";
    public static final String _STRONG_THUNERSTORN = "Strong thunderstorn";
    public static final String _RAIN_IN_THE_PARK = "rain in the park";
    public static final String _SOFT_PIANO = "Soft Piano";
    public static final String _CONVENT = "Convent";
    public static final String _GAYATRI_MANTRA = "Gayatri mantra meditation";
    public static final String _SEASIDE_RELAXATION = "Seaside Relaxation";

    /* ASYNC TASK VALUES */
    public static final String _NOTE_ASYNC = "note_async";
    public static final String _START_ASYNC = "START_ASYNC";
    public static final String _TYPE_ASYNC = "type_async";
    public static final String _MESSAGE_ASYNC = "message_async";
    public static final String _IS_ASYNC = "is_async";
    public static final String _ASYNC_TASK = "ASYNC_TASK";
    public static final String _RESPONSE_ASYNC = "object_async";
    public static final String _STATUS_CODE_ASYNC = "status_code_async";
    /**
     * The value includes the double-quote characters, so it is three characters long: quote,
     * asterisk, quote.
     */
    public static final String _ACCEPT_LANGUAGE = "\"*\"";

}
