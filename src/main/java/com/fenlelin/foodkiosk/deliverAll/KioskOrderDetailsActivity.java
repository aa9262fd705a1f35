/*
 * Shows the order confirmation screen: a thank-you label, the order number and the amount paid,
 * all read from the launching intent. A countdown timer then restarts the app through MyApp when
 * it runs out. The countdown length comes from the OrderPlacedScreenTime extra, and the timer is
 * cancelled in onDestroy so it cannot fire after the screen is gone. Back navigation is ignored,
 * so the timer is the only way off this screen.
 */
package com.fenlelin.foodkiosk.deliverAll;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.general.files.GeneralFunctions;
import com.general.files.MyApp;
import com.fenlelin.foodkiosk.R;
import com.view.MTextView;

public class KioskOrderDetailsActivity extends AppCompatActivity {
    /**
     * Countdown length in seconds; stays 20 when the OrderPlacedScreenTime extra is missing or
     * does not parse.
     */
    int maxProgressValue = 20;
    MTextView thankstxt, orderHtxt, orderVtxt, billSummeryTxt, txtTimer;
    GeneralFunctions generalFunc;
    /**
     * Computed here from the default of 20, giving 20000 ms, and recomputed in onCreate once the
     * real extra has been read.
     */
    private long totalTimeCountInMilliseconds = maxProgressValue * 1 * 1000;
    /**
     * Not read anywhere in this class.
     */
    private long timeBlinkInMilliseconds = 10000;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiosk_order_details);
        generalFunc = new GeneralFunctions(getActContext());

        // The views must be looked up before setLabel writes text into them.
        initview();
        setLabel();

        // For example, an extra of "30" gives 30 seconds, so totalTimeCountInMilliseconds becomes
        // 30000.
        maxProgressValue = GeneralFunctions.parseIntegerValue(20, getIntent().getStringExtra("OrderPlacedScreenTime"));
        totalTimeCountInMilliseconds = maxProgressValue * 1 * 1000;

        // Placeholder text shown until the first tick replaces it; note there is no space before
        // the label here.
        txtTimer.setText("00" + generalFunc.retrieveLangLBl("", "LBL_SECONDS_TXT"));

        startTimer();
    }

    private void startTimer() {
        // Ticks once per second over the whole configured length.
        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 1000) {
            public void onTick(long leftTimeInMilliseconds) {
                long seconds = leftTimeInMilliseconds / 1000;

                // Shows the remaining whole seconds modulo 60 as two digits; 5400 ms left gives 5
                // seconds, displayed as "05" followed by the localized seconds label.
                txtTimer.setText(generalFunc.convertNumberWithRTL(String.format("%02d", seconds % 60)) + " " + generalFunc.retrieveLangLBl("", "LBL_SECONDS_TXT"));
            }

            public void onFinish() {

                txtTimer.setText(generalFunc.retrieveLangLBl("", "LBL_TIMER_FINISHED_TXT"));
                // Leaves this screen by restarting the app rather than by finishing the activity.
                MyApp.getInstance().restartWithGetDataApp();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish cannot trigger a restart after this activity has been
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    public Context getActContext() {
        return KioskOrderDetailsActivity.this;
    }

    public void initview() {
        thankstxt = findViewById(R.id.thankstxt);
        orderHtxt = findViewById(R.id.orderHtxt);
        orderVtxt = findViewById(R.id.orderVtxt);
        billSummeryTxt = findViewById(R.id.billSummeryTxt);
        txtTimer = findViewById(R.id.txtTimer);
    }

    public void setLabel() {

        thankstxt.setText(generalFunc.retrieveLangLBl("", "LBL_INFO_SUCCESS_TXT"));
        orderHtxt.setText(generalFunc.retrieveLangLBl("Your Order Number is", "LBL_YOUR_ORDER_NO"));
        // The order number and the amount text come straight from the intent extras, passed
        // through convertNumberWithRTL.
        orderVtxt.setText(generalFunc.convertNumberWithRTL(getIntent().getStringExtra("vOrderNo")));
        billSummeryTxt.setText(generalFunc.convertNumberWithRTL(getIntent().getStringExtra("AmountPaidText")));

    }
}
