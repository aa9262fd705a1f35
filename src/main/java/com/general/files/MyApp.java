package com.general.files;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import io.realm.Realm;

/**
 * The kiosk's Application: shared helpers, the Realm store and the idle timer that sends an
 * untouched kiosk back to its first screen.
 */
public class MyApp extends Application {
    /** How long the kiosk waits for a touch before it starts over. */
    public static final long IDLE_TIME_MILLIS = 60 * 1000;

    private static MyApp instance;

    public CountDownTimer countDownTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public GeneralFunctions getGeneralFun(Context context) {
        return new GeneralFunctions(context);
    }

    public static Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

    /**
     * Replaces the idle timer with a new, started one of the full idle period.
     */
    public void startIdealTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(IDLE_TIME_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                restartWithGetDataApp();
            }
        };
        countDownTimer.start();
    }

    /**
     * Starts the app's launch intent as a new task that clears every open screen.
     */
    public void restartWithGetDataApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
