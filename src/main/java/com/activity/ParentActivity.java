package com.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.general.files.GeneralFunctions;
import com.general.files.MyApp;

/**
 * Base of the kiosk screens: sets generalFunc and sends the clicks of registered views to onClick.
 */
public class ParentActivity extends AppCompatActivity implements View.OnClickListener {
    public GeneralFunctions generalFunc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generalFunc = MyApp.getInstance().getGeneralFun(this);
    }

    public void addToClickHandler(View view) {
        view.setOnClickListener(this);
    }

    /** Screens that register views override this; the base handles no click. */
    @Override
    public void onClick(View view) {
    }
}
