package com.general.files;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlelin.foodkiosk.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormatSymbols;

/**
 * Shared helpers of the kiosk screens: labels, numbers, JSON values, e-mail rules and messages.
 */
public class GeneralFunctions {
    private final Context mContext;

    public GeneralFunctions(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The number in value, or defaultValue when value is null or not a whole number.
     */
    public static int parseIntegerValue(int defaultValue, String value) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The label shipped with the app under key (a string resource of that name), else orig.
     */
    public String retrieveLangLBl(String orig, String key) {
        int id = key == null ? 0 : mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
        return id == 0 ? orig : mContext.getString(id);
    }

    public boolean isRTLmode() {
        return mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * In RTL mode, writes the digits in the locale's own digits; otherwise, and for null, as given.
     */
    public String convertNumberWithRTL(String data) {
        if (data == null || !isRTLmode()) {
            return data;
        }
        char zero = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale).getZeroDigit();
        StringBuilder converted = new StringBuilder(data);
        for (int i = 0; i < converted.length(); i++) {
            char c = converted.charAt(i);
            if (c >= '0' && c <= '9') {
                converted.setCharAt(i, (char) (zero + (c - '0')));
            }
        }
        return converted.toString();
    }

    public void forceRTLIfSupported(AlertDialog alertDialog) {
        alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * The value under key in the JSON object json, or "" when it is absent or json is no object.
     */
    public String getJsonValue(String key, String json) {
        if (json == null) {
            return "";
        }
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }

    public boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when email is blank and the EMAIL_OPTIONAL setting (default R.bool.email_optional) is on.
     */
    public boolean isEmailBlankAndOptional(GeneralFunctions generalFunc, String email) {
        Context context = generalFunc.mContext;
        return (email == null || email.trim().isEmpty())
                && PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("EMAIL_OPTIONAL", context.getResources().getBoolean(R.bool.email_optional));
    }

    public View getCurrentView(Activity act) {
        return act.findViewById(android.R.id.content);
    }

    public void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showGeneralMessage(String title, String message) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(retrieveLangLBl("OK", "LBL_BTN_OK_TXT"), null)
                .show();
    }
}
