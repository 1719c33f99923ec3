/*
 * Declares named int codes, one for each Android permission name and one for each custom
 * permission group, in number blocks that do not overlap: -1, 0 to 33, 100 to 200 and 1000 to
 * 1008. As interface fields they are implicitly public static final compile-time constants. That
 * means they can be used as switch case labels, and a class that implements the interface can use
 * the names unqualified. The codes are this interface's own numbering, since Android identifies
 * permissions by strings, not by these ints.
 */
package com.bradanor.meditation.utils;

import android.os.Build;

import androidx.annotation.RequiresApi;

public interface PermissionList {

    /**
     * Sits below the 0 block, so it cannot equal any permission or group code.
     */
    int CUSTOM_GROUP = -1;
    /**
     * Starts the plain block 0 to 33: 34 codes in a row with no gaps and no API annotation. A new
     * entry here would take 34, the next free value.
     */
    int ACCESS_LOCATION_EXTRA_COMMANDS = 0;
    int ACCESS_NETWORK_STATE = 1;
    int ACCESS_NOTIFICATION_POLICY = 2;
    int ACCESS_WIFI_STATE = 3;
    int BLUETOOTH = 4;
    int BLUETOOTH_ADMIN = 5;
    int BROADCAST_STICKY = 6;
    int CHANGE_NETWORK_STATE = 7;
    int CHANGE_WIFI_MULTICAST_STATE = 8;
    int CHANGE_WIFI_STATE = 9;
    int DISABLE_KEYGUARD = 10;
    int EXPAND_STATUS_BAR = 11;
    int GET_PACKAGE_SIZE = 12;
    int INSTALL_SHORTCUT = 13;
    int INTERNET = 14;
    int KILL_BACKGROUND_PROCESSES = 15;
    int MODIFY_AUDIO_SETTINGS = 16;
    int NFC = 17;
    int READ_SYNC_SETTINGS = 18;
    int READ_SYNC_STATS = 19;
    int RECEIVE_BOOT_COMPLETED = 20;
    int REORDER_TASKS = 21;
    int REQUEST_IGNORE_BATTERY_OPTIMIZATIONS = 22;
    int REQUEST_INSTALL_PACKAGES = 23;
    int SET_ALARM = 24;
    int SET_TIME_ZONE = 25;
    int SET_WALLPAPER = 26;
    int SET_WALLPAPER_HINTS = 27;
    int TRANSMIT_IR = 28;
    int UNINSTALL_SHORTCUT = 29;
    int USE_FINGERPRINT = 30;
    int VIBRATE = 31;
    int WAKE_LOCK = 32;
    /**
     * Ends the plain block. The next block starts at 100, so 34 to 99 are unused.
     */
    int WRITE_SYNC_SETTINGS = 33;

    //Custom groups
    int CALENDAR = 1000;
    /**
     * The group block runs from 1000 to 1008: nine codes in a row, starting with CALENDAR on the
     * line above. The _GROUP suffix keeps this name apart from CAMERA, code 133, and the two
     * values never compare equal.
     */
    int CAMERA_GROUP = 1001;
    int CONTACTS = 1002;
    /**
     * One code for the whole group; ACCESS_COARSE_LOCATION (101) and ACCESS_FINE_LOCATION (102)
     * keep separate values.
     */
    int LOCATION = 1003;
    int MICROPHONE = 1004;
    int PHONE = 1005;
    int SENSORS = 1006;
    int SMS = 1007;
    /**
     * The last group code; a new group would take 1009 to keep the block contiguous.
     */
    int STORAGE = 1008;

