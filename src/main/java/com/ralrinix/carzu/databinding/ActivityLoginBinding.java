/*
 * Binds the login layout. inflate creates the view tree, and bind looks up five required child
 * views by id, failing with the name of the first missing one. The resulting object exposes them
 * as final fields next to the CoordinatorLayout root.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPwd;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btOpen,
      @NonNull TextView btnForgot, @NonNull TextView btnRegister, @NonNull EditText etMobile,
      @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.btOpen = btOpen;
    this.btnForgot = btnForgot;
    this.btnRegister = btnRegister;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so root is the layout's own root rather
    // than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves this block with id holding the failed lookup and skips the constructor
    // below.
    missingId: {
      // Lookups run in id-name order, so when both et_mobile and et_pwd are absent the message
      // names et_mobile.
      id = R.id.bt_open;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.btn_forgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      // The root is cast to CoordinatorLayout, so the layout's top element must be one.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btOpen, btnForgot, btnRegister,
          etMobile, etPwd);
    }
    // getResourceName gives the full form, for example com.ralrinix.carzu:id/et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
