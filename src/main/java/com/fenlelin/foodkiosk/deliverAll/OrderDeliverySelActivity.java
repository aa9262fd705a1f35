/*
 * Screen where a kiosk customer picks dine-in or takeaway before paying. MyApp's shared idle
 * countdown starts when the screen is created, and any user interaction cancels and restarts it.
 * Picking either option cancels that countdown and opens PaymentSelectionActivity. The amt,
 * OrderDetails and iCompanyId extras are forwarded, together with eTakeAway set to "No" for
 * dine-in and "Yes" for takeaway.
 */
package com.fenlelin.foodkiosk.deliverAll;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ParentActivity;
import com.general.files.ActUtils;
import com.general.files.MyApp;
import com.fenlelin.foodkiosk.R;
import com.utils.Utils;
import com.view.MTextView;

public class OrderDeliverySelActivity extends ParentActivity {
    MTextView dineInHtxt,takeawayHtxt;
    View dineArea,takAwayArea;
    ImageView closeImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_sel);

        // Begins the shared idle countdown that onUserInteraction keeps resetting while the
        // customer is active.
        MyApp.getInstance().startIdealTimer();

        initView();
        setLabel();
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Cancelling and then starting again rewinds the countdown to its full length, so it only
        // runs out after a stretch with no touches.
        MyApp.getInstance().countDownTimer.cancel();
        MyApp.getInstance().countDownTimer.start();
    }

    public Context getActContext() {
        return OrderDeliverySelActivity.this;
    }

    public void initView() {
        dineInHtxt=findViewById(R.id.dineInHtxt);
        closeImg=findViewById(R.id.closeImg);
        takeawayHtxt=findViewById(R.id.takeawayHtxt);
        dineArea=findViewById(R.id.dineArea);
        takAwayArea=findViewById(R.id.takAwayArea);
        // These three views are the ones whose ids onClick dispatches on.
        addToClickHandler(dineArea);
        addToClickHandler(takAwayArea);
        addToClickHandler(closeImg);
        }

    public void setLabel() {
        // generalFunc is not declared in this class; it comes from ParentActivity.
        dineInHtxt.setText(generalFunc.retrieveLangLBl("", "LBL_DINE_IN_TXT"));
        takeawayHtxt.setText(generalFunc.retrieveLangLBl("", "LBL_TAKE_WAY"));
    }

    @Override
    public void onClick(View view) {
        Utils.hideKeyboard(getActContext());
        int i = view.getId();
        Bundle bn;

        if (i == R.id.dineArea) {
            // The idle countdown is stopped before moving on, so it does not keep running while
            // the payment screen is shown.
            MyApp.getInstance().countDownTimer.cancel();
            bn = new Bundle();
            bn.putString("amt",getIntent().getStringExtra("amt"));
            bn.putString("eTakeAway","No");
            bn.putString("OrderDetails",getIntent().getStringExtra("OrderDetails"));
            bn.putString("iCompanyId",getIntent().getStringExtra("iCompanyId"));
            new ActUtils(getActContext()).startActWithData(PaymentSelectionActivity.class, bn);

        } else if (i == R.id.takAwayArea) {
            MyApp.getInstance().countDownTimer.cancel();
            bn = new Bundle();
            bn.putString("amt",getIntent().getStringExtra("amt"));
            bn.putString("OrderDetails",getIntent().getStringExtra("OrderDetails"));
            bn.putString("eTakeAway","Yes");
            bn.putString("iCompanyId",getIntent().getStringExtra("iCompanyId"));
            new ActUtils(getActContext()).startActWithData(PaymentSelectionActivity.class,bn);
        }else if (i==R.id.closeImg){
            // The close icon behaves exactly like the back button.
            onBackPressed();
        }
    }
}
