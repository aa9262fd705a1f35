package com.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.view.editBox.MaterialEditText;

/**
 * Request constants and small helpers for views and input fields.
 */
public class Utils {
    public static final String app_type = "Kiosk";
    public static final String eSystem_Type = "DeliverAll";
    public static final String eSystem_Type_KIOSK = "Kiosk";
    /** Response key of the result code ("1" for success). */
    public static final String action_str = "Action";
    /** Response key of the label key to show. */
    public static final String message_str = "message";

    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /** The field's text without surrounding spaces. */
    public static String getText(MaterialEditText box) {
        return box.getText().toString().trim();
    }

    /** True when the field holds more than spaces. */
    public static boolean checkText(MaterialEditText box) {
        return !getText(box).isEmpty();
    }

    /** Shows error on the field and returns false, the field's validity. */
    public static boolean setErrorFields(MaterialEditText box, String error) {
        box.setError(error);
        return false;
    }
}
