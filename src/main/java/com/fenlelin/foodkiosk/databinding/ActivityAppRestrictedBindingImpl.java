/*
 * Looks up each view of the restricted-app layout by id under root and hands them, with
 * bindingComponent and 0, to the superclass constructor.
 */
package com.fenlelin.foodkiosk.databinding;

import android.view.View;

import com.fenlelin.foodkiosk.R;

/**
 * The data binding of R.layout.activity_app_restricted over the views under root.
 */
public class ActivityAppRestrictedBindingImpl extends ActivityAppRestrictedBinding {
  public ActivityAppRestrictedBindingImpl(Object bindingComponent, View root) {
    // The lookups are positional arguments, so their order must match the superclass parameters;
    // the binding test compares each field with findViewById.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.appRestrictedImg), root.findViewById(R.id.appRestrictedSubTitle),
        root.findViewById(R.id.appRestrictedTitle), root.findViewById(R.id.contactUsImg),
        root.findViewById(R.id.okBtn), root.findViewById(R.id.tryAgainBtn));
  }
}
