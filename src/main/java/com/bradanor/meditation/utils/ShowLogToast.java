/*
 * Thin helpers over android.util.Log debug output and Toast. ShowToast shows a short toast when i
 * is 0 and a long one for any other value.
 */
package com.bradanor.meditation.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bradanor.meditation.R;

public class ShowLogToast {

public static void ShowLog(String str) 
	{
		// Concatenating with "" turns a null str into the text "null".
		Log.d(SharedPreferencesMeditation.PREF_NAME, "" + str);
	}

	public static void ShowLog(String tag, String str) 
	{
		Log.d(tag, str);
	}

	public static void ShowLog(Context context,String str) 
	{
		Log.d(context.getResources().getString(R.string.app_name), str);
	}

	public static void ShowToast(Context context, String str, int i) 
	{
		if (i == 0)
		{
			Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(context, str, Toast.LENGTH_LONG).show();
		}
	}
}
