/*
 * Binds the activity_tiaokuan layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, then hands it to bind. bind looks up the
 * two TextViews by id and wraps them with the root, which it casts to CoordinatorLayout. If a view
 * is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.ralrinix.carzu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrinix.carzu.R;

public final class ActivityTiaokuanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btNoOpen;

  @NonNull
  public final TextView btOpen;

  private ActivityTiaokuanBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btNoOpen,
      @NonNull TextView btOpen) {
    this.rootView = rootView;
    this.btNoOpen = btNoOpen;
    this.btOpen = btOpen;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiaokuanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's XML layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiaokuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view once, by the explicit addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tiaokuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiaokuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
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

      // Reached only when both lookups found their view; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityTiaokuanBinding((CoordinatorLayout) rootView, btNoOpen, btOpen);
    }
    // Turns the recorded numeric id into its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
