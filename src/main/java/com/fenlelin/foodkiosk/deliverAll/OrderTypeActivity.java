/*
 * Lets the user choose dine-in or takeaway by tapping one of two areas, then confirm with a Done
 * button. The selected option is painted in the theme colour and the other in white. Done copies
 * the launching intent's extras, adds eTakeAway ("No" for dine-in, "Yes" for takeaway), hands them
 * to ActUtils.setOkResult and finishes. Tapping an area sets isSelect; until then Done only shows
 * a "please select" message.
 */
package com.fenlelin.foodkiosk.deliverAll;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.activity.ParentActivity;
import com.general.files.ActUtils;
import com.general.files.MyApp;
import com.fenlelin.foodkiosk.R;
import com.utils.Utils;
import com.view.MButton;
import com.view.MTextView;
import com.view.MaterialRippleLayout;

public class OrderTypeActivity extends ParentActivity {
    private LinearLayout dineInArea;

    private LinearLayout takAwayArea;

    private MTextView txtDineIn;
    private MTextView txtTakeAway;

    /**
     * Defaults to dine-in, but that default is never returned on its own, because handleButton
     * first requires isSelect to be set.
     */
    boolean isDineInSelect = true;
    /**
     * Stays null until an area is tapped; it is only ever set to an empty string, and serves
     * purely as a "choice made" marker.
     */
    private String isSelect;
    CardView dineInCardViewArea,takAwayCardViewArea;
    MButton btn_type2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_order_type);
        // generalFunc must be assigned before setLabel and the click handlers use it.
        generalFunc = MyApp.getInstance().getGeneralFun(getActContext());
        findViewById(R.id.backImgView).setOnClickListener(v -> onBackPressed());
        txtDineIn = findViewById(R.id.txtDineIn);
        txtTakeAway = findViewById(R.id.txtTakeAway);
        dineInArea = findViewById(R.id.dineInArea);
        takAwayArea = findViewById(R.id.takAwayArea);

        dineInArea.setOnClickListener(view -> {
            manageDineInTakeAwayView(true);
        });


        takAwayArea.setOnClickListener(view -> {
            manageDineInTakeAwayView(false);
        });

        dineInCardViewArea = findViewById(R.id.dineInCardViewArea);
        takAwayCardViewArea = findViewById(R.id.takAwayCardViewArea);

        MaterialRippleLayout btn_type2_ripple = findViewById(R.id.btn_type2);
        // The ripple wrapper's child is the real button, so the text and click listener go on the
        // child rather than on the wrapper.
        btn_type2 = (MButton) btn_type2_ripple.getChildView();
        // Gives the button a freshly generated id before the listener is attached.
        btn_type2.setId(Utils.generateViewId());
        btn_type2.setOnClickListener(view -> {
            handleButton();
        });
        // Runs after btn_type2 is assigned, since setLabel sets its text.
        setLabel();
        ViewGroup layout = findViewById(R.id.bottomArea);
        // The bottomArea layout must already define a LayoutTransition; enabling CHANGING also
        // animates size changes of its children.
        LayoutTransition layoutTransition = layout.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);

    }

    public void setLabel() {

        txtDineIn.setText(generalFunc.retrieveLangLBl("", "LBL_DINE_IN_TXT"));
        txtTakeAway.setText(generalFunc.retrieveLangLBl("", "LBL_TAKE_AWAY_TXT"));
        btn_type2.setText(generalFunc.retrieveLangLBl("", "LBL_DONE"));
    }

    public Context getActContext() {
        return OrderTypeActivity.this;
    }



    public void manageDineInTakeAwayView(boolean isDineIn) {
        // Marks that a choice has been made, which lets handleButton proceed on its next call.
        isSelect = "";
        // Both branches recolour all six views, so the result depends only on the last tap and
        // never on earlier ones.
        if (isDineIn == true) {
            isDineInSelect = true;
            txtDineIn.setTextColor(getActContext().getResources().getColor(R.color.white));
            dineInArea.setBackgroundColor(getActContext().getResources().getColor(R.color.appThemeColor_1));
            txtTakeAway.setTextColor(getActContext().getResources().getColor(R.color.black));
            takAwayArea.setBackgroundColor(getActContext().getResources().getColor(R.color.white));
            dineInCardViewArea.setCardBackgroundColor(getActContext().getResources().getColor(R.color.appThemeColor_1));
            takAwayCardViewArea.setCardBackgroundColor(getActContext().getResources().getColor(R.color.white));

        } else {
            takAwayCardViewArea.setCardBackgroundColor(getActContext().getResources().getColor(R.color.appThemeColor_1));
            dineInCardViewArea.setCardBackgroundColor(getActContext().getResources().getColor(R.color.white));
            isDineInSelect = false;
            txtDineIn.setTextColor(getActContext().getResources().getColor(R.color.black));
            dineInArea.setBackgroundColor(getActContext().getResources().getColor(R.color.white));
            takAwayArea.setBackgroundColor(getActContext().getResources().getColor(R.color.appThemeColor_1));
            txtTakeAway.setTextColor(getActContext().getResources().getColor(R.color.white));
        }

    }


    public void handleButton() {
        // Before any tap on an area, isSelect is still null, so pressing Done only shows the
        // message and leaves the screen open.
        if (isSelect == null) {
            generalFunc.showMessage(generalFunc.getCurrentView((Activity) getActContext()), generalFunc.retrieveLangLBl("", "LBL_PLEASE_SELECT"));
        } else {
            // Starts from the extras this screen was launched with, so the caller receives its own
            // values back plus the eTakeAway choice.
            Bundle bundle = getIntent().getExtras();
            if (isDineInSelect == true) {
                bundle.putString("eTakeAway", "No");

            } else {
                bundle.putString("eTakeAway", "Yes");

            }

            // After the result bundle is set, finish() closes this screen so the caller can read
            // the result.
            new ActUtils(getActContext()).setOkResult(bundle);
            finish();
        }
    }
}
