/*
 * Binds the register layout. inflate builds the tree, and bind collects ten required child views,
 * three TextViews, six EditTexts and one ImageView, into final fields beside the CoordinatorLayout
 * root. The lookups stop at the first missing id and throw a NullPointerException naming it, so a
 * partly matching layout never yields a binding.
 */
package com.ralrinix.carzu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrinix.carzu.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final TextView btNoOpen;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSure;

  @NonNull
  public final ImageView ivHead;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btCode,
      @NonNull TextView btNoOpen, @NonNull TextView btOpen, @NonNull EditText etCode,
      @NonNull EditText etIdcard, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etPwd, @NonNull EditText etPwdSure, @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btNoOpen = btNoOpen;
    this.btOpen = btOpen;
    this.etCode = etCode;
    this.etIdcard = etIdcard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given;
    // the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the error code below, with id still set to the lookup that
    // failed.
    missingId: {
      // Order follows the id names, so if bt_open and et_pwd are both absent, bt_open is reported
      // and et_pwd is never checked.
      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_no_open;
      TextView btNoOpen = ViewBindings.findChildViewById(rootView, id);
      if (btNoOpen == null) {
        break missingId;
      }

      id = R.id.bt_open;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // et_pwd and et_pwd_sure are separate ids; each must be present on its own.
      id = R.id.et_pwd_sure;
      EditText etPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (etPwdSure == null) {
        break missingId;
      }

      // The last lookup; after it every field is known to be non-null.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // all views were found.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, btCode, btNoOpen, btOpen,
          etCode, etIdcard, etMobile, etName, etPwd, etPwdSure, ivHead);
    }
    // Yields the full name, for example com.ralrinix.carzu:id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
