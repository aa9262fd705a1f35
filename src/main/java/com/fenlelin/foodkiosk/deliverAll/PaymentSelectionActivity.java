/*
 * Runs the kiosk checkout screen where the customer picks card or cash payment, enters a name,
 * email and mobile number in a dialog, and submits the order to the server. Tapping a payment area
 * records ePaymentOption and opens the details dialog. The dialog's OK listener validates the
 * fields, packs them into JSON and calls orderPlaceCall, which sends the CheckOutOrderDetails
 * request using the cart data passed in through the launching Intent. On success the local Realm
 * Cart table is emptied, the idle countdown is cancelled and the order-details screen opens with
 * the order number and amount. The countdown starts in onCreate and restarts on every user
 * interaction.
 */
package com.fenlelin.foodkiosk.deliverAll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.activity.ParentActivity;
import com.general.files.ActUtils;
import com.general.files.MyApp;
import com.fenlelin.foodkiosk.R;
import com.realmModel.Cart;
import com.service.handler.ApiHandler;
import com.utils.Utils;
import com.view.MTextView;
import com.view.editBox.MaterialEditText;

import io.realm.Realm;

import java.util.HashMap;

import org.json.JSONObject;

public class PaymentSelectionActivity extends ParentActivity {
    MTextView titleTxt, headingTxt, noteTxt,cashNotetxt,cashHtxt,cardNotetxt,cardHtxt,cardAmttxt,cashAmttxt;
    ImageView backImgView;
    CardView cardArea,cashArea;
    /**
     * Set by onClick just before the dialog opens and read later by orderPlaceCall, so it holds
     * whichever option was tapped last.
     */
    String ePaymentOption;
    /**
     * Keeps the most recently built dialog so the OK listener can dismiss it after submitting;
     * each showUserDialog call replaces it.
     */
    AlertDialog userDetailsAlertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_selection);
        // Starts the shared idle countdown; onUserInteraction restarts it and a successful order
        // cancels it.
        MyApp.getInstance().startIdealTimer();
        initView();
        setLabel();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Cancelling and then starting restarts the countdown from its full length on every touch,
        // so the kiosk only times out after a stretch with no input.
        MyApp.getInstance().countDownTimer.cancel();
        MyApp.getInstance().countDownTimer.start();
    }
    public void initView() {
        titleTxt = findViewById(R.id.titleTxt);
        headingTxt = findViewById(R.id.headingTxt);
        noteTxt = findViewById(R.id.noteTxt);
        cardHtxt=findViewById(R.id.cardHtxt);
        cardAmttxt=findViewById(R.id.cardAmttxt);
        cardNotetxt=findViewById(R.id.cardNotetxt);
        cashNotetxt=findViewById(R.id.cashNotetxt);
        cashHtxt=findViewById(R.id.cashHtxt);
        cashAmttxt=findViewById(R.id.cashAmttxt);
        backImgView=findViewById(R.id.backImgView);
        cardArea=findViewById(R.id.cardArea);
        cashArea=findViewById(R.id.cashArea);
        addToClickHandler(cashArea);
        addToClickHandler(cardArea);
        addToClickHandler(backImgView);
    }

    public void setLabel() {
        titleTxt.setText(generalFunc.retrieveLangLBl("", "LBL_CHECKOUT"));
        headingTxt.setText(generalFunc.retrieveLangLBl("", "LBL_SELECT_PAYMENT_METHOD_ORDER"));
        cardHtxt.setText(generalFunc.retrieveLangLBl("", "LBL_PAY_VIA_CARD"));
        cashHtxt.setText(generalFunc.retrieveLangLBl("", "LBL_PAY_VIA_CASH"));
        cardNotetxt.setText(generalFunc.retrieveLangLBl("","LBL_PAY_VIA_CASH"));
        cardNotetxt.setText(generalFunc.retrieveLangLBl("Please provide your the Order Number and Credit Card to the Cashier for payment.","LBL_PAY_VIA_KIOSK_CARD"));
        cashNotetxt.setText(generalFunc.retrieveLangLBl("Please Pay Cash to the Cashier and provide your Order Number too.","LBL_PAY_VIA_KIOSK_CASH"));
        // Both cards show the same "amt" Intent extra as it was passed in, with no formatting
        // applied here.
        cashAmttxt.setText(getIntent().getStringExtra("amt"));
        cardAmttxt.setText(getIntent().getStringExtra("amt"));
    }
    public Context getActContext() {
        return PaymentSelectionActivity.this;
    }

    @Override
    public void onClick(View v) {
        Utils.hideKeyboard(getActContext());
        int i = v.getId();
        // Both payment areas open the same details dialog; only ePaymentOption differs, "Card" or
        // "Cash", and that value is sent to the server unchanged.
        if (i == R.id.cardArea) {
            ePaymentOption="Card";
            showUserDialog(null,"");

        } else if(i==R.id.cashArea){
            ePaymentOption="Cash";
            showUserDialog(null,"");
        }else if(i==R.id.backImgView){
            onBackPressed();
        }
    }

    /**
     * Builds a new dialog on every call; the header image is replaced only when drawable is
     * non-null, otherwise the layout's own image stays.
     */
    private void showUserDialog(Drawable drawable, String LBL_DATA) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActContext());

        LayoutInflater inflater = (LayoutInflater) getActContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View dialogView = inflater.inflate(R.layout.design_user_details, null);

        builder.setView(dialogView);

        // Fetched once here and handed to the OK listener, so validation messages use the labels
        // in effect when the dialog was built.
        final String required_str = generalFunc.retrieveLangLBl("", "LBL_FEILD_REQUIRD");
        final String error_email_str = generalFunc.retrieveLangLBl("", "LBL_FEILD_EMAIL_ERROR");
        ImageView iamage_source = dialogView.findViewById(R.id.iamage_source);
        if (drawable != null) {
            iamage_source.setImageDrawable(drawable);
        }

        final MTextView okTxt = dialogView.findViewById(R.id.okTxt);
        MTextView titileTxt = dialogView.findViewById(R.id.titileTxt);

        final MaterialEditText NameBox = dialogView.findViewById(R.id.NameBox);
        final MaterialEditText emailBox = dialogView.findViewById(R.id.emailBox);
        final MaterialEditText mobileBox = dialogView.findViewById(R.id.mobileBox);
        // Restricts the mobile field to the numeric keypad; the minimum-length rule is enforced
        // separately in the listener.
        mobileBox.setInputType(InputType.TYPE_CLASS_NUMBER);

        titileTxt.setText(generalFunc.retrieveLangLBl("", "LBL_RIDER_DETAILS"));
        okTxt.setText(generalFunc.retrieveLangLBl("Ok", "LBL_BTN_NEXT_TXT"));
        emailBox.setBothText(generalFunc.retrieveLangLBl("", "LBL_EMAIL_LBL_TXT"));
        mobileBox.setBothText(generalFunc.retrieveLangLBl("", "LBL_MOBILE_NUMBER_HEADER_TXT"));
        NameBox.setBothText(generalFunc.retrieveLangLBl("Please Enter a Name","LBL_NAME_TXT"));

        // Validation runs only from the OK button; because the dialog is cancelable, dismissing it
        // any other way submits nothing.
        okTxt.setOnClickListener(new setOnClickList(NameBox,emailBox,mobileBox,required_str,error_email_str));


        userDetailsAlertDialog = builder.create();
        userDetailsAlertDialog.setCancelable(true);
        if (generalFunc.isRTLmode()) {
            generalFunc.forceRTLIfSupported(userDetailsAlertDialog);
        }


        userDetailsAlertDialog.getWindow().setBackgroundDrawable(getActContext().getResources().getDrawable(R.drawable.all_roundcurve_card));
        userDetailsAlertDialog.show();


    }
    /**
     * UserDetails is the JSON string built by the dialog listener; it is combined with the
     * iCompanyId, OrderDetails and eTakeAway Intent extras and the chosen payment option.
     */
    public void orderPlaceCall(String UserDetails){
        try {
            final HashMap<String, String> parameters = new HashMap<>();
            parameters.put("type", "CheckOutOrderDetails");
            parameters.put("UserType", Utils.app_type);
            parameters.put("iCompanyId", getIntent().getStringExtra("iCompanyId"));
            parameters.put("ePaymentOption",ePaymentOption);
            parameters.put("OrderDetails",getIntent().getStringExtra("OrderDetails"));
            parameters.put("eSystem", Utils.eSystem_Type);
            parameters.put("eTakeAway", getIntent().getStringExtra("eTakeAway"));
            parameters.put("UserDetails",UserDetails);
            parameters.put("isStoreKiosk", "Yes");
            parameters.put("eSystemAppType",Utils.eSystem_Type_KIOSK);
            ApiHandler.execute(getActContext(), parameters, true,true,generalFunc, responseString -> {

                    // A null or empty response does nothing, leaving the user on this screen with
                    // the dialog already closed.
                    if (responseString != null && !responseString.equals("")) {
                        String action = generalFunc.getJsonValue(Utils.action_str, responseString);
                        // "1" means the order was accepted; any other action shows the server's
                        // message, looked up through retrieveLangLBl as a label key.
                        if (action.equals("1")) {
                            // The cart is emptied only after the server accepts the order, so a
                            // rejected checkout keeps the items.
                            Realm realm = MyApp.getRealmInstance();
                            realm.beginTransaction();
                            realm.delete(Cart.class);
                            realm.commitTransaction();
                            Bundle bn = new Bundle();
                            bn.putString("vOrderNo", generalFunc.getJsonValue("vOrderNo", responseString));
                            bn.putString("AmountPaidText", generalFunc.getJsonValue("AmountPaidText", responseString));
                            bn.putString("OrderPlacedScreenTime", generalFunc.getJsonValue("OrderPlacedScreenTime", responseString));
                            // Cancelled before leaving so the idle countdown no longer runs once
                            // the order is placed.
                            MyApp.getInstance().countDownTimer.cancel();
                            new ActUtils(getActContext()).startActWithData(KioskOrderDetailsActivity.class, bn);

                        } else {
                            generalFunc.showGeneralMessage("",generalFunc.retrieveLangLBl("",generalFunc.getJsonValue(Utils.message_str, responseString)));
                        }
                    }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Holds the three fields and the two message strings captured when the dialog was built.
     */
    private class setOnClickList implements View.OnClickListener {
      MaterialEditText NameBox,emailBox,mobileBox;
      String required_str,error_email_str;
      public setOnClickList( MaterialEditText NameBox, MaterialEditText emailBox, MaterialEditText mobileBox, String required_str, String error_email_str){
          this.NameBox=NameBox;
          this.emailBox=emailBox;
          this.mobileBox=mobileBox;
          this.required_str=required_str;
          this.error_email_str=error_email_str;
      }
        @Override
        public void onClick(View view) {
            // Each flag is true when its field passes; otherwise it takes the result of
            // setErrorFields, which also shows the message on that field.
            boolean NameEntered = Utils.checkText(NameBox) ? true : Utils.setErrorFields(NameBox, required_str);
            // Checked in order: a blank email that is optional passes at once; a non-empty one
            // must have a valid format, so "abc" gets error_email_str; a blank required one gets
            // required_str.
            boolean emailEntered = generalFunc.isEmailBlankAndOptional(generalFunc, Utils.getText(emailBox))
                    ? true : Utils.checkText(emailBox) ? generalFunc.isEmailValid(Utils.getText(emailBox)) ? true
                    : Utils.setErrorFields(emailBox, error_email_str) : Utils.setErrorFields(emailBox, required_str);
            boolean mobileEntered = Utils.checkText(mobileBox) ? true : Utils.setErrorFields(mobileBox, required_str);
            // Applies a minimum length of three digits: "12" passes the non-empty check but fails
            // here with LBL_INVALID_MOBILE_NO, while "123" passes.
            if (mobileEntered == true) {
                mobileEntered = mobileBox.length() < 3 ? Utils.setErrorFields(mobileBox, generalFunc.retrieveLangLBl("", "LBL_INVALID_MOBILE_NO")) : true;
            }
            // All three checks run before this return, so every invalid field shows its error at
            // the same time instead of one per tap.
            if (NameEntered == false  || emailEntered == false || mobileEntered == false) {
                return;
            }
            // The keys userName, userEmail and userMobile make up UserDetails; userEmail may be an
            // empty string when email is optional.
            JSONObject object=new JSONObject();
            try {
                object.put("userName", Utils.getText(NameBox));
                object.put("userEmail", Utils.getText(emailBox));
                object.put("userMobile", Utils.getText(mobileBox));
            }catch (Exception e){}
            // The request is started first and the dialog is dismissed straight away, without
            // waiting for the server's response.
            orderPlaceCall(object.toString());
            userDetailsAlertDialog.dismiss();
        }


    }
}