    /**
     * Every constant from 100 to 200, 101 in all, carries RequiresApi for API 23 (M). Lint
     * therefore reports a use from code that may run on a lower level unless a version check
     * guards it.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int ACCESS_CHECKIN_PROPERTIES = 100;
    @RequiresApi(Build.VERSION_CODES.M)
    int ACCESS_COARSE_LOCATION = 101;
    @RequiresApi(Build.VERSION_CODES.M)
    int ACCESS_FINE_LOCATION = 102;
    @RequiresApi(Build.VERSION_CODES.M)
    int ACCOUNT_MANAGER = 103;
    @RequiresApi(Build.VERSION_CODES.M)
    int ADD_VOICEMAIL = 104;
    @RequiresApi(Build.VERSION_CODES.M)
    int BATTERY_STATS = 105;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_ACCESSIBILITY_SERVICE = 106;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_APPWIDGET = 107;
    /**
     * Deprecated makes the compiler warn wherever this code is used. Six codes in this block carry
     * it: 108, 149, 161, 168, 178 and 184.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @Deprecated
    int BIND_CARRIER_MESSAGING_SERVICE = 108;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_CARRIER_SERVICES = 109;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_CHOOSER_TARGET_SERVICE = 110;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_DEVICE_ADMIN = 111;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_DREAM_SERVICE = 112;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_INCALL_SERVICE = 113;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_INPUT_METHOD = 114;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_MIDI_DEVICE_SERVICE = 115;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_NFC_SERVICE = 116;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_NOTIFICATION_LISTENER_SERVICE = 117;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_PRINT_SERVICE = 118;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_REMOTEVIEWS = 119;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_TELECOM_CONNECTION_SERVICE = 120;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_TEXT_SERVICE = 121;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_TV_INPUT = 122;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_VOICE_INTERACTION = 123;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_VPN_SERVICE = 124;
    @RequiresApi(Build.VERSION_CODES.M)
    int BIND_WALLPAPER = 125;
    @RequiresApi(Build.VERSION_CODES.M)
    int BLUETOOTH_PRIVILEGED = 126;
    /**
     * A single permission code, 127, separate from the SENSORS group code 1006.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int BODY_SENSORS = 127;
    @RequiresApi(Build.VERSION_CODES.M)
    int BROADCAST_PACKAGE_REMOVED = 128;
    @RequiresApi(Build.VERSION_CODES.M)
    int BROADCAST_SMS = 129;
    @RequiresApi(Build.VERSION_CODES.M)
    int BROADCAST_WAP_PUSH = 130;
    @RequiresApi(Build.VERSION_CODES.M)
    int CALL_PHONE = 131;
    @RequiresApi(Build.VERSION_CODES.M)
    int CALL_PRIVILEGED = 132;
    /**
     * The single permission code 133, not the group code CAMERA_GROUP at 1001.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int CAMERA = 133;
    @RequiresApi(Build.VERSION_CODES.M)
    int CAPTURE_AUDIO_OUTPUT = 134;
    @RequiresApi(Build.VERSION_CODES.M)
    int CAPTURE_SECURE_VIDEO_OUTPUT = 135;
    @RequiresApi(Build.VERSION_CODES.M)
    int CAPTURE_VIDEO_OUTPUT = 136;
    @RequiresApi(Build.VERSION_CODES.M)
    int CHANGE_COMPONENT_ENABLED_STATE = 137;
    @RequiresApi(Build.VERSION_CODES.M)
    int CHANGE_CONFIGURATION = 138;
    @RequiresApi(Build.VERSION_CODES.M)
    int CLEAR_APP_CACHE = 139;
    @RequiresApi(Build.VERSION_CODES.M)
    int CONTROL_LOCATION_UPDATES = 140;
    @RequiresApi(Build.VERSION_CODES.M)
    int DELETE_CACHE_FILES = 141;
    @RequiresApi(Build.VERSION_CODES.M)
    int DELETE_PACKAGES = 142;
    @RequiresApi(Build.VERSION_CODES.M)
    int DIAGNOSTIC = 143;
    @RequiresApi(Build.VERSION_CODES.M)
    int DUMP = 144;
    @RequiresApi(Build.VERSION_CODES.M)
    int FACTORY_TEST = 145;
    @RequiresApi(Build.VERSION_CODES.M)
    int FLASHLIGHT = 146;
    @RequiresApi(Build.VERSION_CODES.M)
    int GET_ACCOUNTS = 147;
    @RequiresApi(Build.VERSION_CODES.M)
    int GET_ACCOUNTS_PRIVILEGED = 148;
    /**
     * Deprecated like 108 above, so any use compiles with a warning.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @Deprecated
    int GET_TASKS = 149;
    @RequiresApi(Build.VERSION_CODES.M)
    int GLOBAL_SEARCH = 150;
    @RequiresApi(Build.VERSION_CODES.M)
    int INSTALL_LOCATION_PROVIDER = 151;
    @RequiresApi(Build.VERSION_CODES.M)
    int INSTALL_PACKAGES = 152;
    @RequiresApi(Build.VERSION_CODES.M)
    int LOCATION_HARDWARE = 153;
    @RequiresApi(Build.VERSION_CODES.M)
    int MANAGE_DOCUMENTS = 154;
    @RequiresApi(Build.VERSION_CODES.M)
    int MASTER_CLEAR = 155;
    @RequiresApi(Build.VERSION_CODES.M)
    int MEDIA_CONTENT_CONTROL = 156;
    @RequiresApi(Build.VERSION_CODES.M)
    int MODIFY_PHONE_STATE = 157;
    @RequiresApi(Build.VERSION_CODES.M)
    int MOUNT_FORMAT_FILESYSTEMS = 158;
    @RequiresApi(Build.VERSION_CODES.M)
    int MOUNT_UNMOUNT_FILESYSTEMS = 159;
    @RequiresApi(Build.VERSION_CODES.M)
    int PACKAGE_USAGE_STATS = 160;
    @RequiresApi(Build.VERSION_CODES.M)
    @Deprecated
    int PERSISTENT_ACTIVITY = 161;
    @RequiresApi(Build.VERSION_CODES.M)
    int PROCESS_OUTGOING_CALLS = 162;
    /**
     * Permission code 163. The CALENDAR group is 1000, and WRITE_CALENDAR is 193.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_CALENDAR = 163;
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_CALL_LOG = 164;
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_CONTACTS = 165;
    /**
     * READ_EXTERNAL_STORAGE (166) and WRITE_EXTERNAL_STORAGE (196) are codes separate from the
     * STORAGE group (1008).
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_EXTERNAL_STORAGE = 166;
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_FRAME_BUFFER = 167;
    @RequiresApi(Build.VERSION_CODES.M)
    @Deprecated
    int READ_INPUT_STATE = 168;
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_LOGS = 169;
    /**
     * Code 170, apart from the PHONE group code 1005.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_PHONE_STATE = 170;
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_SMS = 171;
    @RequiresApi(Build.VERSION_CODES.M)
    int READ_VOICEMAIL = 172;
    @RequiresApi(Build.VERSION_CODES.M)
    int REBOOT = 173;
    @RequiresApi(Build.VERSION_CODES.M)
    int RECEIVE_MMS = 174;
    /**
     * RECEIVE_SMS (175), READ_SMS (171) and SEND_SMS (180) each differ from the SMS group code
     * 1007.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int RECEIVE_SMS = 175;
    @RequiresApi(Build.VERSION_CODES.M)
    int RECEIVE_WAP_PUSH = 176;
    /**
     * Keeps its own code, 177, apart from the MICROPHONE group code 1004.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int RECORD_AUDIO = 177;
    @RequiresApi(Build.VERSION_CODES.M)
    @Deprecated
    int RESTART_PACKAGES = 178;
    @RequiresApi(Build.VERSION_CODES.M)
    int SEND_RESPOND_VIA_MESSAGE = 179;
    @RequiresApi(Build.VERSION_CODES.M)
    int SEND_SMS = 180;
    @RequiresApi(Build.VERSION_CODES.M)
    int SET_ALWAYS_FINISH = 181;
    @RequiresApi(Build.VERSION_CODES.M)
    int SET_ANIMATION_SCALE = 182;
    @RequiresApi(Build.VERSION_CODES.M)
    int SET_DEBUG_APP = 183;
    @RequiresApi(Build.VERSION_CODES.M)
    @Deprecated
    int SET_PREFERRED_APPLICATIONS = 184;
    @RequiresApi(Build.VERSION_CODES.M)
    int SET_PROCESS_LIMIT = 185;
    @RequiresApi(Build.VERSION_CODES.M)
    int SET_TIME = 186;
    @RequiresApi(Build.VERSION_CODES.M)
    int SIGNAL_PERSISTENT_PROCESSES = 187;
    @RequiresApi(Build.VERSION_CODES.M)
    int STATUS_BAR = 188;
    @RequiresApi(Build.VERSION_CODES.M)
    int SYSTEM_ALERT_WINDOW = 189;
    @RequiresApi(Build.VERSION_CODES.M)
    int UPDATE_DEVICE_STATS = 190;
    @RequiresApi(Build.VERSION_CODES.M)
    int USE_SIP = 191;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_APN_SETTINGS = 192;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_CALENDAR = 193;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_CALL_LOG = 194;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_CONTACTS = 195;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_EXTERNAL_STORAGE = 196;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_GSERVICES = 197;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_SECURE_SETTINGS = 198;
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_SETTINGS = 199;
    /**
     * The last code of the API-annotated block. The next free value here is 201, well below the
     * group block at 1000.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    int WRITE_VOICEMAIL = 200;
}
