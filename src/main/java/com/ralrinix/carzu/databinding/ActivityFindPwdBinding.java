/*
 * Inflates activity_find_pwd and binds its two TextViews and four EditText inputs to typed fields.
 * Each inflate overload ends in bind, which searches the ids in a fixed order and constructs the
 * object only when all six were found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.ralrinix.carzu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrinix.carzu.R;

public final class ActivityFindPwdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSure;

  private ActivityFindPwdBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btCode,
      @NonNull TextView btOpen, @NonNull EditText etCode, @NonNull EditText etMobile,
      @NonNull EditText etPwd, @NonNull EditText etPwdSure) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btOpen = btOpen;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, while attachToRoot false makes inflate
    // return the root that bind expects.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    // A true flag requires parent to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The throw below is reached only through a break, so id then names the first lookup that
    // returned null. For example, with et_mobile and et_pwd both missing, et_mobile is reported.
    missingId: {
      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_open;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The cast to EditText happens at this assignment, so a view under et_code that is not an
      // EditText throws ClassCastException rather than the missing-view error.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_sure;
      EditText etPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (etPwdSure == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityFindPwdBinding((CoordinatorLayout) rootView, btCode, btOpen, etCode,
          etMobile, etPwd, etPwdSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
