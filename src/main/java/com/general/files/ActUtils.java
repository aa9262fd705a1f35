/*
 * Wraps one Context to start a screen with a Bundle of extras, or to set an OK result carrying a
 * Bundle.
 */
package com.general.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens and sets results for the screen in mContext.
 */
public class ActUtils {
    private final Context mContext;

    public ActUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void startActWithData(Class<?> cls, Bundle bundle) {
        mContext.startActivity(new Intent(mContext, cls).putExtras(bundle));
    }

    /**
     * Casts mContext to Activity, so this call needs an Activity context and throws
     * ClassCastException otherwise.
     */
    public void setOkResult(Bundle bundle) {
        ((Activity) mContext).setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
    }
}
