/*
 * Data-binding class for the activity_app_restricted layout, holding the six views that layout
 * exposes. Its static inflate overloads turn the layout into a new binding. The bind overloads
 * wrap a view tree that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which do the
 * actual work.
 */
package com.fenlelin.foodkiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelin.foodkiosk.R;
import com.view.MTextView;

/**
 * Abstract, so instances come from the inflate and bind methods rather than from direct
 * construction.
 */
public abstract class ActivityAppRestrictedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appRestrictedImg;

  @NonNull
  public final MTextView appRestrictedSubTitle;

  @NonNull
  public final MTextView appRestrictedTitle;

  @NonNull
  public final AppCompatImageView contactUsImg;

  @NonNull
  public final View okBtn;

  @NonNull
  public final View tryAgainBtn;

  /**
   * Keeps references to the views resolved from the layout; the root view and local field count go
   * to ViewDataBinding unchanged.
   */
  protected ActivityAppRestrictedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appRestrictedImg, MTextView appRestrictedSubTitle,
      MTextView appRestrictedTitle, AppCompatImageView contactUsImg, View okBtn, View tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRestrictedImg = appRestrictedImg;
    this.appRestrictedSubTitle = appRestrictedSubTitle;
    this.appRestrictedTitle = appRestrictedTitle;
    this.contactUsImg = contactUsImg;
    this.okBtn = okBtn;
    this.tryAgainBtn = tryAgainBtn;
  }

  @NonNull
  public static ActivityAppRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_app_restricted into root; attachToRoot decides whether the result
    // is added to root or only uses it for layout parameters.
    return ViewDataBinding.<ActivityAppRestrictedBinding>inflateInternal(inflater, R.layout.activity_app_restricted, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and the caller must add the
    // binding's root itself.
    return ViewDataBinding.<ActivityAppRestrictedBinding>inflateInternal(inflater, R.layout.activity_app_restricted, null, false, component);
  }

  public static ActivityAppRestrictedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppRestrictedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view already inflated from this layout; the cast assumes the view really
    // came from activity_app_restricted.
    return (ActivityAppRestrictedBinding)bind(component, view, R.layout.activity_app_restricted);
  }
}
